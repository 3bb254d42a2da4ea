/*
 * Lists customer remarks with the author's photo and nickname, the remark text, its date, and a
 * delete button whose clicks go to the adapter's child-click listener.
 */
package com.solnora.live.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnora.live.R;
import com.solnora.live.widget.imageview.HeadImageView;

import app.util.AppGlobals;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.model.CustomerRemark;

public class RemarkAdapter extends BaseQuickAdapter {
    public RemarkAdapter(List data) {
        super(R.layout.g0, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        CustomerRemark item = (CustomerRemark) o;
        HeadImageView iv_header = helper.getView(R.id.iv_header);
        iv_header.loadPhoto(item.headUrl);
        String transTime="";
        // remarkTime is read as epoch milliseconds and shown as year/month/day. If it can't be
        // converted, the exception is printed and the date text stays empty.
        try {
            Date date=new Date(new Long(item.remarkTime).longValue());
            SimpleDateFormat format=new SimpleDateFormat("yyyy/MM/dd");
            transTime=format.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The string resources v8 and tf serve as format patterns, each filled with one argument.
        helper.setText(R.id.tv_mark_name, item.remark)
                .setText(R.id.tv_nick_name,String.format(AppGlobals.getString2(R.string.v8),item.nickName))
                .setText(R.id.tv_mark_time,String.format(AppGlobals.getString2(R.string.tf),transTime))
                .addOnClickListener(R.id.btn_del);

    }
}
