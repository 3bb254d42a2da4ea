/*
 * Builds the account screen: a profile header, balances, optional video and audio price switches,
 * and three four-column item grids that are refreshed from the server whenever the fragment
 * becomes visible. loadData fills the grids with reduced item sets and wires the listeners.
 * fetchUserInfo runs from onResume, onHiddenChanged and purchase events; it stores the profile in
 * AppGlobals and switches between the reduced and full grid sets depending on certification. Grid
 * taps reach onItemClick, which switches on the item type number, and several branches fetch the
 * app config and open one of its URLs, often through openWebUrl. Shared state lives in the public
 * fields and in AppGlobals and AppPreferences, such as the click_au_d flag that openWebUrl writes
 * and fetchUserInfo reads.
 */
package com.solnora.live.ui.me;

import com.solnora.live.util.ShareHelper;
import android.app.AppOpsManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.me.callback.BannerLoadSubscriber;
import app.me.callback.BindPhoneClickCallback;
import app.me.callback.CheckedChangeHandler;
import app.me.callback.MeFragmentCancelListener;
import app.me.callback.MePopupSubscriber;
import app.me.callback.MeSwitchCallback;
import app.me.callback.MePermissionSettingsAction;

import base.BaseFragment;
import app.dialog.PopupDialogs;
import app.model2.PurchaseEvent;
import app.model2.StepInfo;
import app.chat.message.TeamManager;
import com.solnora.live.util.easyglide.EasyGlide;
import app.events.DismissClickListener;
import app.model.ActivityPopUp;
import app.model.ApiConfig;
import app.model.ApiResponse;
import app.model.AppConfig;
import app.model.CustomerProfile2;
import app.model.GenderFilter;
import app.model.LinkInfo;
import app.model.MenuItem;
import app.model.RuleInfo;
import app.net.ApiException;
import app.net.BasePresenter;
import overlay.FloatWindowManager;
import app.util.AppGlobals;
import app.util.AppPreferences;
import app.util.AppUtils;
import app.util.BillingManager;
import app.util.GuideHelper;
import app.guide.GuideBuilder;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.app.hubert.guide.model.HighlightView;
import app.util.GuideSwitchPainter;
import app.util.EventBus;
import app.util.StatusBarUtil;
import app.util.StringUtil;
import app.util.SwitchCheckClickListener;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.solnora.live.MainActivity;
import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.adapter.MeItemAdapter;
import com.solnora.live.ui.moment.CustomerMomentActivity;
import com.solnora.live.ui.msg.GroupIMActivity;
import com.solnora.live.ui.msg.MyTeamActivity;
import com.solnora.live.ui.video.MatchCardActivity;
import com.solnora.live.ui.video.VideoSettingActivity;
import com.solnora.live.widget.SwitchView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.netease.nimlib.sdk.team.model.Team;
import com.zhouwei.mzbanner.MZBannerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 我的页面
 */
public class MeFragment2 extends BaseFragment
        implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Offset argument handed to StatusBarUtil each time the title area is styled, which happens in
     * loadData, onHiddenChanged and onResume.
     */
    public static final int DEFAULT_POSITION = 0;

    /**
     * Title area passed to StatusBarUtil together with DEFAULT_POSITION every time the status bar
     * is styled with dark text.
     */
    @BindView(R.id.ll_title_container)
    public LinearLayout mLlTitleContainer;
    @BindView(R.id.iv_mine_set)
    public ImageView mIvMineSetB;
    @BindView(R.id.tv_mine_nick)
    public TextView mTvMineNick;
    @BindView(R.id.tv_uid)
    public TextView mTvUid;
    @BindView(R.id.tv_apply_auth)
    public TextView mTvApplyAuth;
    @BindView(R.id.tv_plate)
    public TextView mTvPlate;
    @BindView(R.id.tv_fans_num)
    public TextView mTvFansNum;
    @BindView(R.id.layout_fans)
    public LinearLayout mLayoutFans;
    @BindView(R.id.tv_follow_num)
    public TextView mTvFollowNum;
    @BindView(R.id.layout_follow)
    public LinearLayout mLayoutFollow;

    @BindView(R.id.layout_channel)
    public LinearLayout mLayoutChannel;
    @BindView(R.id.ll_mine_age)
    public LinearLayout mLlMineAge;
    @BindView(R.id.iv_mine_gender)
    public ImageView mIvMineGender;

    @BindView(R.id.tv_mine_age)
    public TextView mTvMineAge;

    /**
     * Container of the earnings balance. fetchUserInfo shows it only when gainsBal is above zero
     * and otherwise hides it and blanks its text.
     */
    @BindView(R.id.ll_dia_container)
    public LinearLayout mLlDiaContainer;

    @BindView(R.id.tv_dia)
    public TextView mTvDia;
    @BindView(R.id.tv_coins)
    public TextView mTvCoins;
    @BindView(R.id.iv_photo)
    public ImageView mIvPhoto;

    @BindView(R.id.rl_mine_wallet)
    public RelativeLayout mRlMineWallet;
    @BindView(R.id.recyclerBox)
    public RecyclerView mRecyclerBox;
    @BindView(R.id.recyclerPromotion)
    public RecyclerView mRecyclerPromotion;
    @BindView(R.id.recyclerSchool)
    public RecyclerView mRecyclerSchool;
    @BindView(R.id.mZBannerView)
    public MZBannerView mBannerView;
    /**
     * Background strip whose alpha follows the app bar offset, together with the title name and
     * the settings icon, so they fade in as the header scrolls away.
     */
    @BindView(R.id.bgColor)
    public View mBgColor;
    @BindView(R.id.tv_title_name)
    public TextView mTvTitleName;
    @BindView(R.id.appBarContainer)
    public AppBarLayout mAppbarContainer;
    @BindView(R.id.cooReconainer)
    public CoordinatorLayout mCoodRootContainer;
    @BindView(R.id.nscContainer)
    public NestedScrollView mNscContainer;
    @BindView(R.id.tv_notes_num)
    public TextView mTvNotesNum;
    /**
     * Parent for the inflated wallet layout with the video and audio switches. fetchUserInfo adds
     * that layout for certified users and removes it again when the profile is no longer
     * certified.
     */
    @BindView(R.id.ll_wallet)
    public LinearLayout mLlWallet;
    /**
     * Made visible from AppGlobals.serviceReady right after that flag is copied from the profile's
     * certification field, and hidden otherwise.
     */
    @BindView(R.id.fl_veritied)
    public FrameLayout mFlVeritied;

    /**
     * Grid adapters created in loadData. They are null until then, which is why the initApp
     * callback and the uncertified branch of fetchUserInfo check them before notifying.
     */
    public MeItemAdapter promotionAdapter;
    public MeItemAdapter boxAdapter;
    public MeItemAdapter schoolAdapter;
    /**
     * Inflated wallet layout, non-null only while it is attached to mLlWallet. fetchUserInfo
     * treats null as the signal to inflate a new one and wire its switches.
     */
    public View walletView;
    /**
     * Cleared by the first onResume, which is also the only place that reads it.
     */
    public boolean firstResume = true;
    /**
     * Fee labels inside the wallet layout. They keep their last values even after walletView is
     * detached and set to null, so the fee update checks walletView as well.
     */
    public TextView videoCoinsText, audioCoinsText;
    /**
     * Switches inside the wallet layout. They are set without firing listeners whenever profile
     * data arrives, and showGuide waits until videoSwitch exists.
     */
    public SwitchView videoSwitch, audioSwitch;
    /**
     * Last profile returned by fetchUserInfo. It is null until the first successful response, so
     * the click handlers that read it check for null first.
     */
    public CustomerProfile2 userInfo;
    /**
     * True when the profile's sexType is the string "1"; the same value is copied into
     * AppGlobals.imReady.
     */
    public boolean isMale;
    /**
     * Ensures the prompt shown when the video switch is off appears at most once per fragment
     * instance.
     */
    public boolean hasShownVideoAlert;
    /**
     * Starts true and is cleared the first time a certified profile arrives with flag 2, so the
     * StepInfo event is posted at most once per instance.
     */
    public boolean flagHandled = true;
    /**
     * Backing lists for the three grids. They are refilled in place with clear and addAll, and the
     * matching adapter is then notified.
     */
    public List<MenuItem> promotionItems = new ArrayList<MenuItem>();
    public List<MenuItem> boxItems = new ArrayList<MenuItem>();
    public List<MenuItem> schoolItems = new ArrayList<MenuItem>();
    // 上次的滑动偏移
    public int lastOffset = -1;
    public BasePopupView popupView;
    /**
     * Permission dialog built once and then reused: later checks call show again only after it has
     * been dismissed.
     */
    public BasePopupView videoSettingPopup;

    @Override
    public int getLayoutId() {
        return R.layout.e3;
    }

    /**
     * Set when showGuide runs before videoSwitch exists. The wallet inflation in fetchUserInfo
     * clears it and calls showGuide again.
     */
    public boolean pendingGuide;

    /**
     * Sets up the grids, the banner, the scroll fade and the purchase listener. The profile itself
     * is loaded afterwards by fetchUserInfo, which is called from onResume.
     */
    @Override
    public void loadData() {
        // Shows the ID already held in AppGlobals before the profile request refreshes it.
        mTvUid.setText("ID: " + AppGlobals.accessId);
        // The initApp response stores the last active time and whether the game entry, item type
        // 19, should appear. buildPromotionItems(false) later reads that preference.
        addSubscription(
                api.initApp().compose(RxUtil.rxSchedulerHelper())
                        .subscribeWith(new BasePresenter<ApiResponse<AppConfig>>(context) {
                            @Override
                            public void onNext(ApiResponse<AppConfig> o) {
                                AppConfig appConfig = ((ApiResponse<AppConfig>) o).getData();
                                // The adapter is created further down in this method, so the null
                                // checks below cover a response that is handled before that point.
                                // Removing type 19 from the reduced list changes nothing, because
                                // only the full list contains that type.
                                if (appConfig != null) {
                                    AppGlobals.lastActiveTime = appConfig.imHistoricalPointInTime;
                                    // Only middleTabViewType 1 enables the game entry; any other
                                    // value, including zero, hides it.
                                    boolean showGame = appConfig.middleTabViewType == 1;
                                    AppPreferences.getInstance().putBoolean("app_show_game", showGame);
                                    // 不显示游戏时移除游戏入口
                                    if (!showGame && promotionItems != null && promotionAdapter != null)
                                        removeItemByType(promotionItems, 19, promotionAdapter);
                                }
                            }
                        }));
        // Styles the status bar with dark text relative to the title container; onResume and
        // onHiddenChanged repeat the same call.
        StatusBarUtil.applyStatusBarWithDarkText(activity, DEFAULT_POSITION, mLlTitleContainer, true);
        // Starts with the reduced sets: 3 promotion items, 1 school item and 5 box items.
        // fetchUserInfo switches to the full sets only for certified users.
        List<MenuItem> localItem = buildPromotionItems(true);
        promotionItems.clear();
        promotionItems.addAll(localItem);

        List<MenuItem> localItem2 = buildSchoolItems(true);
        schoolItems.clear();
        schoolItems.addAll(localItem2);

        List<MenuItem> localItem3 = buildBoxItems(true);
        boxItems.clear();
        boxItems.addAll(localItem3);

        // Each grid has its own adapter, but all three report taps to this fragment's onItemClick,
        // which dispatches on item type rather than on the grid that was tapped.
        promotionAdapter = new MeItemAdapter(promotionItems);
        boxAdapter = new MeItemAdapter(boxItems);
        schoolAdapter = new MeItemAdapter(schoolItems);

        // Four columns per grid. For example, the 8-item full box list fills exactly two rows,
        // while the 5-item reduced list puts one item on a second row.
        mRecyclerPromotion.setLayoutManager(new GridLayoutManager(context, 4));
        mRecyclerPromotion.setAdapter(promotionAdapter);

        mRecyclerBox.setLayoutManager(new GridLayoutManager(context, 4));
        mRecyclerBox.setAdapter(boxAdapter);

        mRecyclerSchool.setLayoutManager(new GridLayoutManager(context, 4));
        mRecyclerSchool.setAdapter(schoolAdapter);

        promotionAdapter.setOnItemClickListener(this);
        boxAdapter.setOnItemClickListener(this);
        schoolAdapter.setOnItemClickListener(this);

        // Banner loading is skipped entirely in debug mode; BannerLoadSubscriber receives this
        // fragment so it can apply the result.
        if (!AppGlobals.debugMode)
            // 获取banner
            addSubscription(api.service.getBannerList(api.buildRequestBody("app/v2/getBanner", ""))
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new BannerLoadSubscriber(this)));

        // Fades in the collapsed-title elements as the app bar scrolls. The alpha is the scrolled
        // distance divided by 140 dp converted to pixels.
        mAppbarContainer.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // lastOffset starts at -1, so the first callback, normally with offset 0, still
                // passes this test and sets alpha 0.
                if (verticalOffset == lastOffset) {
                    return;
                }
                lastOffset = verticalOffset;
                // Example: if dpToPx returns 280 for 140 dp, an offset of -70 gives 70 / 280 =
                // 0.25, and an offset of -280 gives 1.0.
                float alpha = Math.abs(verticalOffset) * 1.0f
                        / AppUtils.dpToPx(MeFragment2.this.context, 140.0f);
                mBgColor.setAlpha(alpha);
                mTvTitleName.setAlpha(alpha);
                mIvMineSetB.setAlpha(alpha);
            }
        });

        // A purchase anywhere in the app posts PurchaseEvent on the shared bus. The profile is
        // then reloaded on the main thread so the balances update.
        addSubscription(EventBus.Holder.INSTANCE.subject.ofType(PurchaseEvent.class)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new BasePresenter<PurchaseEvent>() {
                    @Override
                    public void onNext(PurchaseEvent o) {
                        fetchUserInfo();
                    }
                }));
    }

    /**
     * Loads the profile and drives the rest of the screen from it. On success it updates
     * AppGlobals, preferences and the header views. Outside debug mode it also switches the grids
     * by certification and manages the wallet switches, prompts and team entry. On failure it
     * requests a fallback API prefix instead.
     */
    public final void fetchUserInfo() {
        addSubscription(api.getCustomerCenter().compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new BasePresenter<CustomerProfile2>() {
                    // On any request error the base error handling runs first. Then oversea.json
                    // is fetched from the Retrofit base URL to look for another API prefix.
                    @Override
                    public void showError(ApiException e) {
                        super.showError(e);
                        // 请求失败时拉取备用接口地址
                        MeFragment2.this.addSubscription(MeFragment2.this.api.service.fetchRaw(
                                di.network.RetrofitProvider.baseUrl + "system/oversea.json")
                                .compose(RxUtil.rxSchedulerHelper())
                                .subscribeWith(new BasePresenter<okhttp3.ResponseBody>() {
                                    @Override
                                    public void onNext(okhttp3.ResponseBody o) {
                                        okhttp3.ResponseBody config = (okhttp3.ResponseBody) o;
                                        // The body is read as text and parsed with Gson. Any
                                        // exception while reading or parsing is printed, and the
                                        // stored prefix stays as it was.
                                        try {
                                            String data = config.string();
                                            ApiConfig apiConfig =
                                                    AppGlobals.getGson().fromJson(data, ApiConfig.class);
                                            // The prefix is kept only when the parsed config
                                            // exists, the prefix is non-empty and it differs from
                                            // the fixed literal. It is then written both to
                                            // AppGlobals.deviceModel and to the preference key
                                            // app_api.
                                            if (apiConfig != null
                                                    && !TextUtils.isEmpty(apiConfig.httpApiPrefix)
                                                    && !"https://api.example/"
                                                    .equals(apiConfig.httpApiPrefix)) {
                                                AppGlobals.deviceModel = apiConfig.httpApiPrefix;
                                                AppPreferences.getInstance()
                                                        .putString("app_api", AppGlobals.deviceModel);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }));
                    }

                    // Copies profile values into AppGlobals before updating any views, because the
                    // rest of this callback, the click handlers and onItemClick read accessId,
                    // serviceReady and imReady from there.
                    @Override
                    public void onNext(CustomerProfile2 o) {
                        mTvUid.setText("ID: " + AppGlobals.accessId);
                        userInfo = (CustomerProfile2) o;
                        // From here on, the preference keys below are suffixed with the new
                        // customerId, so each account keeps its own values.
                        AppGlobals.accessId = userInfo.customerId;
                        AppGlobals.user = userInfo;
                        AppGlobals.serviceReady = userInfo.certification;
                        // Only the exact string "1" counts as male; any other value, including
                        // null, counts as not male.
                        isMale = "1".equals(userInfo.sexType);
                        AppGlobals.imReady = isMale;
                        AppPreferences.getInstance().putString("tx_gender" + AppGlobals.accessId,
                                userInfo.sexType);
                        // show_male and the GenderFilter event carry the same value: true only for
                        // a certified user who is not male.
                        AppPreferences.getInstance().putBoolean("show_male" + AppGlobals.accessId,
                                AppGlobals.serviceReady && !isMale);
                        EventBus.Holder.INSTANCE.subject
                                .onNext(new GenderFilter(AppGlobals.serviceReady && !isMale));
                        // The verified badge follows the certification value that was just copied
                        // into serviceReady.
                        mFlVeritied.setVisibility(AppGlobals.serviceReady ? View.VISIBLE : View.GONE);
                        // R.color.jl is passed to EasyGlide as the placeholder for the avatar
                        // load.
                        EasyGlide.loadImage(MeFragment2.this.context, userInfo.headUrl, mIvPhoto, R.color.jl);
                        mTvFansNum.setText(userInfo.fanCount);
                        mTvFollowNum.setText(userInfo.attentionCount);
                        mTvMineNick.setText(userInfo.nickName);
                        mTvTitleName.setText(userInfo.nickName);
                        mLlMineAge.setBackgroundResource(
                                isMale ? R.drawable.tj : R.drawable.tl);// 男女区别背景
                        mIvMineGender.setImageResource(
                                isMale ? R.drawable.kd : R.drawable.kc);// 男女区别图标
                        // The label shows the value returned by yearsSinceDateString for the
                        // birthday string as the age.
                        int age = StringUtil.yearsSinceDateString(userInfo.birthday);
                        mTvMineAge.setText("" + age);
                        mTvNotesNum.setText(userInfo.noteCount);
                        // Both balances are formatted with StringUtil.doubleToString. The earnings
                        // row is hidden when gainsBal is zero or negative.
                        String rechargeBal = StringUtil.doubleToString(userInfo.rechargeBal);
                        if (userInfo.gainsBal > 0.0) {
                            mLlDiaContainer.setVisibility(View.VISIBLE);
                            mTvDia.setText(StringUtil.doubleToString(userInfo.gainsBal));
                        } else {
                            mLlDiaContainer.setVisibility(View.GONE);
                            mTvDia.setText("");
                        }
                        mTvCoins.setText(rechargeBal);
                        // In debug mode the whole certification, wallet and popup logic is
                        // skipped, and the auth button only receives text p0.
                        if (!AppGlobals.debugMode) {
                            if (userInfo.certification) {// 认证通过：显示段位和收费开关
                                mTvPlate.setVisibility(View.VISIBLE);
                                // plateType values 1 to 3 select one of three labels. Any other
                                // value leaves the previous text in place while the label stays
                                // visible.
                                if (userInfo.plateType == 1)
                                    mTvPlate.setText(R.string.a0r);
                                else if (userInfo.plateType == 2)
                                    mTvPlate.setText(R.string.a0s);
                                else if (userInfo.plateType == 3)
                                    mTvPlate.setText(R.string.a0t);
                                mTvApplyAuth.setText(R.string.p0);

                                // When video is on and the fragment is shown, the overlay
                                // permission is requested. On the brands matched below, the
                                // background-start permission is also checked; enable stays true
                                // unless a check reports it as off.
                                if (userInfo.videoOnOff && !isHidden()) {
                                    Context context = MeFragment2.this.context;
                                    // The overlay permission request runs regardless of brand; the
                                    // checks that follow only decide whether the settings dialog
                                    // appears.
                                    FloatWindowManager.getInstance().checkAndRequestPermission(context);
                                    // 小米和vivo需要单独检查后台弹出界面权限
                                    boolean enable = true;
                                    String brand = Build.BRAND;
                                    if (TextUtils.equals(brand.toLowerCase(), "redmi")
                                            || TextUtils.equals(brand.toLowerCase(), "xiaomi")) {
                                        // Calls AppOpsManager.checkOpNoThrow through reflection
                                        // with op code 10021, this process uid and the package
                                        // name. A non-zero mode marks the permission as off, while
                                        // a missing method or any other exception is only logged
                                        // and leaves enable true.
                                        AppOpsManager appOpsManager =
                                                (AppOpsManager) context.getSystemService("appops");
                                        try {
                                            int result = (Integer) appOpsManager.getClass()
                                                    .getMethod("checkOpNoThrow", int.class, int.class, String.class)
                                                    .invoke(appOpsManager, 10021,
                                                            android.os.Process.myUid(), context.getPackageName());
                                            if (result != 0) {
                                                enable = false;
                                            }
                                        } catch (Exception e) {
                                            Log.e("TAG", "not support");
                                        }
                                    } else if (TextUtils.equals(brand.toLowerCase(), "vivo")) {
                                        // Queries a vendor permission provider for this package. A
                                        // row whose currentstate is non-zero marks the permission
                                        // as off; no provider, no row or any Throwable leaves
                                        // enable true.
                                        String packageName = context.getPackageName();
                                        Uri uri = Uri.parse(
                                                "content://com.vivo.permissionmanager.provider.permission/start_bg_activity");
                                        String[] selectionArgs = {packageName};
                                        try {
                                            Cursor cursor = context.getContentResolver()
                                                    .query(uri, null, "pkgname = ?", selectionArgs, null);
                                            if (cursor != null) {
                                                // Only the first row matching the package name is
                                                // read.
                                                if (cursor.moveToFirst()) {
                                                    int state = cursor.getInt(cursor.getColumnIndex("currentstate"));
                                                    cursor.close();
                                                    if (state != 0) {
                                                        enable = false;
                                                    }
                                                } else {
                                                    cursor.close();
                                                }
                                            }
                                        } catch (Throwable e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    // When the permission is off, the confirm dialog is created
                                    // once and stored. Later passes show it again only after it
                                    // was dismissed, so a second copy is never stacked on top.
                                    if (!enable) {
                                        if (videoSettingPopup == null) {
                                            videoSettingPopup =
                                                    PopupDialogs.showConfirmWithCallback(context,
                                                            getString(R.string.vm), new MePermissionSettingsAction(MeFragment2.this));
                                        } else if (videoSettingPopup.isDismiss()) {
                                            videoSettingPopup.show();
                                        }
                                    }
                                }

                                // A certified user whose video switch is off gets a one-time
                                // confirm prompt, whose MeSwitchCallback receives this fragment.
                                if (!userInfo.videoOnOff && !hasShownVideoAlert) {
                                    hasShownVideoAlert = true;
                                    MeSwitchCallback meSwitchCallback =
                                            new MeSwitchCallback(MeFragment2.this);
                                    PopupDialogs
                                            .showConfirmWithCallback(MeFragment2.this.context,
                                                    getString(R.string.a10), meSwitchCallback)
                                            .show();
                                }

                                // The login prompt and the wallet switches are handled only while
                                // the fragment is visible. A hidden refresh leaves them untouched
                                // until the next visible one.
                                if (!isHidden()) {
                                    // openWebUrl(2), reached from item type 15, writes click_au_d
                                    // as true. Until that happens, this two-button dialog
                                    // reappears on every visible refresh, with message text chosen
                                    // by phoneBind.
                                    String promptOSPKey = "click_au_d";
                                    Boolean clickToOS = AppPreferences.getInstance().preferences
                                            .getBoolean(promptOSPKey, false);
                                    if (!clickToOS) {
                                        PopupDialogs.showConfirmWithButtons(MeFragment2.this.context,
                                                StringUtil.decodeString(
                                                        MeFragment2.this.getString(userInfo.phoneBind
                                                                ? R.string.m4
                                                                : R.string.m5)),
                                                MeFragment2.this.getString(R.string.vg),
                                                MeFragment2.this.getString(R.string.mw),
                                                new BindPhoneClickCallback(MeFragment2.this, userInfo),
                                                new MeFragmentCancelListener(MeFragment2.this));
                                    }
                                    // The wallet layout is inflated only when none is attached.
                                    // While it exists, later refreshes just resync the two
                                    // switches without firing their listeners.
                                    if (walletView == null) {
                                        walletView = View.inflate(MeFragment2.this.context, R.layout.gg, null);
                                        mLlWallet.addView(walletView);
                                        videoSwitch = walletView.findViewById(R.id.sbtv_video);
                                        audioSwitch = walletView.findViewById(R.id.sbtv_audio);
                                        videoCoinsText = walletView.findViewById(R.id.tv_coins_m);
                                        audioCoinsText = walletView.findViewById(R.id.tv_coins_audio);

                                        // setCheckedNoEvent keeps CheckedChangeHandler from
                                        // reacting to server values. Audio counts as on only when
                                        // voiceSwitchStatus is 1.
                                        videoSwitch.setCheckedNoEvent(userInfo.videoOnOff);
                                        audioSwitch.setCheckedNoEvent(userInfo.voiceSwitchStatus == 1);

                                        // A single CheckedChangeHandler serves both switches, and
                                        // a single DismissClickListener serves both rows.
                                        CheckedChangeHandler checkedChangeHandler =
                                                new CheckedChangeHandler(MeFragment2.this);
                                        videoSwitch.setOnCheckedChangeListener(checkedChangeHandler);
                                        audioSwitch.setOnCheckedChangeListener(checkedChangeHandler);

                                        DismissClickListener dismissClickListener =
                                                new DismissClickListener(MeFragment2.this);
                                        walletView.findViewById(R.id.rl_video)
                                                .setOnClickListener(dismissClickListener);
                                        walletView.findViewById(R.id.rl_audio)
                                                .setOnClickListener(dismissClickListener);

                                        // A guide requested earlier, while videoSwitch was still
                                        // null, runs now that the switch exists.
                                        if (pendingGuide) {
                                            pendingGuide = false;
                                            showGuide();
                                        }
                                    } else {
                                        videoSwitch.setCheckedNoEvent(userInfo.videoOnOff);
                                        audioSwitch.setCheckedNoEvent(userInfo.voiceSwitchStatus == 1);
                                    }
                                }
                                // Fee labels are refreshed on every certified pass while the
                                // wallet layout is attached, hidden refreshes included. Both fee
                                // strings go through Double.parseDouble, so they must hold numeric
                                // text; each label shows the formatted fee followed by strings nv
                                // and u9 joined by a slash.
                                if (videoCoinsText != null && walletView != null) {
                                    videoCoinsText.setText(
                                            StringUtil.doubleToString(Double.parseDouble(userInfo.videoCollectFees))
                                                    + getString(R.string.nv) + "/" + getString(R.string.u9));
                                    audioCoinsText.setText(
                                            StringUtil.doubleToString(Double.parseDouble(userInfo.voiceCollectFees))
                                                    + getString(R.string.nv) + "/" + getString(R.string.u9));
                                }

                                // Switches to the full sets only while the promotion list still
                                // has the reduced size of 3. The full list has 5 or 6 items, so
                                // later certified refreshes leave the grids as they are.
                                if (promotionItems.size() == buildPromotionItems(true).size()) {
                                    List<MenuItem> localItem = buildPromotionItems(false);
                                    promotionItems.clear();
                                    promotionItems.addAll(localItem);

                                    List<MenuItem> localItem2 = buildSchoolItems(false);
                                    schoolItems.clear();
                                    schoolItems.addAll(localItem2);

                                    List<MenuItem> localItem3 = buildBoxItems(false);
                                    boxItems.clear();
                                    boxItems.addAll(localItem3);

                                    promotionAdapter.notifyDataSetChanged();
                                    boxAdapter.notifyDataSetChanged();
                                    schoolAdapter.notifyDataSetChanged();
                                }
                                // A flag of 2 posts StepInfo(0) on the shared event bus, and
                                // flagHandled limits that to once per instance.
                                if (userInfo.flag == 2 && flagHandled) {
                                    flagHandled = false;// 弹窗弹一次
                                    EventBus.Holder.INSTANCE.subject.onNext(new StepInfo(0));
                                }

                            } else {
                                // Uncertified users fall back to the reduced promotion list. The
                                // restricted path always rebuilds it, while the other path
                                // rebuilds it whenever its size is not 1.
                                if (AppUtils.isNewUserRestricted()) {
                                    List<MenuItem> localItem = buildPromotionItems(true);
                                    promotionItems.clear();
                                    promotionItems.addAll(localItem);
                                    if (promotionAdapter != null)
                                        promotionAdapter.notifyDataSetChanged();

                                } else if (promotionItems.size() != 1) {
                                    List<MenuItem> localItem = buildPromotionItems(true);
                                    promotionItems.clear();
                                    promotionItems.addAll(localItem);
                                    if (promotionAdapter != null)
                                        promotionAdapter.notifyDataSetChanged();
                                }

                                // The school and box lists are rebuilt together with their reduced
                                // sets. The reduced school list has 1 item and the full one has 5,
                                // so a size of 2 never matches either.
                                if (schoolItems.size() != 2) {
                                    List<MenuItem> localItem2 = buildSchoolItems(true);
                                    schoolItems.clear();
                                    schoolItems.addAll(localItem2);

                                    List<MenuItem> localItem3 = buildBoxItems(true);
                                    boxItems.clear();
                                    boxItems.addAll(localItem3);

                                    if (boxAdapter != null)
                                        boxAdapter.notifyDataSetChanged();
                                    if (schoolAdapter != null)
                                        schoolAdapter.notifyDataSetChanged();
                                }

                                // Losing certification detaches the wallet layout. Clearing the
                                // field lets a later certified refresh inflate and wire a new one.
                                if (walletView != null) {
                                    mLlWallet.removeView(walletView);
                                    walletView = null;
                                }
                                // The auth button gets text p0 for male users and a02 for everyone
                                // else, and the plate label is hidden.
                                mTvApplyAuth.setText(
                                        isMale ? R.string.p0 : R.string.a02);
                                mTvPlate.setVisibility(View.GONE);
                            }

                            // Only certified users who are not male request the popup
                            // configuration; MePopupSubscriber handles the response.
                            if (!isMale && AppGlobals.serviceReady) {
                                MeFragment2.this.addSubscription(MeFragment2.this.api.service.getPopupConfig(
                                        MeFragment2.this.api.buildRequestBody(
                                                "customer/overseaAnchorInfo/pop/headUrlNotify", ""))
                                        .compose(RxUtil.rxSchedulerHelper())
                                        .subscribeWith(new MePopupSubscriber(MeFragment2.this)));
                            }
                        } else {
                            mTvApplyAuth.setText(R.string.p0);
                        }
                        // Type 20 is the team entry at the top of the box list. It is added when
                        // TeamManager.teamCache holds any team and removed when the cache is null
                        // or empty.
                        if (!AppGlobals.debugMode) {
                            Map<String, Team> teamCache = TeamManager.teamCache;
                            if ((teamCache == null ? 0 : teamCache.size()) > 0) {
                                boolean hasTeam = false;
                                // The scan prevents a second team entry, since this code runs on
                                // every profile refresh.
                                for (MenuItem item : boxItems) {
                                    if (item.getItemType() == 20) {
                                        hasTeam = true;
                                        break;
                                    }
                                }
                                if (!hasTeam) {
                                    boxItems.add(0, new MenuItem(20,
                                            MeFragment2.this.context.getString(R.string.v2), R.drawable.g5));
                                    boxAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // With no cached team, the entry is removed and the team load is
                                // started so that a later refresh can find teams in the cache.
                                removeItemByType(boxItems, 20, boxAdapter);
                                Map<String, Team> currentCache = TeamManager.teamCache;
                                if ((currentCache == null ? 0 : currentCache.size()) == 0)
                                    TeamManager.loadTeamsAndObserveRevokes();
                            }
                        }

                        // For male users, each promotion item of type 24 shows
                        // AppGlobals.versionCode as its number, and only those cells are redrawn.
                        if (isMale && promotionAdapter != null) {
                            List<MenuItem> data = promotionAdapter.getData();
                            for (int i = 0; i < data.size(); i++) {
                                MenuItem menuItem = data.get(i);
                                if (menuItem.getItemType() == 24) {
                                    menuItem.showNum = AppGlobals.versionCode;
                                    promotionAdapter.notifyItemChanged(i);
                                }
                            }
                        }
                    }
                }));

    }

    /**
     * Box grid items. The reduced set has 5 items of types 23, 3, 5, 8 and 9; the full set has 8
     * because it adds types 2, 6 and 7. The team entry, type 20, is in neither set and is inserted
     * by fetchUserInfo.
     */
    public List<MenuItem> buildBoxItems(boolean reduce) {
        List<MenuItem> localItem2 = new ArrayList<>();
        if (reduce) {
            localItem2.add(new MenuItem(23, AppGlobals.getString2(R.string.w0), R.drawable.g4));
            localItem2.add(new MenuItem(3,
                    AppGlobals.getString2(R.string.u0), R.drawable.g2));
            localItem2.add(new MenuItem(5, AppGlobals.getString2(R.string.u3),
                    R.drawable.fz));
            localItem2.add(new MenuItem(8, AppGlobals.getString2(R.string.a0x),
                    R.drawable.fy));
            localItem2.add(new MenuItem(9,
                    AppGlobals.getString2(R.string.u5), R.drawable.g6));

        } else {
            localItem2.add(new MenuItem(23, AppGlobals.getString2(R.string.w0), R.drawable.g4));
            localItem2.add(new MenuItem(2,
                    AppGlobals.getString2(R.string.xt), R.drawable.g0));
            localItem2.add(new MenuItem(3,
                    AppGlobals.getString2(R.string.u0), R.drawable.g2));
            localItem2.add(new MenuItem(5, AppGlobals.getString2(R.string.u3),
                    R.drawable.fz));
            localItem2
                    .add(new MenuItem(6, AppGlobals.getString2(R.string.tz), R.drawable.g1));
            localItem2.add(new MenuItem(7,
                    AppGlobals.getString2(R.string.u2), R.drawable.g3));
            localItem2.add(new MenuItem(8, AppGlobals.getString2(R.string.a0x),
                    R.drawable.fy));
            localItem2.add(new MenuItem(9,
                    AppGlobals.getString2(R.string.u5), R.drawable.g6));

        }
        return localItem2;
    }

    /**
     * School grid items. The reduced set holds only type 12; the full set holds types 11, 14, 15,
     * 10 and 12. Type 11 also appears in the reduced promotion list, so it can show in two grids
     * at once.
     */
    public List<MenuItem> buildSchoolItems(boolean reduce) {
        List<MenuItem> localItem = new ArrayList<>();
        if (reduce) {
            localItem.add(new MenuItem(12,
                    AppGlobals.getString2(R.string.ew), R.drawable.gm));
        } else {
            localItem.add(new MenuItem(11, AppGlobals.getString2(R.string.v6), R.drawable.gl));
            localItem.add(new MenuItem(14, AppGlobals.getString2(R.string.u4), R.drawable.gp));

            localItem.add(new MenuItem(15, AppGlobals.getString2(R.string.tx), R.drawable.gk));
            localItem.add(new MenuItem(10, AppGlobals.getString2(R.string.ty), R.drawable.gj));
            localItem.add(new MenuItem(12,
                    AppGlobals.getString2(R.string.ew), R.drawable.gm));
        }
        return localItem;
    }

    /**
     * Promotion grid items. The reduced set has types 0, 11 and 24. The full set has types 0, 18,
     * 17, 1 and 22, and adds 19 after 18 when app_show_game is true or missing. fetchUserInfo
     * relies on the reduced size of 3 to tell which set is shown.
     */
    public List<MenuItem> buildPromotionItems(boolean reduce) {
        List<MenuItem> localItem = new ArrayList<>();
        if (reduce) {
            localItem.add(new MenuItem(0,
                    AppGlobals.getString2(R.string.y8), R.drawable.nc));
            localItem.add(new MenuItem(11, AppGlobals.getString2(R.string.v6), R.drawable.gl));
            localItem.add(new MenuItem(24, AppGlobals.getString2(R.string.th), R.drawable.jr));
        } else {
            // With a default of true, the game entry shows until initApp has stored a different
            // value.
            boolean showGame = Boolean.valueOf(
                    AppPreferences.getInstance().preferences.getBoolean("app_show_game", true));
            localItem
                    .add(new MenuItem(0, AppGlobals.getString2(R.string.u1), R.drawable.nc));
            localItem.add(new MenuItem(18, AppGlobals.getString2(R.string.h8), R.drawable.k_));
            if (showGame)
                localItem.add(new MenuItem(19, AppGlobals.getString2(R.string.x3), R.drawable.ke));
            localItem.add(new MenuItem(17, AppGlobals.getString2(R.string.tw),
                    R.drawable.nb));
            localItem.add(new MenuItem(1, AppGlobals.getString2(R.string.tv), R.drawable.nd));
            localItem.add(new MenuItem(22, AppGlobals.getString2(R.string.wy), R.drawable.k6));
        }
        return localItem;
    }

    /**
     * Removes the first item of the given type and notifies the adapter only when one was found.
     * An empty list or a list with no match is left unchanged, and any later item of the same type
     * stays.
     */
    public final void removeItemByType(List<MenuItem> sources, int type, MeItemAdapter adapter) {
        MenuItem toRemove = null;
        Iterator<MenuItem> iterator = sources.iterator();
        while (iterator.hasNext()) {
            MenuItem item = iterator.next();
            if (item.getItemType() == type) {
                toRemove = item;
                break;
            }
        }
        if (toRemove != null) {
            sources.remove(toRemove);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Turns video on at the server, then highlights videoSwitch with a one-page guide.
     * setVideoStatus runs before the null check, so a deferred guide sends the same request again
     * when the wallet inflation replays this method.
     */
    public void showGuide() {
        setVideoStatus(true);
        if (videoSwitch == null) {
            pendingGuide = true;
            return;
        }
        // 新手引导：高亮视频开关
        GuideHelper guideHelper = GuideHelper.Holder.INSTANCE;
        if (videoSwitch != null) {
            // Both the drawing and the click handling of the highlight are bound to the same video
            // switch.
            HighlightOptions highlightOptions = new HighlightOptions();
            highlightOptions.onHighlightDrewListener = new GuideSwitchPainter(videoSwitch);
            highlightOptions.onClickListener = new SwitchCheckClickListener(videoSwitch);
            // The guide is attached to the MainActivity held by GuideHelper, not to this
            // fragment's own activity.
            MainActivity mainActivity = guideHelper.mainActivity;
            GuideBuilder guideBuilder = new GuideBuilder(mainActivity);
            guideBuilder.label = "guide0";
            guideBuilder.alwaysShow = true;
            GuidePage guidePage = new GuidePage();
            // Taps outside the highlighted area do not close the page.
            guidePage.everywhereCancelable = false;
            guidePage.clickToDismissIds = new int[]{R.id.btn_next};
            int[] clickIds = new int[0];
            guidePage.layoutResId = R.layout.ej;
            guidePage.clickToDismissIds = clickIds;
            HighLight.Shape shape = HighLight.Shape.OVAL;
            // Oval highlight around the switch; both numeric arguments are 0.
            HighlightView highlight = new HighlightView(videoSwitch, shape, 0, 0);
            highlight.setOptions(highlightOptions);
            guidePage.highLights.add(highlight);
            guideBuilder.pages.add(guidePage);
            guideBuilder.build();
        }
    }

    /**
     * Sends the video setting as "1" for on and "2" for off. On error the server message is shown
     * and the switch is flipped from its current state without firing its listener. On success one
     * of two toasts is shown, depending on the value sent.
     */
    public final void setVideoStatus(final boolean value) {
        addSubscription(api
                .setCustomerSetting(AppGlobals.accessId, value ? "1" : "2", "video")
                .compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleResult())
                .subscribeWith(new BasePresenter<Object>() {
                    @Override
                    public void showError(ApiException e) {
                        e.toString();
                        app.dispatch.AppUtils.showToastText(e.displayMessage);
                        if (videoSwitch != null)
                            videoSwitch.setCheckedNoEvent(!videoSwitch.isChecked());
                    }

                    @Override
                    public void onNext(Object o) {
                        // The toast text is read from the hosting activity: string vj when video
                        // was turned on, vf when it was turned off.
                        if (value) {
                            app.dispatch.AppUtils.showToastText(MeFragment2.this.activity.getString(R.string.vj));
                        } else {
                            app.dispatch.AppUtils.showToastText(MeFragment2.this.activity.getString(R.string.vf));
                        }
                    }
                }));
    }

    /**
     * ButterKnife routes the eight listed view ids here; layout_notes has no bound field but is
     * still clickable.
     */
    @OnClick({R.id.rl_mine_wallet, R.id.iv_mine_set, R.id.tv_uid, R.id.layout_follow,
            R.id.layout_fans, R.id.tv_apply_auth, R.id.iv_photo, R.id.layout_notes})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_mine_set:// 设置
                Intent settingIntent = new Intent(context, SetActivity.class);
                startActivity(settingIntent);
                break;
            // The avatar opens a full-screen viewer only when a profile with a non-empty headUrl
            // has been loaded. The viewer's URL list is reset to that one URL and the viewer
            // starts from mIvPhoto at index 0.
            case R.id.iv_photo:
                if (userInfo != null && !TextUtils.isEmpty(userInfo.headUrl)) {
                    Context viewerContext = getContext();
                    com.lxj.xpopup.core.PopupInfo popupConfig = new com.lxj.xpopup.core.PopupInfo();
                    com.lxj.xpopup.util.SmartGlideImageLoader imageLoader = new com.lxj.xpopup.util.SmartGlideImageLoader();
                    ImageViewerPopupView imageViewer = new ImageViewerPopupView(viewerContext);
                    if (imageViewer.urls == null) {
                        imageViewer.urls = new ArrayList<>();
                    }
                    imageViewer.urls.clear();
                    imageViewer.urls.add(userInfo.headUrl);
                    imageViewer.setSrcView(mIvPhoto, 0);
                    imageViewer.imageLoader = imageLoader;
                    imageViewer.popupInfo = popupConfig;
                    imageViewer.show();
                }
                break;
            // Copies the current accessId as plain text under the label id_code and confirms with
            // a toast.
            case R.id.tv_uid:
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("id_code", AppGlobals.accessId);
                cm.setPrimaryClip(clipData);
                app.dispatch.AppUtils.showToastRes(R.string.qk);
                break;
            case R.id.layout_follow:
                // 跳转到我的关注界面
                RelationshipListActivity.start(context, 1);
                break;
            case R.id.layout_fans:
                // 跳转到粉丝界面
                RelationshipListActivity.start(context, 2);
                break;
            case R.id.rl_mine_wallet:
                Intent i = new Intent(context, WalletActivity.class);
                startActivity(i);
                break;
            case R.id.tv_apply_auth:// 已认证进个人主页，否则进资料编辑
                // serviceReady holds the certification flag from the last profile. When the
                // accessId is empty, the tap does nothing.
                if (AppGlobals.serviceReady) {
                    if (!TextUtils.isEmpty(AppGlobals.accessId))
                        HomepageActivity.startWithChat(context, AppGlobals.accessId, false);
                } else {
                    Intent profileIntent = new Intent(context, EditActivity.class);
                    startActivity(profileIntent);
                }
                break;
            // The notes entry requests initApp again and opens freeMessage only when the config
            // exists and that URL is non-empty.
            case R.id.layout_notes:
                addSubscription(api.initApp().compose(RxUtil.rxSchedulerHelper())
                        .subscribeWith(new BasePresenter<ApiResponse<AppConfig>>(context) {
                            @Override
                            public void onNext(ApiResponse<AppConfig> o) {
                                AppConfig appConfig = ((ApiResponse<AppConfig>) o).getData();
                                if (appConfig != null
                                        && !TextUtils.isEmpty(appConfig.appInitHttpItemVO.freeMessage))
                                    WebviewActivity.start(MeFragment2.this.context,
                                            appConfig.appInitHttpItemVO.freeMessage);
                            }
                        }));
                break;
            default:
                break;
        }
    }

    /**
     * While hidden, the visible-only parts of fetchUserInfo are skipped, so showing the fragment
     * again restyles the status bar and fetches the profile again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            StatusBarUtil.applyStatusBarWithDarkText(activity, DEFAULT_POSITION,
                    mLlTitleContainer, true);
            fetchUserInfo();
        }
    }

    /**
     * Dispatches on the MenuItem type number, so a type behaves the same in any grid. Several
     * branches open a page only from a request callback, so the tap has no visible effect if the
     * request fails or returns no data.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        MenuItem data = (MenuItem) adapter.getItem(position);
        switch (data.getItemType()) {
            case 0:
                // 认证后拉邀请列表，否则分享邀请链接
                if (!AppGlobals.debugMode && AppGlobals.serviceReady) {
                    // Debug mode always takes the share path below; otherwise the invitation list
                    // URL from initApp is opened when it is non-empty.
                    addSubscription(api.initApp().compose(RxUtil.rxSchedulerHelper())
                            .subscribeWith(new BasePresenter<ApiResponse<AppConfig>>(context) {
                                @Override
                                public void onNext(ApiResponse<AppConfig> o) {
                                    AppConfig appConfig = ((ApiResponse<AppConfig>) o).getData();
                                    if (appConfig != null
                                            && !TextUtils.isEmpty(
                                            appConfig.appInitHttpItemVO.overseaInvitationListUrl))
                                        WebviewActivity.startWithOptions(MeFragment2.this.context,
                                                appConfig.appInitHttpItemVO.overseaInvitationListUrl, false,
                                                true);
                                }
                            }));
                } else {
                    // Share path: the share code request returns a title and a URL, which are sent
                    // as plain text. Concatenating with "" turns a null field into the text null
                    // instead of throwing.
                    addSubscription(api.service.getLinkInfo(api.buildRequestBody("app/getShareCode", ""))
                            .compose(RxUtil.rxSchedulerHelper())
                            .compose(RxUtil.handleResult())
                            .subscribeWith(new BasePresenter<LinkInfo>(context) {
                                @Override
                                public void onNext(LinkInfo o) {
                                    LinkInfo linkInfo = (LinkInfo) o;
                                    if (linkInfo != null) {
                                        ShareHelper.ShareBuilder shareBuilder = new ShareHelper.ShareBuilder(MeFragment2.this.activity);
                                        shareBuilder.type = "text/plain";
                                        shareBuilder.title = linkInfo.title + "";
                                        shareBuilder.text = linkInfo.url + "";
                                        shareBuilder.build().share();
                                    }
                                }
                            }));
                }
                break;
            // Type 1 starts two independent initApp requests, one opening guildUrl in the browser
            // and one opening the inviteCallerGuide page; type 21 opens only the second.
            case 1:
                openWebUrl(4);
                // falls through
            case 21:
                openWebUrl(5);
                break;
            case 2:
                // 群聊
                Intent toMessageIntent = new Intent(context, GroupIMActivity.class);
                startActivity(toMessageIntent);
                break;
            case 3:
                // 个人主页
                HomepageActivity.startWithChat(context, AppGlobals.accessId, false);
                break;
            case 4:
                // 访客列表，参数是我的accessId
                Intent intent = new Intent(context, VisitorActivity.class);
                intent.putExtra("targetId", AppGlobals.accessId);
                startActivity(intent);
                break;
            case 5:
                // 我的动态
                if (userInfo != null) {
                    // The moment screen receives both the ID and the whole profile serialized by
                    // fastjson, which is why a loaded profile is required.
                    Intent momentIntent = new Intent(context, CustomerMomentActivity.class);
                    momentIntent.putExtra("customerId", AppGlobals.accessId);
                    momentIntent.putExtra("customerBean", JSON.toJSONString(userInfo));
                    context.startActivity(momentIntent);
                }
                break;
            // Types 6 and 7 open the same screen for the current user; they differ only in the
            // boolean flag.
            case 6:
                LoveGuardActivity.start(context, AppGlobals.accessId, true);
                break;
            case 7:
                LoveGuardActivity.start(context, AppGlobals.accessId, false);
                break;
            case 8:
                // 视频设置
                Intent videoSettingIntent = new Intent(context, VideoSettingActivity.class);
                startActivity(videoSettingIntent);
                break;
            case 9:
                // Same screen as type 4, but without the targetId extra.
                Intent visitorListIntent = new Intent(context, VisitorActivity.class);
                startActivity(visitorListIntent);
                break;
            case 10:
                // 常见问题H5页面
                addSubscription(api.initApp().compose(RxUtil.rxSchedulerHelper())
                        .subscribeWith(new BasePresenter<ApiResponse<AppConfig>>(context) {
                            @Override
                            public void onNext(ApiResponse<AppConfig> o) {
                                AppConfig appConfig = ((ApiResponse<AppConfig>) o).getData();
                                if (appConfig != null)
                                    WebviewActivity.start(MeFragment2.this.context,
                                            appConfig.appInitHttpItemVO.anchorCommonProblem);
                            }
                        }));
                break;
            case 11:
                // Opens the earnCheatsUrl page with a language query appended and reports task 6;
                // the task response is ignored.
                if (userInfo != null) {
                    WebviewActivity.start(context, userInfo.earnCheatsUrl + "?language=en");
                    addSubscription(api.notifyTask(6).compose(RxUtil.rxSchedulerHelper())
                            .compose(RxUtil.handleResult())
                            .subscribeWith(new BasePresenter<Object>() {
                                @Override
                                public void onNext(Object o) {
                                }
                            }));
                }
                break;
            case 12:
                // imReady mirrors isMale from the last profile, so the billing connection is
                // started only for male users before the feed opens.
                if (AppGlobals.imReady)
                    BillingManager.Holder.INSTANCE.startConnection();
                Intent feedIntent = new Intent(context, FeedActivity.class);
                startActivity(feedIntent);
                break;
            // Types 13, 14 and 15 map to openWebUrl click types 1, 3 and 2. Of these, only 14 and
            // 15 occur in the lists built in this class.
            case 13:
                openWebUrl(1);
                break;
            case 14:
                openWebUrl(3);
                break;
            case 15:
                openWebUrl(2);
                break;
            case 16:
                Intent settingIntent = new Intent(context, SetActivity.class);
                startActivity(settingIntent);
                break;
            // Requests the invitation data and opens the ruleUrl of the returned rule info in a
            // web page.
            case 17:
                addSubscription(api.service.getRuleInfo(
                        api.buildRequestBody("app/getOverseaMyInvitedData", ""))
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.handleResult())
                        .subscribeWith(new BasePresenter<RuleInfo>(context) {
                            @Override
                            public void onNext(RuleInfo o) {
                                RuleInfo ruleInfo = (RuleInfo) o;
                                WebviewActivity.start(MeFragment2.this.context, ruleInfo.ruleUrl);
                            }
                        }));
                break;
            case 18:
                Intent rateIntent = new Intent(context, CompanyActivity.class);
                startActivity(rateIntent);

                break;
            case 19:
                // 娱乐频道跳转到H5
                addSubscription(api.service.getActivityPopUp(
                        api.buildRequestBody("h5/activity/getActivityJoinInfo", ""))
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribeWith(new BasePresenter<ApiResponse<ActivityPopUp>>() {
                            @Override
                            public void onNext(ApiResponse<ActivityPopUp> o) {
                                // The jump URL opens only when the activity info, its popup image
                                // and a non-empty overseaJumpUrl are all present.
                                ActivityPopUp popupInfo = ((ApiResponse<ActivityPopUp>) o).getData();
                                if (popupInfo != null && popupInfo.activityPopUpImage != null
                                        && !TextUtils
                                        .isEmpty(popupInfo.activityPopUpImage.overseaJumpUrl)) {
                                    WebviewActivity.start(MeFragment2.this.context,
                                            popupInfo.activityPopUpImage.overseaJumpUrl);
                                }
                            }
                        }));
                break;
            case 20:
                // 我的群组
                Intent myTeamIntent = new Intent(context, MyTeamActivity.class);
                startActivity(myTeamIntent);
                break;
            case 22:
                // Requires a loaded profile with a non-empty recruitmentUrl; otherwise the tap
                // does nothing.
                if (userInfo != null && !TextUtils.isEmpty(userInfo.recruitmentUrl))
                    WebviewActivity.start(context, userInfo.recruitmentUrl);
                break;
            case 23:
                // 奖励跳转
                Intent prizeIntent = new Intent(context, PrizeActivity.class);
                startActivity(prizeIntent);
                break;
            case 24:
                // 名片
                Intent matchCardIntent = new Intent(context, MatchCardActivity.class);
                startActivity(matchCardIntent);
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the app config and opens one of its URLs chosen by clickType. Types 1 and 3 also
     * record click data under click_w_url_time, with type 3 resetting it to -1. Type 2 sets
     * click_au_d, which stops the prompt in fetchUserInfo. Any other type does nothing.
     */
    public final void openWebUrl(int clickType) {
        addSubscription(
                api.initApp().compose(RxUtil.rxSchedulerHelper()).subscribeWith(new BasePresenter<ApiResponse<AppConfig>>(context) {
                    @Override
                    public void onNext(ApiResponse<AppConfig> o) {
                        // A missing config ends the callback before any URL is opened or any
                        // preference is written.
                        AppConfig data = ((ApiResponse<AppConfig>) o).getData();
                        if (data == null)
                            return;
                        if (clickType == 1) {
                            AppUtils.openUrlInBrowser(MeFragment2.this.context, data.whatAppJumpUrl);
                            // Example: tapping type 13 stores click_w_url_2 as true and the
                            // current time in epoch milliseconds.
                            AppPreferences.getInstance().putBoolean("click_w_url_2", true);
                            AppPreferences.getInstance().putLong("click_w_url_time", new Date().getTime());
                        } else if (clickType == 2) {
                            String promptOSPKey = "click_au_d";
                            AppPreferences.getInstance().putBoolean(promptOSPKey, true);
                            AppUtils.openUrlInBrowser(MeFragment2.this.context, data.appInitHttpItemVO.overseaUrl);
                        } else if (clickType == 3) {
                            AppUtils.openUrlInBrowser(MeFragment2.this.context, data.telegramUrl);
                            AppPreferences.getInstance().putLong("click_w_url_time", -1L);
                        } else if (clickType == 4) {
                            AppUtils.openUrlInBrowser(MeFragment2.this.context, data.guildUrl);
                        } else if (clickType == 5) {
                            WebviewActivity.start(MeFragment2.this.context, data.appInitHttpItemVO.inviteCallerGuide);
                        }
                    }
                }));
    }

    /**
     * The first resume styles the status bar and fetches the profile. When the fragment is also
     * visible, the check below fetches again, so the first visible resume sends two profile
     * requests and each later visible resume sends one.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (firstResume) {
            firstResume = false;
            StatusBarUtil.applyStatusBarWithDarkText(activity, DEFAULT_POSITION, mLlTitleContainer, true);
            fetchUserInfo();
        }
        if (!isHidden()) {
            fetchUserInfo();
        }
    }
}
