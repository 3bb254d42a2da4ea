/*
 * Serves two roles for the team message search screen. Clicking a result opens ChatActivity for
 * the team, positioned at that message's time. An OK activity result carrying a customerId starts
 * a team message search limited to that sender, and SearchResultCallback appends the hits to the
 * screen's list.
 */
package app.chat.listener;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solnora.live.ui.msg.ChatActivity;
import com.solnora.live.ui.msg.SearchMsgActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.MsgSearchOption;

import java.util.ArrayList;

public final class SearchResultSelectionListener implements BaseQuickAdapter.OnItemClickListener, ActivityResultCallback<ActivityResult> {
    public final SearchMsgActivity activity;

    /**
     * The int argument is accepted but not stored.
     */
    public SearchResultSelectionListener(SearchMsgActivity target, int data) {
        this.activity = target;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SearchMsgActivity target = activity;
        Context context = target.context;
        String targetId = target.teamId;
        // The chat always opens as a team session for the search screen's teamId.
        int sessionType = SessionTypeEnum.Team.getValue();
        // position is used directly as an index into activity.messages.
        long anchorTime = target.messages.get(position).getTime();
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("targetId", targetId);
        intent.putExtra("sessionType", sessionType);
        // anchorTime carries the clicked message's timestamp in milliseconds.
        intent.putExtra("anchorTime", anchorTime);
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(ActivityResult actResult) {
        SearchMsgActivity target = activity;
        // -1 is Activity.RESULT_OK; other result codes are ignored.
        if (actResult.getResultCode() == -1) {
            String customerId = actResult.getData().getStringExtra("customerId");
            // An empty or missing customerId starts no search.
            if (TextUtils.isEmpty(customerId)) {
                return;
            }

            MsgSearchOption option = new MsgSearchOption();
            // All message types are searched, filtered only by the one sender id.
            option.setAllMessageTypes(true);
            ArrayList<String> fromIds = new ArrayList<>();
            fromIds.add(customerId);
            option.setFromIds(fromIds);
            NIMClient.getService(MsgService.class)
                    .searchMessage(SessionTypeEnum.Team, target.teamId, option).
                    setCallback(new SearchResultCallback(target));
        }
    }
}
