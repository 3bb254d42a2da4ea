/*
 * Runnable that shows a confirmation popup with the text R.string.pc. Only when the user confirms
 * does it set the fragment's videoMatchId to an empty string and reset the match UI.
 */
package com.solnora.live.ui.video;

import com.solnora.live.R;

import app.dialog.PopupDialogs;

public class ConfirmDialogTask implements Runnable {

    public final MatchFragment2 fragment;

    public ConfirmDialogTask(MatchFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        PopupDialogs.showConfirmWithCallback(fragment.context, fragment.getString(R.string.pc), new com.lxj.xpopup.interfaces.OnConfirmListener() {
            @Override
            public void onConfirm() {
                fragment.videoMatchId = "";
                MatchFragment2.resetMatchUi(fragment);
            }
        });
    }
}
