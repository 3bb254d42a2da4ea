package glide.module;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

/**
 * A module that sets Glide's global options (caches, default request options) before Glide is
 * built.
 */
public interface GlideAppModule {

    /**
     * Called once, before Glide is created, with the builder it will be made from.
     */
    void applyOptions(Context context, GlideBuilder builder);
}
