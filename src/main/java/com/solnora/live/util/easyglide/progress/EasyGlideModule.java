package com.solnora.live.util.easyglide.progress;

import glide.module.GlideModuleBase;

/**
 * The app's Glide module for EasyGlide. It keeps Glide's defaults: download progress is reported
 * through app.glide.ProgressRegistry by the OkHttp client that registers there.
 */
public class EasyGlideModule extends GlideModuleBase {
}
