/*
 * Collects a new account's sex, nickname, birthday, avatar and invite code, uploads the chosen
 * images, then posts the profile to an init endpoint and opens MainActivity on success. initData
 * pre-fills the invite code from preferences or from OpenInstall install data. Avatar taps open
 * either the system photo picker or PictureSelector, and onActivityResult sends the result by
 * request code to uploadAvatar or uploadCnAvatar, which store the remote URLs in fields. The
 * submit tap reads those fields, together with the sex, nickname and birthday set by other
 * callbacks, checks them in a fixed order and only then calls submitProfile. Choosing female
 * additionally requires a second avatar and a certification value.
 */
package com.solnora.live.ui.init;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Build;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fm.openinstall.Configuration;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;
import com.solnora.live.MainActivity;
import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.util.dialog.AuthDialog;
import com.solnora.live.widget.imageview.CircleImageView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.InputConfirmPopupView;

import app.util.AppGlobals;
import app.util.EventBus;
import app.util.PictureHelper;
import app.util.AppPreferences;

import app.dialog.PopupDialogs;
import app.ui.auth.ImagePickerHandler;
import app.glide.AppRequestManager;
import app.net.BasePresenter;
import app.dispatch.AppUtils;
import app.model.ApiResponse;
import app.model.LoginInfo2;
import app.model.OssUploadBean;
import app.model2.LoginState;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiConsumer;
import app.oss.OssUploadBuilder;

import app.dialog.NoOpConfirmListener;

import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.yalantis.ucrop.UCrop;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

import base.BaseActivity2;

public class InitProfileActivity extends BaseActivity2 {
    public static final int DEFAULT_VALUE = 0;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.iv_avt)
    public CircleImageView mIvAvt;
    @BindView(R.id.iv_avt_cn)
    public CircleImageView mIvAvtCn;
    @BindView(R.id.iv_male)
    public ImageView mIvMale;
    @BindView(R.id.tv_male)
    public TextView mTvMale;
    @BindView(R.id.iv_female)
    public ImageView mIvFemale;
    @BindView(R.id.tv_female)
    public TextView mTvFemale;
    @BindView(R.id.tv_name)
    public TextView mTvName;
    @BindView(R.id.tv_birthday)
    public TextView mTvBirthday;
    @BindView(R.id.tv_cn_tips)
    public TextView mTvCnTips;
    @BindView(R.id.edt_code)
    public EditText mEdtCode;
    /**
     * -1 means nothing chosen yet and is rejected at submit. The male row sets 1 and the female
     * row sets 0, and several checks test for 0 to run the female-only steps.
     */
    public int sex = -1;
    public String nickName;
    public String birthday;
    public String headUrl;
    public String headUrlMd5;
    public BasePopupView popupView;
    public InputConfirmPopupView inputConfirmPopup;
    public String shareCode;
    public String unionId;
    public int channelType;
    public BasePopupView loadingPopup;
    /**
     * Time of the last accepted submit tap, in milliseconds. It is used to drop taps that come
     * within two seconds of it.
     */
    public long lastClickTime;
    public String chinaHeadUrl;
    public AuthDialog authDialog;
    public String certificationUrl;
    /**
     * Set to 1223 or 1224 just before the photo picker is launched. These values also appear as
     * cases in onActivityResult.
     */
    public int pendingRequestCode = 0;

    /**
     * Registered as a field initializer, so registration happens while the activity is being
     * constructed. The activity result API requires registration before the activity reaches
     * STARTED.
     */
    public ActivityResultLauncher<PickVisualMediaRequest> mediaPickerLauncher =
            registerForActivityResult(new PickVisualMedia(),
                    new ImagePickerHandler(this, 2));

    @Override
    public int getLayoutId() {
        return R.layout.bc;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        unionId = intent.getStringExtra("unionId");
        // 6 is used when the caller passed no channelType. The value is forwarded unchanged in the
        // submit request.
        channelType = intent.getIntExtra("channelType", 6);

        mTvTitle.setText(R.string.p4);

        // A stored invite code takes priority. The early return then skips both OpenInstall init
        // and the install query.
        shareCode = AppPreferences.getInstance().preferences.getString("app_share_u", "");
        if (!TextUtils.isEmpty(shareCode)) {
            mEdtCode.setText(shareCode);
            return;
        }
        OpenInstall.init(AppGlobals.getContext(), "YOUR_OPENINSTALL_APP_KEY", Configuration.getDefault());
        OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(AppData appData) {
                String installData = appData.getData();
                Log.d("OpenInstall", "getInstall : installData = " + installData);
                if (!TextUtils.isEmpty(installData)) {
                    //解析动态参数自定义参数
                    try {
                        JSONObject jsonObject = new JSONObject(installData);
                        if (jsonObject.has("shareId")) {
                            shareCode = jsonObject.getString("shareId");
                            if (!TextUtils.isEmpty(shareCode)) {
                                // The decoded code is saved under the same key read above, so
                                // later launches of this screen take the early-return branch.
                                AppPreferences.getInstance().putString("app_share_u", shareCode);
                                mEdtCode.setText(shareCode);
                            }
                        }
                    } catch (JSONException e) {
                        // Malformed install data is only logged, and the invite field stays as the
                        // user left it.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public final void uploadCnAvatar(final String filePath) {
        ((AppRequestManager) Glide.with(context)).asDrawable().load(filePath).into(mIvAvtCn);
        // Dismisses any loading popup still showing before replacing the reference, so no earlier
        // popup is left open without a handle.
        if (loadingPopup != null && loadingPopup.isShow()) {
            loadingPopup.dismiss();
        }
        loadingPopup = PopupDialogs.showLoading(context, context.getString(R.string.a0d));
        // Upload type 17 is for the second avatar; uploadAvatar uses 1. Only the first bean of the
        // returned list is read.
        Single<List<OssUploadBean>> task = new OssUploadBuilder().upload(filePath, 17, false);
        addDisposable(task.observeOn(AndroidSchedulers.mainThread()).subscribe(new BiConsumer() {
            @Override
            public void accept(Object o, Object o2) {
                List s = (List) o;
                Throwable err = (Throwable) o2;
                if (loadingPopup != null) {
                    loadingPopup.dismiss();
                }
                if (s != null && s.size() > 0) {
                    String ossAbsPath = ((OssUploadBean) s.get(0)).ossAbsPath;
                    if (!TextUtils.isEmpty(ossAbsPath)) {
                        // Only a successful upload sets chinaHeadUrl. The female submit check
                        // depends on this field, so a failed upload keeps that check failing.
                        chinaHeadUrl = ossAbsPath;
                        return;
                    }
                }
                PopupDialogs.showConfirmWithCancel(context, getString(R.string.a0c),
                        AppGlobals.getString2(R.string.vg), NoOpConfirmListener.INSTANCE);
                mIvAvtCn.setImageResource(R.drawable.fj);
            }
        }));
    }

    /**
     * Same flow as uploadCnAvatar, but it stores the URL and its MD5 for the main avatar that
     * every sex must provide.
     */
    public final void uploadAvatar(final String filePath) {
        ((AppRequestManager) Glide.with(context)).asDrawable().load(filePath).into(mIvAvt);
        if (loadingPopup != null && loadingPopup.isShow()) {
            loadingPopup.dismiss();
        }
        loadingPopup = PopupDialogs.showLoading(context, context.getString(R.string.a0d));
        Single<List<OssUploadBean>> task = new OssUploadBuilder().upload(filePath, 1, false);
        addDisposable(task.observeOn(AndroidSchedulers.mainThread()).subscribe(new BiConsumer() {
            @Override
            public void accept(Object o, Object o2) {
                List s = (List) o;
                Throwable err = (Throwable) o2;
                if (loadingPopup != null) {
                    loadingPopup.dismiss();
                }
                if (s != null && s.size() > 0) {
                    OssUploadBean bean = (OssUploadBean) s.get(0);
                    String ossAbsPath = bean.ossAbsPath;
                    if (!TextUtils.isEmpty(ossAbsPath)) {
                        headUrl = ossAbsPath;
                        // The MD5 comes from the same bean as the URL and is sent alongside
                        // headUrl at submit.
                        headUrlMd5 = bean.fileMd5;
                        return;
                    }
                }
                PopupDialogs.showConfirmWithCancel(context, getString(R.string.a0c),
                        AppGlobals.getString2(R.string.vg), NoOpConfirmListener.INSTANCE);
                mIvAvt.setImageResource(R.drawable.fj);
            }
        }));
    }

    /**
     * Called only from the submit tap, after validation. That guarantees nickName is non-null for
     * the trim below.
     */
    public final void submitProfile() {
        if (sex == 0) {
            AppPreferences.getInstance().putBoolean("app_init_girl", true);
        } else {
            // For any non-female sex the second avatar is dropped. The isEmpty guard below then
            // leaves chinaHeadUrl out of the request, even if one was uploaded before switching to
            // male.
            chinaHeadUrl = "";
        }

        HashMap map = new HashMap();
        map.put("birthday", birthday);
        map.put("channelType", channelType);
        map.put("deviceModel", Build.MODEL);
        map.put("nickName", nickName.trim());
        // The invite code is read from the edit field rather than shareCode, so a user edit to the
        // pre-filled value is what gets sent.
        map.put("shareCode", mEdtCode.getText().toString().trim());
        map.put("reviewCode", 69);
        map.put("sex", sex);
        map.put("unionId", unionId);
        map.put("languageCode", AppGlobals.language);
        map.put("headUrl", headUrl);
        map.put("certificationUrl", certificationUrl);
        if (!TextUtils.isEmpty(chinaHeadUrl)) {
            map.put("chinaHeadUrl", chinaHeadUrl);
        }
        map.put("headUrlMd5", headUrlMd5);

        // The map is serialized to JSON with the app's Gson and wrapped together with the endpoint
        // path. The response is delivered on the threads set by rxSchedulerHelper.
        addDisposable(api.service.getLoginInfo2(api.buildRequestBody("customer/oversea/initCustomerInfo",
                AppGlobals.getGson().toJson(map)))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new BasePresenter<ApiResponse<LoginInfo2>>(context) {
                    @Override
                    public void onNext(ApiResponse<LoginInfo2> response) {
                        LoginInfo2 info = response.getData();
                        // Success needs both code 0 and a non-null data payload. Anything else
                        // shows the server message and leaves the user on this screen.
                        if (response.getCode() == 0 && info != null) {
                            AppGlobals.accessId = info.customerId;
                            AppGlobals.accessToken = info.token;
                            AppGlobals.saveLogin(AppGlobals.accessId, AppGlobals.accessToken);

                            int cmsType = info.customerRoleType;
                            // Role types 2 and 3 turn debugMode on. The flag and the chosen sex
                            // are then saved under keys suffixed with the new customer id, so each
                            // account keeps its own values.
                            AppGlobals.debugMode = cmsType == 2 || cmsType == 3;
                            AppPreferences.getInstance().putBoolean("login_type" + AppGlobals.accessId, AppGlobals.debugMode);
                            AppPreferences.getInstance().putString("tx_gender" + AppGlobals.accessId, sex + "");
                            // MainActivity is started and LoginState(true) is published before
                            // this screen finishes, so event subscribers see the login while the
                            // new activity starts up.
                            startActivity(new Intent(context, MainActivity.class));
                            EventBus.Holder.INSTANCE.subject.onNext(new LoginState(true));
                            finish();
                        } else {
                            PopupDialogs.showConfirmWithCancel(context, response.getMessage(),
                                    AppGlobals.getString2(R.string.vg), NoOpConfirmListener.INSTANCE);
                        }
                    }
                }));
    }

    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // ignore repeated taps within two seconds
                long time = System.currentTimeMillis();
                if (time - lastClickTime < 2000L) {
                    return;
                }
                // The timestamp is updated before validation, so a tap that fails validation still
                // blocks a new tap for the next two seconds.
                lastClickTime = time;

                // Later checks overwrite earlier ones, so only the last failure is shown, in the
                // order nickname, then birthday, then sex. For example, with no sex and no
                // nickname, only the nickname message r6 appears.
                int errResId = 0;
                if (sex == -1) errResId = R.string.r4;
                if (TextUtils.isEmpty(birthday)) errResId = R.string.r3;
                if (TextUtils.isEmpty(nickName)) errResId = R.string.r6;
                if (errResId != 0) {
                    PopupDialogs.showConfirmWithCancel(context,
                            AppGlobals.getString2(errResId), AppGlobals.getString2(R.string.vg),
                            NoOpConfirmListener.INSTANCE);
                    return;
                }
                // The avatar checks run only once the three basic fields pass. The missing main
                // avatar is reported first, then the female-only second avatar, then the
                // certification.
                if (TextUtils.isEmpty(headUrl)) {
                    PopupDialogs.showConfirmWithCancel(context,
                            AppGlobals.getString2(R.string.p1),
                            AppGlobals.getString2(R.string.vg),
                            new ImagePickerHandler(this, 0));
                    return;
                }
                if (sex == 0 && TextUtils.isEmpty(chinaHeadUrl)) {
                    PopupDialogs.showConfirmWithCancel(context,
                            AppGlobals.getString2(R.string.p2),
                            AppGlobals.getString2(R.string.vg),
                            new ImagePickerHandler(this, 1));
                    return;
                }
                if (sex == 0 && TextUtils.isEmpty(certificationUrl)) {
                    // The first tap builds and shows the dialog. Later taps reuse the same
                    // instance and show it again.
                    if (authDialog == null) {
                        AuthDialog.Builder builder = new AuthDialog.Builder(context);
                        // The callback object receives this activity so the dialog's results can
                        // reach it.
                        builder.callback = new InitProfileAvatarCallback(this);
                        authDialog = builder.show();
                    } else {
                        authDialog.show();
                    }
                    return;
                }
                // certificationUrl is kept for the female path and emptied for any other sex, so
                // only the female request carries the certification value here.
                if (sex != 0) {
                    certificationUrl = "";
                }
                submitProfile();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_avt: {
                // The system picker is used only when it is available and the device runs API 33
                // or later. Any other case falls back to PictureSelector.
                if (PickVisualMedia.isPhotoPickerAvailable(context)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // 1223 marks the main avatar, and the iv_avt_cn branch uses 1224 for the
                        // second one. onActivityResult reads the cropped output for both.
                        pendingRequestCode = 1223;
                        PickVisualMediaRequest request = new PickVisualMediaRequest.Builder()
                                .setMediaType(PickVisualMedia.ImageOnly.INSTANCE).build();
                        mediaPickerLauncher.launch(request, null);
                        return;
                    }
                }
                PictureHelper.openPictureSelectorDefault(activity);
                break;
            }
            case R.id.iv_avt_cn: {
                if (PickVisualMedia.isPhotoPickerAvailable(context)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        pendingRequestCode = 1224;
                        PickVisualMediaRequest request = new PickVisualMediaRequest.Builder()
                                .setMediaType(PickVisualMedia.ImageOnly.INSTANCE).build();
                        mediaPickerLauncher.launch(request, null);
                        return;
                    }
                }
                // The fallback uses request code 1222, which onActivityResult sends to
                // uploadCnAvatar.
                PictureHelper.openPictureSelectorWithCode(activity, 1222);
                break;
            }
            case R.id.ll_male:
                sex = 1;
                mIvFemale.setImageResource(R.drawable.hy);
                mTvFemale.setTextColor(getResources().getColor(R.color.jd));
                mIvMale.setImageResource(R.drawable.jl);
                mTvMale.setTextColor(getResources().getColor(R.color.je));
                // Switching to male hides the second-avatar views but does not clear chinaHeadUrl.
                // submitProfile clears it for any non-female sex.
                mIvAvtCn.setVisibility(View.GONE);
                mTvCnTips.setVisibility(View.GONE);
                break;
            case R.id.ll_female:
                sex = 0;
                mIvMale.setImageResource(R.drawable.jm);
                mTvMale.setTextColor(getResources().getColor(R.color.jd));
                mIvFemale.setImageResource(R.drawable.hx);
                mTvFemale.setTextColor(getResources().getColor(R.color.je));
                // Showing these views is what lets the user supply the second avatar that the
                // female submit path requires.
                mIvAvtCn.setVisibility(View.VISIBLE);
                mTvCnTips.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_birthday:
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        // DatePicker months are zero-based, hence month + 1. The result is
                        // year-month-day with a zero-padded month and day; for example month 1,
                        // day 5 gives "-02-05" after the year.
                        String date = String.format("%d-%02d-%02d", year, month + 1, day);
                        Calendar cal = Calendar.getInstance();
                        // Age is the year difference minus one if this year's birthday hasn't come
                        // yet. With a year difference of 18, current month 3 day 10 and picked
                        // month 3 day 15: monthDiff is 0, the day check makes it -1, age drops to
                        // 17, and the date is rejected.
                        int age = cal.get(Calendar.YEAR) - year;
                        int monthDiff = cal.get(Calendar.MONTH) + 1 - (month + 1);
                        if (cal.get(Calendar.DAY_OF_MONTH) - day < 0) {
                            monthDiff--;
                        }
                        if (monthDiff < 0) {
                            age--;
                        }
                        // A rejected date leaves birthday unchanged, so an earlier valid pick is
                        // kept.
                        if (age < 18) {
                            AppUtils.showToastRes(R.string.a3);
                        } else {
                            birthday = date;
                            mTvBirthday.setText(birthday);
                        }
                    }
                }, 2000, 1, 1);
                datePickerDialog.show();
                break;
            case R.id.tv_name:
                PopupInfo settings = new PopupInfo();
                settings.isRequestFocus = false;
                settings.isDestroyOnDismiss = true;
                // The popup opens the keyboard automatically and moves up above it. It is
                // destroyed on dismiss, so each tap builds a new one.
                settings.autoOpenSoftInput = Boolean.TRUE;
                settings.isClickThrough = false;
                settings.isMoveUpToKeyboard = true;
                settings.xPopupCallback = new SimpleCallback() {
                    @Override
                    public void onCreated(BasePopupView pop) {
                        // nickname is limited to 20 characters
                        inputConfirmPopup.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                    }
                };
                InputConfirmPopupView confirmPopup = new InputConfirmPopupView(this, 0);
                confirmPopup.title = AppGlobals.getString2(R.string.v4);
                confirmPopup.content = null;
                confirmPopup.hint = AppGlobals.getString2(R.string.r6);
                confirmPopup.inputContent = null;
                confirmPopup.cancelListener = null;
                confirmPopup.inputConfirmListener = new OnInputConfirmListener() {
                    @Override
                    public void onConfirm(String text) {
                        // Any confirmed text is accepted here. An empty string is still rejected
                        // at submit, while whitespace-only text passes that check and is trimmed
                        // by submitProfile.
                        nickName = text;
                        mTvName.setText(nickName);
                    }
                };
                confirmPopup.popupInfo = settings;
                inputConfirmPopup = confirmPopup;
                confirmPopup.show();
                popupView = confirmPopup;
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the field tied to that picker keeps its
        // previous value.
        if (resultCode == RESULT_OK) {
            String filePath;
            List<LocalMedia> medias;
            switch (requestCode) {
                case 66:
                    // Only the first selected item is used. The compressed path is preferred, and
                    // the original path is used when no compressed file exists.
                    LocalMedia info = (LocalMedia) PictureSelector.obtainSelectorList(data).get(0);
                    String filePath1 = info.getCompressPath();
                    if (TextUtils.isEmpty(filePath1)) {
                        filePath1 = info.getPath();
                    }
                    // Request code 66 feeds the main avatar, the same as 1223.
                    uploadAvatar(filePath1);
                    break;
                case 909:
                    medias = PictureSelector.obtainSelectorList(data);
                    // This branch uses only the compressed path, with no fallback to the original.
                    // The path reaches authDialog only if that dialog has already been created by
                    // a submit tap.
                    String filePath2 = medias.get(0).getCompressPath();
                    if (authDialog != null) {
                        authDialog.showCaptcha(filePath2);
                    }
                    break;
                case 1223:
                    // For 1223 and 1224 the image path is taken from the UCrop output URI in the
                    // result intent.
                    filePath = UCrop.getOutput(data).getPath();
                    uploadAvatar(filePath);
                    break;
                case 1224:
                    filePath = UCrop.getOutput(data).getPath();
                    uploadCnAvatar(filePath);
                    break;
                case 1222:
                    medias = PictureSelector.obtainSelectorList(data);
                    // Same compressed-then-original fallback as case 66, but the result goes to
                    // the second avatar.
                    String filePath3 = medias.get(0).getCompressPath();
                    if (TextUtils.isEmpty(filePath3)) {
                        filePath3 = medias.get(0).getPath();
                    }
                    uploadCnAvatar(filePath3);
                    break;
            }
        }
    }
}
