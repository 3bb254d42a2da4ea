/*
 * Supplies views for a flow layout of string tags on the homepage. For each tag it inflates a
 * fresh TextView from the fragment's context and sets the tag text.
 */
package app.me.callback;

import android.view.View;
import android.widget.TextView;

import base.BaseFragment;

import com.solnora.live.R;
import com.solnora.live.ui.me.HomepageInfoFragment;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.List;

public class TagFlowAdapter extends com.zhy.view.flowlayout.TagAdapter {
    public final HomepageInfoFragment fragment;

    public TagFlowAdapter(HomepageInfoFragment homepageInfoFragment, List list) {
        super(list);
        this.fragment = homepageInfoFragment;
    }

    @Override
    public View getView(FlowLayout flowLayout, int position, Object obj) {
        String str = (String) obj;
        BaseFragment fragment2 = this.fragment;
        // The cast requires the layout's root to be a TextView. No parent is given, so the flow
        // layout adds the view itself.
        TextView textView = (TextView) View.inflate(fragment2.mContext, R.layout.h5, null);
        textView.setText(str);
        return textView;
    }
}
