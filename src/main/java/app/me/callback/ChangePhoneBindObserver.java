/*
 * Fills in the currently bound phone number on the change-phone screen from the account's binding
 * list. The activity's isPrimaryType picks which binding to look for. For primary it looks for
 * accountType 4 and shows "+" followed by otherName. Otherwise it looks for accountType 15 and
 * shows otherName as it is.
 */
package app.me.callback;

import android.content.Context;
import android.widget.TextView;

import app.model.AccountBindings;
import app.net.ApiException;
import app.net.BasePresenter;
import app.ui.misc.TextAppender;

import com.solnora.live.ui.me.ChangePhoneBindActivity;

/**
 * 修改手机号-绑定界面
 */
public class ChangePhoneBindObserver extends BasePresenter<AccountBindings> {
    public final ChangePhoneBindActivity activity;

    public ChangePhoneBindObserver(ChangePhoneBindActivity changePhoneBindActivity, Context context) {
        super(context);
        this.activity = changePhoneBindActivity;
    }

    /**
     * Adds nothing to the base error handling; the number text is left as it was.
     */
    @Override
    public void showError(ApiException apiException) {
        super.showError(apiException);
    }

    @Override
    public void onNext(AccountBindings accountBindings) {
        // Stops at the first match, so only one number is shown. If no item has the wanted type,
        // or the list is empty, the text is not touched.
        for (int i = 0; i < accountBindings.bindingInfoList.size(); i++) {
            AccountBindings.AccountBinding item = accountBindings.bindingInfoList.get(i);
            ChangePhoneBindActivity activity = this.activity;
            if (activity.isPrimaryType) {
                if (item.accountType == 4) {
                    TextView mNowBindPhoneNum = activity.mNowBindPhoneNum;
                    // With otherName "861234", for example, the view shows "+861234".
                    TextAppender.appendAndShow(new StringBuilder("+"), item.otherName, mNowBindPhoneNum);
                    break;
                }
            } else if (item.accountType == 15) {
                activity.mNowBindPhoneNum.setText(item.otherName);
                break;
            }
        }
    }
}
