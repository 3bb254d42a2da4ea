/*
 * Shows a share dialog with three swipeable pages (poster, link and ShareTiktokFragment), built
 * from a ShareInfo passed as JSON in the arguments. onCreate reads the arguments. onCreateView
 * picks the URL, poster and copy text for the isBoy flag, hands them to each page fragment and
 * wires the pager to the tab strip. Both buttons route to onClick, which either requests read
 * permissions through RxPermissions or starts a plain-text share, depending on shareType, and then
 * calls the host activity's notifyTask(4) API. shareFile is a static helper that turns a saved
 * file into a shareable Uri and passes it to ShareHelper as an image share.
 */
package com.solnora.live.util.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import base.BaseActivity;
import base.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.dialog.MultiTypeCallback;
import app.dialog.SharePosterPageListener;

import com.luck.picture.lib.permissions.PermissionConfig;

import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.SlidingTabLayout;
import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.me.ShareLinkFragment;
import com.solnora.live.ui.me.SharePosterFragment;
import com.solnora.live.ui.me.ShareTiktokFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.model.ShareInfo;

import com.tbruyelle.rxpermissions2.RxPermissions;

import app.net.BasePresenter;

import com.solnora.live.util.ShareHelper;

public class SharePosterDialog extends DialogFragment {
    @BindView(R.id.btn_recommend)
    public Button mBtnRecommend;
    @BindView(R.id.save_poster)
    public TextView mTvSave;
    @BindView(R.id.xxx_viewpager)
    public ViewPager mShareViewpager;
    @BindView(R.id.dialog_tabs)
    public SlidingTabLayout mDiscoveryTabs;
    /**
     * Set in onCreateView by casting getActivity(), so the host must be a BaseActivity. It
     * supplies the strings, the api client and the addDisposable container used in onClick.
     */
    public BaseActivity mHostActivity;
    /**
     * Read from the arguments in onCreate. When true it selects the Male variants of the URL,
     * poster and copy text; otherwise it selects the Anchor or Female variants.
     */
    public boolean isBoy;
    public String[] tabTitles;
    /**
     * Holds the three pages in tab order: index 0 poster, 1 link, 2 tiktok. tabTitles must have
     * the same length and order, because the adapter reads both by position.
     */
    public List<BaseFragment> pageFragments;
    public ShareInfo sharePostBean;

    /**
     * Chooses what btn_recommend does: 0 requests permissions with MultiTypeCallback, 1 shares the
     * link as plain text, and 2 goes through the tiktok page. Any other value runs only the
     * notifyTask call. The class never reassigns it, but the page-change listener is given this
     * dialog.
     */
    public int shareType = DEFAULT_TYPE;
    public static final int DEFAULT_TYPE = 0;
    public String shareUrl;
    public String posterUrl;
    public String shareCopywriter;

    /**
     * Kept as fields, unlike the link page, because onClick reaches into their mActivity, mContext
     * and addDisposable.
     */
    public SharePosterFragment posterFragment;
    public ShareTiktokFragment tiktokFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null and carry both keys; sharePostBean is expected to hold
        // ShareInfo serialised as JSON.
        isBoy = getArguments().getBoolean("isBoy");
        sharePostBean = JSON.parseObject(getArguments().getString("sharePostBean"), ShareInfo.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mHostActivity = (BaseActivity) getActivity();
        View view = inflater.inflate(R.layout.di, container, false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.jl)));
        ButterKnife.bind(this, view);
        getDialog().setCancelable(true);
        // Example: with isBoy true, every page gets transferShareUrlMale. With false they get
        // transferShareUrlAnchor, while the poster and copy text come from the Female fields.
        shareUrl = isBoy ? sharePostBean.transferShareUrlMale : sharePostBean.transferShareUrlAnchor;
        posterUrl = isBoy ? sharePostBean.posterOriginUrlMale : sharePostBean.posterOriginUrlFemale;
        shareCopywriter = isBoy ? sharePostBean.shareCopywriterMale : sharePostBean.shareCopywriterFemale;
        pageFragments = new ArrayList<>();
        posterFragment = new SharePosterFragment();
        Bundle posterArgs = new Bundle();
        posterArgs.putString("shareUrl", shareUrl);
        posterArgs.putString("posterUrl", posterUrl);
        posterFragment.setArguments(posterArgs);
        ShareLinkFragment linkFragment = new ShareLinkFragment();
        Bundle linkArgs = new Bundle();
        linkArgs.putString("shareUrl", shareUrl);
        linkArgs.putString("shareTitle", shareCopywriter);
        linkFragment.setArguments(linkArgs);
        tiktokFragment = new ShareTiktokFragment();
        Bundle tiktokArgs = new Bundle();
        tiktokArgs.putString("shareUrl", shareUrl);
        // The tiktok page takes its own copy text, which does not depend on isBoy.
        tiktokArgs.putString("shareTitle", sharePostBean.tiktokShareCopywriter);
        tiktokFragment.setArguments(tiktokArgs);
        pageFragments.add(posterFragment);
        pageFragments.add(linkFragment);
        pageFragments.add(tiktokFragment);
        tabTitles = new String[]{mHostActivity.getString(R.string.y9), mHostActivity.getString(R.string.y8),
                mHostActivity.getString(R.string.y_)};
        // The adapter is set before setViewPager because the tab layout builds its tabs from the
        // pager adapter's titles.
        mShareViewpager.setAdapter(new SharePosterPagerAdapter(getChildFragmentManager()));
        // A limit equal to the page count (3) keeps every page created, so posterFragment and
        // tiktokFragment stay usable from onClick after the user swipes away.
        mShareViewpager.setOffscreenPageLimit(tabTitles.length);
        mDiscoveryTabs.setViewPager(mShareViewpager);
        mShareViewpager.addOnPageChangeListener(new SharePosterPageListener(this));
        mDiscoveryTabs.setCurrentTab(0);
        return view;
    }

    @OnClick({R.id.btn_recommend, R.id.save_poster})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.save_poster:
                // The page may not be attached yet, or its activity may be gone; in that case the
                // request is skipped, so RxPermissions is never built on a destroyed activity.
                Activity posterActivity = posterFragment.mActivity;
                if (posterActivity != null && !posterActivity.isDestroyed()) {
                    // The subscription goes to the poster page's addDisposable rather than the
                    // host's, and the permission result is handled by a callback built around that
                    // page.
                    posterFragment.addDisposable(new RxPermissions(posterFragment.mActivity)
                            .request(PermissionConfig.getReadPermissionArray(posterFragment.mContext, 1))
                            .subscribe(new com.google.android.exoplayer2.offline.MultiOwnerCallback(posterFragment)));
                }
                break;
            case R.id.btn_recommend:
                switch (shareType) {
                    case DEFAULT_TYPE:
                        // Unlike the page branches, this request is not passed to any
                        // addDisposable. Its result goes to MultiTypeCallback, which receives this
                        // dialog.
                        new RxPermissions(mHostActivity)
                                .request(PermissionConfig.getReadPermissionArray(mHostActivity, 1))
                                .subscribe(new MultiTypeCallback(this));
                        break;

                    case 1:
                        // Example: copy text "Hi" and URL "u" produce the shared text "Hi\nu".
                        String text = shareCopywriter + "\n";
                        ShareHelper.ShareBuilder linkBuilder = new ShareHelper.ShareBuilder(mHostActivity);
                        linkBuilder.type = "text/plain";
                        linkBuilder.title = "";
                        linkBuilder.text = text + shareUrl;
                        linkBuilder.build().share();
                        break;
                    case 2:
                        Activity tiktokActivity = tiktokFragment.mActivity;
                        if (tiktokActivity != null && !tiktokActivity.isDestroyed()) {
                            tiktokFragment.addDisposable(new RxPermissions(tiktokFragment.mActivity)
                                    .request(PermissionConfig.getReadPermissionArray(tiktokFragment.mContext, 1))
                                    .subscribe(new com.google.android.exoplayer2.offline.MultiOwnerCallback(tiktokFragment)));
                        }
                        break;
                }
                // Runs after whichever share branch ran, including a shareType with no matching
                // case. The response is ignored by the empty onNext.
                mHostActivity.addDisposable(mHostActivity.api.notifyTask(4)
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.handleResult())
                        .subscribeWith(new BasePresenter<Object>() {
                            @Override
                            public void onNext(Object o) {

                            }
                        }));
                break;
        }
    }

    /**
     * Takes the dialog explicitly and uses only its host activity. A null file does nothing.
     */
    public static void shareFile(SharePosterDialog dialog, File file) {
        if (file != null) {
            file.getAbsolutePath();
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(dialog.mHostActivity,
                        dialog.mHostActivity.getPackageName() + ".FileProvider", file);
            } else {
                uri = Uri.fromFile(file);
            }
            ShareHelper.ShareBuilder builder = new ShareHelper.ShareBuilder(dialog.mHostActivity);
            builder.type = "image/*";
            builder.title = "";
            builder.uri = uri;
            builder.build().share();
        }
    }

    /**
     * Serves the prebuilt fragments by position. FragmentPagerAdapter calls getItem only for
     * positions it has not yet added to the child FragmentManager.
     */
    public class SharePosterPagerAdapter extends FragmentPagerAdapter {
        public SharePosterPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return pageFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }
}
