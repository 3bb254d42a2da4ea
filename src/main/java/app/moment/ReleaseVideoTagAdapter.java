/*
 * TagAdapter for the topic flow layout on the video release screen. Each topic becomes a freshly
 * inflated TextView that shows "#" followed by the topic title.
 */
package app.moment;

import android.view.View;
import android.widget.TextView;

import com.solnora.live.R;
import com.solnora.live.ui.moment.ReleaseVideoMomentActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

import app.model.TopicGroupList;
import app.ui.misc.TextAppender;

public class ReleaseVideoTagAdapter extends TagAdapter{

    private final ReleaseVideoMomentActivity activity;

    public ReleaseVideoTagAdapter(ReleaseVideoMomentActivity activity, List datas) {
        super(datas);
        this.activity = activity;
    }

    @Override
    public View getView(FlowLayout parent, int position, Object data) {
        // Each data element must be a TopicGroupItem, or the cast throws ClassCastException.
        // Position and parent are not used, and the view is inflated without a parent.
        TopicGroupList.TopicGroupItem tag = (TopicGroupList.TopicGroupItem) data;
        TextView textView = (TextView) View.inflate(activity.context, R.layout.h4, null);
        TextAppender.appendAndShow(new StringBuilder("#"), tag.title, textView);
        return textView;
    }
}
