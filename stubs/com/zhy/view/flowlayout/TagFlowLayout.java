// Stand-in for FlowLayout (com.zhy.view.flowlayout), which no registry serves: a FlowLayout that
// builds its tags from a TagAdapter and lets the user select them by tapping.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * This stub does not keep the selection across a configuration change, unlike the library, which
 * stores the selected positions in its saved instance state.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {
    private TagAdapter tagAdapter;
    /**
     * Stays -1 unless setMaxSelectCount is called, because this stub ignores attrs; the library
     * reads the max_select attribute.
     */
    private int selectedMax = -1;
    private final Set<Integer> selectedViews = new LinkedHashSet<>();
    private OnSelectListener onSelectListener;
    private OnTagClickListener onTagClickListener;

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public void setAdapter(TagAdapter adapter) {
        tagAdapter = adapter;
        tagAdapter.setOnDataChangedListener(this);
        selectedViews.clear();
        changeAdapter();
    }

    /** At most this many tags can be selected; -1 (the default) means no limit. */
    public void setMaxSelectCount(int count) {
        if (selectedViews.size() > count && count >= 0) {
            selectedViews.clear();
            for (int i = 0; i < getChildCount(); i++) {
                ((TagView) getChildAt(i)).setChecked(false);
            }
        }
        selectedMax = count;
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(selectedViews);
    }

    @Override
    public void onChanged() {
        selectedViews.clear();
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        Set<Integer> preChecked = tagAdapter.getPreCheckedList();
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            View tagContent = tagAdapter.getView(this, i, tagAdapter.getItem(i));
            TagView tagView = new TagView(getContext());
            tagContent.setDuplicateParentStateEnabled(true);
            ViewGroup.LayoutParams contentParams = tagContent.getLayoutParams();
            if (contentParams != null) {
                tagView.setLayoutParams(new MarginLayoutParams(contentParams));
            } else {
                MarginLayoutParams lp = new MarginLayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                int margin = Math.round(5 * getResources().getDisplayMetrics().density);
                lp.setMargins(margin, margin, margin, margin);
                tagView.setLayoutParams(lp);
            }
            tagContent.setLayoutParams(new ViewGroup.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            tagView.addView(tagContent);
            addView(tagView);
            if (preChecked.contains(i)) {
                tagView.setChecked(true);
                selectedViews.add(i);
            }
            final int position = i;
            tagView.setOnClickListener(v -> {
                toggleSelect((TagView) v, position);
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                }
            });
        }
    }

    private void toggleSelect(TagView tagView, int position) {
        if (tagView.isChecked()) {
            tagView.setChecked(false);
            selectedViews.remove(position);
        } else if (selectedMax == 1 && selectedViews.size() == 1) {
            // With a single allowed choice, tapping another tag moves the selection to it.
            int previous = selectedViews.iterator().next();
            ((TagView) getChildAt(previous)).setChecked(false);
            selectedViews.clear();
            tagView.setChecked(true);
            selectedViews.add(position);
        } else if (selectedMax > 0 && selectedViews.size() >= selectedMax) {
            return;
        } else {
            tagView.setChecked(true);
            selectedViews.add(position);
        }
        if (onSelectListener != null) {
            onSelectListener.onSelected(new HashSet<>(selectedViews));
        }
    }
}
