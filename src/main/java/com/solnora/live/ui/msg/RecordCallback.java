/*
 * Handles the voice recorder's events for the chat activity. Starting shows the recording panel
 * and timer, and reaching the limit asks the user to confirm ending. Success builds an audio
 * message and sends a server request whose reply handler receives that message, and failure toasts
 * only while a recording was under way.
 */
package com.solnora.live.ui.msg;

import android.os.SystemClock;
import android.view.View;

import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.netease.nimlib.sdk.media.record.RecordType;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

import app.chat.listener.MessageExtensionCallback;
import app.dispatch.AppUtils;
import app.util.AppGlobals;

import base.BaseActivity2;

import com.lxj.xpopup.interfaces.OnConfirmListener;

import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;

import com.lxj.xpopup.core.PopupInfo;

/**
 * Recorder callbacks for chat voice notes.
 */
public class RecordCallback implements IAudioRecordCallback {

    public final ChatActivity activity;

    public RecordCallback(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public void onRecordReachedMaxTime(final int maxTime) {
        activity.resetRecordTimer();
        // With no list view the timer is still reset, but no confirm dialog is shown.
        if (activity.mRcvList == null) {
            return;
        }
        BaseActivity2 host = activity.activity;
        PopupInfo popupParam = new PopupInfo();
        String title = AppGlobals.getString2(R.string.tr);
        // Confirming ends the recording through the activity's recorder, passing the reached
        // maximum time.
        OnConfirmListener yes = new OnConfirmListener() {
            @Override
            public void onConfirm() {
                activity.audioRecorder.handleEndRecord(true, maxTime);
            }
        };
        ConfirmPopupView confirmView = new ConfirmPopupView(host, 0);
        confirmView.title = "";
        confirmView.content = title;
        confirmView.hint = null;
        confirmView.cancelText = null;
        confirmView.confirmText = null;
        confirmView.cancelListener = null;
        confirmView.confirmListener = yes;
        confirmView.isHideCancel = false;
        confirmView.popupInfo = popupParam;
        confirmView.show();
    }

    @Override
    public void onRecordSuccess(File audioFile, long audioLength, RecordType recordType) {
        IMMessage audioMessage = MessageBuilder.createAudioMessage(activity.sessionId, activity.sessionType, audioFile, audioLength);
        // A team session whose role is still 0 reloads team info before the send request.
        if (activity.sessionType == SessionTypeEnum.Team && activity.teamRole == 0) {
            activity.loadTeamInfo();
        }
        // The server call carries the fixed text ##audio## and the team role, and
        // MessageExtensionCallback is handed the built audio message; the subscription is
        // registered with the activity's disposables.
        activity.addDisposable(activity.api.sendMessage(activity.sessionId, "##audio##", activity.teamRole)
                        .compose(RxUtil.rxSchedulerHelper()).subscribeWith(new MessageExtensionCallback(activity, audioMessage)));
    }

    @Override
    public void onRecordFail() {
        if (activity.recording) {
            AppUtils.showToastRes(R.string.ke);
        }
    }

    @Override
    public void onRecordStart(File audioFile, RecordType recordType) {
        // The flag is set even when input is disabled, so onRecordFail can still toast; the panel
        // and timer appear only when input is enabled.
        activity.recording = true;
        if (!activity.inputEnabled) {
            return;
        }
        activity.updateRecordTip(false);
        activity.mFlRecContainer.setVisibility(View.VISIBLE);
        // Basing the chronometer on the current elapsed time makes it count from zero.
        activity.mCmTimer.setBase(SystemClock.elapsedRealtime());
        activity.mCmTimer.start();
    }
}
