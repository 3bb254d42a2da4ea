/*
 * Gives GlideModule an empty registerComponents, so a subclass overrides it only when it has
 * components to register.
 */
package glide.module;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

/**
 * Adapter class for {@link GlideModule}.
 */
public abstract class GlideModuleAdapter implements GlideModule {

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {}
}
