/*
 * Settings screen: initView shows the video switch only when AppGlobals.imReady is set, and shows
 * the invite-code row only when the current user can bind. onClick dispatches each settings row.
 * Some rows open other activities, and the clear rows post ClearRequest events after a
 * confirmation dialog. Logout posts LoginState(false) and closes the screen. The password and
 * invite-code rows build input popups whose confirmed text goes to PasswordInputListener or
 * ShareCodeInputListener. User state is read from AppGlobals.user, which may be null.
 */
package com.solnora.live.ui.me;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.me.callback.CheckedChangeHandler;
import app.me.callback.NumericInputConfigurer;
import app.me.callback.PasswordInputConfig;
import app.me.callback.PasswordInputListener;

import com.solnora.live.R;
import com.solnora.live.widget.CommonShapeButton;
import com.solnora.live.widget.SwitchView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.InputConfirmPopupView;

import app.util.AppGlobals;
import app.util.EventBus;

import app.model.CustomerProfile2;

import app.model2.ClearRequest;
import app.model2.LoginState;

import app.dispatch.AppUtils;

import app.dialog.PopupDialogs;

import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import base.BaseActivity2;

public class SetActivity extends BaseActivity2 {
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
    @BindView(R.id.rl_balck)
    public RelativeLayout mRlBalck;
    @BindView(R.id.rl_about)
    public RelativeLayout mRlAbout;
    @BindView(R.id.btn_logout)
    public CommonShapeButton mBtnLogout;
    @BindView(R.id.swt_video)
    public SwitchView mSwitchVideo;
    @BindView(R.id.rl_sw_video)
    public RelativeLayout mRlSwVideo;
    @BindView(R.id.rl_inv_code)
    public RelativeLayout mRlInvCode;

    /**
     * Holds the password popup once shown; the invite-code popup is not stored here.
     */
    public BasePopupView popupView;

    public static final int MSG_SYNC_SW_VIDEO = 0;

    @Override
    public int getLayoutId() {
        return R.layout.by;
    }

    @Override
    public void initView() {
        mTvTitle.setText(R.string.kq);

        // When imReady is false the whole video row is hidden and no change handler is attached.
        if (AppGlobals.imReady) {
            mRlSwVideo.setVisibility(View.VISIBLE);
            CustomerProfile2 user = AppGlobals.user;
            if (user != null) {
                boolean isOnVideo = user.videoOnOff;
                // Sets the saved state without firing a change event, and before the handler is
                // attached, so loading the stored value never reaches CheckedChangeHandler.
                mSwitchVideo.setCheckedNoEvent(isOnVideo);
            }
            mSwitchVideo.setOnCheckedChangeListener(new CheckedChangeHandler(this));
        } else {
            mRlSwVideo.setVisibility(View.GONE);
        }
        // The invite row is only ever made visible here, never hidden; when user is null or
        // ableToBind is false it keeps its layout visibility.
        CustomerProfile2 user = AppGlobals.user;
        if (user != null && user.ableToBind) {
            mRlInvCode.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.iv_back, R.id.rl_balck, R.id.rl_about, R.id.btn_logout, R.id.rl_inv_code, R.id.rl_lan_set, R.id.rl_remark, R.id.rl_clear_call, R.id.rl_clear_msg, R.id.rl_msg_notice, R.id.rl_set_pwd, R.id.rl_permission_set, R.id.rl_account_manager})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_balck:
                RelationshipListActivity.start(activity, 3);
                break;
            case R.id.rl_about:
                startActivity(new Intent(activity, AboutActivity.class));
                break;
            case R.id.rl_clear_msg:
                // Nothing is posted unless the user confirms; rl_clear_msg posts ClearRequest(1)
                // and rl_clear_call posts ClearRequest(2).
                PopupDialogs.showConfirmWithCallback(activity, getString(R.string.nm), new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        EventBus.Holder.INSTANCE.subject.onNext(new ClearRequest(1));
                        // The toast is shown right after posting, with no check of the outcome.
                        AppUtils.showToastRes(R.string.yn);
                    }
                });
                break;
            case R.id.rl_clear_call:
                PopupDialogs.showConfirmWithCallback(activity, getString(R.string.nl), new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        EventBus.Holder.INSTANCE.subject.onNext(new ClearRequest(2));
                        AppUtils.showToastRes(R.string.yn);
                    }
                });
                break;
            case R.id.rl_msg_notice:
                startActivity(new Intent(activity, NoticeSetActivity.class));
                break;
            case R.id.rl_set_pwd: {
                PopupInfo config = new PopupInfo();
                // The keyboard opens with the popup, and the back key does not dismiss it.
                config.autoOpenSoftInput = true;
                config.xPopupCallback = new PasswordInputConfig(this);
                config.isDismissOnBackPressed = Boolean.FALSE;
                String title = getString(R.string.y3);
                String content = getString(R.string.y4);
                String hint = getString(R.string.rr);
                PasswordInputListener listener = new PasswordInputListener(this);
                // Every field is filled before show(), so the popup opens with its title, content,
                // hint and config in place; a null cancelListener attaches no cancel callback.
                InputConfirmPopupView inputPopup = new InputConfirmPopupView(activity, 0);
                inputPopup.title = title;
                inputPopup.content = content;
                inputPopup.hint = hint;
                inputPopup.inputContent = null;
                inputPopup.cancelListener = null;
                inputPopup.inputConfirmListener = listener;
                inputPopup.popupInfo = config;
                inputPopup.show();
                popupView = inputPopup;
                break;
            }
            case R.id.rl_permission_set:
                startActivity(new Intent(activity, SysPermissionActivity.class));
                break;
            case R.id.rl_account_manager:
                startActivity(new Intent(activity, AccountManageActivity.class));
                break;
            case R.id.btn_logout:
                // Logout only posts the event and closes this screen; any further reaction to
                // LoginState(false) happens in its subscribers.
                EventBus.Holder.INSTANCE.subject.onNext(new LoginState(false));
                finish();
                break;
            case R.id.rl_lan_set:
                startActivity(new Intent(activity, LanSetActivity.class));
                break;
            case R.id.rl_remark:
                startActivity(new Intent(activity, RemarkActivity.class));
                break;
            case R.id.rl_inv_code: {
                // 邀请码输入框，无内容提示
                PopupInfo config = new PopupInfo();
                config.autoOpenSoftInput = true;
                // Unlike the password popup, this one has no content text and keeps default
                // back-press handling, and it passes NumericInputConfigurer as the popup callback
                // instead of PasswordInputConfig.
                config.xPopupCallback = new NumericInputConfigurer(this);
                // These strings come from AppGlobals.getString2 rather than the activity's
                // getString.
                String title = AppGlobals.getString2(R.string.s2);
                String hint = AppGlobals.getString2(R.string.s3);
                ShareCodeInputListener listener = new ShareCodeInputListener(this);
                InputConfirmPopupView inputPopup = new InputConfirmPopupView(activity, 0);
                inputPopup.title = title;
                inputPopup.content = null;
                inputPopup.hint = hint;
                inputPopup.inputContent = null;
                inputPopup.cancelListener = null;
                inputPopup.inputConfirmListener = listener;
                inputPopup.popupInfo = config;
                inputPopup.show();
                break;
            }
            default:
                break;
        }
    }
}
