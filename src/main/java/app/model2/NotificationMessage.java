/*
 * Turns an IM message's remote extension map into display fields for a notification. The
 * one-argument constructor reads the map and runs initShow to pick title, content and image URL;
 * the two-argument constructor only stores the message and missCall, leaving those fields null.
 */
package app.model2;

import android.text.TextUtils;

import app.util.AppGlobals;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Map;

/**
 * Message Model for Android Notice
 */

public class NotificationMessage {
    public IMMessage mIMMessage;

    public String mTitle;

    public String mEnContent;

    public Map<String,Object> remoteExtension;

    public String imageUrl;

    public boolean missCall;

    public NotificationMessage(IMMessage imMessage) {
        this.mIMMessage = imMessage;
        remoteExtension = imMessage.getRemoteExtension();
        initShow();
    }

    private void initShow() {

        // String.valueOf turns a missing key into the text "null", which the later checks test
        // for; TextUtils.isEmpty does not catch it.
        mTitle = String.valueOf(remoteExtension.get("enTitle"));
        mEnContent = String.valueOf(remoteExtension.get("enContent"));

        if("zh".equals(AppGlobals.language)) {
            mTitle = String.valueOf(remoteExtension.get("title"));
            mEnContent = String.valueOf(remoteExtension.get("content"));
        }else {
            if("null".equals(mTitle)) {
                mTitle = String.valueOf(remoteExtension.get("title"));
            }

            if("null".equals(mEnContent)) {
                mEnContent = String.valueOf(remoteExtension.get("content"));
            }
        }

        if(TextUtils.isEmpty(mTitle)) {
            mTitle = "";
        }

        if(TextUtils.isEmpty(mEnContent)) {
            mEnContent = "";
        }

        String urlTemp = String.valueOf(remoteExtension.get("imageUrl"));

        String typeS = String.valueOf(remoteExtension.get("type"));

        // imageUrl is set only when type is "1" and an imageUrl key exists; otherwise it stays
        // null.
        if("1".equals(typeS) && !"null".equals(urlTemp)){
            imageUrl = urlTemp;
        }

    }

    public NotificationMessage(IMMessage message, boolean missCall) {
        this.mIMMessage = message;
        this.missCall = missCall;
    }
}
