/*
 * Butter Knife binding for AccountDelActivity. It binds the title field and attaches debouncing
 * click listeners to the back and delete-account views, which forward to onClick. unbind reverses
 * this and may run only once.
 */
package com.solnora.live.ui.me;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.solnora.live.R;

public class AccountDelActivity_ViewBinding implements Unbinder {

	public AccountDelActivity target;

	public View backView;
	public View deleteAccountView;

	public AccountDelActivity_ViewBinding(final AccountDelActivity target, View view) {
		this.target = target;
		target.mTvTitle = Utils.castView(Utils.findRequiredView(view, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'", TextView.class);
		// Neither clickable view has a field on the activity, so both are held here only so unbind
		// can detach them.
		View view1 = Utils.findRequiredView(view, R.id.iv_back, "method 'onClick'");
		backView = view1;
		view1.setOnClickListener(new DebouncingOnClickListener(){
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		View view2 = Utils.findRequiredView(view, R.id.btn_cf_del_account, "method 'onClick'");
		deleteAccountView = view2;
		view2.setOnClickListener(new DebouncingOnClickListener(){
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	public void unbind() {
		AccountDelActivity target = this.target;
		// Guards against a second unbind, when the stored views are already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		target.mTvTitle = null;
		backView.setOnClickListener(null);
		backView = null;
		deleteAccountView.setOnClickListener(null);
		deleteAccountView = null;
	}
}
