/*
 * Runnable that starts MainActivity using the invite activity's context. It does not finish the
 * invite activity, which stays on the back stack below MainActivity.
 */
package com.solnora.live.ui.video;

import android.content.Intent;

import com.solnora.live.MainActivity;

public class InviteOpenMainTask implements Runnable {

    public final InviteVideoActivity.InviteCallback owner;

    public InviteOpenMainTask(InviteVideoActivity.InviteCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.startActivity(new Intent(owner.activity.context, MainActivity.class));
    }
}
