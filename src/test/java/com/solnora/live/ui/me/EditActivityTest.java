/*
 * Edits the own profile on the edit screen reached from the Me tab and checks what the backend
 * keeps. openMe starts the logged-in main activity on the Me tab and openEdit taps through to the
 * edit screen, each waiting for its data. profileOf reads the stored profile through the app's own
 * API as the given account. Photos are new DeviceMedia files answered to the picker and cropped on
 * the uCrop screen, and a video is a generated clip handed to the camera screen. The class runs
 * under Robolectric's native graphics mode.
 */
package com.solnora.live.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import com.lxj.xpopup.impl.ConfirmPopupView;
import com.solnora.live.MainActivity;
import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;
import com.solnora.live.ui.video.CameraRecordActivity;
import com.solnora.live.ui.video.VideoAddActivity;
import com.solnora.live.ui.video.VideoPreViewActivity;
import com.solnora.live.widget.EditNicknamePopView;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.Period;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.model.CustomerDetail;
import app.util.AppGlobals;
import support.AppTestCase;
import support.DeviceMedia;
import support.Steps;

/** The own profile's edit screen, reached from the Me tab. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditActivityTest extends AppTestCase {
    /**
     * Set by openMe and used by openEdit and the tab switches, so openMe must run first in each
     * test.
     */
    private MainActivity main;
    private MeFragment2 me;

    private void openMe(Account account) {
        main = startLoggedIn(account);
        main.onTabSelect(MainActivity.TAB_ME);
        me = (MeFragment2) main.fragments.get(MainActivity.TAB_ME);
        // Tests read the Me tab's fields only after userInfo has arrived.
        waitUntil("profile shown", () -> me.userInfo != null);
    }

    private EditActivity openEdit() {
        click(main, R.id.tv_apply_auth);
        EditActivity edit = (EditActivity) next(main);
        // The customer info and the user profile load separately; the screen is used only once
        // both are in.
        waitUntil("profile loaded", () -> edit.customerInfo != null && edit.userProfile != null);
        return edit;
    }

    private CustomerDetail profileOf(Account account) {
        CustomerDetail[] detail = new CustomerDetail[1];
        // as runs the call as the given account. The one-element array carries the result out of
        // the lambda, which cannot assign a local variable.
        as(account, () -> detail[0] = api.service.getCustomerDetail(api.buildRequestBody("customer/load/initCustomerInfo", ""))
                .compose(RxUtil.<CustomerDetail>handleResult()).blockingFirst());
        return detail[0];
    }

    /** Answers the photo picker the screen opened with a new picture, and crops it on the crop screen. */
    private void pickAndCrop(EditActivity edit, String name) {
        DeviceMedia.answerPicker(edit, DeviceMedia.newPhoto(edit, name));
        UCropActivity crop = (UCropActivity) next(edit);
        // The crop menu is tapped only once the crop view has a drawable to crop.
        waitUntil("picture loaded", () -> ((GestureCropImageView) crop.findViewById(R.id.image_view_crop)).getDrawable() != null);
        shadowOf(crop).clickMenuItem(R.id.menu_crop);
        waitUntil("cropped", crop::isFinishing);
        // Hands the crop screen's result back to the edit screen, which Robolectric does not do
        // when an activity finishes.
        Steps.returnResult(edit, crop);
    }

    /** Gives the account a head image, as the first profile step sends one (saving the profile needs it). */
    private void giveHeadImage(Account account) {
        // Posts only a headUrl on the test backend's base URL, through the same update endpoint
        // and result handling the app uses.
        as(account, () -> api.service.getResultMsg(api.buildPostBody("customer/updateCustomerInfo", AppGlobals.toJson2(
                Collections.singletonMap("headUrl", backend().baseUrl() + "oss/head.png"))))
                .compose(RxUtil.handleResult()).blockingFirst());
    }

    @Test
    public void editedProfileIsSavedAndMeTabRereadsIt() {
        Account bob = register("Bob", 1);
        openMe(bob);
        assertEquals("Bob", me.mTvMineNick.getText().toString());
        EditActivity edit = openEdit();
        click(edit, R.id.iv_photo);
        pickAndCrop(edit, "head.png");

        click(edit, R.id.rl_nickname);
        EditNicknamePopView name = Steps.popup(edit, EditNicknamePopView.class);
        name.editText.setText("Bobby");
        name.findViewById(R.id.tv_save).performClick();
        click(edit, R.id.rl_birthday);
        DatePickerDialog birthday = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 4 is May and the saved birthday is expected
        // to start with 1990-05-20.
        birthday.updateDate(1990, 4, 20);
        birthday.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitIdle();
        click(edit, R.id.rl_country);
        SelectCountryActivity countries = (SelectCountryActivity) next(edit);
        waitUntil("countries", () -> countries.countryList != null);
        countries.mEditSearch.setText("Japan");
        Steps.clickRow(countries.mCountryRecycler, 0, 0);
        Steps.returnResult(edit, countries);
        click(edit, R.id.tv_right);
        // Saving asks for confirmation; the confirm button sends all the edits at once.
        Steps.popup(edit, ConfirmPopupView.class).tv_confirm.performClick();

        // profileOf reads from the backend, so these checks pass only if the save reached it.
        CustomerDetail saved = profileOf(bob);
        assertEquals("Bobby", saved.nickName);
        assertTrue(saved.birthday.startsWith("1990-05-20"));
        assertEquals("JP", saved.queryCountryDto.countryCode);
        assertTrue(saved.headUrl.startsWith(backend().baseUrl()));
        // Switching away and back has the Me tab show the new nickname, which the wait below
        // observes.
        main.onTabSelect(MainActivity.TAB_VIDEO);
        main.onTabSelect(MainActivity.TAB_ME);
        waitUntil("Me tab re-read", () -> "Bobby".equals(me.mTvMineNick.getText().toString()));
        assertEquals(saved.headUrl, me.userInfo.headUrl);
        // Period.getYears counts completed years, so the expected age rises by one only on each 20
        // May, and the Me tab must show the same number.
        int age = Period.between(LocalDate.of(1990, 5, 20), LocalDate.now()).getYears();
        assertEquals(String.valueOf(age), me.mTvMineAge.getText().toString());
    }

    @Test
    public void uploadedOwnVideoIsKept() {
        Account ann = register("Ann", 0);
        openMe(ann);
        EditActivity edit = openEdit();
        // Camera and media permissions are granted up front so the recording and picking screens
        // open without a prompt.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES);
        click(edit, R.id.rl_video_rec);
        VideoAddActivity add = (VideoAddActivity) next(edit);
        click(add, R.id.iv_add);
        CameraRecordActivity camera = (CameraRecordActivity) next(add);
        // The camera records nothing on this host: a recorded clip of 8 s stands in for the take.
        camera.openPreview(DeviceMedia.newVideo(camera, "take.mp4", 8).getAbsolutePath());
        VideoPreViewActivity preview = (VideoPreViewActivity) next(camera);

        // Next on the preview asks for confirmation before the upload; the preview finishing marks
        // the upload as done.
        click(preview, R.id.iv_next);
        Steps.popup(preview, ConfirmPopupView.class).tv_confirm.performClick();

        waitUntil("uploaded", preview::isFinishing);
        CustomerDetail kept = profileOf(ann);
        assertTrue(kept.headVideoUrl.startsWith(backend().baseUrl()));
        // The clip was made 8 seconds long, so headVideoSecond must be 8.
        assertEquals(8, kept.headVideoSecond);
        EditActivity again = openEdit();
        click(again, R.id.rl_video_rec);
        VideoAddActivity shown = (VideoAddActivity) next(again);
        // With a video kept, the add button is hidden when the video screen opens again.
        assertEquals(View.GONE, shown.mIvAdd.getVisibility());
    }

    @Test
    public void albumPhotoIsCroppedUploadedAndKept() {
        Account tom = register("Tom", 1);
        // Saving the profile needs a head image, so the account gets one before the album is
        // edited.
        giveHeadImage(tom);
        openMe(tom);
        EditActivity edit = openEdit();

        // Tapping the picture view in the first album row opens the picker that pickAndCrop
        // answers.
        Steps.clickRow(edit.mAlbumRecycler, 0, R.id.item_album_iv);
        pickAndCrop(edit, "album.png");
        click(edit, R.id.tv_right);
        Steps.popup(edit, ConfirmPopupView.class).tv_confirm.performClick();

        List<Object> album = profileOf(tom).albumUrls.imgUrls;
        assertEquals(1, album.size());
        assertTrue(album.get(0).toString().startsWith(backend().baseUrl()));
        EditActivity again = openEdit();
        // The reloaded album starts with a default entry followed by the uploaded URL.
        assertEquals(Arrays.asList("default", album.get(0)), again.albumImages);
    }

    @Test
    public void blankNicknameAndUnder18BirthdayAreRefused() {
        openMe(register("Bob", 1));
        EditActivity edit = openEdit();
        // Kept to prove the refused date leaves the shown birthday unchanged.
        String shownBirthday = edit.mTvEditBirthday.getText().toString();

        click(edit, R.id.rl_nickname);
        EditNicknamePopView name = Steps.popup(edit, EditNicknamePopView.class);
        name.editText.setText("   ");
        name.findViewById(R.id.tv_save).performClick();
        assertEquals(edit.getString(R.string.h_), ShadowToast.getTextOfLatestToast());
        // The blank nickname is refused with a toast, and the shown name stays as registered.
        assertEquals("Bob", edit.mTvEditName.getText().toString());
        click(edit, R.id.rl_birthday);
        DatePickerDialog birthday = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate seventeen = LocalDate.now().minusYears(17);
        // A date exactly 17 years back is under 18. getMonthValue is 1-based while the dialog
        // takes a 0-based month, hence the minus one.
        birthday.updateDate(seventeen.getYear(), seventeen.getMonthValue() - 1, seventeen.getDayOfMonth());
        birthday.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitIdle();

        assertEquals(edit.getString(R.string.a4), ShadowToast.getTextOfLatestToast());
        assertEquals(shownBirthday, edit.mTvEditBirthday.getText().toString());
    }
}
