// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry serves at this version:
// a session's read mark; only the SDK's internal parts (forwarded to by merged callback classes) use it.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class SessionAckInfo implements Serializable {
}
