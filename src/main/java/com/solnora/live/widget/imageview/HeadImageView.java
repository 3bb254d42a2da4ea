package com.solnora.live.widget.imageview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.solnora.live.R;

import app.chat.message.UserInfoCache;

/**
 * Round avatar. Loads a picture URL, or the avatar of an IM account, and shows a default avatar
 * while loading and when there is no picture.
 */
public class HeadImageView extends CircleImageView {
    public static final int DEFAULT_AVATAR = R.drawable.he;

    public HeadImageView(Context context) {
        super(context);
    }

    public HeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the picture at url, or the default avatar when url is empty. */
    public void loadPhoto(String url) {
        load(url, DEFAULT_AVATAR);
    }

    /** Shows the avatar of the IM account, or the default avatar. */
    public void setAccount(String account) {
        loadAccountPhoto(account, DEFAULT_AVATAR);
    }

    /** Shows the avatar of the IM account; defaultResId stands in when it has none. */
    public void loadAccountPhoto(String account, int defaultResId) {
        String url = null;
        if (!TextUtils.isEmpty(account)) {
            // Read from the cache only. An unknown account, or one without an avatar, shows
            // defaultResId and is not refreshed here.
            UserInfo userInfo = UserInfoCache.getProvider().getUserInfo(account);
            if (userInfo != null) {
                url = userInfo.getAvatar();
            }
        }
        load(url, defaultResId);
    }

    /**
     * A null url and an empty url both show defaultResId at once.
     */
    public void load(String url, int defaultResId) {
        if (TextUtils.isEmpty(url)) {
            // Cancels any request still pending for this view, so a late image for an earlier url
            // cannot replace the default.
            Glide.with(getContext()).clear(this);
            setImageResource(defaultResId);
            return;
        }
        // The same resource shows while loading and after a failure.
        Glide.with(getContext()).load(url).placeholder(defaultResId).error(defaultResId).into(this);
    }
}
