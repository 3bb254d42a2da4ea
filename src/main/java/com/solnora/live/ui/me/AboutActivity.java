/*
 * About screen that shows a title and a version line and turns taps into navigation. Back finishes
 * the screen. The update row requests the app/upgrade endpoint and hands the result to
 * AboutUpdateObserver. Two text links open pages in WebviewActivity.
 */
package com.solnora.live.ui.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.me.callback.AboutUpdateObserver;
import base.BaseActivity2;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;

public class AboutActivity extends BaseActivity2 {

    @BindView(R.id.iv_back)
    public ImageView mIvBack;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.iv_title)
    public ImageView mIvTitle;
    @BindView(R.id.tv_right)
    public TextView mTvRight;
    @BindView(R.id.iv_menu)
    public ImageView mIvMenu;
    @BindView(R.id.rl_layout)
    public RelativeLayout mRlLayout;
    @BindView(R.id.iv_logo)
    public ImageView mIvLogo;
    @BindView(R.id.tv_version_code)
    public TextView mTvVersionCode;
    @BindView(R.id.rl_update)
    public RelativeLayout mRlUpdate;
    @BindView(R.id.tv_privacy)
    public TextView mTvPrivacy;


    @Override
    public int getLayoutId() {
        return R.layout.aw;
    }

    @Override
    public void initView() {

        mTvTitle.setText(R.string.a1);

        // The version text is passed as the format argument of the a2j string resource.
        mTvVersionCode.setText(getString(R.string.a2j, "1.5.6"));

    }


    /**
     * One handler serves all four clickable views, and AboutActivity_ViewBinding routes their
     * clicks here through debouncing listeners.
     */
    @OnClick({R.id.iv_back, R.id.tv_privacy, R.id.rl_update, R.id.tv_customer})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_update:
                // The request body is built with an empty payload. handleResult runs before the
                // observer, and addDisposable ties the subscription to the activity's disposables.
                addDisposable(api.service.getAppVersion(api.buildRequestBody("app/upgrade",""))
                        .compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleResult())
                        .subscribeWith(new AboutUpdateObserver(AboutActivity.this)));
                break;
            case R.id.tv_customer:
                // The customer and privacy entries differ only in the page they open in
                // WebviewActivity.
                WebviewActivity.start(activity, "https://app.example/#/userAgreement");
                break;
            case R.id.tv_privacy:
                WebviewActivity.start(activity, "https://app.example/#/privacyPolicy");
                break;
            default:
                break;
        }
    }
}
