/*
 * Panel for video beauty settings made of an on/off switch, a level bar and a group of presets. On
 * inflation it loads a BeautyOptions object from preferences as JSON, along with the enabled flag.
 * Moving the bar or choosing a preset edits that one shared object in place and passes it to
 * configListener with the enabled flag. When detached, the object is written back as JSON under
 * the same key, so the next panel starts from the last edits.
 */
package com.solnora.live.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import app.me.callback.CheckedChangeHandler;
import app.util.AppGlobals;
import app.util.AppPreferences;

import com.google.gson.JsonSyntaxException;
import com.solnora.live.R;
import com.solnora.live.widget.checkbox.CheckGroup;
import com.solnora.live.widget.seekbar.DiscreteSeekBar;

import io.agora.rtc.video.BeautyOptions;

public class VideoSetView extends LinearLayout {
    /**
     * The single options object that every listener edits and sends on; receivers get this
     * instance, so they see later edits.
     */
    public BeautyOptions beautyOptions;
    public boolean configEnabled = true;
    public DiscreteSeekBar seekBar;
    public CheckGroup checkGroup;
    public SwitchCompat beautySwitch;
    public ConfigListener configListener;
    /**
     * Assigned in each constructor before initViews, which inflates with it; a final field read
     * earlier would be null.
     */
    public final Context context;

    public final void initViews() {
        LayoutInflater.from(context).inflate(R.layout.view_video_set, this);
        beautySwitch = findViewById(R.id.switch_compat);
        seekBar = findViewById(R.id.dis_seek_bar);
        checkGroup = findViewById(R.id.ck_radio_group);

        String config = AppPreferences.getInstance().preferences.getString("video_config", "");
        configEnabled = AppPreferences.getInstance().preferences.getBoolean("video_config_status", true);
        // An absent key yields the empty default, so a first run and unreadable JSON both start
        // from a fresh BeautyOptions.
        if (TextUtils.isEmpty(config)) {
            beautyOptions = new BeautyOptions();
        } else {
            try {
                beautyOptions = AppGlobals.getGson().fromJson(config, BeautyOptions.class);
            } catch (JsonSyntaxException e) {
                beautyOptions = new BeautyOptions();
            }
        }

        // Set before any listener is attached, so no change callback fires here.
        beautySwitch.setChecked(configEnabled);
        checkGroup.check(-1);

        seekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar discreteSeekBar, int progress, boolean fromUser) {
                int maxValue = discreteSeekBar.getMaxValue();
                // The bar's value is mapped onto 0 to 1 and clamped. For example, max 100 and
                // progress 35 give 0.35.
                float ratio = (float) progress / maxValue;
                if (ratio > 1.0f) ratio = 1.0f;
                if (ratio < 0) ratio = 0f;
                // Only these two levels follow the bar; redness and sharpness keep whatever the
                // last preset set.
                beautyOptions.smoothnessLevel = ratio;
                beautyOptions.lighteningLevel = ratio;
                if (configListener != null) {
                    configListener.onConfigChanged(configEnabled, beautyOptions);
                }
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar discreteSeekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar discreteSeekBar) {

            }
        });

        beautySwitch.setOnCheckedChangeListener(new CheckedChangeHandler(this));
        checkGroup.setOnCheckedChangeListener(new CheckGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(View view, CheckGroup checkGroup, int checkedId, boolean isChecked) {
                // Each preset overwrites all four levels, whatever isChecked says. An id outside
                // the four changes nothing but still notifies.
                switch (checkedId) {
                    case R.id.type0:
                        beautyOptions.lighteningLevel = 0.0f;
                        beautyOptions.smoothnessLevel = 0.0f;
                        beautyOptions.rednessLevel = 0.0f;
                        beautyOptions.sharpnessLevel = 0.0f;
                        break;

                    case R.id.type1:
                        beautyOptions.lighteningLevel = 0.2f;
                        beautyOptions.smoothnessLevel = 0.3f;
                        beautyOptions.rednessLevel = 0.5f;
                        beautyOptions.sharpnessLevel = 0.5f;
                        break;

                    case R.id.type2:
                        beautyOptions.lighteningLevel = 0.5f;
                        beautyOptions.smoothnessLevel = 0.5f;
                        beautyOptions.rednessLevel = 0.7f;
                        beautyOptions.sharpnessLevel = 0.7f;
                        break;

                    case R.id.type3:
                        beautyOptions.lighteningLevel = 0.7f;
                        beautyOptions.smoothnessLevel = 0.7f;
                        beautyOptions.rednessLevel = 1.0f;
                        beautyOptions.sharpnessLevel = 1.0f;
                        break;
                }

                if (configListener != null) {
                    configListener.onConfigChanged(configEnabled, beautyOptions);
                }
            }
        });
    }

    public BeautyOptions getBeautyOptions() {
        // Falls back to a fresh object so callers always get a non-null value.
        if (beautyOptions == null) {
            beautyOptions = new BeautyOptions();
        }
        return beautyOptions;
    }

    public VideoSetView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public VideoSetView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        initViews();
    }

    public VideoSetView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        this.context = context;
        initViews();
    }

    @Override
    public void onDetachedFromWindow() {
        // Saved before the superclass detaches. The enabled flag is not written back here.
        if (beautyOptions != null) {
            AppPreferences.getInstance().putString("video_config", AppGlobals.getGson().toJson(beautyOptions));
        }
        super.onDetachedFromWindow();
    }

    public void setConfigListener(ConfigListener configListener) {
        this.configListener = configListener;
    }

    /**
     * Called after each bar move and each preset event, carrying configEnabled and the shared
     * options object.
     */
    public interface ConfigListener {
        public void onConfigChanged(boolean enabled, BeautyOptions options);
    }

    /**
     * Selection listener for a group of per-parameter boxes (cb_smooth, cb_whiten, cb_ruddy,
     * cb_sharpen): CheckGroup then shows the level bar at the chosen parameter's level.
     */
    public static class VideoSetListener implements CheckGroup.CheckedChangeListener {
        public final VideoSetView videoSetView;

        public VideoSetListener(VideoSetView videoSetView) {
            this.videoSetView = videoSetView;
        }
    }
}
