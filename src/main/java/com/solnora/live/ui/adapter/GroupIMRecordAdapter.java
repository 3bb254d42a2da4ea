/*
 * Renders sent-message history rows of layout f9 from SendRecord items. Each row shows the target
 * count and the send time, both inserted into localized format strings, plus the message text.
 */
package com.solnora.live.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnora.live.R;

import app.model.SendRecord;

import java.util.List;

public class GroupIMRecordAdapter extends BaseQuickAdapter {
    public GroupIMRecordAdapter(Context context, List<SendRecord> data) {
        super(R.layout.f9, data);
        // Sets mContext before any view holder exists, so that convert can resolve resources with
        // the context the caller supplies.
        mContext = context;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        SendRecord sendRecord = (SendRecord) item;
        String sendCnt = sendRecord.sendTargetNum;
        // String y1 is used as a format pattern with sendTargetNum, which is a String, as its only
        // argument.
        String targetSendCnt = String.format(mContext.getResources().getString(R.string.y1), sendCnt);
        TextView cntTv = (TextView)helper.getView(R.id.tv_send_cnt);
        cntTv.setText(targetSendCnt);
        String sendTime = sendRecord.sendTime;
        // sendTime is inserted unchanged into format string xz; no date parsing happens here.
        helper.setText(R.id.tv_time, String.format(mContext.getString(R.string.xz), sendTime))
              .setText(R.id.tv_content, sendRecord.contentText);
    }
}
