// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry serves at this version:
// log masking rules (only the SDK's internal copies in src read it).
package com.netease.nimlib.sdk.misc.model;

import java.io.Serializable;

public class LogDesensitizationConfig implements Serializable {
}
