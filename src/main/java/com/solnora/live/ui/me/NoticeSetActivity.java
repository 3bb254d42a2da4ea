package com.solnora.live.ui.me;

import android.view.View;
import android.widget.TextView;

import app.me.callback.NoticeSwitchListener;
import app.model.CustomerProfile2;
import app.util.AppGlobals;

import base.BaseActivity2;

import com.solnora.live.R;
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

        // The harass state comes with the profile; without one the switch starts off.
        CustomerProfile2 user = AppGlobals.user;
        mSwiImHide.getSwitchView().setCheckedNoEvent(user != null && "OPEN".equals(user.harassSwitchStatus));
        mSwiImHide.setOnCheckChangeListener(new NoticeSwitchListener(this, 0));
        mSwiSysNotice.setOnCheckChangeListener(new NoticeSwitchListener(this, 1));
    }
}
