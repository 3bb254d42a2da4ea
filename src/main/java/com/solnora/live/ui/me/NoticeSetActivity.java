package com.solnora.live.ui.me;

import android.view.View;
import android.widget.TextView;

import app.me.callback.NoticeSwitchListener;
import app.model.CustomerProfile2;
import app.net.BasePresenter;

import base.BaseActivity2;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.widget.SwitchItemView;

/**
 * Message notification settings, opened from the settings screen. The first switch blocks
 * messages from strangers (the server's harass setting, OPEN or OFF); the second mutes or unmutes
 * the system notices account (10001) in the IM client. NoticeSwitchListener sends each change,
 * tagged 0 and 1.
 */
public class NoticeSetActivity extends BaseActivity2 {

    public TextView mTvTitle;
    public SwitchItemView mSwiImHide;
    public SwitchItemView mSwiSysNotice;

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice_set;
    }

    @Override
    public void initView() {
        mTvTitle = findViewById(R.id.tv_title);
        mSwiImHide = findViewById(R.id.swi_im_hide);
        mSwiSysNotice = findViewById(R.id.swi_sys_notice);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText(R.string.notice_set_title);
        mSwiImHide.setText(getString(R.string.notice_set_harass));
        mSwiSysNotice.setText(getString(R.string.yq));

        // The harass state comes with the profile, read fresh; the notices' state is the IM's.
        addDisposable(api.getCustomerCenter().compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.handleResult())
                .subscribeWith(new BasePresenter<CustomerProfile2>() {
                    @Override
                    public void onNext(CustomerProfile2 user) {
                        // Set without an event, so showing the loaded state does not reach
                        // NoticeSwitchListener and get sent back. Any status but "OPEN", null
                        // included, shows the switch off.
                        mSwiImHide.getSwitchView().setCheckedNoEvent("OPEN".equals(user.harassSwitchStatus));
                    }
                }));
        // Read from the IM client right away, while the harass state may only arrive after the
        // listeners are set.
        mSwiSysNotice.getSwitchView().setCheckedNoEvent(
                NIMClient.getService(FriendService.class).isNeedMessageNotify("10001"));
        // Attached only after the notices switch has its state, so that first state is not sent as
        // a change.
        mSwiImHide.setOnCheckChangeListener(new NoticeSwitchListener(this, 0));
        mSwiSysNotice.setOnCheckChangeListener(new NoticeSwitchListener(this, 1));
    }
}
