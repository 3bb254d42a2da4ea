/*
 * Fills a capture-config builder from a use-case config. If the config has a default capture
 * config, that default seeds the builder; options set on the config itself then override or add to
 * those values. The class holds no fields besides INSTANCE, so the one shared instance serves
 * every caller.
 */
package camera;

import android.hardware.camera2.CameraCaptureSession;
import android.util.ArrayMap;

import camera2.Camera2Options;
import camerax.MutableTagBundle;
import camerax.TagBundle;
import capture.CaptureRequestOptions;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class CaptureConfigurer implements androidx.camera.core.impl.n_2.b_2 {
    /**
     * Stateless, so a single shared instance is enough for all callers.
     */
    public static final CaptureConfigurer INSTANCE = new CaptureConfigurer();

    @Override
    public void a(androidx.camera.core.impl.d0_2<?> config, androidx.camera.core.impl.n_2.a_2 builder) {
        androidx.camera.core.impl.n_2 defaultConfig = config.n(null);
        androidx.camera.core.impl.p_2 templateType = androidx.camera.core.impl.w_2.z;
        androidx.camera.core.impl.p_2.a_2<Integer> captureOption = androidx.camera.core.impl.n_2.h;
        Set surfaces = new HashSet();
        androidx.camera.core.impl.v_2 mutableOptions = androidx.camera.core.impl.v_2.C();
        List captureStages = new ArrayList();
        TagBundle tagBundle = MutableTagBundle.create();
        ArrayList surfaceList = new ArrayList<>(surfaces);
        androidx.camera.core.impl.w_2 optionsBundle = androidx.camera.core.impl.w_2.B(mutableOptions);
        TagBundle emptyBundle = TagBundle.EMPTY;
        ArrayMap<String, Object> tags = new ArrayMap<>();
        for (String key : tagBundle.keys()) {
            tags.put(key, tagBundle.get(key));
        }
        TagBundle bundleCopy = new TagBundle(tags);
        // Stays -1 when the config has no default, and is then the fallback for the template
        // option read below.
        int templateId = -1;
        // The instance built here is not kept.
        new androidx.camera.core.impl.n_2(surfaceList, optionsBundle, -1, captureStages, false, bundleCopy, null);
        // With a default present, its c becomes the template fallback, its d goes to builder.a,
        // and its b replaces w_2.z as the starting options.
        if (defaultConfig != null) {
            templateId = defaultConfig.c;
            builder.a(defaultConfig.d);
            templateType = defaultConfig.b;
        }
        Objects.requireNonNull(builder);
        // The builder's options start from templateType, which is the default's b when a default
        // exists, otherwise w_2.z.
        builder.b = androidx.camera.core.impl.v_2.D(templateType);
        Object templateOption = Camera2Options.TEMPLATE_TYPE_OPTION;
        // The config's own template option wins. With a default whose c is 1 and no option set,
        // the result is 1; with no default and no option, it is -1.
        builder.c = config.d(Camera2Options.TEMPLATE_TYPE_OPTION, templateId).intValue();
        DefaultCaptureCallback defaultCallback = new DefaultCaptureCallback();
        // Without a callback option, a new DefaultCaptureCallback is used; either way the callback
        // reaches the builder wrapped in CaptureCallbackAdapter.
        CameraCaptureSession.CaptureCallback callback = config.d(Camera2Options.CAPTURE_CALLBACK_OPTION, defaultCallback);
        builder.b(new CaptureCallbackAdapter(callback));
        // Request options are read from the same config and handed to the builder last.
        builder.d(CaptureRequestOptions.Builder.from(config).build());
    }
}
