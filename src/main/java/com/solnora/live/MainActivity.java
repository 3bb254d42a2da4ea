package com.solnora.live;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lxj.xpopup.core.PopupInfo;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.me.MeFragment2;
import com.solnora.live.ui.init.LoginActivity;
import com.solnora.live.ui.me.WebviewActivity;
import com.solnora.live.ui.moment.MomentPopMsgView;
import com.solnora.live.ui.moment.MomentsFragment;
import com.solnora.live.ui.msg.MsgMainFragment;
import com.solnora.live.ui.video.MatchFragment2;
import com.solnora.live.ui.video.VideoFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.chat.message.ImManager;
import app.dialog.PopupDialogs;
import app.main.handlers.AnchorPointSubscriber;
import app.main.handlers.ApkUpdateRunnable;
import app.main.handlers.AuthTipDialogListener;
import app.main.handlers.FirstRechargeReminderSubscriber;
import app.main.handlers.MainActivityCallback;
import app.main.handlers.MessageRunnable;
import app.main.handlers.OverseasInvitationSubscriber;
import app.model.AppVersionInfo;
import app.model.TabItem;
import app.model2.LoginState;
import app.model2.NotificationMessage;
import app.net.BasePresenter;
import app.util.AppGlobals;
import app.util.AppPreferences;
import app.util.CallState;
import app.util.EventBus;
import app.util.GuideHelper;
import base.BaseActivity2;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The main screen: five pages (home videos, moments, match, messages, me) switched by the bottom
 * tab bar, with the match page also opened by the round button over the bar. On start it checks
 * for a new version, starts the call timers from the app configuration, and later shows the
 * start-up tips; notices pushed while the app runs show as a card.
 */
public class MainActivity extends BaseActivity2 implements OnTabSelectListener {
    /**
     * No tab shown yet.
     */
    public static final int NONE_INDEX = -1;
    /**
     * Tab indices are also positions in fragments and in the tab bar. initView adds tabs and pages
     * in this order, and createPage maps the same numbers.
     */
    public static final int TAB_VIDEO = 0;
    public static final int TAB_MOMENTS = 1;
    public static final int TAB_MATCH = 2;
    public static final int TAB_MSG = 3;
    public static final int TAB_ME = 4;
    /**
     * Seconds after start before the start-up tips show.
     */
    public static final int STARTUP_DIALOG_DELAY = 3;
    /**
     * The auth tip shows at most this many times, and at most once a day.
     */
    public static final int AUTH_TIP_MAX_TIMES = 3;
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms, one day.
     */
    public static final long AUTH_TIP_INTERVAL = 24L * 60 * 60 * 1000;

    public CommonTabLayout mCtbView;
    public ImageView mIvMatch;
    /**
     * The comment panel the moment pages open over the whole screen.
     */
    public MomentPopMsgView mMomentPopMsgView;
    public final List<Fragment> fragments = new ArrayList<>();
    /**
     * Starting at NONE_INDEX keeps the first onTabSelect(TAB_VIDEO) from being dropped as a
     * repeat.
     */
    public int currentTab = NONE_INDEX;
    /**
     * True while the screen is in front; the call timer only invites while it is.
     */
    public boolean resumed;
    /**
     * Set by the moment pages: true while the video moments page shows.
     */
    public boolean unusedFlag;
    public long lastBackPressed;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        mCtbView = findViewById(R.id.ctb_view);
        mIvMatch = findViewById(R.id.iv_match);
        mMomentPopMsgView = findViewById(R.id.moment_pop);
        GuideHelper.Holder.INSTANCE.mainActivity = this;

        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        tabs.add(new TabItem(getString(R.string.main_tab_video), 0, 0));
        tabs.add(new TabItem(getString(R.string.main_tab_moments), 0, 0));
        tabs.add(new TabItem(getString(R.string.main_tab_match), 0, 0));
        tabs.add(new TabItem(getString(R.string.main_tab_msg), 0, 0));
        tabs.add(new TabItem(getString(R.string.main_tab_me), 0, 0));
        mCtbView.setTabData(tabs);
        mCtbView.setOnTabSelectListener(this);
        mIvMatch.setOnClickListener(v -> {
            // Moves the bar and switches the page together, as a tap on the match tab does.
            mCtbView.setCurrentTab(TAB_MATCH);
            onTabSelect(TAB_MATCH);
        });

        // Pages kept by the fragment manager after a recreation are reused, not added twice.
        FragmentManager manager = getSupportFragmentManager();
        // Inclusive bound: five pages, each at the index of its tab.
        for (int i = 0; i <= TAB_ME; i++) {
            Fragment fragment = manager.findFragmentByTag(tabTag(i));
            fragments.add(fragment != null ? fragment : createPage(i));
        }
        // Runs only after fragments is full. Earlier, onTabSelect would reject the position as out
        // of range.
        mCtbView.setCurrentTab(TAB_VIDEO);
        onTabSelect(TAB_VIDEO);
    }

    @Override
    public void initData() {
        // The stored login is known by now: the IM logs in with it, so calls and messages reach the user.
        ImManager.SingletonHolder.instance.loginIm();
        // Log out and account deletion post a logged-out state: the login is dropped here.
        addDisposable(EventBus.Holder.INSTANCE.subject
                .ofType(LoginState.class)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new BasePresenter<LoginState>() {
                    @Override
                    public void onNext(LoginState state) {
                        // Only a logged-out state acts; login states pass through.
                        if (!state.isLogin) {
                            logout();
                        }
                    }
                }));
        addDisposable(api.service.getAppVersion(api.buildRequestBody("app/upgrade", ""))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new VersionSubscriber(this)));
        // The configuration gives the seconds at which the call timer acts.
        addDisposable(api.initApp()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new AnchorPointSubscriber(this, null)));
        addDisposable(EventBus.Holder.INSTANCE.subject
                .ofType(NotificationMessage.class)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new BasePresenter<NotificationMessage>() {
                    @Override
                    public void onNext(NotificationMessage message) {
                        showNotification(message);
                    }
                }));
        // delay emits on a background scheduler, so observeOn moves MainActivityCallback to the
        // main thread, where dialogs can show. The emitted value is just the delay itself.
        addDisposable(Observable.just(STARTUP_DIALOG_DELAY)
                .delay(STARTUP_DIALOG_DELAY, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MainActivityCallback(this, 0)));
        // With no "splash" extra this is null, which openSplashLink ignores.
        openSplashLink(getIntent().getStringExtra("splash"));
    }

    /**
     * Clears the stored login, logs out of the IM and opens the login screen as a new task.
     */
    public void logout() {
        AppGlobals.saveLogin("", "");
        AppPreferences.getInstance().putString("app_im", "");
        NIMClient.getService(AuthService.class).logout();
        Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TASK with NEW_TASK removes every activity of the task, so back from the login
        // screen cannot return into the app.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    public static String tabTag(int position) {
        // Tags "main_tab_0" to "main_tab_4". initView finds kept pages by these, so pages must be
        // added under the same tag.
        return "main_tab_" + position;
    }

    public Fragment createPage(int position) {
        switch (position) {
            case TAB_MOMENTS:
                return new MomentsFragment();
            case TAB_MATCH:
                return new MatchFragment2();
            case TAB_MSG:
                return new MsgMainFragment();
            case TAB_ME:
                return new MeFragment2();
            // Covers TAB_VIDEO and any unknown position.
            default:
                return new VideoFragment();
        }
    }

    /**
     * Shows the page of the tab; pages are added on first show and hidden, not removed, after.
     */
    @Override
    public void onTabSelect(int position) {
        // Repeats and positions outside 0..4 are ignored, so selecting the shown tab again
        // rebuilds nothing.
        if (position == currentTab || position < 0 || position >= fragments.size()) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == position) {
                if (!fragment.isAdded()) {
                    // Added with its tag so initView can find it again after a recreation.
                    transaction.add(R.id.fl_main_content, fragment, tabTag(i));
                }
                transaction.show(fragment);
            } else if (fragment.isAdded()) {
                // Hidden, not removed, so each page keeps its view and state between tab switches.
                transaction.hide(fragment);
            }
        }
        // Tolerates running after the state is saved instead of throwing; such a change can be
        // lost on recreation.
        transaction.commitAllowingStateLoss();
        currentTab = position;
        mIvMatch.setSelected(position == TAB_MATCH);
        // An open comment panel is closed on every page change.
        if (mMomentPopMsgView != null && mMomentPopMsgView.getVisibility() == View.VISIBLE) {
            mMomentPopMsgView.hidePanel();
        }
    }

    /**
     * A tap on the tab already shown: the pages refresh themselves by pulling down.
     */
    @Override
    public void onTabReselect(int position) {
    }

    /**
     * Shows the start-up tips: the profile/auth tip (at most three times, once a day) and, after
     * the configured delay, the first-recharge offer. Called by MainActivityCallback.
     */
    public void showStartupDialogs() {
        AppPreferences preferences = AppPreferences.getInstance();
        // Both keys include accessId, so each account counts on its own. The two keys differ only
        // by the trailing "s".
        int times = preferences.getInt("tips_user_auth_times" + AppGlobals.accessId, 0);
        long lastShown = preferences.getLong("tips_user_auth_time" + AppGlobals.accessId, 0L);
        // A missing time reads as 0, so the first check passes. Times 2 and last shown 25 hours
        // ago shows the tip; times 3 never does. The test is strictly more than one day, so
        // exactly 24 hours later is still too soon.
        if (times < AUTH_TIP_MAX_TIMES && System.currentTimeMillis() - lastShown > AUTH_TIP_INTERVAL) {
            addDisposable(Observable.just(times).subscribe(new AuthTipDialogListener(this, times)));
        }
        addDisposable(api.initApp()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new FirstRechargeReminderSubscriber(this)));
    }

    /**
     * A notice pushed while the app runs: its title and text, and on confirm the notice's link.
     */
    public void showNotification(NotificationMessage message) {
        // Null notices, missed calls and notices without an IM message show nothing.
        if (message == null || message.missCall || message.mIMMessage == null) {
            return;
        }
        // With no title, the content alone; otherwise title, newline, content.
        String text = TextUtils.isEmpty(message.mTitle) ? message.mEnContent
                : message.mTitle + "\n" + message.mEnContent;
        PopupDialogs.showConfirmWithCallback(mContext, text, new MessageRunnable(this, message));
    }

    /**
     * The link the app was opened with (SplashActivity passes it on): the invitation page, or a
     * web page.
     */
    public void openSplashLink(String link) {
        if (TextUtils.isEmpty(link)) {
            return;
        }
        // Checked first, so a web address that contains "invit" opens as a web page.
        if (link.startsWith("http")) {
            WebviewActivity.start(mContext, link);
        } else if (link.contains("invit")) {
            addDisposable(api.initApp()
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new OverseasInvitationSubscriber(this, null)));
        }
    }

    /**
     * Opens the store page of an update: apkUrl is either a package name or a web address.
     */
    public void openAppStore(Context context, String apkUrl) {
        if (TextUtils.isEmpty(apkUrl)) {
            return;
        }
        Uri uri = apkUrl.startsWith("http") ? Uri.parse(apkUrl) : Uri.parse("market://details?id=" + apkUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Needed because context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No store app: the store's web page instead.
            Intent web = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + apkUrl));
            web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(web);
            } catch (ActivityNotFoundException ignored) {
                // Nothing can show the page.
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Call state is enabled only between onResume and onPause.
        CallState.CallStateHolder.instance.enabled = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        CallState.CallStateHolder.instance.enabled = false;
    }

    /**
     * Back closes the comment panel first; otherwise a second back within two seconds leaves.
     */
    @Override
    public void onBackPressed() {
        if (mMomentPopMsgView != null && mMomentPopMsgView.getVisibility() == View.VISIBLE) {
            mMomentPopMsgView.hidePanel();
            return;
        }
        long now = System.currentTimeMillis();
        // The first press, or one more than 2000 ms after the last, only shows the tip and
        // restarts the window. Presses at t and t + 1500 leave; at t + 2500 the tip shows again.
        if (now - lastBackPressed > 2000) {
            lastBackPressed = now;
            app.dispatch.AppUtils.showToastRes(R.string.main_exit_tip);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Cleared only if it still points to this activity: on a recreation the new one may have
        // set itself already.
        if (GuideHelper.Holder.INSTANCE.mainActivity == this) {
            GuideHelper.Holder.INSTANCE.mainActivity = null;
        }
        super.onDestroy();
    }

    /**
     * The version check's reply: a newer version shows the update card, which a forced update
     * keeps up until the user goes to the store.
     */
    public static class VersionSubscriber extends BasePresenter<AppVersionInfo> {
        public final MainActivity mainActivity;

        public VersionSubscriber(MainActivity mainActivity) {
            this.mainActivity = mainActivity;
        }

        @Override
        public void onNext(AppVersionInfo version) {
            // Nothing shows when there is no reply, no update, or the activity is closing.
            if (version == null || !version.updateFlag || mainActivity.isFinishing()) {
                return;
            }
            boolean force = version.isForceUpdate;
            PopupInfo config = new PopupInfo();
            // A forced update can't be dismissed by back, by an outside touch or automatically,
            // and it has no cancel button.
            config.isDismissOnBackPressed = !force;
            config.isDismissOnTouchOutside = !force;
            config.autoDismiss = !force;
            ConfirmPopupView popupView = new ConfirmPopupView(mainActivity.mContext, 0);
            popupView.title = mainActivity.getString(R.string.a2g);
            popupView.content = version.updateLog;
            popupView.confirmText = mainActivity.getString(R.string.vg);
            popupView.cancelText = mainActivity.getString(R.string.main_update_later);
            popupView.isHideCancel = force;
            popupView.confirmListener = new ApkUpdateRunnable(this, version, force ? 0 : 1);
            popupView.popupInfo = config;
            popupView.show();
        }
    }
}
