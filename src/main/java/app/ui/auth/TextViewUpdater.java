package app.ui.auth;

import android.widget.TextView;

// Appends provided text to a builder and sets the resulting value
public final class TextViewUpdater {
    public static void appendAndSetText(
            StringBuilder builder, int prefix, String suffix, TextView view) {
        builder.append(prefix);
        builder.append(suffix);
        view.setText(builder.toString());
    }
}
