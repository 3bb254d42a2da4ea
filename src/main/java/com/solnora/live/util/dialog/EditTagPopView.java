package com.solnora.live.util.dialog;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BottomPopupView;
import com.solnora.live.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.dialog.EditTagAdapter;
import app.dialog.TagSelectListener;

/**
 * Picks the user's chat topics: allTags as chips with selectedTags checked; save hands the chosen
 * tags to onConfirmListener and closes.
 */
public class EditTagPopView extends BottomPopupView {
    public final Context context;
    /** The tags to choose from; set before show(). */
    public List<String> allTags;
    /** The tags shown (allTags), indexed by the flow layout's positions. */
    public List<String> tags;
    /** The chosen tags; preset by the caller, replaced by TagSelectListener on each change. */
    public List<String> selectedTags;
    public OnConfirmListener onConfirmListener;
    public TagFlowLayout mTagFlowLayout;

    public EditTagPopView(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_edit_tag;
    }

    @Override
    protected void onCreate() {
        // allTags is read only here, when the popup is created, so it must be set before show().
        // tags is the same list object as allTags, not a copy; null gives an empty list.
        tags = allTags != null ? allTags : new ArrayList<String>();
        if (selectedTags == null) {
            selectedTags = new ArrayList<>();
        }
        mTagFlowLayout = findViewById(R.id.tag_flow_edit);
        EditTagAdapter adapter = new EditTagAdapter(this, tags);
        // Turns the selected strings into chip positions. For example, tags [a, b, c] with
        // selected [c] gives {2}. A selected tag missing from allTags checks nothing; a tag listed
        // twice in tags is checked at both positions.
        Set<Integer> checked = new HashSet<>();
        for (int i = 0; i < tags.size(); i++) {
            if (selectedTags.contains(tags.get(i))) {
                checked.add(i);
            }
        }
        // The preset positions are given to the adapter before it is attached to the layout.
        adapter.setSelectedList(checked);
        mTagFlowLayout.setAdapter(adapter);
        mTagFlowLayout.setOnSelectListener(new TagSelectListener(this));
        // Closing this way skips onConfirmListener; only save reports a choice.
        findViewById(R.id.iv_tag_down).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_tag_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onConfirmListener != null) {
                    // The list itself is handed over, not a copy.
                    onConfirmListener.onConfirm(selectedTags);
                }
                dismiss();
            }
        });
    }

    public interface OnConfirmListener {
        void onConfirm(List<String> tags);
    }
}
