/*
 * Lists SendRecord templates in layout f7 as two CommonShapeButton views per row. The content
 * button's fill colour cycles by row position, and the send button's text and colours depend on
 * checkStatus. Taps on both buttons are registered as child clicks, so the host receives them
 * through the adapter's item-child click listener.
 */
package com.solnora.live.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnora.live.R;
import com.solnora.live.widget.CommonShapeButton;

import app.model.SendRecord;
import app.util.AppGlobals;

import java.util.List;

public class GroupIMAdapter extends BaseQuickAdapter {



    public GroupIMAdapter(List data) {
        super(R.layout.f7, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        SendRecord sendRecord = (SendRecord) item;
        CommonShapeButton button = (CommonShapeButton)helper.getView(R.id.btn_content);
        button.setText(sendRecord.contentText);
        int position = helper.getPosition();
        // Colour cycles every three rows. For example, position 4 gives 4 % 3 = 1 and colour ba,
        // and position 6 gives 0 and colour b_.
        int i = position % 3;
        if (i == 0) {
            button.setFillColor(mContext.getResources().getColor(R.color.b_));
        } else if (i == 1){
            button.setFillColor(mContext.getResources().getColor(R.color.ba));
        } else {
            button.setFillColor(mContext.getResources().getColor(R.color.bb));
        }
        // A checkStatus of 1 shows string a19; any other value, including 0, shows xt. The two
        // addOnClickListener calls route button taps to the item-child click listener instead of
        // the row click.
        helper.setText(R.id.btn_send_msg, sendRecord.checkStatus == 1 ? R.string.a19 : R.string.xt)
                .addOnClickListener(R.id.btn_send_msg)
                .addOnClickListener(R.id.btn_content);
        CommonShapeButton sendButton = (CommonShapeButton)helper.getView(R.id.btn_send_msg);
        // Repeats the checkStatus test to style the send button: a transparent fill with colour ed
        // for status 1, otherwise a b2 fill with colour ki.
        if (sendRecord.checkStatus == 1) {
            sendButton.setFillColor(Color.TRANSPARENT);
            sendButton.setTextColor(mContext.getResources().getColor(R.color.ed));
        } else {
            sendButton.setFillColor(AppGlobals.getColor2(R.color.b2));
            sendButton.setTextColor(mContext.getResources().getColor(R.color.ki));
        }
    }
}
