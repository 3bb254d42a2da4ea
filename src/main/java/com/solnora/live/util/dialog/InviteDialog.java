package com.solnora.live.util.dialog;

/**
 * The invitation prompt of the main screen; only its listener type is used (MainActivityCallback
 * implements it).
 */
public class InviteDialog {

    public static class Builder {
        public OnInviteListener listener;

        /** Told about the invitation prompt; a listener overrides what it needs. */
        public interface OnInviteListener {
        }
    }
}
