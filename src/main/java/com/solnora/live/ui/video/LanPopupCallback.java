/*
 * Pairs the chat activity's action listener with the language popup view, so language callbacks
 * can reach both the activity and the popup.
 */
package com.solnora.live.ui.video;

import com.solnora.live.util.dialog.LiveLanPopupView;

public class LanPopupCallback implements LiveLanPopupView.OnLanguageListener {

    public final LiveChatActivity.ActionListener owner;

    public final LiveLanPopupView view;

    public LanPopupCallback(LiveChatActivity.ActionListener owner, LiveLanPopupView view) {
        this.owner = owner;
        this.view = view;
    }
}
