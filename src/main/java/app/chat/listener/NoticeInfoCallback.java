/*
 * Copies four fields of a customer profile reply into NoticeActivity's state. The isPhoneBound
 * field set here can also be set to true by DispatchAdapter's confirm path.
 */
package app.chat.listener;

import com.solnora.live.ui.msg.NoticeActivity;

import app.model.CustomerProfile2;
import app.net.BasePresenter;

public class NoticeInfoCallback extends BasePresenter<CustomerProfile2> {

    public final NoticeActivity activity;

    public NoticeInfoCallback(NoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(CustomerProfile2 customerProfile2) {
        activity.hasPermission = customerProfile2.certification;
        activity.authPending = customerProfile2.selfCertificationIng;
        activity.orderDetailUrl = customerProfile2.walletBillDetailUrl;
        activity.isPhoneBound = customerProfile2.phoneBind;
    }
}
