/*
 * Adjusts the input popup's text field once the popup is created: it sets the input type flags,
 * shows the characters as typed through the transformation method, and caps the length.
 */
package app.me.callback;

import android.text.InputFilter;
import android.text.method.HideReturnsTransformationMethod;
import android.widget.EditText;

import com.solnora.live.ui.me.SetActivity;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.InputConfirmPopupView;

import com.lxj.xpopup.interfaces.SimpleCallback;

public class PasswordInputConfig extends SimpleCallback {

    public PasswordInputConfig(SetActivity activity) {
        super();
    }

    @Override
    public void onCreated(BasePopupView popupView) {
        // The cast requires the popup to be an InputConfirmPopupView.
        EditText inputText = ((InputConfirmPopupView) popupView).getEditText();
        inputText.setInputType(128);
        inputText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        // Limits entry to 16 characters. PasswordInputListener rejects anything under 5, so
        // accepted lengths run from 5 to 16.
        inputText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
    }
}
