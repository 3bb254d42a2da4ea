/*
 * Fetches the app's auto_event_setup_enabled flag from the Graph API "app" path and stores it with
 * the timestamp given at construction. It proceeds only when advertiser ID collection is enabled,
 * the fetched app settings allow codeless events, and an Android advertiser ID is available;
 * otherwise nothing is stored. When no exception is thrown it then clears
 * RelationMapper.isFetching, and a Throwable is passed to CrashReporter instead.
 */
package app.events;

import android.os.Bundle;

import org.json.JSONObject;

import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.internal.AttributionIdentifiers;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;

import app.crash.CrashReporter;

public final class AutoEventSetupTask implements Runnable {
    /**
     * Becomes the stored setting's lastTimestamp when a response arrives.
     */
    public final long timestamp;

    public AutoEventSetupTask(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        long j = this.timestamp;
        // The whole task does nothing when CrashReporter.isTracked returns true for
        // RelationMapper.
        if (!CrashReporter.isTracked(RelationMapper.class)) {
            try {
                if (RelationMapper.advertiserIdCollectionEnabled.getValue()) {
                    Bundle bundle = new Bundle();
                    FetchedAppSettings queryAppSettings = FetchedAppSettingsManager.queryAppSettings(FacebookSdk.getApplicationId(), false);
                    if (queryAppSettings != null && queryAppSettings.getCodelessEventsEnabled()) {
                        String str = null;
                        AttributionIdentifiers attributionIdentifiers = AttributionIdentifiers.getAttributionIdentifiers(FacebookSdk.getApplicationContext());
                        // The ID stays null when identifiers or the advertiser ID are unavailable,
                        // which skips the request below.
                        if (!(attributionIdentifiers == null || attributionIdentifiers.getAndroidAdvertiserId() == null)) {
                            str = attributionIdentifiers.getAndroidAdvertiserId();
                        }
                        if (str != null) {
                            bundle.putString("advertiser_id", str);
                            bundle.putString("fields", "auto_event_setup_enabled");
                            // The request has no access token and no callback, and executeAndWait
                            // blocks this thread until the response arrives, so run must not be
                            // called on the main thread.
                            GraphRequest request = GraphRequest.Companion.newGraphPathRequest(null, "app", null);
                            request.setParameters(bundle);
                            JSONObject jSONObject = request.executeAndWait().getJSONObject();
                            if (jSONObject != null) {
                                RelationMapper.Setting appSettingsState = RelationMapper.autoEventSetupSetting;
                                // A response without the field stores false; the shared setting
                                // object is changed in place and then saved.
                                appSettingsState.value = jSONObject.optBoolean("auto_event_setup_enabled", false);
                                appSettingsState.lastTimestamp = j;
                                RelationMapper.INSTANCE.saveSetting(appSettingsState);
                            }
                        }
                    }
                }
                // Reached on every branch above that completes without throwing.
                RelationMapper.isFetching.set(false);
            } catch (Throwable th) {
                CrashReporter.report(th, RelationMapper.class);
            }
        }
    }
}
