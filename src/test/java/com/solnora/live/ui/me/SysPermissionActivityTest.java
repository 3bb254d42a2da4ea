/*
 * Opens the permission settings from the Me tab's settings screen and checks the camera and
 * microphone rows. Tapping a row has to request the permission. answer then plays the user's
 * reply. When the reply is allow, it grants the requested permissions to the application. In both
 * cases it passes one result per permission to onRequestPermissionsResult. Granting the camera
 * turns its row from the a1e text to a1n and leaves the audio row at a1e. Refusing the microphone
 * opens the app's details page in system settings and leaves its row at a1e.
 */
package com.solnora.live.ui.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.solnora.live.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** The permission rows of the settings: each shows its state and asks for it when tapped. */
public class SysPermissionActivityTest extends MeTestCase {

    private SysPermissionActivity openPermissions() {
        MeFragment2 me = openMe(register("Bob", 1));
        click(me.activity, R.id.iv_mine_set);
        SetActivity settings = (SetActivity) next(me.activity);
        click(settings, R.id.rl_permission_set);
        return (SysPermissionActivity) next(settings);
    }

    /** Answers the system's permission dialog for what the screen asked last. */
    private static void answer(SysPermissionActivity screen, boolean allow) {
        // Reads the request the screen made most recently, so answer has to follow the click that
        // made that request.
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        if (allow) {
            // The grant comes before the callback so that any permission check the screen makes
            // while handling the result already sees the permission as held.
            shadowOf(screen.getApplication()).grantPermissions(request.requestedPermissions);
        }
        // One result per requested permission, all the same: two requested permissions with allow
        // give GRANTED, GRANTED.
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        // Lets work queued by the callback run before the caller reads the rows.
        idle();
    }

    @Test
    public void allowingTheCameraTurnsItsRowToGranted() {
        SysPermissionActivity permissions = openPermissions();
        assertEquals(permissions.getString(R.string.a1e), permissions.mTvCameraAcc.getText().toString());

        click(permissions, R.id.fl_camera_container);
        assertEquals(Manifest.permission.CAMERA, shadowOf(permissions).getLastRequestedPermission().requestedPermissions[0]);
        answer(permissions, true);

        assertEquals(permissions.getString(R.string.a1n), permissions.mTvCameraAcc.getText().toString());
        assertEquals(permissions.getString(R.string.a1e), permissions.mTvAudioAcc.getText().toString());
    }

    @Test
    public void refusingTheMicrophoneOpensTheAppsSystemSettings() {
        SysPermissionActivity permissions = openPermissions();

        click(permissions, R.id.fl_audio_container);
        answer(permissions, false);

        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(permissions).getNextStartedActivity().getAction());
        assertEquals(permissions.getString(R.string.a1e), permissions.mTvAudioAcc.getText().toString());
    }
}
