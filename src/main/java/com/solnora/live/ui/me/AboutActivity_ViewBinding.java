/*
 * Butter Knife binding for AboutActivity. The constructor finds each required view in the given
 * root and casts it into the matching field. It gives the four clickable views a
 * DebouncingOnClickListener that forwards to target.onClick. Those views are also kept in this
 * object's fields, so unbind can detach their listeners later. unbind may run once; it nulls the
 * activity's fields and the stored views.
 */
package com.solnora.live.ui.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.solnora.live.R;

public class AboutActivity_ViewBinding implements Unbinder {

	/**
	 * unbind clears this field, and a null value marks the bindings as already released.
	 */
	public AboutActivity target;

	public View backView;
	public View updateView;
	public View privacyView;
	public View customerView;

	public AboutActivity_ViewBinding(final AboutActivity target, View view) {
		this.target = target;
		// findRequiredView throws if the id is missing from the layout, and the description string
		// names the field and method in that error.
		View view1 = Utils.findRequiredView(view, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
		target.mIvBack = Utils.castView(view1, R.id.iv_back, "field 'mIvBack'", ImageView.class);
		backView = view1;
		// DebouncingOnClickListener drops further clicks on any debounced view until a re-enable
		// message posted to the main thread runs, so a quick double tap calls onClick once.
		view1.setOnClickListener(new DebouncingOnClickListener(){
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.mTvTitle = Utils.castView(Utils.findRequiredView(view, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'", TextView.class);
		target.mIvTitle = Utils.castView(Utils.findRequiredView(view, R.id.iv_title, "field 'mIvTitle'"), R.id.iv_title, "field 'mIvTitle'", ImageView.class);
		target.mTvRight = Utils.castView(Utils.findRequiredView(view, R.id.tv_right, "field 'mTvRight'"), R.id.tv_right, "field 'mTvRight'", TextView.class);
		target.mIvMenu = Utils.castView(Utils.findRequiredView(view, R.id.iv_menu, "field 'mIvMenu'"), R.id.iv_menu, "field 'mIvMenu'", ImageView.class);
		target.mRlLayout = Utils.castView(Utils.findRequiredView(view, R.id.rl_layout, "field 'mRlLayout'"), R.id.rl_layout, "field 'mRlLayout'", RelativeLayout.class);
		target.mIvLogo = Utils.castView(Utils.findRequiredView(view, R.id.iv_logo, "field 'mIvLogo'"), R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
		target.mTvVersionCode = Utils.castView(Utils.findRequiredView(view, R.id.tv_version_code, "field 'mTvVersionCode'"), R.id.tv_version_code, "field 'mTvVersionCode'", TextView.class);
		View view2 = Utils.findRequiredView(view, R.id.rl_update, "field 'mRlUpdate' and method 'onClick'");
		target.mRlUpdate = Utils.castView(view2, R.id.rl_update, "field 'mRlUpdate'", RelativeLayout.class);
		updateView = view2;
		view2.setOnClickListener(new DebouncingOnClickListener(){
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		View view3 = Utils.findRequiredView(view, R.id.tv_privacy, "field 'mTvPrivacy' and method 'onClick'");
		target.mTvPrivacy = Utils.castView(view3, R.id.tv_privacy, "field 'mTvPrivacy'", TextView.class);
		privacyView = view3;
		view3.setOnClickListener(new DebouncingOnClickListener(){
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// tv_customer has no field in AboutActivity, so it is looked up only to receive its click
		// listener.
		View view4 = Utils.findRequiredView(view, R.id.tv_customer, "method 'onClick'");
		customerView = view4;
		view4.setOnClickListener(new DebouncingOnClickListener(){
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	public void unbind() {
		AboutActivity target = this.target;
		// A second unbind fails here instead of dereferencing the views that were already set to
		// null below.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		target.mIvBack = null;
		target.mTvTitle = null;
		target.mIvTitle = null;
		target.mTvRight = null;
		target.mIvMenu = null;
		target.mRlLayout = null;
		target.mIvLogo = null;
		target.mTvVersionCode = null;
		target.mRlUpdate = null;
		target.mTvPrivacy = null;
		// Detaching the listeners drops the anonymous classes' references to the activity.
		backView.setOnClickListener(null);
		backView = null;
		updateView.setOnClickListener(null);
		updateView = null;
		privacyView.setOnClickListener(null);
		privacyView = null;
		customerView.setOnClickListener(null);
		customerView = null;
	}
}
