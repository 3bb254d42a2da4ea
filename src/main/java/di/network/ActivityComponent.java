/*
 * Provider that returns either the Activity of an ActivityModule or the Application of an
 * ApplicationHolder, the constructor used deciding which.
 */
package di.network;

import android.app.Activity;
import android.app.Application;

import javax.inject.Provider;

import java.util.Objects;

public final class ActivityComponent implements Provider {
    /**
     * 0 for ActivityModule, 1 for ApplicationHolder; get casts module by this value, so the two
     * fields must agree.
     */
    public final int kind;
    public final Object module;

    public ActivityComponent(ActivityModule module) {
        kind = 0;
        this.module = module;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                {
                    Activity activity = ((ActivityModule) module).activity;
                    // A null activity throws NullPointerException with this message instead of
                    // being returned.
                    Objects.requireNonNull(activity, "Cannot return null from a non-@Nullable @Provides method");
                    return activity;
                }
            default:
                {
                    Application application = ((ApplicationHolder) module).application;
                    Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
                    return application;
                }
        }
    }

    public ActivityComponent(ApplicationHolder module) {
        kind = 1;
        this.module = module;
    }
}
