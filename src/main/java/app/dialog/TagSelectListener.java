/*
 * Rebuilds the pop view's selected tag list from scratch on every selection change, mapping each
 * selected position to its string in the tags list.
 */
package app.dialog;

import com.solnora.live.util.dialog.EditTagPopView;

import java.util.ArrayList;
import java.util.Set;

public class TagSelectListener implements com.zhy.view.flowlayout.TagFlowLayout.OnSelectListener {
    public final EditTagPopView popView;

    public TagSelectListener(EditTagPopView popView) {
        this.popView = popView;
    }

    @Override
    public void onSelected(Set<Integer> selectPosSet) {
        popView.selectedTags = new ArrayList();
        for (Integer i : selectPosSet) {
            // Negative positions are skipped. The list follows the set's iteration order, not the
            // order of selection.
            if (i >= 0) {
                popView.selectedTags.add(popView.tags.get(i.intValue()));
            }
        }
    }
}
