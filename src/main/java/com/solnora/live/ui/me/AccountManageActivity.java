/*
 * Account management screen. Each time it resumes, it fetches the account's linked logins and
 * records whether a phone and an email are bound. It then fills in the phone number, the email and
 * the third-party rows, and styles the two bind buttons. Taps on those buttons read the same
 * flags: a bound entry opens ChangePhoneBindActivity with the matching type code, and an unbound
 * one opens a BindPhoneDialog in phone or email mode. A separate button leads to
 * AccountDelActivity.
 */
package com.solnora.live.ui.me;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.me.callback.AccountManageBindCallback;
import app.model.AccountBindings;
import app.net.ApiException;
import app.net.BasePresenter;
import app.ui.misc.TextAppender;
import app.util.AppGlobals;
import base.BaseActivity2;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.util.dialog.BindPhoneDialog;

public class AccountManageActivity extends BaseActivity2 {

    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_phone_bind)
    public TextView mTvPhoneBind;
    /**
     * Shows the bound email address (type 15), even though its view id is tv_mobile_num.
     */
    @BindView(R.id.tv_mobile_num)
    public TextView mTvEmailNum;
    @BindView(R.id.tv_email_bind)
    public TextView mTvEmailBind;
    /**
     * Receives the bound phone number (type 4) through a builder that already starts with "+".
     */
    @BindView(R.id.tv_mobile)
    public TextView mTvMobile;
    @BindView(R.id.rl_google)
    public RelativeLayout mRlGoogle;
    @BindView(R.id.rl_facebook)
    public RelativeLayout mRlFacebook;
    /**
     * loadBindingInfo sets these to true when a binding of type 4 or 15 arrives. onClick reads
     * them to choose between changing a binding and adding one.
     */
    public boolean isPhoneBound;
    public boolean isEmailBound;

    @Override
    public int getLayoutId() {
        return R.layout.c_;
    }

    @Override
    public void initView() {
        mTvTitle.setText(R.string.lh);
    }

    /**
     * Requests the bindings for AppGlobals.accessId. handleResult runs before the presenter, so
     * onNext receives the AccountBindings object itself.
     */
    public final void loadBindingInfo() {
        addDisposable(api.getAccountBindingInfo(AppGlobals.accessId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BasePresenter<AccountBindings>(activity) {

                    @Override
                    public void showError(ApiException e) {
                        super.showError(e);
                    }

                    @Override
                    public void onNext(AccountBindings result) {
                        AccountBindings accountBindings = (AccountBindings) result;

                        // A null list skips the loop, and the buttons are then styled from
                        // whatever the flags already hold.
                        if (accountBindings.bindingInfoList != null) {
                            for (int i = 0; i < accountBindings.bindingInfoList.size(); i++) {
                                AccountBindings.AccountBinding accountBinding = accountBindings.bindingInfoList.get(i);

                                // Type 4 marks the phone and 15 the email, 5 and 6 reveal the
                                // Facebook and Google rows, and any other type is ignored.
                                // Example: for a list holding types 4 and 6, the phone flag is set
                                // and the number shown, the Google row becomes visible, and the
                                // email button gets the unbound style.
                                switch (accountBinding.accountType) {
                                    case 4: {
                                        isPhoneBound = true;
                                        TextAppender.appendAndShow(new StringBuilder("+"), accountBinding.otherName, mTvMobile);
                                        break;
                                    }
                                    case 5: {
                                        mRlFacebook.setVisibility(View.VISIBLE);
                                        break;
                                    }
                                    case 6: {
                                        mRlGoogle.setVisibility(View.VISIBLE);
                                        break;
                                    }

                                    case 15: {
                                        isEmailBound = true;
                                        mTvEmailNum.setText(accountBinding.otherName);
                                        break;
                                    }
                                }
                            }
                        }


                        if (isPhoneBound) {
                            setBoundStyle(mTvPhoneBind);
                        } else {
                            setUnboundStyle(mTvPhoneBind);
                        }

                        // R.string.n5 is set after setBoundStyle so it replaces the n4 text that
                        // call writes; with the two lines reversed the button would show n4.
                        if (isEmailBound) {
                            setBoundStyle(mTvEmailBind);
                            mTvEmailBind.setText(R.string.n5);
                        } else {
                            setUnboundStyle(mTvEmailBind);
                        }

                    }
                }));
    }

    /**
     * Gives a bind button the bound text, color and background. setUnboundStyle below does the
     * same with the other resources.
     */
    public final void setBoundStyle(TextView tvPhoneBinding) {
        tvPhoneBinding.setText(getText(R.string.n4));
        tvPhoneBinding.setTextColor(getResources().getColor(R.color.b2));
        tvPhoneBinding.setBackgroundResource(R.drawable.t1);
    }

    public final void setUnboundStyle(TextView tvPhoneBinding) {
        tvPhoneBinding.setText(getString(R.string.ld));
        tvPhoneBinding.setTextColor(getResources().getColor(R.color.ef));
        tvPhoneBinding.setBackgroundResource(R.drawable.sq);
    }

    @OnClick({R.id.iv_back, R.id.tv_phone_bind, R.id.tv_email_bind, R.id.btn_del_account})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // A bound number goes to ChangePhoneBindActivity with "type" 4, the same code used in
            // the binding list. Otherwise BindPhoneDialog opens with its buttons shown and
            // AccountManageBindCallback given 0.
            case R.id.tv_phone_bind: {
                if (isPhoneBound) {
                    Intent intent = new Intent(activity, ChangePhoneBindActivity.class);
                    intent.putExtra("type", 4);
                    startActivity(intent);
                } else {
                    BindPhoneDialog.Builder builder = new BindPhoneDialog.Builder(activity);
                    builder.showButtons = true;
                    builder.listener = new AccountManageBindCallback(this, 0);
                    builder.create();
                }
                break;
            }
            // The email case mirrors the phone case, using type 15, isEmailMode set on the dialog
            // and callback argument 1.
            case R.id.tv_email_bind: {
                if (isEmailBound) {
                    Intent intent = new Intent(activity, ChangePhoneBindActivity.class);
                    intent.putExtra("type", 15);
                    startActivity(intent);
                } else {
                    BindPhoneDialog.Builder builder = new BindPhoneDialog.Builder(activity);
                    builder.showButtons = true;
                    builder.isEmailMode = true;
                    builder.listener = new AccountManageBindCallback(this, 1);
                    builder.create();
                }
                break;
            }
            case R.id.btn_del_account: {
                Intent deregisterIntent =
                        new Intent(activity, AccountDelActivity.class);
                startActivity(deregisterIntent);
                break;
            }
            default: {
            }
        }
    }

    /**
     * Reloading here refreshes the flags and rows when the user comes back from
     * ChangePhoneBindActivity or AccountDelActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadBindingInfo();
    }
}
