/*
 * Removes one entry from an image list when its delete control is tapped, then hands the shortened
 * list back to the owning adapter so the grid redraws. The constructor that is called picks the
 * screen: an edit-album holder leads to EditActivity.albumImages, and an album adapter leads to
 * ReleaseMomentsActivity.albumPaths.
 */
package app.me.callback;

import android.view.View;

import com.solnora.live.ui.me.EditActivity;
import com.solnora.live.ui.me.EditAlbumHolder;
import com.solnora.live.ui.moment.ReleaseMomentsActivity;
import com.solnora.live.ui.moment.ReleaseMomentsActivity.AlbumAdapter;

import java.util.List;

/**
 * Kind 0 removes an edit-album image, kind 1 removes a moment image.
 */
public final class ClickActionListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    /**
     * The list entry this control belongs to; it is matched with equals, so the first equal entry
     * in the list is the one removed.
     */
    public final Object value;

    public ClickActionListener(EditAlbumHolder editAlbumHolder, Object obj) {
        this.kind = 0;
        this.target = editAlbumHolder;
        this.value = obj;
    }

    public ClickActionListener(AlbumAdapter albumAdapter, Object obj) {
        this.kind = 1;
        this.target = albumAdapter;
        this.value = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            EditAlbumHolder editAlbumHolder = (EditAlbumHolder) this.target;
            Object item = this.value;
            // Entries equal to the string "default" are never removed.
            if (!item.equals("default")) {
                EditActivity editActivity = editAlbumHolder.owner;
                int indexOf = editActivity.albumImages.indexOf(item);
                List<Object> albumImages = editActivity.albumImages;
                if (albumImages != null) {
                    albumImages.remove(indexOf);
                    // The list is changed even when the recycler is null; only the adapter refresh
                    // is skipped then.
                    if (editActivity.mAlbumRecycler != null) {
                        editActivity.albumAdapter.setNewData(editActivity.albumImages);
                    }
                }
            }
        } else if (i == 1) {
            AlbumAdapter albumAdapter = (AlbumAdapter) this.target;
            Object item = this.value;
            if (!item.equals("default")) {
                ReleaseMomentsActivity activity = albumAdapter.activity;
                int indexOf = activity.albumPaths.indexOf(item);
                activity.albumPaths.remove(indexOf);
                activity.albumAdapter.setNewData(activity.albumPaths);
            }
        }
    }
}
