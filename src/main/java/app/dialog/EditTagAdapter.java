/*
 * Supplies the flow layout with one text view per tag string, inflated from a layout resource
 * using the tag pop view's context.
 */
package app.dialog;

import android.view.View;
import android.widget.TextView;

import com.solnora.live.R;
import com.solnora.live.util.dialog.EditTagPopView;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.List;

public class EditTagAdapter extends com.zhy.view.flowlayout.TagAdapter {
    public final EditTagPopView tagPopView;

    public EditTagAdapter(EditTagPopView tagPopView, List data) {
        super(data);
        this.tagPopView = tagPopView;
    }

    @Override
    public View getView(FlowLayout parent, int position, Object t) {
        // Each item in the data list must be a String, or this cast throws ClassCastException.
        String tagStr = (String) t;
        TextView tv = (TextView) View.inflate(tagPopView.context, R.layout.h4, null);
        tv.setText(tagStr);
        return tv;
    }
}
