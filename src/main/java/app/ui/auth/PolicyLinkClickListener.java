/*
 * A click listener for the policy popup's two links. Index 0 opens the privacy-policy page in
 * WebviewActivity, and any other index opens the user-agreement page, each from the owner's
 * activity.
 */
package app.ui.auth;

import android.view.View;

import com.solnora.live.ui.me.WebviewActivity;

import base.BaseActivity2;

public final class PolicyLinkClickListener implements View.OnClickListener {
    public final int index;
    public final PolicyPopupBinder owner;

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                BaseActivity2 baseActivity2 = owner.activity;
                WebviewActivity.start(baseActivity2.mActivity, "https://app.example/#/privacyPolicy");
                break;
            default:
                BaseActivity2 baseActivity22 = owner.activity;
                WebviewActivity.start(baseActivity22.mActivity, "https://app.example/#/userAgreement");
                break;
        }
    }

    /**
     * PolicyPopupBinder passes 0 for tv_privacy and 1 for tv_user_agree.
     */
    public PolicyLinkClickListener(PolicyPopupBinder policyPopupActivity, int index) {
        this.index = index;
        this.owner = policyPopupActivity;
    }
}
