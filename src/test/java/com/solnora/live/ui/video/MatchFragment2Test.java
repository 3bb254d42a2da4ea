package com.solnora.live.ui.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.net.Uri;

import com.solnora.live.MainActivity;
import com.solnora.live.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.model.VideoCallRecord;

/** The Match tab: a tap pairs the user with someone and opens the call. */
public class MatchFragment2Test extends CallTestCase {

    @Test
    public void randomMatchOpensTheCallScreen() {
        certifyAnchor(register("Ann", 0), 60);
        Account bob = register("Bob", 1);
        backend().credit(bob.customerId, 1000);
        MainActivity main = startLoggedIn(bob);
        // A match rings with the app's own sound; the host's media player is told of it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(main,
                Uri.parse("android.resource://" + main.getPackageName() + "/" + R.raw.ring_call)),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Camera and microphone are granted before matching starts, so opening the call is not
        // held up.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        // The first tap opens the Match tab; the tap on its background starts the match.
        click(main, R.id.iv_match);
        waitIdle();

        click(main, R.id.iv_match_bg);

        // The pairing comes back asynchronously, so the test polls for the started call screen.
        waitUntil("call screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        LiveChatActivity call = (LiveChatActivity) next(main);
        // The partner is whoever the backend paired Bob with (accounts of earlier tests stay online).
        VideoCallRecord session = callsOf(bob).get(0);
        // The screen and Bob's newest record must refer to the same session and the same partner.
        assertEquals(call.sessionNo, session.sessionNo);
        assertEquals(session.customerCommonViewDto.customerId, call.customerId);
        assertEquals(3, session.videoType);
    }
}
