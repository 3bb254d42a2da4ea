/*
 * Callback contract for registering components with a Glide Registry.
 */
package glide.module;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

@Deprecated
public interface GlideModule {

    void registerComponents(Context context, Glide glide, Registry registry);
}
