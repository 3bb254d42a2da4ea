/*
 * Configures an input popup as soon as it is created, so that its edit field takes only digits and
 * at most 12 characters.
 */
package app.me.callback;

import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;

import com.solnora.live.ui.me.SetActivity;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.InputConfirmPopupView;

import com.lxj.xpopup.interfaces.SimpleCallback;

public class NumericInputConfigurer extends SimpleCallback {
    public NumericInputConfigurer(SetActivity activity) {
        super();
    }

    @Override
    public void onCreated(BasePopupView popup) {
        // The cast assumes this callback is attached to an InputConfirmPopupView; any other popup
        // type throws ClassCastException.
        InputConfirmPopupView fragment = (InputConfirmPopupView) popup;
        EditText editText = fragment.getEditText();
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        int length = 12;
        InputFilter[] filters = {new InputFilter.LengthFilter(length)};
        // setFilters replaces any filters already on the field, so this length limit is the only
        // one that applies.
        editText.setFilters(filters);
    }
}
