/*
 * Binds five view fields of the video settings activity and routes clicks on the switch-camera and
 * back views to its onClick; unbind clears the fields and detaches those listeners.
 */
package com.solnora.live.ui.video;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.solnora.live.R;
import com.solnora.live.widget.VideoSetView;
import com.solnora.live.widget.checkbox.CheckGroup;
import com.solnora.live.widget.seekbar.DiscreteSeekBar;

public class VideoSettingActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null here means the binding was already released.
     */
    public VideoSettingActivity target;
    public View ivBtSwitchCamView;
    public View tvBackView;

    public VideoSettingActivity_ViewBinding(final VideoSettingActivity target, View source) {
        this.target = target;
        // Each field is required and type-checked, so a missing id or wrong class throws during
        // construction, before the activity uses the field.
        target.mFlContainer = Utils.castView(Utils.findRequiredView(source, R.id.fl_container, "field 'mFlContainer'"), R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
        target.mDisSeekBar = Utils.castView(Utils.findRequiredView(source, R.id.dis_seek_bar, "field 'mDisSeekBar'"), R.id.dis_seek_bar, "field 'mDisSeekBar'", DiscreteSeekBar.class);
        target.mCkRadioGroup = Utils.castView(Utils.findRequiredView(source, R.id.ck_radio_group, "field 'mCkRadioGroup'"), R.id.ck_radio_group, "field 'mCkRadioGroup'", CheckGroup.class);
        target.mVideoSetView = Utils.castView(Utils.findRequiredView(source, R.id.video_set_view, "field 'mVideoSetView'"), R.id.video_set_view, "field 'mVideoSetView'", VideoSetView.class);
        target.mSwitchCompat = Utils.castView(Utils.findRequiredView(source, R.id.switch_compat, "field 'mSwitchCompat'"), R.id.switch_compat, "field 'mSwitchCompat'", SwitchCompat.class);
        // The switch-camera and back views have no activity field; only this binding keeps them,
        // for unbind.
        View ivBtSwitchCam = Utils.findRequiredView(source, R.id.iv_bt_switch_cam, "method 'onClick'");
        this.ivBtSwitchCamView = ivBtSwitchCam;
        // Debouncing drops rapid repeat taps before they reach onClick, on top of the activity's
        // own 3000 ms camera-switch throttle.
        ivBtSwitchCam.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        });
        View tvBack = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        this.tvBackView = tvBack;
        tvBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick(p);
            }
        });
    }

    @Override
    public void unbind() {
        // Throws on a second call, since target is cleared on the first.
        VideoSettingActivity fragment = this.target;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        fragment.mFlContainer = null;
        fragment.mDisSeekBar = null;
        fragment.mCkRadioGroup = null;
        fragment.mVideoSetView = null;
        fragment.mSwitchCompat = null;
        // Listeners are removed so the views stop referencing the anonymous listeners, which
        // capture the activity.
        this.ivBtSwitchCamView.setOnClickListener(null);
        this.ivBtSwitchCamView = null;
        this.tvBackView.setOnClickListener(null);
        this.tvBackView = null;
    }
}
