// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry serves at this version:
// the extra send timeout option that the SDK's send-message handler reads.
package com.netease.nimlib.sdk;

public class SecondTimeoutConfig {
    /** Milliseconds to wait for a send acknowledgement; 0 means the default. */
    public long sendMessageSecondTimeout;
}
