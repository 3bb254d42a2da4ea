/*
 * Reports uploaded log archives to the server and deletes the local crash and SDK logs once any
 * upload succeeded. Upload errors are ignored, and the Host argument is not kept.
 */
package app.util;

import android.text.TextUtils;

import com.solnora.live.App;
import com.solnora.live.http.rx.RxUtil;

import java.io.File;
import java.util.List;

import app.api.ApiClient;
import app.api.FormRequests;
import app.chat.message.ParamMapBuilder;
import app.model.ApiResponse;
import app.model.OssUploadBean;
import app.net.ApiException;
import app.net.BasePresenter;
import app.oss.UploadCallback;

public class LogUploadListener extends UploadCallback {
    public LogUploadListener(Host host) {
    }

    @Override
    public void onSuccess(List<OssUploadBean> succList, List<OssUploadBean> failList) {
        StringBuilder builder = new StringBuilder();
        // Each non-empty ossAbsPath is followed by a comma, e.g. two uploads give "a,b,"; beans
        // with an empty path are skipped.
        if (succList != null && succList.size() > 0) {
            for (OssUploadBean bean :
                    succList) {
                if (!TextUtils.isEmpty(bean.ossAbsPath)) {
                    builder.append(bean.ossAbsPath).append(",");
                }
            }
            // Both logs are deleted whenever the success list is non-empty, even if no path was
            // recorded.
            File crashLog = new File(AppGlobals.getContext().getCacheDir(), "app_crash.txt");
            crashLog.delete();
            File nimLog = new File(AppGlobals.getContext().getExternalFilesDir(null), "agorasdk.log");
            nimLog.delete();
        }
        // Only a non-empty path list is posted to app/log under the logPath parameter, and the
        // response body is ignored.
        if (builder.length() > 0) {
            ApiClient client = App.getInstance().getApiClient();
            FormRequests.postForm(ParamMapBuilder.buildParams(client, "logPath", builder.toString()), client, "app/log", client.service)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new BasePresenter<ApiResponse<Object>>() {
                        @Override
                        public void onNext(ApiResponse<Object> obj) {
                        }
                    });
        }
    }

    @Override
    public void onError(ApiException exception) {

    }
}
