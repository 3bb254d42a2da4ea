/*
 * Click listener that ignores every click; onClick has an empty body.
 */
package app.util;

import android.view.View;

public class EmptyClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
    }
}
