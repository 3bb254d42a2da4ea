/*
 * Handles a certification-status response. Only when both the status list and the current
 * customer's status are present, it appends the current status to the list, saves the whole list
 * through DaoManager and posts an EmptyMarkerC on the shared event bus.
 */
package app.chat.message;

import com.solnora.live.greendao.DaoManager;

import app.model.ApiResponse;
import app.model.CertStatusInfo;
import app.model2.EmptyMarkerC;
import app.net.BasePresenter;
import app.util.EventBus;

public class AuthInfoSaveObserver extends BasePresenter<ApiResponse<CertStatusInfo>> {

    @Override
    public void onNext(ApiResponse<CertStatusInfo> response) {

        if (response.getData() != null) {

            CertStatusInfo certStatusInfo = response.getData();
            if (certStatusInfo.customerCertStatusVoList != null) {

                if (certStatusInfo.currentCustomerCertStatus != null) {
                    // This adds to the response's own list. If either value is null, nothing is
                    // saved or posted.
                    certStatusInfo.customerCertStatusVoList.add(certStatusInfo.currentCustomerCertStatus);
                    DaoManager.getInstance().saveAuthInfo(certStatusInfo.customerCertStatusVoList);
                    EventBus.Holder.INSTANCE.subject.onNext(new EmptyMarkerC());
                }
            }
        }
    }
}
