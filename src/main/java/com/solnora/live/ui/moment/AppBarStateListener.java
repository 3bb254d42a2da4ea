/*
 * Maps each AppBarLayout vertical offset to EXPANDED, COLLAPSED or IDLE, and calls onStateChanged
 * only when that differs from the stored state. The public state field records the last state and
 * starts at IDLE, so an offset between the two ends arriving first fires nothing.
 */
package com.solnora.live.ui.moment;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Fire {@link AppBarLayout} state from listening to {@link AppBarLayout} offset changes
 */
public abstract class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {

  public enum State {
    EXPANDED, COLLAPSED, IDLE
  }

  public State state = State.IDLE;

  @Override
  public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
    if (i == 0) {
      if (state != State.EXPANDED) {
        onStateChanged(appBarLayout, State.EXPANDED);
      }
      state = State.EXPANDED;
    } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
      if (state != State.COLLAPSED) {
        onStateChanged(appBarLayout, State.COLLAPSED);
      }
      state = State.COLLAPSED;
    } else {
      if (state != State.IDLE) {
        onStateChanged(appBarLayout, State.IDLE);
      }
      state = State.IDLE;
    }
  }

  public abstract void onStateChanged(AppBarLayout appBarLayout, State state);

}
