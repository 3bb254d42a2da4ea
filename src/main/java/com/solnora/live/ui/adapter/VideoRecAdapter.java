/*
 * Renders one video call record per row: the time, the other party's name and photo, and a status
 * line whose icon, text and color are chosen from the status string and the type field.
 */
package com.solnora.live.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnora.live.R;
import com.solnora.live.widget.imageview.CircleImageView;

import app.model.VideoCallRecord;
import app.model.CustomerBasicInfo;

import app.dispatch.AppUtils;

public class VideoRecAdapter extends BaseQuickAdapter<VideoCallRecord, BaseViewHolder> {

    protected VideoRecAdapter() {
        super(0);
    }

    @Override
    public void convert(BaseViewHolder holder, VideoCallRecord item) {
        CustomerBasicInfo customerBasicInfo = item.customerCommonViewDto;
        holder.setText(R.id.tv_time, item.createTime);
        // Without customerCommonViewDto, the name and photo are not set for this bind.
        if (customerBasicInfo != null) {
            holder.setText(R.id.tv_name, "" + customerBasicInfo.nickName);
            CircleImageView imageView = (CircleImageView) holder.getView(R.id.civ_view);
            AppUtils.glide(mContext) .load(customerBasicInfo.photo)
                    .placeholder(R.drawable.he)
                    .into(imageView);
        }

        String videoType = item.status;
        // Four statuses are handled: over shows the call length, while cancel, reject and start
        // show fixed strings; any other status sets neither the icon nor the time text.
        if ("over".equals(videoType)) {
            String callDuration = item.callDuration;
            int time = 0;
            try {
                // A non-numeric or null duration is logged and leaves time at 0, which shows
                // 00:00:00.
                time = Integer.parseInt(callDuration);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // callDuration is read as seconds: 3725 formats as 01:02:05.
            String timeMsg = String.format("%02d:%02d:%02d", time / (60 * 60), time % 3600 / 60, time % 60);
            holder.setText(R.id.tv_video_time, timeMsg);
            // In every status, type '1' picks one icon set and any other value picks the second
            // set.
            holder.setImageResource(R.id.iv_type, "1".equals(item.type) ? R.drawable.nv : R.drawable.o1);
            holder.setTextColor(R.id.tv_video_time, mContext.getResources().getColor(R.color.je));
        } else if ("cancel".equals(videoType)) {
            holder.setText(R.id.tv_video_time, R.string.a0e);
            holder.setTextColor(R.id.tv_video_time, mContext.getResources().getColor(R.color.je));
            holder.setImageResource(R.id.iv_type, "1".equals(item.type) ? R.drawable.nu : R.drawable.o0);
        } else if ("reject".equals(videoType)) {
            holder.setImageResource(R.id.iv_type, "1".equals(item.type) ? R.drawable.nw : R.drawable.o2);
            holder.setText(R.id.tv_video_time, R.string.xn);
            holder.setTextColor(R.id.tv_video_time, mContext.getResources().getColor(R.color.b2));
        } else if ("start".equals(videoType)) {
            holder.setImageResource(R.id.iv_type, "1".equals(item.type) ? R.drawable.nu : R.drawable.o0);
            holder.setTextColor(R.id.tv_video_time, mContext.getResources().getColor(R.color.b2));
            holder.setText(R.id.tv_video_time,  R.string.vc);
        }

    }
}
