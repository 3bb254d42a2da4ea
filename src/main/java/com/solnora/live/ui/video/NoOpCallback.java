package com.solnora.live.ui.video;

/**
 * Callback that does nothing, for dialogs whose confirm needs no action.
 */
public class NoOpCallback implements l9.c_2 {

    public NoOpCallback(MatchFragment2.MatchCallback owner) {}

    @Override
    public void f() {}
}
