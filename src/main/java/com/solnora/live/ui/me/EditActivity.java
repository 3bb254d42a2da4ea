/*
 * Lets the user edit a profile: nickname, birthday, country, chat tags, two head images, album
 * photos and, for anchors, voice and video intros. initData starts two independent requests. One
 * fills the form from the customer detail; the other loads the profile that sets anchor status and
 * the submit endpoint, and neither waits for the other. Picker and crop results arrive in
 * onActivityResult and only change local fields, while a VideoInfo event stream updates video and
 * voice state. Saving first passes the onClick checks, then uploadImages pushes local file paths
 * to storage, and submitInfo posts the assembled profile to one of three endpoints.
 */
package com.solnora.live.ui.me;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity2;
import app.dialog.NoOpConfirmListener;
import com.yalantis.ucrop.UCrop;
import app.dialog.PopupDialogs;
import app.model2.VideoInfo;
import app.dispatch.AppUtils;
import com.solnora.live.util.easyglide.EasyGlide;
import com.luck.picture.lib.entity.LocalMedia;
import app.model.ApiResponse;
import app.model.CustomerDetail;
import app.model.CustomerProfile;
import app.model.CustomerProfile2;
import app.model.OssUploadBean;
import app.model.ResultMsg;
import app.net.ApiException;
import app.net.BasePresenter;
import app.oss.OssUploadBuilder;
import com.luck.picture.lib.basic.PictureSelector;
import app.me.callback.BirthdayDateSetListener;
import app.me.callback.CloseActivityAction;
import app.me.callback.EditActionHandler;
import app.me.callback.TagFlowAdapter2;
import app.me.callback.UploadResultConsumer;
import app.util.AppGlobals;
import app.util.AppPreferences;
import app.util.PictureHelper;
import app.util.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.video.AudioRecordActivity;
import com.solnora.live.ui.video.VideoAddActivity;
import com.solnora.live.util.dialog.AuthDialog;
import com.solnora.live.util.dialog.EditPhotoPopupView;
import com.solnora.live.util.dialog.EditTagPopView;
import com.solnora.live.widget.EditNicknamePopView;
import com.solnora.live.widget.ShapeRelativeLayout;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiConsumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class EditActivity extends BaseActivity2 {

    @BindView(R.id.iv_back) public ImageView mIvBack;
    @BindView(R.id.tv_title) public TextView mTvTitle;
    @BindView(R.id.tv_right) public TextView mTvRight;
    @BindView(R.id.iv_photo) public ImageView mIvPhoto;
    @BindView(R.id.iv_photo_cn) public ImageView mIvPhotoCn;
    @BindView(R.id.cn_photo) public View mCnPhoto;
    @BindView(R.id.iv_title) public ImageView mIvTitle;
    @BindView(R.id.iv_menu) public ImageView mIvMenu;
    @BindView(R.id.rl_nickname) public RelativeLayout mRlNickname;
    @BindView(R.id.tv_edit_name) public TextView mTvEditName;
    @BindView(R.id.rl_birthday) public RelativeLayout mRlBirthday;
    @BindView(R.id.tv_edit_birthday) public TextView mTvEditBirthday;
    @BindView(R.id.rl_country) public RelativeLayout mRlCountry;
    @BindView(R.id.tv_edit_country) public TextView mTvEditCountry;
    @BindView(R.id.rl_tag) public RelativeLayout mRlTag;
    @BindView(R.id.tag_flow_layout) public TagFlowLayout mTagFlowLayout;
    @BindView(R.id.rl_layout) public RelativeLayout mRlLayout;
    @BindView(R.id.tv_edit_tag) public TextView mTvEditTag;
    @BindView(R.id.rv_album) public RecyclerView mAlbumRecycler;
    @BindView(R.id.rl_audio_rec) public RelativeLayout mRlAudioRec;
    @BindView(R.id.rl_video_rec) public RelativeLayout mRlVideoRec;
    @BindView(R.id.tv_video_state) public TextView mTvVideoState;
    @BindView(R.id.ll_container_cn) public LinearLayout mLlContainerCn;
    @BindView(R.id.fl_photo) public FrameLayout mFlPhoto;
    @BindView(R.id.tv_audio_state) public TextView mTvAudioState;
    @BindView(R.id.iv_audio_state) public ImageView mIvAudioState;
    @BindView(R.id.rl_audio_info) public ShapeRelativeLayout mRlAudioInfo;
    @BindView(R.id.tv_audio_time) public TextView mTvAudioTime;

    /**
     * Set by the customer detail response; stays null until it arrives, which is why the audio and
     * video rows return early on null.
     */
    public CustomerDetail customerInfo;
    public String nickname, birthday;
    public String headUrl;
    public String countryCode;
    public List<String> chatThemes;
    /**
     * After loading this is the same list object as customerInfo.albumUrls.imgUrls and the
     * adapter's data, with the placeholder "default" at index 0. New photos are inserted at index
     * 1, so the placeholder stays first and the newest photo follows it.
     */
    public List<Object> albumImages = new ArrayList<>();
    public BaseQuickAdapter<Object, BaseViewHolder> albumAdapter;
    /**
     * Kept non-null (empty when absent), so the string checks in uploadImages and onClick can
     * treat empty as "no second head image".
     */
    public String chinaHeadUrl = "";
    public CustomerProfile2 userProfile;
    /**
     * True only when the loaded profile's sexType is "0"; false until loadUserProfile's response
     * arrives.
     */
    public boolean isAnchor;
    public AuthDialog authDialog;
    public BasePopupView loadingPopup;
    /**
     * Once non-empty, the save path skips the auth dialog and submitInfo sends it on the
     * authentication request.
     */
    public String certificationUrl;
    public BasePopupView uploadingPopup;
    /**
     * The system photo picker returns to the EditActionHandler built with action 4, not to
     * onActivityResult. This field records which slot the pick is for: 10007 for the main head
     * image, 10006 for the second one.
     */
    public int pendingRequestCode = 0; // 保存待处理的请求码

    /**
     * Uploads only the images that are still local paths, then lets UploadResultConsumer continue;
     * with nothing to upload it submits at once.
     */
    public final void uploadImages() {
        ArrayList<OssUploadBean> imgInfos = new ArrayList<>();
        if (!TextUtils.isEmpty(headUrl) && headUrl.indexOf("http") != 0) {
            imgInfos.add(new OssUploadBean(headUrl, 1, true));
        }
        if (!TextUtils.isEmpty(chinaHeadUrl) && chinaHeadUrl.indexOf("http") != 0) {
            imgInfos.add(new OssUploadBean(chinaHeadUrl, 17, true)); //类型1是用户头像或封面图，17是 中国地区用户头像或封面图
        }
        // Every album entry is cast to String, and the "default" placeholder is excluded from
        // upload.
        for (int i = 0; i < albumImages.size(); i++) {
            String image = (String) albumImages.get(i);
            if (image.indexOf("http") != 0 && !image.equals("default")) {
                // Album entries are queued with type 3.
                imgInfos.add(new OssUploadBean(image, 3, true));
            }
        }

        String path = JSON.toJSONString(imgInfos);

        if (imgInfos.size() > 0) {
            // The loading popup is kept in a field so the upload consumer, which gets this
            // activity, can close it.
            loadingPopup = PopupDialogs.showLoading(mActivity, mActivity.getString(R.string.a0d));
            addDisposable(new OssUploadBuilder().uploadList(imgInfos, true)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new UploadResultConsumer(this)));
        } else {
            // No local files means every image is already a URL, so the profile can be posted
            // directly.
            submitInfo();
        }

    }

    /**
     * Shows the server's result text in a confirm dialog whose action is handled by
     * EditActionHandler with action 5. A failure to show it is reported as a toast instead.
     */
    public final void showTips(String message) {
        try {
            PopupDialogs.showConfirmWithCancel(mActivity, message, AppGlobals.getString2(R.string.vg), new EditActionHandler(this, 5));
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToastText(e.getMessage());
        }
    }

    /**
     * Requires userProfile to be loaded; onClick only reaches this after checking it is non-null.
     * Every field is read as it is now, so any edits made in popups or pickers are included.
     */
    public final void submitInfo() {
        Flowable<ApiResponse<ResultMsg>> observable;
        CustomerDetail.ChatThemes chatThemes1 = new CustomerDetail.ChatThemes(chatThemes);
        ArrayList<Object> objects = new ArrayList<>();
        // Strips the "default" placeholder so only real album images are sent.
        for (int i = 0; i < albumImages.size(); i++) {
            String s = (String) albumImages.get(i);
            if (!s.equals("default")) {
                objects.add(s);
            }
        }
        objects.toString();
        CustomerDetail.AlbumImages albumImages = new CustomerDetail.AlbumImages(objects);
        CustomerProfile customerProfile = new CustomerProfile(birthday, chatThemes1, countryCode, headUrl, chinaHeadUrl, nickname, albumImages);
        String s = JSON.toJSONString(customerProfile);

        // Endpoint choice: sexType "1" uses the plain customer update. Any other value uses the
        // certified update when certification is true. Otherwise, unless a review is pending, it
        // uses the authentication request carrying certificationUrl.
        if ("1".equals(userProfile.sexType)) {
            String s1 = AppGlobals.toJson2(customerProfile);
            observable = api.service.getResultMsg(api.buildPostBody("customer/updateCustomerInfo", s1));
        } else {
            if (userProfile.certification) {//已认证过主播，直接提交
                String s1 = AppGlobals.toJson2(customerProfile);
                observable = api.service.getResultMsg(api.buildPostBody("customer/overseaAnchor/updateCustomerInfo", s1));
            } else {
                // While a review is pending nothing is posted and the screen simply closes.
                if (this.userProfile.selfCertificationIng) {//认证审核中，不能提交
                    finish();
                    return;
                }
                customerProfile.certificationUrl = certificationUrl;
                String s1 = AppGlobals.toJson2(customerProfile);

                observable = api.service.getResultMsg(api.buildPostBody("customer/overseaAnchorInfo/authentication", s1));
            }

        }

        addDisposable(observable.compose(RxUtil.rxSchedulerHelper()).subscribeWith(new BasePresenter<ApiResponse<ResultMsg>>(mActivity) {

            @Override
            public void onNext(ApiResponse<ResultMsg> o) {
                ApiResponse<ResultMsg> r = (ApiResponse<ResultMsg>) o;
                // Code 0 shows the server message, or the literal "msg=null" when it is empty, and
                // clears the per-account "tips_user_auth" flag. Any other code shows the error
                // message.
                if (r.getCode() == 0) {
                    showTips(TextUtils.isEmpty(r.getData().msg) ? "msg=null" : r.getData().msg);
                    //关闭认证提示
                    AppPreferences.getInstance().put("tips_user_auth" + AppGlobals.accessId, false);
                } else {
                    showTips(r.getMessage());
                }

            }
        }));
    }

    @Override
    public int getLayoutId() {
        return R.layout.b5;
    }

    @Override
    public void initData() {
        // Title and right-hand button text are set before data arrives; the form fields fill in
        // when the detail request returns.
        mTvTitle.setText(R.string.p4);
        mTvRight.setText(R.string.km);
        addDisposable(api.service.getCustomerDetail(api.buildRequestBody("customer/load/initCustomerInfo", "")).compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.<CustomerDetail>handleResult())
                .subscribeWith(new BasePresenter<CustomerDetail>(mActivity) {
                    @Override
                    public void showError(ApiException e) {
                        super.showError(e);
                    }

                    @Override
                    public void onNext(CustomerDetail o) {
                        CustomerDetail customerDetail = (CustomerDetail) o;
                        customerInfo = customerDetail;
                        nickname = customerInfo.nickName;
                        mTvEditName.setText(nickname);
                        String birthdayOld = customerInfo.birthday;

                        //转化时间格式
                        Date date;
                        // The server birthday carries a time part; for example "1999-10-01
                        // 00:00:00.0" parses and is reformatted to "1999-10-01". A null or
                        // unparsable value throws, is caught, and leaves birthday empty.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.s");
                        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                        try {
                            date = sdf.parse(birthdayOld);
                            birthday = sdf1.format(date);
                        } catch (Exception e) {
                            e.printStackTrace();
                            birthday = "";
                        }

                        mTvEditBirthday.setText(birthday);
                        CustomerDetail.CountryItem queryCountryDto = customerInfo.queryCountryDto;
                        String countryName = queryCountryDto.country;
                        countryCode = queryCountryDto.countryCode;
                        mTvEditCountry.setText(queryCountryDto.nationalFlagEmoji + " " + queryCountryDto.country);

                        // A missing theme list is replaced with an empty one, so chatThemes is
                        // never null after loading and the tag adapter and tag popup can use it
                        // directly.
                        if (customerInfo.chatThemeList == null) {
                            customerInfo.chatThemeList = new CustomerDetail.ChatThemes(new ArrayList<>());
                        }
                        chatThemes = customerInfo.chatThemeList.chatTheme;
                        mTagFlowLayout.setAdapter(new TagFlowAdapter2(EditActivity.this, chatThemes));

                        // Null or empty album data is replaced with a fresh empty list so the
                        // placeholder can be inserted below.
                        if (customerInfo.albumUrls == null || customerInfo.albumUrls.imgUrls == null
                                || customerInfo.albumUrls.imgUrls.size() == 0) {
                            customerInfo.albumUrls = new CustomerDetail.AlbumImages(new ArrayList<>());
                        }

                        headUrl = customerInfo.headUrl;
                        // Concatenating with "" passes the text "null" rather than a null
                        // reference when headUrl is missing.
                        EasyGlide.loadImage(mActivity, headUrl + "", mIvPhoto, R.color.jl);
                        chinaHeadUrl = customerInfo.chinaHeadUrl;
                        if (!TextUtils.isEmpty(chinaHeadUrl)) {
                            EasyGlide.loadImage(mActivity, chinaHeadUrl, mIvPhotoCn, R.color.jl);
                        } else {
                            // Normalised to "" so later checks match the field's initial value.
                            chinaHeadUrl = "";
                        }
                        albumImages = customerInfo.albumUrls.imgUrls;
                        // Index 0 is reserved for the "default" placeholder, which both
                        // uploadImages and submitInfo filter out.
                        albumImages.add(0, "default");

                        mAlbumRecycler.setLayoutManager(new GridLayoutManager(mActivity, 4));
                        // The adapter receives the same list as albumImages, so inserts in
                        // onActivityResult followed by setNewData show up in the grid.
                        albumAdapter = new EditAlbumHolder(EditActivity.this, R.layout.f2, customerInfo.albumUrls.imgUrls);
                        mAlbumRecycler.setAdapter(albumAdapter);

                        //如果不能编辑，弹窗
                        if (!customerInfo.editCustomerInfo) {
                            // When the server forbids editing, the dialog's action goes to
                            // CloseActivityAction for this activity.
                            PopupDialogs.showConfirmWithFlag(mActivity, customerInfo.editCustomerInfoMsg, getString(R.string.vg),
                                    new CloseActivityAction(EditActivity.this), false);
                        }
                        // The profile request may have finished first; checking isAnchor here as
                        // well shows the anchor rows whichever response arrives last.
                        if (isAnchor) {
                            mRlAudioRec.setVisibility(View.VISIBLE);
                            mRlVideoRec.setVisibility(View.VISIBLE);
                        }
                        if (TextUtils.isEmpty(customerInfo.headVideoUrl)) {
                            mTvVideoState.setText(R.string.a0q);
                        }
                        if (TextUtils.isEmpty(customerInfo.voiceDescriptionUrl)) {
                            mTvAudioState.setText(R.string.a0q);
                            mRlAudioInfo.setVisibility(View.GONE);
                        } else {
                            mRlAudioInfo.setVisibility(View.VISIBLE);
                            // Seconds get a trailing apostrophe; for example 15 is shown as 15'.
                            mTvAudioTime.setText(customerInfo.voiceDescriptionSecond + "'");
                        }
                    }
                }));

        //调试下
        if (AppGlobals.debugMode) certificationUrl = "https://app.example/#/privacyPolicy";

        // Runs in parallel with the detail request above; nothing orders the two responses.
        loadUserProfile();

        // Listens for VideoInfo events posted after recording or upload. Type 1 updates the head
        // video and type 3 the voice intro; any other type is ignored. Both mark the item as no
        // longer editable and show the returned message.
        addDisposable(EventBus.Holder.INSTANCE.subject.ofType(VideoInfo.class).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new BasePresenter<VideoInfo>() {
            @Override
            public void onNext(VideoInfo o) {
                VideoInfo videoInfo = (VideoInfo) o;
                if (videoInfo.videoType == 1) {
                    customerInfo.headVideoUrl = videoInfo.videoUrl;
                    customerInfo.headVideoSecond = videoInfo.videoTime;
                    customerInfo.editVideoInfo = false;
                    customerInfo.editVideoInfoMsg = getString(R.string.a17);
                    mTvVideoState.setText(customerInfo.editVideoInfoMsg);
                } else if (videoInfo.videoType == 3) {//更新声音状态，和时间
                    customerInfo.voiceDescriptionUrl = videoInfo.videoUrl;
                    customerInfo.voiceDescriptionSecond = videoInfo.videoTime;
                    customerInfo.editVoiceInfo = false;
                    customerInfo.editVoiceInfoMsg = getString(R.string.a17);
                    mTvAudioState.setText(customerInfo.editVoiceInfoMsg);
                    // Keeps the voice info row in step with the newly recorded duration, as
                    // initData does for a stored voice.
                    mRlAudioInfo.setVisibility(View.VISIBLE);
                    mTvAudioTime.setText(videoInfo.videoTime + "'");
                }
            }
        }));
    }

    /**
     * Sets userProfile and isAnchor. It is called again from the save button when the first load
     * has not produced a profile.
     */
    public final void loadUserProfile() {
        addDisposable(api.getCustomerCenter()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BasePresenter<CustomerProfile2>() {
                    @Override
                    public void onNext(CustomerProfile2 o) {
                        userProfile = (CustomerProfile2) o;
                        isAnchor = "0".equals(userProfile.sexType);
                        if (isAnchor) {
                            mRlAudioRec.setVisibility(View.VISIBLE);
                            mRlVideoRec.setVisibility(View.VISIBLE);
                            // Only anchors see the second head image container, matching the extra
                            // chinaHeadUrl check on save.
                            mLlContainerCn.setVisibility(View.VISIBLE);
                        }
                    }
                }));
    }

    @OnClick({R.id.btn_save,
            R.id.tv_right,
            R.id.iv_back,
            R.id.iv_photo,
            R.id.fl_photo_cn,
            R.id.rl_nickname,
            R.id.rl_tag,
            R.id.rl_birthday,
            R.id.rl_country,
            R.id.view_tag_click,
            R.id.rl_audio_rec,
            R.id.rl_video_rec,})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
            case R.id.tv_right:
                // Without a profile the endpoint cannot be chosen, so the profile is requested
                // again and the user must tap save once more.
                if (userProfile == null) {
                    loadUserProfile();
                    break;
                }
                // The main head image must be present and not a default image. For anchors outside
                // debug mode, a randomly assigned header also counts as missing; the prompt's
                // action is EditActionHandler action 0.
                if (TextUtils.isEmpty(headUrl) || headUrl.contains("ic_default_girl")
                        || (headUrl.contains("user_header/random/") && (isAnchor && !AppGlobals.debugMode))) {
                    PopupDialogs.showConfirmWithCallback(mActivity, getString(R.string.p1), new EditActionHandler(this, 0));
                    return;
                }
                // Anchors need a second head image. A default image there is rejected for anyone
                // outside debug mode, with the prompt handled by action 1.
                if ((isAnchor && TextUtils.isEmpty(chinaHeadUrl))
                        || (!TextUtils.isEmpty(chinaHeadUrl) && chinaHeadUrl.contains("ic_default_girl") && !AppGlobals.debugMode)) {
                    PopupDialogs.showConfirmWithCallback(mActivity, getString(R.string.p2), new EditActionHandler(this, 1));
                    return;
                }

                //非主播、已认证、认证审核中或已有认证图片时直接上传提交
                if (!isAnchor || userProfile.certification
                        || userProfile.selfCertificationIng || !TextUtils.isEmpty(certificationUrl)) {
                    uploadImages();
                    return;
                }

                // The dialog is built once and reused on later taps.
                if (authDialog == null) {
                    AuthDialog.Builder builder = new AuthDialog.Builder(mActivity);
                    builder.callback = new AuthDialog.Builder.AuthCallback() {
                        @Override
                        public void onRefresh() {
                            // The picked image comes back through onActivityResult's 909 branch,
                            // which passes its path to this dialog's showCaptcha.
                            PictureHelper.openPictureSelectorSingle(mActivity);
                        }

                        @Override
                        public void onConfirm(String imageFile) {
                            // The auth dialog is dismissed right after the upload starts, while
                            // the loading popup stays until the upload callback.
                            uploadingPopup = PopupDialogs.showLoadingDefault(mActivity, true);
                            addDisposable(new OssUploadBuilder().uploadFile(imageFile, 0, false)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new BiConsumer<List<OssUploadBean>, Throwable>() {
                                        @Override
                                        public void accept(List<OssUploadBean> ossUploadBeans, Throwable s) {
                                            uploadingPopup.dismiss();
                                            // A failed or empty upload shows the error text (or an
                                            // empty toast) and stops before submitting.
                                            if (s != null || ossUploadBeans == null) {
                                                AppUtils.showToastText(s != null ? s.getMessage() : "");
                                                return;
                                            }
                                            if (ossUploadBeans.size() > 0) {
                                                String url = ossUploadBeans.get(0).ossAbsPath;
                                                if (!TextUtils.isEmpty(url)) {
                                                    // Storing the URL before uploadImages lets
                                                    // submitInfo attach it, and stops later save taps
                                                    // from reopening the dialog.
                                                    certificationUrl = url;
                                                    uploadImages();
                                                }
                                            }
                                        }
                                    }));
                            authDialog.dismiss();
                        }
                    };
                    authDialog = builder.show();
                } else {
                    authDialog.show();
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_photo:
                // Anchors choose between camera and album. The camera result returns as request 66
                // and the system-picker result is tagged 10007; both set headUrl.
                if (isAnchor) {
                    PopupInfo popupConfig3 = new PopupInfo();
                    BasePopupView editPhotoPopup = new EditPhotoPopupView(mActivity, false, new EditPhotoPopupView.OnPhotoSourceListener() {
                        @Override
                        public void onCameraClick() {
                            PictureHelper.openPictureSelector(mActivity, 66);
                        }

                        @Override
                        public void onAlbumClick() {
                            // The system photo picker is used only when it is available and the
                            // API level is at least 33. Otherwise the library selector is used.
                            if (ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(mActivity)
                                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                pendingRequestCode = 10007;
                                photoPickerLauncher.launch(new PickVisualMediaRequest.Builder()
                                        .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                                        .build());
                            } else {
                                PictureHelper.openPictureSelectorDefault(mActivity);
                            }
                        }
                    });
                    editPhotoPopup.popupInfo = popupConfig3;
                    editPhotoPopup.show();
                    break;
                }
                // Non-anchors skip the source popup and go straight to the album choice.
                if (ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(mActivity)
                        && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    pendingRequestCode = 10007;
                    photoPickerLauncher.launch(new PickVisualMediaRequest.Builder()
                            .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                            .build());
                    break;
                }
                PictureHelper.openPictureSelectorDefault(mActivity);
                break;
            case R.id.fl_photo_cn:
                PopupInfo popupConfig2 = new PopupInfo();
                // The second head image uses request 10003 for both camera and fallback selector,
                // and 10006 for the system picker; all three set chinaHeadUrl.
                BasePopupView editPhotoPopup = new EditPhotoPopupView(mActivity, true, new EditPhotoPopupView.OnPhotoSourceListener() {
                    @Override
                    public void onCameraClick() {
                        PictureHelper.openPictureSelector(mActivity, 10003);
                    }

                    @Override
                    public void onAlbumClick() {
                        if (ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(mActivity)
                                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            pendingRequestCode = 10006;
                            photoPickerLauncher.launch(new PickVisualMediaRequest.Builder()
                                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                                    .build());
                        } else {
                            PictureHelper.openPictureSelectorWithCode(mActivity, 10003);
                        }
                    }
                });
                editPhotoPopup.popupInfo = popupConfig2;
                editPhotoPopup.show();
                break;
            case R.id.rl_nickname:
                EditNicknamePopView editNicknamePopup = new EditNicknamePopView(mActivity);
                // The popup starts with the current nickname; its confirm is handled by
                // EditActionHandler action 2.
                editNicknamePopup.nickname = nickname;
                editNicknamePopup.onConfirmListener = new EditActionHandler(this, 2);
                editNicknamePopup.popupInfo = new PopupInfo();
                editNicknamePopup.show();
                break;
            case R.id.rl_tag:
            case R.id.view_tag_click:
                String[] tags = getResources().getStringArray(R.array.n);
                List<String> tagList = new ArrayList<>(Arrays.asList(tags));
                EditTagPopView editTagPopView = new EditTagPopView(mActivity);
                // The popup gets the same chatThemes list that the tag layout shows, plus every
                // tag from the string array resource.
                editTagPopView.selectedTags = chatThemes;
                editTagPopView.allTags = tagList;
                editTagPopView.onConfirmListener = new EditActionHandler(this, 3);
                editTagPopView.popupInfo = new PopupInfo();
                editTagPopView.show();
                break;
            case R.id.rl_birthday:
                // DatePickerDialog months are zero-based, so this opens at October 1, 1999; the
                // chosen date goes to BirthdayDateSetListener.
                DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                        new BirthdayDateSetListener(this)
                        , 1999, 9, 1);
                datePickerDialog.show();
                break;
            case R.id.rl_country:
                // The chosen country returns as request 10002 with the country as a JSON extra.
                startActivityForResult(new Intent(mActivity, SelectCountryActivity.class), 10002);
                break;
            case R.id.rl_audio_rec:
                if (customerInfo == null) return;
                // A non-empty voice message means a recording is already pending, so only that
                // message is shown and recording does not open.
                if (!TextUtils.isEmpty(customerInfo.editVoiceInfoMsg)) {
                    PopupDialogs.showConfirmWithCallback(mActivity, customerInfo.editVoiceInfoMsg, NoOpConfirmListener.INSTANCE);
                } else {
                    startActivity(new Intent(mActivity, AudioRecordActivity.class));
                }
                break;
            case R.id.rl_video_rec:
                if (customerInfo == null) return;
                // The video screen always opens, receiving the current video path and status
                // message when they exist.
                Intent intent = new Intent(mActivity, VideoAddActivity.class);
                if (!TextUtils.isEmpty(customerInfo.headVideoUrl)) {
                    intent.putExtra("videoPath", customerInfo.headVideoUrl);
                }
                if (!TextUtils.isEmpty(customerInfo.editVideoInfoMsg)) {
                    intent.putExtra("videoInfo", customerInfo.editVideoInfoMsg);
                }
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, leaving all fields unchanged.
        if (resultCode != Activity.RESULT_OK) return;
        String path;
        switch (requestCode) {
            case 10004:
                // Cropped image is inserted at index 1, right after the placeholder, and the grid
                // is refreshed from the same list.
                path = UCrop.getOutput(data).getPath();
                albumImages.add(1, path);
                albumAdapter.setNewData(albumImages);
                break;
            case 10001:
                List<LocalMedia> list = PictureSelector.obtainSelectorList(data);
                // The compressed path is preferred, falling back to the original path when none
                // was produced; the first selected item is used.
                path = list.get(0).getCompressPath();
                if (TextUtils.isEmpty(path)) {
                    path = list.get(0).getPath();
                }
                albumImages.add(1, path);
                albumAdapter.setNewData(albumImages);
                break;
            case 66:
                list = PictureSelector.obtainSelectorList(data);
                path = list.get(0).getCompressPath();
                if (TextUtils.isEmpty(path)) {
                    path = list.get(0).getPath();
                }
                // A new local path makes uploadImages treat the head image as needing upload.
                headUrl = path;
                EasyGlide.loadImage(mActivity, headUrl, mIvPhoto, R.color.jl);
                break;
            case 10003:
                list = PictureSelector.obtainSelectorList(data);
                chinaHeadUrl = list.get(0).getCompressPath();
                if (TextUtils.isEmpty(chinaHeadUrl)) {
                    chinaHeadUrl = list.get(0).getPath();
                }
                EasyGlide.loadImage(mActivity, chinaHeadUrl, mIvPhotoCn, R.color.jl);
                break;
            case 10006:
                // Cropped output replaces the second head image, which is uploaded on the next
                // save.
                path = UCrop.getOutput(data).getPath();
                chinaHeadUrl = path;
                EasyGlide.loadImage(mActivity, chinaHeadUrl, mIvPhotoCn, R.color.jl);
                break;
            case 10007:
                path = UCrop.getOutput(data).getPath();
                headUrl = path;
                EasyGlide.loadImage(mActivity, headUrl, mIvPhoto, R.color.jl);
                break;
            case 909:
                list = PictureSelector.obtainSelectorList(data);
                path = list.get(0).getCompressPath();
                if (TextUtils.isEmpty(path)) {
                    path = list.get(0).getPath();
                }
                // The path goes to the auth dialog only if it still exists.
                AuthDialog dialog = authDialog;
                if (dialog != null) {
                    dialog.showCaptcha(path);
                }
                break;
            case 10002:
                // Only the code and display text change here; the country reaches the server on
                // save through countryCode.
                CustomerDetail.CountryItem countryItem = JSON.parseObject(data.getStringExtra("countryListBean"), CustomerDetail.CountryItem.class);
                String country = countryItem.country;
                countryCode = countryItem.countryCode;
                mTvEditCountry.setText(countryItem.nationalFlagEmoji + " " + countryItem.country);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog that is still showing so its window does not outlive the activity.
        if (authDialog != null && authDialog.isShowing()) authDialog.dismiss();
    }

    // ActivityResultLauncher 用于系统照片选择器（Android 13+）
    public ActivityResultLauncher<PickVisualMediaRequest> photoPickerLauncher =
            registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), new EditActionHandler(this, 4));

}
