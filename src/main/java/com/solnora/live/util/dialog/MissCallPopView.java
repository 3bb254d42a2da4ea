/*
 * Shows a centered popup for a missed call from one user: the call date, the caller's avatar and
 * nickname, and two buttons. onCreate first looks up the caller in the local UserInfoCache
 * provider and, only on a miss, asks the API for the customer's profile and fills the views when
 * the response arrives on the scheduler RxUtil sets up. The cancel button only dismisses; the chat
 * button opens a one-to-one chat with userId when it is non-empty, then dismisses.
 */
package com.solnora.live.util.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.solnora.live.App;
import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.msg.ChatActivity;
import com.solnora.live.widget.imageview.HeadImageView;
import com.lxj.xpopup.core.CenterPopupView;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.chat.message.UserInfoCache;
import app.model.ApiResponse;
import app.model.CustomerInfo2;
import app.net.BasePresenter;

public class MissCallPopView extends CenterPopupView {

    /**
     * Caller id used for the cache lookup, the API request and the chat screen; callTime is epoch
     * milliseconds, as passed to new Date(long).
     */
    public String userId;
    public long callTime;
    public HeadImageView avatarView;
    public TextView nickNameView;
    public TextView timeView;

    public MissCallPopView(Context context, String userId, long callTime) {
        super(context);
        this.userId = userId;
        this.callTime = callTime;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.de;
    }

    @Override
    public void onCreate() {
        avatarView = findViewById(R.id.iv_header_view);
        nickNameView = findViewById(R.id.tv_nick_name);
        timeView = findViewById(R.id.tv_time);
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.btn_chat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null or empty userId the button still dismisses but opens no chat.
                if (!TextUtils.isEmpty(userId)) {
                    ChatActivity.startChat(MissCallPopView.this.getContext(), userId, SessionTypeEnum.P2P.getValue());
                }
                dismiss();
            }
        });

        // Only the day is shown, in the device's default time zone; a callTime of 0 gives
        // 1970-01-01 where that zone is UTC.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String timeStr = format.format(new Date(callTime));
        timeView.setText(timeStr);

        UserInfo userInfo = UserInfoCache.getProvider().getUserInfo(userId);
        if (userInfo == null) {
            App.getInstance().getApiClient().getCustomerInfo(userId)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new BasePresenter<ApiResponse<CustomerInfo2>>() {
                        @Override
                        public void onNext(ApiResponse<CustomerInfo2> response) {
                            // The reply can arrive after the views have gone, so the views are
                            // only updated while popupInfo and nickNameView are both still set; a
                            // null data leaves the views as they are.
                            if (MissCallPopView.this.popupInfo != null && nickNameView != null) {
                                CustomerInfo2 data = response.getData();
                                if (data != null) {
                                    String headUrl = data.baseInfo.headUrl;
                                    String nickName = data.baseInfo.nickName;
                                    avatarView.loadPhoto(headUrl);
                                    nickNameView.setText(nickName);
                                }
                            }
                        }
                    });

        } else {
            String avatar = userInfo.getAvatar();
            String name = userInfo.getName();
            avatarView.loadPhoto(avatar);
            nickNameView.setText(name);
        }
    }
}
