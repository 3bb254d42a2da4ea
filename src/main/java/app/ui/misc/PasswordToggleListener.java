/*
 * Switches an EditText between shown and masked text when a compound button toggles: checked shows
 * the characters, unchecked masks them.
 */
package app.ui.misc;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;
import android.widget.EditText;

/**
 * 密码可见性监听器
 */
public class PasswordToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final EditText editText;

    public PasswordToggleListener(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Puts the cursor after the last character, so typing continues at the end after the
        // display changes.
        editText.setSelection(editText.getText().length());
    }
}
