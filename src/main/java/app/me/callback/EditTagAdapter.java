/*
 * Supplies the flow layout with one view per tag string. Each getView call inflates a fresh layout
 * from the activity's context and sets the tag text on it.
 */
package app.me.callback;

import android.view.View;
import android.widget.TextView;

import com.solnora.live.R;
import com.solnora.live.ui.me.EditActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

// Tag adapter for the edit profile flow layout
public class EditTagAdapter extends TagAdapter<String> {

    public final EditActivity activity;

    public EditTagAdapter(EditActivity activity, List<String> tags) {
        super(tags);
        this.activity = activity;
    }

    @Override
    public View getView(FlowLayout flowLayout, int position, String tagText) {
        // Inflate tag view from layout
        View tagView = View.inflate(activity.context, R.layout.h5, null);
        // The cast requires the inflated layout's root to be a TextView; any other root type
        // throws ClassCastException here.
        TextView tagTextView = (TextView) tagView;
        tagTextView.setText(tagText);
        return tagView;
    }
}
