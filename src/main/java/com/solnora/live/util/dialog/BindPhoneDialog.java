/*
 * Builds and shows a dialog that binds a phone number, or an email address in email mode, together
 * with a verification code and a password. The Builder inflates the layout and lets ButterKnife
 * fill its view fields. It then restores a stored target and the seconds left on its code
 * countdown from preferences, or else asks the server for a dialing code. Clicks all go through
 * onClick, which can send a code, open a country picker whose choice comes back over an event bus,
 * or validate the input, hash the password and call the bind API. Every request is registered with
 * the activity's subscriptions. startCountdown shares the countdown, phone and countryCode fields
 * with these paths.
 */
package com.solnora.live.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.init.PhoneCodeSelActivity;

import app.dispatch.AppUtils;
import app.model.CountryPhone;
import app.model.PhoneInfo;
import app.model2.CountryCode;
import app.net.BasePresenter;
import app.ui.auth.TextFieldReader;
import app.ui.auth.TextViewUpdater;
import app.ui.misc.PasswordToggleListener;
import app.util.AppGlobals;
import app.util.AppPreferences;
import app.util.EventBus;
import app.util.Md5Hasher;
import app.util.StringUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * A plain Dialog; its content and behaviour are all set up by Builder.create.
 */
public class BindPhoneDialog extends Dialog {
    public BindPhoneDialog(Context context, int theme) {
        super(context, theme);
    }

    public interface ConfirmListener {
        void onConfirm();
    }

    /**
     * Holds both the settings, which must be assigned before create, and the bound views. create
     * must run before onClick or startCountdown, because both use the view fields.
     */
    public static class Builder {
        public base.BaseActivity activity;
        /**
         * When false, create hides the cancel button and the divider and makes the dialog
         * non-cancelable.
         */
        public boolean showButtons = true;
        public ConfirmListener listener;
        public BindPhoneDialog dialog;
        public String content;
        /**
         * Stays 0 until create restores it or loadCountryCode fills it. bindMobile receives it as
         * a string, and sendSmsCode receives it as an int.
         */
        public int countryCode;   // 收获手机验证码的国家
        /**
         * The stored target that was restored in create. The countdown checks it when time runs
         * out, while onClick reads the text field instead.
         */
        public String phone;

        @BindView(R.id.dialog_title)
        public TextView mDialogTitle;
        @BindView(R.id.tv_content)
        public TextView mTvContent;
        @BindView(R.id.tv_country_code)
        public TextView mTvCountryCode;
        @BindView(R.id.edt_phone)
        public EditText mEdtPhone;
        @BindView(R.id.edt_code)
        public EditText mEdtCode;
        @BindView(R.id.tv_code)
        public TextView mTvCode;
        @BindView(R.id.edt_pwd)
        public EditText mEdtPwd;
        @BindView(R.id.checkbox_set_pwd)
        public CheckBox mCheckboxSetPwd;
        @BindView(R.id.dialog_negative)
        public Button mBtnNegative;
        @BindView(R.id.dialog_divider)
        public View mDialogDivider;
        @BindView(R.id.dialog_positive)
        public Button mBtnPositive;
        @BindView(R.id.dialog_llyt_btn)
        public LinearLayout mDialogLlytBtn;

        /**
         * Decremented once per tick by startCountdown, and ends at -1 because the decrement also
         * runs on the tick that cancels.
         */
        public int countdown;  //倒计时 S
        /**
         * One timer is shared by every countdown. The cancel inside a tick stops only that task,
         * and the timer thread stays alive.
         */
        public Timer timer = new Timer();
        /**
         * Passed unchanged to both send-code requests.
         */
        public boolean setPwd;
        /**
         * Switches create, onClick and the countdown between email and phone handling. It has to
         * be set before create, since create sets up the input type and hint from it.
         */
        public boolean isEmailMode = false;

        public Builder(base.BaseActivity activity) {
            this.activity = activity;
        }

        @OnClick({R.id.dialog_negative, R.id.dialog_positive, R.id.tv_code, R.id.tv_country_code})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.dialog_negative: //取消
                    dialog.dismiss();
                    break;
                case R.id.dialog_positive: //确认
                    // The code text is trimmed and then has all its spaces removed, so a pasted
                    // code such as "12 34" is sent as "1234".
                    String phone = TextFieldReader.readText(mEdtPhone);
                    String pwd = TextFieldReader.readText(mEdtPwd);
                    String code = mEdtCode.getText().toString().trim();
                    code = StringUtil.removeSpaces(code);
                    if (isEmailMode) {
                        if (!StringUtil.isEmail(phone)) {
                            AppUtils.showToastText(activity.getString(R.string.p7));
                            return;
                        }
                    } else {
                        // Phone numbers are validated together with the current country code, so
                        // the result depends on which code is selected.
                        if (!StringUtil.isNonEmptyAndLong(phone, countryCode)) {
                            AppUtils.showToastText(activity.getString(R.string.hm));
                            return;
                        }
                    }
                    if (TextUtils.isEmpty(code)) {
                        AppUtils.showToastText(activity.getString(R.string.br));
                        return;
                    }
                    // The plain password must pass isValidUsername before it is hashed.
                    if (!StringUtil.isValidUsername(pwd)) {
                        AppUtils.showToastText(activity.getString(R.string.k6));
                        return;
                    }
                    // pwd is replaced by its MD5 hash before either bind call, so the plain text
                    // is not passed to the API.
                    pwd = Md5Hasher.hash(pwd);
                    io.reactivex.Flowable observable;
                    if (isEmailMode) {
                        observable = activity.api.bindEmail(phone, code, pwd);
                    } else {
                        observable = activity.api.bindMobile(phone, countryCode + "", code, pwd);
                    }
                    // Results go through the scheduler helper and then handleResult. The dialog is
                    // not dismissed here; BindSuccessSubscriber receives the builder and the
                    // activity.
                    activity.addSubscription((io.reactivex.disposables.Disposable) observable.compose(RxUtil.rxSchedulerHelper())
                            .compose(RxUtil.handleResult())
                            .subscribeWith(new BindSuccessSubscriber(this, activity)));
                    break;
                case R.id.tv_code:
                    // Only literal spaces are stripped here, while the confirm path reads the
                    // field through TextFieldReader.
                    String target = mEdtPhone.getText().toString();
                    target = target.replaceAll(" ", "");
                    io.reactivex.Flowable observable1;
                    // Computed in both modes but read only in phone mode.
                    boolean flag = StringUtil.isNonEmptyAndLong(target, countryCode);
                    if (isEmailMode) {
                        if (StringUtil.isEmail(target)) {
                            observable1 = activity.api.sendOverseaEmailCode(target, "binding", setPwd);
                        } else {
                            AppUtils.showToastText(activity.getString(R.string.p7));
                            return;
                        }
                    } else {
                        if (flag) {
                            observable1 = activity.api.sendSmsCode(countryCode, target, "binding", setPwd);
                        } else {
                            AppUtils.showToastText(activity.getString(R.string.hm));
                            return;
                        }
                    }
                    // SendCodeSubscriber gets the exact target the code was sent to.
                    final String finalTarget = target;
                    activity.addSubscription((io.reactivex.disposables.Disposable) observable1.compose(RxUtil.rxSchedulerHelper())
                            .compose(RxUtil.handleResult())
                            .subscribeWith(new SendCodeSubscriber(this, activity, finalTarget)));
                    break;
                case R.id.tv_country_code:
                    //选择国家
                    // 从选中国家列表返回后，加载选中国家的区号
                    activity.addSubscription(EventBus.Holder.INSTANCE.subject.ofType(CountryCode.class)
                            .compose(RxUtil.rxSchedulerHelper())
                            .subscribeWith(new CountryCodeSubscriber(this)));
                    activity.startActivity(new Intent(activity, PhoneCodeSelActivity.class));
                    break;
            }
        }

        /**
         * Runs the first tick at once and then one every 1000 ms. Each tick hops to the UI thread
         * because it changes views. With countdown 3, the ticks show 3S, 2S and 1S. The fourth
         * tick writes 0S, then in the same pass replaces it with the reset text and cancels.
         */
        public final void startCountdown() {
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // If the field has been cleared, the tick does nothing and does not
                            // decrement either.
                            if (mTvCode != null) {
                                TextViewUpdater.appendAndSetText(new StringBuilder(), countdown, "S", mTvCode);
                                if (countdown <= 0) {
                                    // The send-code view is re-enabled only if the stored phone
                                    // field is valid for the current mode; typed text is not
                                    // checked here.
                                    if (isEmailMode) {
                                        if (StringUtil.isEmail(phone)) {
                                            mTvCode.setEnabled(true);
                                        } else {
                                            mTvCode.setEnabled(false);
                                        }
                                    } else {
                                        if (StringUtil.isNonEmptyAndLong(phone, countryCode)) {
                                            mTvCode.setEnabled(true);
                                        } else {
                                            mTvCode.setEnabled(false);
                                        }
                                    }
                                    mTvCode.setText(activity.getString(R.string.bq));
                                    // This resolves to TimerTask.cancel, so only this task stops.
                                    cancel();
                                }
                                countdown--;
                            }
                        }
                    });
                }
            }, 0, 1000);
        }

        /**
         * Returns null when the activity is missing or destroyed, so callers must check the result
         * before using it.
         */
        public BindPhoneDialog create() {
            if (activity == null || activity.isDestroyed()) {
                return null;
            }

            dialog = new BindPhoneDialog(activity, R.style.ux);
            View llt = View.inflate(activity, R.layout.d5, null);

            // The view fields are filled only here, so they are null until create has run.
            ButterKnife.bind(this, llt);

            if (!TextUtils.isEmpty(content)) {
                mTvContent.setText(content);
            }
            // Only the cancel side depends on showButtons; the confirm button always stays
            // visible.
            mDialogDivider.setVisibility(showButtons ? View.VISIBLE : View.GONE);
            mBtnNegative.setVisibility(showButtons ? View.VISIBLE : View.GONE);
            if (isEmailMode) {
                mDialogTitle.setText(AppGlobals.getString2(R.string.ml));
                mTvCountryCode.setVisibility(View.GONE);
                mEdtPhone.setInputType(EditorInfo.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                mEdtPhone.setHint(R.string.r5);
                // The stored value is PhoneInfo JSON whose time is in milliseconds.
                String emailInfo = AppPreferences.getInstance().preferences.getString("sp_email_bing", "");
                if (!TextUtils.isEmpty(emailInfo)) {
                    PhoneInfo phoneInfo = JSON.parseObject(emailInfo, PhoneInfo.class);
                    if (phoneInfo != null) {
                        // Elapsed whole seconds since the stored time. For example, 45 seconds
                        // leaves countdown at 15 and starts the timer, while 60 or more enables
                        // the send-code view right away.
                        long diff = (System.currentTimeMillis() - phoneInfo.time) / 1000;
                        if (diff < 60) {
                            countdown = (int) (60 - diff);
                            startCountdown();
                        } else {
                            mTvCode.setEnabled(true);
                        }
                        phone = phoneInfo.phone;
                        mEdtPhone.setText(phone);
                        // Moves the cursor to the end of the restored text.
                        mEdtPhone.setSelection(phone.length());
                    } else {
                        // In email mode the dialing code is fetched only when a stored entry
                        // parses to null; an empty entry skips the fetch.
                        loadCountryCode();
                    }
                }
            } else {
                String phoneInfoStr = AppPreferences.getInstance().preferences.getString("sp_phone_bing", "");
                boolean restored = false;
                if (!TextUtils.isEmpty(phoneInfoStr)) {
                    PhoneInfo phoneInfo = JSON.parseObject(phoneInfoStr, PhoneInfo.class);
                    if (phoneInfo != null) {
                        long diff = (System.currentTimeMillis() - phoneInfo.time) / 1000;
                        if (diff < 60) {
                            countdown = (int) (60 - diff);
                            startCountdown();
                        } else {
                            mTvCode.setEnabled(true);
                        }
                        // The stored dialing code is applied, and loadCountryCode below is then
                        // skipped so the saved code is kept.
                        countryCode = phoneInfo.phoneCode;
                        restored = true;
                        phone = phoneInfo.phone;
                        mTvCountryCode.setText("+" + phoneInfo.phoneCode);
                        mEdtPhone.setText(phoneInfo.phone);
                        mEdtPhone.setSelection(phoneInfo.phone.length());
                    }
                }
                if (!restored) {
                    loadCountryCode();
                }
            }
            mCheckboxSetPwd.setOnCheckedChangeListener(new PasswordToggleListener(mEdtPwd));
            // The watcher gets the whole builder, so it can reach the fields it shares with
            // onClick and the countdown.
            mEdtPhone.addTextChangedListener(new BindPhoneTextWatcher(this));

            dialog.addContentView(llt, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            );

            // Without buttons, the back key and touches outside the dialog cannot close it either.
            dialog.setCancelable(showButtons);
            dialog.setContentView(llt);
            dialog.show();

            return dialog;
        }

        /**
         * Here handleResult runs before the scheduler helper, the reverse of the order used in
         * onClick.
         */
        public final void loadCountryCode() {
            //获取国家码
            activity.addSubscription(activity.api.getPhoneCode()
                    .compose(RxUtil.handleResult())
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new BasePresenter<CountryPhone>() {
                        @Override
                        public void onNext(CountryPhone countryPhone) {
                            try {
                                // For example, "44" gives 44 and the view shows "+44". If the
                                // string cannot be parsed, the old value, 0 at first, stays and is
                                // still displayed.
                                countryCode = Integer.parseInt(countryPhone.countryPhoneCode);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            mTvCountryCode.setText("+" + countryCode);
                        }
                    }));
        }
    }
}
