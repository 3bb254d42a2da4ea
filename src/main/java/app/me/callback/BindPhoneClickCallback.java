/*
 * Handles a tap on the phone-binding entry of the "me" screen. If the profile already has a bound
 * phone, it asks the fragment to open web page 2. If not, it sets the "click_au_d" preference to
 * true and then builds and shows a BindPhoneDialog with buttons, whose confirm goes to
 * BindPhoneConfirmAction.
 */
package app.me.callback;

import base.BaseActivity;
import app.model.CustomerProfile2;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import app.util.AppPreferences;

import com.solnora.live.ui.me.MeFragment2;
import com.solnora.live.util.dialog.BindPhoneDialog;

public class BindPhoneClickCallback implements OnConfirmListener {
    public final MeFragment2 fragment;
    public final CustomerProfile2 userInfo;

    public BindPhoneClickCallback(MeFragment2 meFragment, CustomerProfile2 customerProfile2) {
        this.fragment = meFragment;
        this.userInfo = customerProfile2;
    }

    @Override
    public void onConfirm() {
        // phoneBind is read from the profile captured at construction, so a change after this
        // listener was created is not seen here.
        if (this.userInfo.phoneBind) {
            // 已绑定
            this.fragment.openWebUrl(2);
        } else {
            // 绑定电话
            AppPreferences.getInstance().put("click_au_d", Boolean.TRUE);

            // The cast requires the fragment's activity to be a BaseActivity.
            BindPhoneDialog.Builder builder = new BindPhoneDialog.Builder((BaseActivity) this.fragment.activity);
            builder.showButtons = true;
            // The listener must be set before create(), which builds the dialog from the builder's
            // fields.
            builder.listener = new BindPhoneConfirmAction(this, this.userInfo);
            builder.create();
        }
    }
}
