/*
 * Screen for choosing the app's display language and the message translation language. initView
 * shows a check icon on one of eleven SwitchItemView rows for the current display language. It
 * also fills a RecyclerView from a string array, giving the adapter the stored "tran_msg" code.
 * Tapping a language row calls AppUtils.changeLocale; the auto row clears the stored language and
 * applies LocaleChangeListener.defaultLocale. When a change happens, the screen restarts itself in
 * a cleared task. Leaving by back records the current language in AppGlobals.language and starts
 * SplashActivity when this is the only activity in the task.
 */
package com.solnora.live.ui.me;

import android.app.ActivityManager;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import base.BaseActivity2;

import app.dispatch.AppUtils;

import app.locale.ConfigLocale;
import app.locale.LocaleChangeListener;
import app.locale.LocaleUtils;

import app.util.AppGlobals;
import app.util.AppPreferences;

import app.me.callback.TranLanguageSelectListener;

import com.solnora.live.R;
import com.solnora.live.ui.adapter.TranAdapter;
import com.solnora.live.ui.init.SplashActivity;
import com.solnora.live.util.dialog.LiveLanPopupView;
import com.solnora.live.widget.SwitchItemView;
import com.lxj.xpopup.core.BasePopupView;

import com.lxj.xpopup.core.PopupInfo;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class LanSetActivity extends BaseActivity2 {


    @BindView(R.id.iv_menu)
    public ImageView mIvMenu;


    @BindView(R.id.tv_tran_title)
    public TextView mTvTranTitle;
    @BindView(R.id.rcv_list)
    public RecyclerView mRcvList;
    @BindView(R.id.swi_auto)
    public SwitchItemView mSwiAuto;
    @BindView(R.id.swi_en)
    public SwitchItemView mSwiEn;
    @BindView(R.id.swi_zh)
    public SwitchItemView mSwiZh;
    @BindView(R.id.swi_zh_hk)
    public SwitchItemView mSwiZhHk;
    @BindView(R.id.swi_es)
    public SwitchItemView mSwiEs;
    @BindView(R.id.swi_pt)
    public SwitchItemView mSwiPt;
    @BindView(R.id.swi_tl)
    public SwitchItemView mSwiTl;
    @BindView(R.id.swi_uk)
    public SwitchItemView mSwiUk;
    @BindView(R.id.swi_vi)
    public SwitchItemView mSwiVi;
    @BindView(R.id.swi_ar)
    public SwitchItemView mSwiAr;
    @BindView(R.id.swi_in)
    public SwitchItemView mSwiIn;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.be;
    }

    /**
     * Translation choices read from the string array; each entry has a display name, a '#', and
     * then text whose ending is matched against the stored code.
     */
    public List<String> tranList;
    /**
     * Runs parallel to the language array built in initView: index 0 is auto and index i matches
     * language[i].
     */
    public SwitchItemView[] switchViews;

    @Override
    public void initView() {
        mTvTitle.setText(R.string.sq);
        switchViews = new SwitchItemView[]{mSwiAuto, mSwiEn, mSwiZh, mSwiZhHk, mSwiEs, mSwiPt, mSwiTl, mSwiUk, mSwiVi, mSwiAr, mSwiIn};
        // Index 0 is an empty placeholder for auto; the lookup loop starts at 1, so that entry is
        // never compared.
        String[] language = {"", "en", Locale.SIMPLIFIED_CHINESE.getLanguage(), Locale.TRADITIONAL_CHINESE.getLanguage(), "es", "pt", "tl", "uk", "vi", "ar", "in"};
        // When a language is stored, the first row from index 1 whose code equals the current
        // locale's language is checked. For example, "es" matches index 4. If none match,
        // selectLanguage is not called. With no stored language, the auto row is checked.
        if (!LocaleUtils.isLanguageUnset(AppUtils.app)) {
            String currentLanguage = AppUtils.getCurrentLocale().getLanguage();
            for (int i = 1; i < switchViews.length; i++) {
                if (language[i].equals(currentLanguage)) {
                    selectLanguage(i);
                    break;
                }
            }
        } else {
            selectLanguage(0);
        }

        AppPreferences pref = AppPreferences.getInstance();
        final String tran_msg = pref.preferences.getString("tran_msg", AppGlobals.language);//默认当前语言
        String tran_msg_name = AppPreferences.getInstance().preferences.getString("tran_msg_name", "");

        tranList = Arrays.asList(getResources().getStringArray(R.array.a8));
        // Without a stored display name, the name comes from the first array entry ending with the
        // stored code, taking the text before '#'. For example, an entry "Name#xx" with stored
        // code "xx" gives "Name". A matching entry must contain '#'. If nothing matches, the name
        // stays empty and the title ends in " - ".
        if (TextUtils.isEmpty(tran_msg_name)) {
            for (String s : tranList) {
                if (s.endsWith(tran_msg)) {
                    int i = s.indexOf("#");
                    tran_msg_name = s.substring(0, i);
                    break;
                }
            }
        }
        mTvTranTitle.setText(getString(R.string.ur) + " - " + tran_msg_name);

        mRcvList.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter receives the stored code. Taps are handled by TranLanguageSelectListener,
        // built with this activity and the adapter.
        TranAdapter tranAdapter = new TranAdapter(tranList, tran_msg);
        mRcvList.setAdapter(tranAdapter);
        tranAdapter.setOnItemClickListener(new TranLanguageSelectListener(this, tranAdapter));
        mIvMenu.setVisibility(View.VISIBLE);
        mIvMenu.setImageResource(R.drawable.nr);
    }

    @Override
    public void onBackPressed() {
        // super is not called; saveLanguageAndExit finishes the activity instead.
        saveLanguageAndExit();
    }

    /**
     * If this activity is the only one in the top running task, SplashActivity is first started in
     * a new task, so closing this screen leaves it running. Then the current locale's language is
     * copied into AppGlobals.language.
     */
    public final void saveLanguageAndExit() {
        ActivityManager activityManager = (ActivityManager) activity.getSystemService(ACTIVITY_SERVICE);
        if (activityManager.getRunningTasks(1).get(0).numActivities == 1) {
            Intent intent = new Intent(activity, SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        AppGlobals.language = AppUtils.getCurrentLocale().getLanguage();
        finish();
    }

    /**
     * Hides every row's check icon, then shows the one at select; a negative value returns before
     * anything changes.
     */
    public final void selectLanguage(int select) {
        if (select < 0 || select > switchViews.length) {
            return;
        }
        for (SwitchItemView v : switchViews) {
            v.getImageView().setVisibility(View.INVISIBLE);
        }
        switchViews[select].getImageView().setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.iv_back, R.id.iv_menu, R.id.swi_auto, R.id.swi_en, R.id.swi_zh, R.id.swi_zh_hk, R.id.swi_es, R.id.swi_pt, R.id.swi_tl, R.id.swi_uk, R.id.swi_vi, R.id.swi_ar, R.id.swi_in})
    public void onClick(View view) {
        // Set only by the language rows; when true after the switch, the screen is rebuilt.
        boolean changed = false;
        switch (view.getId()) {
            case R.id.iv_back:
                saveLanguageAndExit();
                break;

            case R.id.iv_menu:
                //弹窗
                BasePopupView popup = new LiveLanPopupView(activity);
                popup.popupInfo = new PopupInfo();
                popup.show();
                break;

            case R.id.swi_auto://自动
                // Runs before the check below, so the stored language is cleared even when the
                // resources already use the default locale and nothing else happens.
                LocaleUtils.clearLanguage(this);
                if (ConfigLocale.localeOf(getResources().getConfiguration()).equals(LocaleChangeListener.defaultLocale)) {
                    break;
                }

                // Updates this activity's resources and calls ConfigLocale.onLocaleChanged. The
                // application's resources are updated as well unless this is the same object as
                // AppUtils.app.
                ConfigLocale.updateResources(getResources(), LocaleChangeListener.defaultLocale);
                ConfigLocale.onLocaleChanged(this);
                if ((Object) this != AppUtils.app) {
                    ConfigLocale.updateResources(AppUtils.app.getResources(), LocaleChangeListener.defaultLocale);
                }
                changed = true;
                break;
            case R.id.swi_en:
                // changeLocale's boolean return decides whether the restart below happens.
                changed = AppUtils.changeLocale(LanSetActivity.this, Locale.ENGLISH);
                break;
            case R.id.swi_zh://简中
                changed = AppUtils.changeLocale(LanSetActivity.this, Locale.SIMPLIFIED_CHINESE);
                break;
            case R.id.swi_zh_hk://繁中
                changed = AppUtils.changeLocale(LanSetActivity.this, Locale.TRADITIONAL_CHINESE);
                break;
            case R.id.swi_es://西班牙
                changed = AppUtils.changeLocale(LanSetActivity.this, new Locale("es"));
                break;
            case R.id.swi_pt://葡萄牙
                changed = AppUtils.changeLocale(LanSetActivity.this, new Locale("pt"));
                break;
            case R.id.swi_tl://菲律宾
                changed = AppUtils.changeLocale(LanSetActivity.this, new Locale("tl"));
                break;
            case R.id.swi_uk://乌克兰
                changed = AppUtils.changeLocale(LanSetActivity.this, new Locale("uk"));
                break;
            case R.id.swi_vi://越南
                changed = AppUtils.changeLocale(LanSetActivity.this, new Locale("vi"));
                break;
            case R.id.swi_ar://阿拉伯
                changed = AppUtils.changeLocale(LanSetActivity.this, new Locale("ar"));
                break;
            case R.id.swi_in:
                changed = AppUtils.changeLocale(LanSetActivity.this, new Locale("in"));
                break;
        }
        // NEW_TASK with CLEAR_TASK removes every other activity in the task before this screen
        // starts again, so it is rebuilt with the updated resources.
        if (changed) {
            Intent intent = new Intent(activity, LanSetActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }
}
