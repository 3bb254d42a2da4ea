package app.ui.auth;

import android.widget.EditText;

import app.util.StringUtil;

// Reads the text of an EditText, passed through StringUtil.removeSpaces
public final class TextFieldReader {
    public static String readText(EditText editText) {
        // Throws NullPointerException if editText is null, because its text is read before any
        // check.
        String input = editText.getText().toString();
        return StringUtil.removeSpaces(input);
    }
}
