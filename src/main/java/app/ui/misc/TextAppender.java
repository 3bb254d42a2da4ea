/*
 * Appends a value to a builder owned by the caller, then shows the builder's whole accumulated
 * text in the TextView.
 */
package app.ui.misc;

import android.widget.TextView;

/**
 * 文本追加辅助工具
 */
public final class TextAppender {
    public static void appendAndShow(StringBuilder sBuilder, String value, TextView txt) {
        sBuilder.append(value);
        txt.setText(sBuilder.toString());
    }
}
