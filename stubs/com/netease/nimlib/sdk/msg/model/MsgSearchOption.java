// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry serves at this version:
// what MsgService.searchMessage looks for: text, senders, message types and a time range.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

import java.util.ArrayList;
import java.util.List;

public class MsgSearchOption {
    private String searchContent;
    private List<String> fromIds = new ArrayList<>();
    private List<MsgTypeEnum> messageTypes = new ArrayList<>();
    private boolean allMessageTypes;
    private long startTime;
    private long endTime;

    public String getSearchContent() {
        return searchContent;
    }

    /** Text the content must contain; empty matches every message. */
    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public List<String> getFromIds() {
        return fromIds;
    }

    /** Senders to keep; empty keeps all. */
    public void setFromIds(List<String> fromIds) {
        this.fromIds = fromIds == null ? new ArrayList<>() : fromIds;
    }

    public List<MsgTypeEnum> getMessageTypes() {
        return messageTypes;
    }

    public void setMessageTypes(List<MsgTypeEnum> messageTypes) {
        this.messageTypes = messageTypes == null ? new ArrayList<>() : messageTypes;
    }

    public boolean isAllMessageTypes() {
        return allMessageTypes;
    }

    /** True matches every type, whatever setMessageTypes holds. */
    public void setAllMessageTypes(boolean allMessageTypes) {
        this.allMessageTypes = allMessageTypes;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    /** Messages after this time are left out; 0 means no limit. */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
