/*
 * A popup callback for LoginActivity. Once the popup view exists, it styles the tv_privacy and
 * tv_user_agree texts as underlined links and attaches a PolicyLinkClickListener with index 0 and
 * 1.
 */
package app.ui.auth;

import android.widget.TextView;

import com.solnora.live.R;
import com.solnora.live.ui.init.LoginActivity;
import com.lxj.xpopup.core.BasePopupView;

import com.lxj.xpopup.interfaces.SimpleCallback;

public class PolicyPopupBinder extends SimpleCallback {
    public PolicyPopupBinder(LoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onCreated(BasePopupView basePopupView) {
        // Flag 8 underlines the link text
        TextView textView = (TextView) basePopupView.findViewById(R.id.tv_privacy);
        textView.getPaint().setFlags(8);
        // setFlags replaces every paint flag with the underline flag alone, so anti-aliasing has
        // to be turned back on after it.
        textView.getPaint().setAntiAlias(true);
        textView.setOnClickListener(new PolicyLinkClickListener(this, 0));
        TextView textView2 = (TextView) basePopupView.findViewById(R.id.tv_user_agree);
        textView2.getPaint().setFlags(8);
        textView2.getPaint().setAntiAlias(true);
        textView2.setOnClickListener(new PolicyLinkClickListener(this, 1));
    }

    public final LoginActivity activity;
}
