/*
 * Popup callback for the remark input. When the popup is created, it puts a length filter on the
 * edit field.
 */
package app.me.callback;

import android.text.InputFilter;

import com.lxj.xpopup.interfaces.SimpleCallback;

import com.solnora.live.ui.me.HomepageInfoFragment;
import com.lxj.xpopup.core.BasePopupView;

public class InputFilterPopupListener extends SimpleCallback {
    public final HomepageInfoFragment fragment;

    public InputFilterPopupListener(HomepageInfoFragment homepageInfoFragment) {
        super();
        this.fragment = homepageInfoFragment;
    }

    @Override
    public void onCreated(BasePopupView basePopupView) {
        // Caps the input field at 30 characters
        fragment.inputPopup.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
    }
}
