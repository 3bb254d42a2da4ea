/*
 * Holds the Activity that an ActivityComponent of kind 0 returns.
 */
package di.network;

import android.app.Activity;

public class ActivityModule {
    public Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }
}
