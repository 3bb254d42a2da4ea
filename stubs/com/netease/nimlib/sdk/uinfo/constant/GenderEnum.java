// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry serves at this version:
// the gender of an IM account.
package com.netease.nimlib.sdk.uinfo.constant;

public enum GenderEnum {
    MALE,
    FEMALE
}
