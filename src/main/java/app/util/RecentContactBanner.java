/*
 * Rotating banner that shows recent contacts in two avatar-and-name slots, one visible and one
 * parked below it. A single shared instance lives in Holder. refresh binds contacts into the
 * slots, startTimer fires TickConsumer every three seconds on the main thread, and
 * startSlideAnimation drives a value from 0 to slideDistance through LayoutMarginUpdater. release
 * stops the timer and marks the banner released, after which binding and animation do nothing
 * until startTimer runs again. The container and slot views must be assigned before refresh is
 * called.
 */
package app.util;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnora.live.R;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.chat.message.TeamManager;
import app.chat.message.UserInfoCache;
import com.solnora.live.util.easyglide.EasyGlide;

public class RecentContactBanner {
    public List<RecentContact> contacts = new ArrayList<>();
    public View container;
    public ImageView firstAvatar;
    public TextView firstName;
    public ImageView secondAvatar;
    public TextView secondName;
    /**
     * firstMargin is the top margin of the visible slot. slideDistance is the top margin that
     * parks the other slot below it, and also the end value of the slide animation.
     */
    public int firstMargin;
    public int slideDistance;
    public boolean animating;
    /**
     * 0 makes refresh lay both slots out from scratch; any other value's parity picks which slot
     * receives the next contact.
     */
    public int index = 0;
    /**
     * Set by release and cleared by startTimer; while true, bindContact and startSlideAnimation
     * return at once.
     */
    public boolean released;
    /**
     * The caller's show or hide choice; refresh makes the container visible only while this is
     * true.
     */
    public boolean visible = true;

    public Rect bounds;
    public int itemHeight, itemWidth, padding, spacing;

    public io.reactivex.disposables.Disposable timer;

    public static class Holder {
        /**
         * Created eagerly when Holder is first loaded.
         */
        public static RecentContactBanner INSTANCE = new RecentContactBanner();
    }

    public static void refresh(RecentContactBanner banner) {
        // An empty list hides the container whatever visible says.
        if (banner.contacts.size() == 0) {
            banner.container.setVisibility(View.GONE);
        } else {
            if (banner.visible) banner.container.setVisibility(View.VISIBLE);
            // Resets the layout with the first slot at firstMargin and the second at
            // slideDistance. It then binds contacts 0 and 1, or contact 0 into both slots when
            // only one exists.
            if (banner.index == 0) {//重置语句
                RecentContact contact = banner.contacts.get(0);
                banner.bindContact(contact, banner.firstAvatar, banner.firstName);
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) banner.firstAvatar.getLayoutParams();
                lp.topMargin = banner.firstMargin;
                banner.firstAvatar.setLayoutParams(lp);
                FrameLayout.LayoutParams lp1 = (FrameLayout.LayoutParams) banner.firstName.getLayoutParams();
                lp1.topMargin = banner.firstMargin;
                banner.firstName.setLayoutParams(lp1);
                FrameLayout.LayoutParams lp2 = (FrameLayout.LayoutParams) banner.secondName.getLayoutParams();
                lp2.topMargin = banner.slideDistance;//下滑
                banner.secondName.setLayoutParams(lp2);
                FrameLayout.LayoutParams lp3 = (FrameLayout.LayoutParams) banner.secondAvatar.getLayoutParams();
                lp3.topMargin = banner.slideDistance;//下滑
                banner.secondAvatar.setLayoutParams(lp3);


                if (banner.contacts.size() > 1) {
                    banner.bindContact(banner.contacts.get(1), banner.secondAvatar, banner.secondName);
                } else {
                    banner.bindContact(contact, banner.secondAvatar, banner.secondName);
                }
            } else {
                // Binds contact index % size into a slot chosen by parity: even indexes go to the
                // second slot, odd ones to the first. Example: with 3 contacts, index 4 puts
                // contact 1 into the second slot.
                RecentContact contact = banner.contacts.get(banner.index % banner.contacts.size());
                if (banner.index % 2 == 0) {
                    banner.bindContact(contact, banner.secondAvatar, banner.secondName);
                } else {
                    banner.bindContact(contact, banner.firstAvatar, banner.firstName);
                }
            }
        }
    }

    public final void bindContact(RecentContact contact, ImageView avatar, TextView name) {
        if(released) return;
        String contactId = contact.getContactId();
        // The avatar's tag holds the contact id and the name's tag holds the session type value,
        // so click handlers can read them from the views.
        avatar.setTag(contactId);
        // Without cached user or team info, the name falls back to the contact id and the icon to
        // an empty string; defaultResId goes to EasyGlide.
        String contentName = contactId;
        String contentIcon = "";
        int defaultResId = R.drawable.he;
        SessionTypeEnum sessionType = contact.getSessionType();
        name.setTag(sessionType.getValue());
        if (sessionType == SessionTypeEnum.P2P) {
            UserInfo userInfo = UserInfoCache.getProvider().getUserInfo(contactId);
            if (userInfo != null) {
                contentName = userInfo.getName();
                contentIcon = userInfo.getAvatar();
            }
            // Contact ids "10000" and "10001" get their own default avatar drawables.
            if (contactId.equals("10000")) {
                defaultResId = R.drawable.l5;
            } else if (contactId.equals("10001")) {
                defaultResId = R.drawable.l2;
            }
        } else {
            Team team = TeamManager.getTeam(contactId);
            if (team != null) {
                contentName = team.getName();
                contentIcon = team.getIcon();
            }
        }

        // The text is the resolved name, a line break, then a fixed string resource.
        name.setText(new StringBuilder().append(contentName).append("\n")
                .append(AppGlobals.getString2(R.string.a0j))
                .toString());
        EasyGlide.loadImage(avatar.getContext(), contentIcon, avatar, defaultResId);
    }


    public static void startSlideAnimation(RecentContactBanner banner, View first, View name1, View second, View name2) {
        // A slide already running or a released banner blocks a new one.
        if (banner.animating || banner.released) return;
        ValueAnimator animator = ValueAnimator.ofInt(0, banner.slideDistance);
        animator.setDuration(1000);
        animator.addUpdateListener(new LayoutMarginUpdater(banner, first, name1, second, name2));
        banner.animating = true;
        animator.start();
        animator.addListener(new AnimationEndListener(banner));
    }

    public static void startTimer(RecentContactBanner banner) {
        io.reactivex.disposables.Disposable disposable = banner.timer;
        // A timer starts only when none is live, so repeated calls do not stack timers. It also
        // clears released, so a banner restarted after release binds and animates again.
        if (disposable == null || disposable.isDisposed()) {
            banner.released = false;
            // 每3秒切换一次
            banner.timer = io.reactivex.Observable.interval(3, 3, TimeUnit.SECONDS, io.reactivex.schedulers.Schedulers.computation())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new TickConsumer(banner));
        }
    }

    public void setVisible(boolean visible) {
        if (container != null) {
            // The banner is shown only when requested and at least one contact exists; otherwise
            // it is hidden and visible is set false. A null container leaves visible unchanged.
            if (visible && contacts != null && contacts.size() > 0) {
                this.visible = true;
                container.setVisibility(View.VISIBLE);
            } else {
                container.setVisibility(View.GONE);
                this.visible = false;
            }
        }
    }

    public void release() {
        io.reactivex.disposables.Disposable disposable = this.timer;
        // Disposing stops further ticks, and released is set even when no timer was running.
        if (disposable != null && !disposable.isDisposed()) {
            timer.dispose();
        }
        released = true;
    }
}
