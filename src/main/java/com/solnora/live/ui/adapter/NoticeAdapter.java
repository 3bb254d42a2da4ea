/*
 * Renders IM notice messages whose fields come from each message's remote extension map. Each bind
 * picks a title and body from either the English or the Chinese fields and formats two timestamps.
 * It toggles the divider and detail link by the notice type, then fills an optional sender block
 * from a nested "dataParams" map whose country data is parsed as JSON.
 */
package com.solnora.live.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnora.live.R;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.util.AppGlobals;
import app.dispatch.AppUtils;
import com.solnora.live.util.easyglide.EasyGlide;
import app.model.CountryInfo2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class NoticeAdapter extends BaseQuickAdapter {
    public NoticeAdapter(List data) {
        super(R.layout.fq, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        IMMessage item = (IMMessage) o;
        Map<String, Object> remoteExtension = item.getRemoteExtension();
        // String.valueOf turns a missing key into the text "null", which later checks test for.
        String date = String.valueOf(remoteExtension.get("date"));
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd HH:mm");
        long timestamp = item.getTime();
        helper.setText(R.id.tv_top_time, sdf.format(new Date(timestamp)));

        String title = String.valueOf(remoteExtension.get("enTitle"));
        String content = String.valueOf(remoteExtension.get("enContent"));
        String language = AppUtils.getCurrentLocale().getLanguage();
        // Both Chinese locale constants have language "zh", so any Chinese locale switches to the
        // "title" and "content" fields. A missing English body, read as "null", switches too.
        if (language.equals(Locale.SIMPLIFIED_CHINESE.getLanguage()) ||
                language.equals(Locale.TRADITIONAL_CHINESE.getLanguage())||"null".equals(content)) {
            title = String.valueOf(remoteExtension.get("title"));
            content = String.valueOf(remoteExtension.get("content"));
        }
        String type=String.valueOf(remoteExtension.get("type"));
        if (TextUtils.isEmpty(title)){
            helper.setText(R.id.tv_title,R.string.ve);
        }else {
            helper.setText(R.id.tv_title,title);
        }
        helper.setText(R.id.tv_content, TextUtils.isEmpty(content)?"":content);
        SimpleDateFormat sdf2 = new SimpleDateFormat("MM/dd HH:mm");
        // The extension date must be epoch milliseconds as text. When it is empty or "null" the
        // current time is shown instead, and text that Long.parseLong can't read throws.
        helper.setText(R.id.tv_time,TextUtils.isEmpty(date)||"null".equals(date)?sdf2.format(new Date()):sdf2.format(new Date(Long.parseLong(date))));
        //type="0" 没有分割线,隐藏查看详情
        if ("0".equals(type)){
            helper.setVisible(R.id.view_line,false).setVisible(R.id.tv_detail,false);
        }else {
            helper.setVisible(R.id.view_line,true).setVisible(R.id.tv_detail,true);
        }

        // Rows are recycled, so the sender block is shown here and hidden in the else branch. The
        // flag text comes from nationalFlag of the parsed CountryInfo2 and stays empty when
        // absent.
        if ( remoteExtension.containsKey("dataParams")){
            Map dataParams=(Map) remoteExtension.get("dataParams");
            String headUrl=(String) dataParams.get("headUrl");
            String nickName=(String) dataParams.get("nickName");
            String countryData=(String) dataParams.get("countryData");
            String countryName="";
            if (!TextUtils.isEmpty(countryData)){
                CountryInfo2 countryInfo= AppGlobals.getGson().fromJson(countryData,CountryInfo2.class);
                if (countryInfo!=null){
                    if (!TextUtils.isEmpty(countryInfo.nationalFlag)){
                        countryName=countryInfo.nationalFlag;
                    }
                }
            }
            if (TextUtils.isEmpty(nickName))
                nickName="";
            helper.setGone(R.id.ll_pic_info,true).setText(R.id.tv_show_name,nickName).setText(R.id.tv_show_flag,countryName);
            // The image is loaded only when headUrl is non-empty.
            if (!TextUtils.isEmpty(headUrl)){
                ImageView iv_show_pic=helper.getView(R.id.iv_show_pic);
                EasyGlide.loadImage(mContext,headUrl,iv_show_pic);
            }
            dataParams.toString();
        }else{
            helper.setGone(R.id.ll_pic_info,false);
        }
    }
}
