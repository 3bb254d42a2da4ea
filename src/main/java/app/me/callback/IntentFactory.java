/*
 * Builds an explicit Intent for a class with one String extra under the given key.
 */
package app.me.callback;

import android.content.Context;
import android.content.Intent;

public final class IntentFactory {
    public static Intent newIntent(Context context, Class cls, String str, String str2) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(str, str2);
        return intent;
    }
}
