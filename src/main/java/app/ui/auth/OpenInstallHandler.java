/*
 * Reads install data from the OpenInstall SDK as a JSON string and, when it has a non-empty
 * shareId, saves that value under the "app_share_u" preference key. The raw data is logged. Empty
 * data is skipped, and malformed JSON is only printed.
 */
package app.ui.auth;

import android.text.TextUtils;
import android.util.Log;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;
import com.solnora.live.ui.init.LoginActivity;

import app.util.AppPreferences;

import org.json.JSONException;
import org.json.JSONObject;

// Captures install metadata from the OpenInstall SDK and stores referral IDs
public class OpenInstallHandler extends AppInstallAdapter {

    @Override
    public void onInstall(AppData appData) {
        String data = appData.getData();
        Log.d("OpenInstall", "getInstall : installData = " + data);
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject jSONObject = new JSONObject(data);
                // A missing or empty shareId leaves any earlier saved value as it is.
                if (jSONObject.has("shareId")) {
                    String string = jSONObject.getString("shareId");
                    if (!TextUtils.isEmpty(string)) {
                        AppPreferences.getInstance().putString("app_share_u", string);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public OpenInstallHandler(LoginActivity activity) {
    }
}
