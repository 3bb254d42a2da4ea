/*
 * Rx function that ignores its input and requests customer info for the ids pending in the shared
 * SessionState. It joins the ids with commas, puts them under customerIds, posts them to
 * web/getCustomerInfoList and returns the observable with the app's scheduler and result
 * transformers applied.
 */
package app.chat.message;

import app.api.ApiClient;
import app.util.AppGlobals;

import com.solnora.live.App;
import com.solnora.live.http.rx.RxUtil;

import java.util.HashMap;

public class CustomerInfoMapper implements io.reactivex.functions.Function {

    public final SessionState state;

    public CustomerInfoMapper(SessionState state) {

        this.state = state;
    }

    @Override
    public Object apply(Object o) {

        StringBuilder builder = new StringBuilder();
        int index = 0;
        // Only indices 0 to 99 are joined. With 150 pending ids, ids 100 to 149 are left out of
        // this request.
        for (String item : state.pendingIds) {
            if (index != 0) {
                if (index < 100) {
                    builder.append(",");
                    builder.append(item);
                }
            } else {
                builder.append(item);
            }
            index++;
        }

        ApiClient client = App.getInstance().getApiClient();
        HashMap<String, String> body = ParamMapBuilder.buildParams(client,"customerIds",
                builder.toString());

        return client.service.getUserInfos(client.buildRequestBody("web/getCustomerInfoList",
                AppGlobals.getGson().toJson(body)))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult());
    }
}
