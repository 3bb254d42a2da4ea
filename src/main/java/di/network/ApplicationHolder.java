/*
 * Holds the Application that an ActivityComponent of kind 1 returns.
 */
package di.network;

import android.app.Application;

public class ApplicationHolder {
    public Application application;

    public ApplicationHolder(Application application) {
        this.application = application;
    }
}
