/*
 * Takes the IM SDK's recent-contact query result for RecentContactBanner and decides what the
 * banner shows. It keeps only one-to-one sessions with unread messages from the last 24 hours and
 * swaps them into owner.contacts unless the list looks unchanged. It then refreshes or hides the
 * banner and restarts its timer. A failed query triggers an IM login instead.
 */
package app.util;

import android.view.View;

import app.chat.message.ImManager;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RecentContactCallback extends RequestCallbackWrapper {

    public final RecentContactBanner owner;

    public RecentContactCallback(RecentContactBanner banner) {
        this.owner = banner;
    }

    @Override
    public void onResult(int code, Object result, Throwable exception) {
        List<RecentContact> recentContacts = (List<RecentContact>) result;

        // A result arriving after any of these views is gone is ignored, leaving contacts and the
        // timer untouched.
        if (owner.container == null
                || owner.firstName == null || owner.secondName == null) {
            return;
        }

        boolean isValidRecent;
        // A success with a null list matches neither branch below, so nothing happens.
        if (code == ResponseCode.RES_SUCCESS && recentContacts != null) {
            List<RecentContact> contacts = new ArrayList<>();
            //只保留24小时内有未读消息的单聊会话
            for (RecentContact contact : recentContacts) {
                isValidRecent = contact.getSessionType() == SessionTypeEnum.P2P
                        && contact.getUnreadCount() > 0
                        && contact.getTime() > (System.currentTimeMillis() - (long) 24 * 60 * 60 * 1000);
                if (isValidRecent) {
                    contacts.add(contact);
                }
            }

            if (contacts.size() > 0) {
                // Equal sizes here mean owner.contacts is non-empty, so hasNext below is always
                // true.
                if (owner.contacts.size() == contacts.size()) {
                    //比较是否为同一人
                    Iterator<RecentContact> iterator = owner.contacts.iterator();
                    if (iterator.hasNext()) {
                        String first = iterator.next().getContactId();
                        boolean same = false;
                        // Only the first stored contact id is looked up in the new list; if it is
                        // present the lists count as the same even when other members differ, and
                        // the index and list are kept.
                        for (RecentContact contact : contacts) {
                            if (first.equals(contact.getContactId())) {
                                same = true;
                                break;
                            }
                        }

                        if (same) {
                            //同一个人则不更新列表
                            RecentContactBanner.refresh(owner);
                            RecentContactBanner.startTimer(owner);
                            return;
                        } else {
                            //不是同一个人则更新列表
                            owner.contacts.clear();
                            owner.contacts.addAll(contacts);
                        }
                    }
                } else {
                    owner.contacts.clear();
                    owner.contacts.addAll(contacts);
                }
            } else {
                owner.contacts.clear();
            }

            // A changed list restarts from the first contact; an empty one hides the whole
            // container, yet the timer is still started.
            if (owner.contacts.size() > 0) {
                owner.index = 0;
                RecentContactBanner.refresh(owner);
            } else {
                owner.container.setVisibility(View.GONE);
            }

            RecentContactBanner.startTimer(owner);
        } else if (code != ResponseCode.RES_SUCCESS) {
            //云信连接失败的话重连
            ImManager.SingletonHolder.instance.loginIm();
        }
    }
}
