/*
 * Runnable that finishes the invite callback's activity when it runs, so the finish can be posted
 * as a task.
 */
package com.solnora.live.ui.video;

public class InviteFinishTask implements Runnable {

    public final InviteVideoActivity.InviteCallback owner;

    public InviteFinishTask(InviteVideoActivity.InviteCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.finish();
    }
}
