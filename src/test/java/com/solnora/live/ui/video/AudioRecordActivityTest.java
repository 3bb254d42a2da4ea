/*
 * Drives the voice-intro recorder the way a user reaches it: from the Me tab's prize menu, through
 * the task row on the prizes screen, with microphone permission granted first. Each test taps the
 * record button, advances the main thread's clock and taps again, so the recorded length comes
 * from that clock and not from wall time. Results are checked on screen and against the profile
 * the backend returns for the account.
 */
package com.solnora.live.ui.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.view.View;

import com.lxj.xpopup.impl.ConfirmPopupView;
import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.me.MeFragment2;
import com.solnora.live.ui.me.MeTestCase;
import com.solnora.live.ui.me.PrizeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import app.model.CustomerDetail;
import app.model.MenuItem;

import static org.robolectric.Shadows.shadowOf;

/** The voice intro, recorded from the rewards' task row: at least 15 seconds, then uploaded. */
public class AudioRecordActivityTest extends MeTestCase {

    private AudioRecordActivity openRecorder(Account account) {
        MeFragment2 me = openMe(account);
        // The permission is granted before the recorder opens, so no permission request interrupts
        // the flow.
        shadowOf(me.activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        tapMenu(me.mRecyclerBox, MenuItem.TYPE_BB_PRIZE);
        PrizeActivity prizes = (PrizeActivity) next(me.activity);
        // The task row is tapped only once its count text is filled in, which shows the backend's
        // task reply has reached the screen.
        waitUntil("tasks", () -> prizes.mTvRecord_voice_count.getText().length() > 0);
        click(prizes, R.id.tv_record_voice_todo);
        return (AudioRecordActivity) next(prizes);
    }

    private CustomerDetail profileOf(Account account) {
        CustomerDetail[] detail = new CustomerDetail[1];
        // The one-element array lets the lambda run under as() hand back the fetched detail, since
        // a lambda cannot assign a local variable.
        as(account, () -> detail[0] = api.service.getCustomerDetail(api.buildRequestBody("customer/load/initCustomerInfo", ""))
                .compose(RxUtil.handleResult()).blockingFirst());
        return detail[0];
    }

    @Test
    public void aTwentySecondTakeIsUploadedAndKept() throws IOException {
        Account ann = register("Ann", 0);
        AudioRecordActivity recorder = openRecorder(ann);

        click(recorder, R.id.cp_btn);
        // Twenty seconds is over the 15-second minimum, so the second tap ends the take and shows
        // the bottom bar.
        advance(Duration.ofSeconds(20));
        click(recorder, R.id.cp_btn);
        assertEquals(View.VISIBLE, recorder.mRlBtmContainer.getVisibility());
        click(recorder, R.id.iv_next);
        find(recorder, ConfirmPopupView.class).tv_confirm.performClick();

        waitUntil("uploaded", recorder::isFinishing);
        CustomerDetail profile = profileOf(ann);
        assertEquals(20, profile.voiceDescriptionSecond);
        // A 200 from the stored URL shows the file itself was uploaded, not only the profile
        // field.
        HttpURLConnection upload = (HttpURLConnection) new URL(profile.voiceDescriptionUrl).openConnection();
        assertEquals(200, upload.getResponseCode());
    }

    @Test
    public void aTakeUnderFifteenSecondsOnlyAsksForMore() {
        Account ann = register("Ann", 0);
        AudioRecordActivity recorder = openRecorder(ann);

        click(recorder, R.id.cp_btn);
        // Ten seconds is under 15, so the second tap must leave recording on, keep the bottom bar
        // hidden and upload nothing, which the empty URL confirms.
        advance(Duration.ofSeconds(10));
        click(recorder, R.id.cp_btn);

        assertEquals(recorder.getString(R.string.wj), ShadowToast.getTextOfLatestToast());
        assertTrue(recorder.recorder.isRecording());
        assertEquals(View.GONE, recorder.mRlBtmContainer.getVisibility());
        assertEquals("", profileOf(ann).voiceDescriptionUrl);
    }
}
