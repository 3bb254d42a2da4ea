/*
 * Butter Knife binding for AccountManageActivity. The constructor looks up each required view and
 * casts it into the activity's field. It attaches debouncing listeners that forward to onClick on
 * the phone-bind, email-bind, back and delete-account views. Those four views are stored here so
 * unbind can detach them. unbind may run only once and nulls every bound field.
 */
package com.solnora.live.ui.me;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.solnora.live.R;

public class AccountManageActivity_ViewBinding implements Unbinder {

	public AccountManageActivity target;

	public View phoneBindView;
	public View emailBindView;
	public View backView;
	public View deleteAccountView;

	public AccountManageActivity_ViewBinding(final AccountManageActivity target, View view) {
		this.target = target;
		target.mTvTitle = Utils.castView(Utils.findRequiredView(view, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'", TextView.class);
		// Each bind button fills a field and gets a listener from the same lookup, so its id is
		// found only once.
		View view1 = Utils.findRequiredView(view, R.id.tv_phone_bind, "field 'mTvPhoneBind' and method 'onClick'");
		target.mTvPhoneBind = Utils.castView(view1, R.id.tv_phone_bind, "field 'mTvPhoneBind'", TextView.class);
		phoneBindView = view1;
		view1.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// This pairs the field mTvEmailNum with the id tv_mobile_num; changing either side changes
		// which view shows the email address.
		target.mTvEmailNum = Utils.castView(Utils.findRequiredView(view, R.id.tv_mobile_num, "field 'mTvEmailNum'"), R.id.tv_mobile_num, "field 'mTvEmailNum'", TextView.class);
		View view2 = Utils.findRequiredView(view, R.id.tv_email_bind, "field 'mTvEmailBind' and method 'onClick'");
		target.mTvEmailBind = Utils.castView(view2, R.id.tv_email_bind, "field 'mTvEmailBind'", TextView.class);
		emailBindView = view2;
		view2.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.mTvMobile = Utils.castView(Utils.findRequiredView(view, R.id.tv_mobile, "field 'mTvMobile'"), R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
		target.mRlGoogle = Utils.castView(Utils.findRequiredView(view, R.id.rl_google, "field 'mRlGoogle'"), R.id.rl_google, "field 'mRlGoogle'", RelativeLayout.class);
		target.mRlFacebook = Utils.castView(Utils.findRequiredView(view, R.id.rl_facebook, "field 'mRlFacebook'"), R.id.rl_facebook, "field 'mRlFacebook'", RelativeLayout.class);
		// Back and delete have no activity field, so they are found only to receive click
		// listeners.
		View view3 = Utils.findRequiredView(view, R.id.iv_back, "method 'onClick'");
		backView = view3;
		view3.setOnClickListener(new DebouncingOnClickListener(){
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		View view4 = Utils.findRequiredView(view, R.id.btn_del_account, "method 'onClick'");
		deleteAccountView = view4;
		view4.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	public void unbind() {
		AccountManageActivity target = this.target;
		// Bindings can be released once; a second call throws rather than touching views that were
		// already set to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		target.mTvTitle = null;
		target.mTvPhoneBind = null;
		target.mTvEmailNum = null;
		target.mTvEmailBind = null;
		target.mTvMobile = null;
		target.mRlGoogle = null;
		target.mRlFacebook = null;
		// Clearing the listeners before dropping the views removes their references to the
		// activity through the forwarding classes.
		phoneBindView.setOnClickListener(null);
		phoneBindView = null;
		emailBindView.setOnClickListener(null);
		emailBindView = null;
		backView.setOnClickListener(null);
		backView = null;
		deleteAccountView.setOnClickListener(null);
		deleteAccountView = null;
	}
}
