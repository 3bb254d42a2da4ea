/*
 * Drives the post-a-moment screen from the moments tab's create button. openRelease goes from the
 * logged-in main screen to the moments tab, taps create, picks the first row of the bottom list
 * popup and waits for the topic tags. The posting test attaches two photos, a topic and text,
 * confirms, and then reads the account's own dynamic list from the backend. The refusal test
 * presses save with nothing and then with text only, checks each confirm popup's message, and
 * expects nothing posted and the screen still open.
 */
package com.solnora.live.ui.moment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.solnora.live.MainActivity;
import com.solnora.live.R;
import com.solnora.live.http.rx.RxUtil;

import org.junit.Test;

import app.model.DynamicItem;
import support.AppTestCase;
import support.Steps;
import support.DeviceMedia;

/** Posting a moment from the moments tab's create button. */
public class ReleaseMomentsActivityTest extends AppTestCase {

    private ReleaseMomentsActivity openRelease(Account me) {
        MainActivity main = startLoggedIn(me);
        main.onTabSelect(MainActivity.TAB_MOMENTS);
        // Lets the moments fragment attach before it is read from main.fragments.
        waitIdle();
        MomentsFragment moments = (MomentsFragment) main.fragments.get(MainActivity.TAB_MOMENTS);
        moments.mIvCreateMoments.performClick();
        // Picks the first row of the popup's list, which starts the release screen.
        Steps.clickRow(Steps.popup(main, BottomListPopupView.class).recyclerView, 0, 0);
        ReleaseMomentsActivity release = (ReleaseMomentsActivity) next(main);
        // Later steps click a topic tag, so the tags must be loaded first.
        waitUntil("topics", () -> release.mTagFlowLayout.getChildCount() > 0);
        return release;
    }

    private void pickPhoto(ReleaseMomentsActivity release, String name) {
        // Taps the image in the first album row, then answers the picker that this opens with a
        // newly made photo.
        Steps.clickRow(release.mAlbumRecycler, 0, R.id.item_album_iv);
        DeviceMedia.answerPicker(release, DeviceMedia.newPhoto(release, name));
    }

    @Test
    public void momentWithTwoPhotosAndTopicIsPosted() {
        Account bob = register("Bob", 1);
        ReleaseMomentsActivity release = openRelease(bob);
        pickPhoto(release, "one.png");
        pickPhoto(release, "two.png");
        release.mTagFlowLayout.getChildAt(0).performClick();
        // Reads topicTags at index 0, which assumes tag view 0 stands for topic 0.
        int topicId = release.topicTags.get(0).topicId;
        release.mEdtContent.append("A day at the sea");

        click(release, R.id.btn_save);
        // Saving first asks for confirmation, and only the confirm tap posts.
        Steps.popup(release, ConfirmPopupView.class).tv_confirm.performClick();

        // A finishing screen shows that the post went through.
        assertTrue(release.isFinishing());
        as(bob, () -> {
            // Bob was just registered and posts once, so the first dynamic is this post.
            DynamicItem posted = api.getOwnDynamicList("0", bob.customerId).compose(RxUtil.handleResult())
                    .blockingFirst().dynamics.get(0);
            assertEquals("A day at the sea", posted.dynamicText);
            assertEquals(2, posted.imgUrl.imgUrls.size());
            assertEquals(topicId, posted.topicId);
        });
    }

    @Test
    public void postWithoutTextOrPhotoIsRefused() {
        Account bob = register("Bob", 1);
        ReleaseMomentsActivity release = openRelease(bob);

        click(release, R.id.btn_save);
        // Checks the first refusal message against the string resource.
        assertEquals(release.getString(R.string.rt), Steps.popup(release, ConfirmPopupView.class).content.toString());
        // Dismisses the popup so that save can be pressed again.
        Steps.popup(release, ConfirmPopupView.class).tv_confirm.performClick();
        release.mEdtContent.append("Long enough words here");
        click(release, R.id.btn_save);
        assertEquals(release.getString(R.string.kj), Steps.popup(release, ConfirmPopupView.class).content.toString());

        // Nothing reached the backend after either refusal.
        as(bob, () -> assertTrue(api.getOwnDynamicList("0", bob.customerId).compose(RxUtil.handleResult())
                .blockingFirst().dynamics.isEmpty()));
        assertFalse(release.isFinishing());
    }
}
