/*
 * An ImageSpan built from the drawable and vertical alignment alone; the source and flags
 * arguments go no further.
 */
package app.moment;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class FaceImageSpan extends ImageSpan {
  public FaceImageSpan(Drawable drawable, int verticalAlignment, String source, int flags) {
    super(drawable, verticalAlignment);
  }
}
