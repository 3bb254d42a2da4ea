/*
 * Supplies the IM SDK with user names and notification avatars, looking users up through a
 * SessionState created on first use. For a one-to-one session's notification avatar, it takes the
 * user's avatar short URL and asks the NOS service for its origin URL. It waits up to 200 ms for
 * that callback, then loads the image with Glide, waiting up to another 200 ms. A timeout or
 * failure in the image load gives null. Notification names come from the same SessionState, and
 * notification titles come from the message's own sender nickname.
 */
package app.chat.message;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.nos.NosService;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 用户昵称头像信息获取
 */
public class NimUserInfoProvider implements UserInfoProvider {


    /**
     * Created by whichever lookup method runs first and reused afterwards, so all lookups share
     * one pending-fetch queue.
     */
    public SessionState userInfoCache;

    public Context context;

    public NimUserInfoProvider(Context context) {
        this.context = context;
    }

    @Override
    public NimUserInfo getUserInfo(String accid) {
        if (userInfoCache == null) {
            userInfoCache = new SessionState();
        }
        return userInfoCache.fetchUserInfo(accid);
    }

    @Override
    public Bitmap getAvatarForMessageNotifier(SessionTypeEnum sessionType, String accid) {
        // Resolve the avatar's origin URL, waiting at most 200 ms
        final CountDownLatch cdl = new CountDownLatch(1);
        // A one-element array lets the anonymous callback replace the value; it starts as the
        // avatar URL only for P2P sessions and stays null otherwise.
        final String[] url = {null};
        if (SessionTypeEnum.P2P == sessionType) {
            UserInfo userInfo = getUserInfo(accid);
            url[0] = (userInfo != null) ? userInfo.getAvatar() : null;
        }
        NIMClient.getService(NosService.class).getOriginUrlFromShortUrl(url[0]).setCallback(new RequestCallbackWrapper<String>() {

            @Override
            public void onResult(int code, String result, Throwable exception) {
                url[0] = result;
                cdl.countDown();
            }
        });
        try {
            // The await result is ignored: on timeout url[0] still holds the short avatar URL,
            // which is then loaded as is; an interruption is only logged.
            cdl.await(200, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(url[0])) {
            Bitmap bitmap = null;
            try {
                bitmap = getLoacalBitmap(url[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bitmap;
        }
        return null;
    }

    private Bitmap getLoacalBitmap(String url) {
        if (!TextUtils.isEmpty(url)) {
            return getImageBitmap(url);
        }
        return null;
    }

    private Bitmap getImageBitmap(String url) {
        // Scales the image to 300x300 pixels, center-cropped.
        RequestOptions options = new RequestOptions().centerCrop().override(300, 300);
        com.bumptech.glide.RequestBuilder<Bitmap> request = Glide.with(context).asBitmap().load(url).apply(options);
        com.bumptech.glide.request.FutureTarget<Bitmap> future = request.submit();
        try {
            // Blocks the calling thread for at most 200 ms; a timeout or load error is logged and
            // null is returned.
            Bitmap bitmap = future.get(200, TimeUnit.MILLISECONDS);
            return bitmap;
        }catch (Exception e2){
            e2.printStackTrace();
        }
        return null;
    }


    @Override
    public String getDisplayNameForMessageNotifier(String account, String sessionId, SessionTypeEnum sessionType) {
        String nick = null;
        if (sessionType == SessionTypeEnum.P2P) {
            if (userInfoCache == null) {
                userInfoCache = new SessionState();
            }
            UserInfo userInfo = userInfoCache.fetchUserInfo(account);
            nick = (userInfo != null) ? userInfo.getName() : null;
        }
        // A missing or empty name becomes null, and so does every non-P2P session.
        return TextUtils.isEmpty(nick) ? null : nick;
    }

    @Override
    public String getDisplayTitleForMessageNotifier(IMMessage message) {
        return message.getFromNick();
    }

}
