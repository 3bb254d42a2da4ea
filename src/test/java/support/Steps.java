package support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SlidingTabLayout;
import com.solnora.live.http.rx.RxUtil;

import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

import app.model.DynamicPost;
import app.util.AppGlobals;

/**
 * Steps the job tests share: moments posted as the app posts them; tabs, list rows and popups tapped;
 * a screen's result passed back.
 */
public final class Steps {
    private Steps() {
    }

    /** Posts a moment as the account through the app's ApiClient (a video moment when videoUrl is set). */
    public static void post(AppTestCase test, AppTestCase.Account author, String text, String videoUrl, int topicId) {
        DynamicPost post = new DynamicPost();
        post.dynamicText = text;
        // 1 is a text moment, 4 a video moment.
        post.dynamicType = videoUrl == null ? 1 : 4;
        post.videoUrl = videoUrl;
        post.topicId = topicId;
        // An empty image list, not null.
        post.imgUrl = new DynamicPost.MediaUrls(new ArrayList<>());
        test.as(author, () -> test.api.service.postNoResult(test.api.buildPostBody("dynamic/v4/save",
                AppGlobals.toJson2(post))).compose(RxUtil.handleResult()).blockingFirst());
    }

    /** Taps the tab at the index, as a user does. */
    public static void clickTab(SlidingTabLayout tabs, int index) {
        // Children of the tab container follow the tab order, so the child index is the tab index.
        tabs.mTabsContainer.getChildAt(index).performClick();
        AppTestCase.waitIdle();
    }

    /** The popup of the type once it shows over the screen. */
    public static <V extends View> V popup(Activity activity, Class<V> type) {
        AppTestCase.waitUntil(type.getSimpleName(), () -> AppTestCase.find(activity, type) != null);
        // Looked up again after the wait; this gives null if the popup closed in between.
        return AppTestCase.find(activity, type);
    }

    /** Passes the result the callee screen set back to the screen that started it for a result. */
    public static void returnResult(Activity caller, Activity callee) {
        ShadowActivity shadow = shadowOf(callee);
        // The callee's own intent is used as the request it answers.
        shadowOf(caller).receiveResult(callee.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        AppTestCase.waitIdle();
    }

    /** The view of the row at the adapter position once the list has laid it out (or null). */
    public static View row(RecyclerView list, int position) {
        // The list is measured and laid out at 1080 x 1920 by hand, because no layout pass may
        // have run; rows outside that area still give null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** Taps the row at the adapter position of a shown list (or the view with the id inside it). */
    public static void clickRow(RecyclerView list, int position, int id) {
        // The row is found again after the wait, since a new layout may bind another holder.
        AppTestCase.waitUntil("row " + position, () -> row(list, position) != null);
        // An id of 0 taps the row itself instead of a view inside it.
        View row = row(list, position);
        (id == 0 ? row : row.findViewById(id)).performClick();
        AppTestCase.waitIdle();
    }
}
