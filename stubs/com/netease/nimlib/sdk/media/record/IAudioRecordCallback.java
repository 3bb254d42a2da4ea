// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry serves at this version:
// the recorder's state callbacks. onRecordReady and onRecordCancel default to nothing, since no
// callback in the app acts on them.
package com.netease.nimlib.sdk.media.record;

import java.io.File;

public interface IAudioRecordCallback {
    /**
     * The SDK declares this method abstract, so an implementation that leaves it out compiles only
     * against this stub.
     */
    default void onRecordReady() {
    }

    void onRecordStart(File audioFile, RecordType recordType);

    void onRecordSuccess(File audioFile, long audioLength, RecordType recordType);

    void onRecordFail();

    default void onRecordCancel() {
    }

    void onRecordReachedMaxTime(int maxTime);
}
