/*
 * Appends one page of relationship rows to the list adapter, switches load-more on or off, and
 * records lastId from the rows; an empty result shows an empty view instead.
 */
package app.me.callback;

import android.content.Context;
import android.view.View;

import com.solnora.live.R;
import com.solnora.live.ui.me.RelationshipListActivity;

import app.model.FriendInfo;
import app.model.FriendListPage;
import app.net.BasePresenter;

public class RelationshipListObserver extends BasePresenter<FriendListPage> {
    public final RelationshipListActivity activity;

    public RelationshipListObserver(RelationshipListActivity relationshipListActivity, Context context) {
        super(context);
        this.activity = relationshipListActivity;
    }

    @Override
    public void onNext(FriendListPage friendListPage) {
        // A null page or a totalCount of 0 skips to the empty view at the end.
        if (friendListPage != null && friendListPage.totalCount != 0) {
            RelationshipListActivity relationshipListActivity = this.activity;
            relationshipListActivity.adapter.addData(relationshipListActivity.pickList(friendListPage));
            // Load-more stays on only while the picked list is non-null and shorter than
            // totalCount: with totalCount 50, a list of 20 rows keeps it on and a list of 50
            // switches it off.
            if (this.activity.pickList(friendListPage) == null || this.activity.pickList(friendListPage).size() >= friendListPage.totalCount) {
                this.activity.adapter.setEnableLoadMore(false);
                return;
            }
            this.activity.adapter.setEnableLoadMore(true);
            RelationshipListActivity relationshipListActivity2 = this.activity;
            // lastId is set to the sortId of the adapter's final row, which after addData is the
            // last row of this page.
            relationshipListActivity2.lastId = ((FriendInfo) relationshipListActivity2.adapter.getData().get(this.activity.adapter.getData().size() - 1)).sortId;
            return;
        }
        RelationshipListActivity relationshipListActivity3 = this.activity;
        relationshipListActivity3.adapter.setEmptyView(View.inflate(relationshipListActivity3.context, R.layout.gt, null));
    }
}
