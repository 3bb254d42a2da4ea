/*
 * Supplies one text view per tag string to a flow layout, using the edit screen's context for
 * inflation.
 */
package app.me.callback;

import android.view.View;
import android.widget.TextView;

import com.solnora.live.R;
import com.solnora.live.ui.me.EditActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class TagFlowAdapter2 extends TagAdapter<String> {
    public final EditActivity activity;

    public TagFlowAdapter2(EditActivity editActivity, List<String> list) {
        super(list);
        this.activity = editActivity;
    }

    @Override
    public View getView(FlowLayout flowLayout, int position, String str) {
        // A new view is inflated from R.layout.h5 for every position, and the layout's root must
        // be a TextView or this cast fails.
        TextView textView = (TextView) View.inflate(this.activity.context, R.layout.h5, null);
        textView.setText(str);
        return textView;
    }
}
