/*
 * Base for general Glide setup. applyOptions and registerComponents do nothing unless overridden.
 * isNotEasyGlideModule is false only for EasyGlideModule and its subclasses.
 */
package glide.module;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.solnora.live.util.easyglide.progress.EasyGlideModule;

/**
 * 用于一般的全局配置
 */
public abstract class GlideModuleBase extends GlideModuleAdapter implements GlideAppModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {

    }

    public boolean isNotEasyGlideModule() {
        return !(this instanceof EasyGlideModule);
    }
}
