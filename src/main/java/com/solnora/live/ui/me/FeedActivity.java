/*
 * A feedback screen: the user types up to 400 characters while a counter tracks the length, and
 * submit posts the text to the customer/feedback endpoint when it is longer than 10 characters.
 * Shorter text shows a toast instead. When a cached app_crash.txt exists or the text is exactly
 * "1", it also starts a zip-and-upload of the NIM SDK logs, at most once per activity instance.
 * The logSent flag is the only state carried between clicks.
 */
package com.solnora.live.ui.me;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.widget.CommonShapeButton;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.misc.MiscService;

import app.api.ApiClient;
import base.BaseActivity2;
import app.dispatch.AppUtils;
import app.model.TextContent;
import app.net.BasePresenter;
import app.util.AppGlobals;
import app.util.Host;
import app.util.LogUploadCallback;
import app.util.SimpleTextWatcher;

import java.io.File;

public class FeedActivity extends BaseActivity2 {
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
    @BindView(R.id.tv_sum)
    public TextView mTvSum;
    @BindView(R.id.edit_text)
    public EditText mEditText;
    @BindView(R.id.btn_submit)
    public CommonShapeButton mBtnSubmit;

    @Override
    public int getLayoutId() {
        return R.layout.b6;
    }

    @Override
    public void initView() {
        mTvTitle.setText(R.string.ew);
        // Enforces the 400-character cap after each edit and refreshes the counter text with the
        // current length.
        mEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                // Truncating with setText fires this watcher again, and that nested call takes the
                // else branch with a length of 400. For example, pasting 450 characters leaves the
                // first 400 and a counter showing 400.
                if (content.length() > 400) {
                    mEditText.setText(content.substring(0, 400));
                    mTvSum.setText(getString(R.string.ex, 400));
                } else mTvSum.setText(getString(R.string.ex, content.length()));
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.btn_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_submit:
                // Submit needs at least 11 characters. Text of 10 characters or fewer, including
                // empty text, goes to the else branch.
                String content = mEditText.getText().toString();
                if (content.length() > 10) {
                    ApiClient apiClient = api;
                    TextContent textContent = new TextContent(content);
                    // The text is wrapped in TextContent and serialized to JSON as the request
                    // body. The request is added with addDisposable, and its success callback
                    // ignores the result and changes nothing on screen.
                    addDisposable(apiClient.service.postNoResult(apiClient.buildRequestBody("customer/feedback", AppGlobals.toJson2(textContent)))
                            .compose(RxUtil.rxSchedulerHelper())
                            .compose(RxUtil.handleResult())
                            .subscribeWith(new BasePresenter<Object>(activity) {
                                @Override
                                public void onNext(Object o) {
                                    // nothing to do on success
                                }
                            }));
                } else {
                    // The upload is attempted only when no upload has started yet on this screen,
                    // and only if the crash file exists in the cache directory or the input is
                    // exactly "1". The toast below is shown in either case.
                    if (!logSent && (new File(AppGlobals.getContext().getCacheDir(), "app_crash.txt").exists() || "1".equals(content))) {
                        Host host = new Host();
                        NIMClient.getService(MiscService.class).zipLogs().setCallback(new LogUploadCallback(host));
                        // Set right after the upload is started, not from its callback, so a
                        // failed upload is not retried from this activity instance.
                        logSent = true;
                    }
                    AppUtils.showToastText(getString(R.string.t8));
                }
                break;
        }
    }

    /**
     * False for each new activity instance and set once a log upload has been started; a new
     * instance starts false again.
     */
    public boolean logSent = false;
}
