/*
 * Builds one view per report reason string for the flow layout, inflating a new layout for each
 * call and setting the string as its text.
 */
package app.me.callback;

import android.view.View;
import android.widget.TextView;

import com.solnora.live.R;
import com.solnora.live.ui.me.ReportActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

// Adapter for displaying report reason tags in flow layout
public class ReportTagAdapter extends TagAdapter<String> {

    public final ReportActivity activity;

    public ReportTagAdapter(ReportActivity activity, List<String> tags) {
        super(tags);
        this.activity = activity;
    }

    @Override
    public View getView(FlowLayout flowLayout, int position, String tagText) {
        // Inflate tag view from layout
        View tagView = View.inflate(activity.context, R.layout.h4, null);
        // The cast requires the inflated layout's root to be a TextView.
        TextView tagTextView = (TextView) tagView;
        tagTextView.setText(tagText);
        return tagView;
    }
}
