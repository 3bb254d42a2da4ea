/*
 * Renders video-call history rows of layout gb from VideoCallRecord items. The peer's name,
 * avatar, age and sex are filled only when customerCommonViewDto is present. The call status
 * string then picks a direction icon and either a formatted duration or a status message. For
 * ended calls, the duration string is parsed into seconds and shown as HH:MM:SS.
 */
package com.solnora.live.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnora.live.R;
import com.solnora.live.widget.imageview.CircleImageView;

import app.model.CustomerBasicInfo;
import app.model.VideoCallRecord;
import app.util.StringUtil;

import java.util.List;

public class HistoryAdapter extends BaseQuickAdapter {

    public HistoryAdapter(List data) {
        super(R.layout.gb, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        VideoCallRecord videoCallRecord = (VideoCallRecord)item;
        CustomerBasicInfo customerInfo = videoCallRecord.customerCommonViewDto;
        helper.setText(R.id.tv_time, videoCallRecord.createTime);
        // When the peer info is null, the name, avatar, age badge and match tip are all left as
        // this bind found them.
        if (customerInfo != null) {
            helper.setText(R.id.tv_name, customerInfo.nickName + " ");
            CircleImageView circleImageView = helper.getView(R.id.civ_view);
            app.dispatch.AppUtils.glide(mContext)
                         .load(customerInfo.photo)
                         .placeholder(R.drawable.he)
                         .into(circleImageView);
            LinearLayout layout =  helper.getView(R.id.ll_rk_age);
            // The value from StringUtil.yearsSinceDateString is displayed directly as the age.
            int age = StringUtil.yearsSinceDateString(customerInfo.birthday);
            layout.setVisibility(View.VISIBLE);
            layout.setBackgroundResource("1".equals(customerInfo.sex) ? R.drawable.tj : R.drawable.tl);
            // Sex "1" picks icon kd, and anything else picks kc. The match tip is shown only for
            // videoType 3; for other types it is hidden but still takes up space.
            helper.setText(R.id.tv_age, age + "")
                  .setImageResource(R.id.iv_gender, "1".equals(customerInfo.sex) ? R.drawable.kd : R.drawable.kc)
                  .setVisible(R.id.tv_match_tips, videoCallRecord.videoType == 3);
        }
        // Only "over", "cancel", "reject" and "start" are handled. Any other status changes
        // neither tv_video_time nor iv_type. In every branch, a type of "1" picks the first icon
        // of the pair and any other type the second.
        String status = videoCallRecord.status;
        if ("over".equals(status)) {
            int duration;
            // A null or non-numeric callDuration makes parseInt throw NumberFormatException, and
            // the duration becomes 0, which displays as 00:00:00.
            try {
                duration = Integer.parseInt(videoCallRecord.callDuration);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                duration = 0;
            }
            // Splits total seconds into parts. For example, 3725 gives seconds 3725 % 60 = 5,
            // minutes 3725 % 3600 / 60 = 2 and hours 3725 / 3600 = 1, which displays as 01:02:05.
            int seconds = duration % 60;//秒
            int minutes = duration % 3600 /60;//分
            int hours =  duration / 3600;//时
            helper.setText(R.id.tv_video_time, String.format("%02d:%02d:%02d", hours, minutes, seconds));
            helper.setImageResource(R.id.iv_type, "1".equals(videoCallRecord.type) ? R.drawable.nv : R.drawable.o1);
            helper.setTextColor(R.id.tv_video_time, mContext.getResources().getColor(R.color.je));
        } else if ("cancel".equals(status)) {
            helper.setText(R.id.tv_video_time, R.string.a0e);
            helper.setTextColor(R.id.tv_video_time, mContext.getResources().getColor(R.color.je));
            helper.setImageResource(R.id.iv_type, "1".equals(videoCallRecord.type) ? R.drawable.nu : R.drawable.o0);
        }  else if ("reject".equals(status)) {
            helper.setImageResource(R.id.iv_type, "1".equals(videoCallRecord.type) ? R.drawable.nw : R.drawable.o2);
            helper.setText(R.id.tv_video_time, R.string.xn);
            helper.setTextColor(R.id.tv_video_time, mContext.getResources().getColor(R.color.b2));
        } else if ("start".equals(status)) {
            helper.setImageResource(R.id.iv_type, "1".equals(videoCallRecord.type) ? R.drawable.nu : R.drawable.o0);
            helper.setTextColor(R.id.tv_video_time, mContext.getResources().getColor(R.color.b2));
            helper.setText(R.id.tv_video_time, R.string.vc);
        }
    }
}
