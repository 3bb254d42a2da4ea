/*
 * Collects a new user's gender, age and optional share code, posts them to the
 * customer/v2/oversea/initCustomerInfo endpoint, and on success stores the returned credentials
 * and opens MainActivity. initView reads unionId and channelType from the launching Intent. It
 * fills the code field either from a stored preference or, when none is stored, from OpenInstall
 * install data, which it also saves. The click handler keeps gender and age in fields that the
 * submit branch reads later. Gender starts at -1, and submit is refused with a dialog until a
 * gender row has been tapped.
 */
package com.solnora.live.ui.init;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import base.BaseActivity2;

import butterknife.BindView;
import butterknife.OnClick;

import app.dialog.NoOpConfirmListener;

import com.fm.openinstall.Configuration;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;
import com.solnora.live.MainActivity;
import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.util.dialog.SelAgePopupView;
import com.lxj.xpopup.core.BasePopupView;

import app.dialog.PopupDialogs;
import app.model.ApiResponse;
import app.model.LoginInfo2;
import app.model2.LoginState;
import app.net.BasePresenter;
import app.util.AppGlobals;
import app.util.AppPreferences;
import app.util.EventBus;

import com.lxj.xpopup.core.PopupInfo;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class InitProfileActivity2 extends BaseActivity2 {

    /**
     * Response code that marks success in onNext; any other code shows the server message instead.
     */
    public static final int NO_CODE = 0;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_age)
    public TextView mTvAge;
    @BindView(R.id.tv_male)
    public TextView mTvMale;
    @BindView(R.id.iv_male_sel)
    public ImageView mIvMaleSel;
    @BindView(R.id.tv_female)
    public TextView mTvFemale;
    @BindView(R.id.iv_female_sel)
    public ImageView mIvFemaleSel;
    @BindView(R.id.edt_code)
    public EditText mEdtCode;

    /**
     * -1 means not chosen yet; the male row sets 1 and the female row sets 0. The value is sent as
     * sex and, after login, stored per user.
     */
    public int gender = -1;
    /**
     * Sent as is if the age picker is never used, so submitting without touching it posts 18.
     */
    public int age = 18;
    /**
     * Read from the Intent in initView, defaulting to 6 when the extra is absent, and passed
     * unchanged into the request.
     */
    public int channelType;

    @Override
    public void initView() {
        Intent intent = getIntent();
        unionId = intent.getStringExtra("unionId");
        channelType = intent.getIntExtra("channelType", 6);
        mTvTitle.setText(R.string.p4);
        // An empty result, meaning no stored code or a stored empty one, triggers the OpenInstall
        // lookup; a non-empty stored code goes straight into the field.
        shareCode = AppPreferences.getInstance().preferences.getString("app_share_u", "");
        if (TextUtils.isEmpty(shareCode)) {
            OpenInstall.init(AppGlobals.getContext(), "YOUR_OPENINSTALL_APP_KEY", Configuration.getDefault());
            // The callback sets the field when install data arrives, which can be after the screen
            // is shown; setText then replaces whatever the user has typed so far.
            OpenInstall.getInstall(new AppInstallAdapter() {
                @Override
                public void onInstall(AppData appData) {
                    String data = appData.getData();//获取装配数据
                    Log.d("OpenInstall", "getInstall : installData = " + data);
                    if (!TextUtils.isEmpty(data)) {
                        try {
                            // Malformed JSON is caught and only logged, leaving the field as it
                            // was; a missing or empty shareId likewise saves nothing.
                            JSONObject json = new JSONObject(data);
                            if (json.has("shareId")) {
                                shareCode = json.getString("shareId");
                                if (!TextUtils.isEmpty(shareCode)) {
                                    // Once saved, later launches find the code in preferences and
                                    // take the else branch, skipping OpenInstall.
                                    AppPreferences.getInstance().putString("app_share_u", shareCode);
                                    mEdtCode.setText(shareCode);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } else {
            mEdtCode.setText(shareCode);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.bd;
    }

    /**
     * Both are set in initView. Submit reads the edit text rather than shareCode, so the user's
     * edits are what get sent.
     */
    public String unionId;
    public String shareCode;

    @OnClick({R.id.iv_back, R.id.rl_age_sel, R.id.ll_male_container, R.id.ll_female_container, R.id.btn_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_age_sel:
                // The picker reports the chosen age through onSelAge, which updates both the field
                // read by submit and the visible label.
                PopupInfo config = new PopupInfo();
                BasePopupView pickerPopup = new SelAgePopupView(activity, new SelAgePopupView.AgeSelectListener(){
                    @Override
                    public void onSelAge(int selectedAge) {
                        age = selectedAge;
                        mTvAge.setText(String.valueOf(selectedAge));
                    }
                });
                pickerPopup.popupInfo = config;
                pickerPopup.show();
                break;
            case R.id.ll_male_container:
                // Tapping a gender swaps the two indicator drawables and text colors so only the
                // tapped row looks selected; color jd is the one given to the unselected row in
                // both branches.
                gender = 1;
                mIvFemaleSel.setImageResource(R.drawable.m8);
                mIvMaleSel.setImageResource(R.drawable.m5);
                mTvFemale.setTextColor(getResources().getColor(R.color.jd));
                mTvMale.setTextColor(getResources().getColor(R.color.b3));
                break;
            case R.id.ll_female_container:
                gender = 0;
                mIvMaleSel.setImageResource(R.drawable.m8);
                mIvFemaleSel.setImageResource(R.drawable.m5);
                mTvFemale.setTextColor(getResources().getColor(R.color.a9));
                mTvMale.setTextColor(getResources().getColor(R.color.jd));
                break;
            case R.id.btn_submit:
                // Age has a default but gender does not, so only gender is checked here. The
                // dialog's listener does nothing, and no request is sent.
                if (gender == -1) {
                    PopupDialogs.showConfirmWithCancel(
                            activity,
                            AppGlobals.getString2(R.string.r4),
                            AppGlobals.getString2(R.string.vg),
                            NoOpConfirmListener.INSTANCE);
                    return;
                }
                // The code is trimmed, so input of only spaces is sent as an empty string; unionId
                // is null when the Intent had no such extra.
                HashMap<String, Object> map = new HashMap<>();
                map.put("age", age);
                map.put("sex", gender);
                map.put("channelType", channelType);
                map.put("deviceModel", Build.MODEL);
                map.put("shareCode", mEdtCode.getText().toString().trim());
                map.put("reviewCode", 69);
                map.put("unionId", unionId);
                // The subscription is registered through addDisposable, and only onNext is
                // overridden here, so failed requests are handled by BasePresenter.
                addDisposable(api.service.getLoginInfo2(api.buildRequestBody(
                        "customer/v2/oversea/initCustomerInfo", AppGlobals.getGson().toJson(map)))
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribeWith(new BasePresenter<ApiResponse<LoginInfo2>>(activity) {
                            @Override
                            public void onNext(ApiResponse<LoginInfo2> object) {
                                ApiResponse<LoginInfo2> response = (ApiResponse<LoginInfo2>) object;
                                LoginInfo2 loginInfo = response.getData();
                                // Success needs both code 0 and non-null data; anything else,
                                // including code 0 with no data, shows the server's message.
                                if (response.getCode() == NO_CODE && loginInfo != null) {
                                    // Credentials are set and persisted first because every
                                    // preference key written below appends accessId.
                                    AppGlobals.accessId = loginInfo.customerId;
                                    AppGlobals.accessToken = loginInfo.token;
                                    AppGlobals.saveLogin(AppGlobals.accessId, AppGlobals.accessToken);

                                    // role types 2 and 3 get the special login type
                                    AppGlobals.debugMode = loginInfo.customerRoleType == 2
                                            || loginInfo.customerRoleType == 3;
                                    AppPreferences.getInstance().putBoolean(
                                            "login_type" + AppGlobals.accessId, AppGlobals.debugMode);
                                    AppPreferences.getInstance().putString(
                                            "tx_gender" + AppGlobals.accessId, gender + "");

                                    // MainActivity is started before the login event is emitted
                                    // and before the gender flag is stored; finish then removes
                                    // this screen.
                                    startActivity(new Intent(activity, MainActivity.class));
                                    // notify subscribers that the user is now logged in
                                    EventBus.Holder.INSTANCE.subject.onNext(new LoginState(true));
                                    // Gender 0 sets tips_user_auth; any other value sets
                                    // TIPS_MALE_REG_CARD, and that value can only be 1 because -1
                                    // is rejected before the request.
                                    if (gender == 0) {
                                        AppPreferences.getInstance().putBoolean("tips_user_auth" + AppGlobals.accessId, true);
                                    } else {
                                        AppPreferences.getInstance().putBoolean("TIPS_MALE_REG_CARD"+AppGlobals.accessId,true);
                                    }
                                    finish();
                                } else {
                                    PopupDialogs.showConfirmWithCancel(
                                            activity,
                                            response.getMessage(),
                                            AppGlobals.getString2(R.string.vg),
                                            NoOpConfirmListener.INSTANCE);
                                }
                            }
                        }));
                break;
        }
    }
}
