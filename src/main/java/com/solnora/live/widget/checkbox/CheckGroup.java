/*
 * Keeps at most one CheckBox child checked at a time, like a radio group that can also be cleared
 * to nothing. The hierarchy handler attaches the shared CheckedChangeHandler to each CheckBox
 * added directly to the group, and gives it a generated id if it has none. A box toggle then flows
 * through that handler, which unchecks the previous box and records the new id, or -1, through
 * setCheckedId. setCheckedId is the one place the selection is reported: either to an
 * OnCheckedChangeListener or, for any other listener, by driving a VideoSetView's beauty seek bar
 * and switch. suppressCallbacks must be raised around programmatic unchecks so they are not
 * treated as new selections.
 */
package com.solnora.live.widget.checkbox;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;

import com.solnora.live.R;
import com.solnora.live.widget.VideoSetView;

public class CheckGroup extends LinearLayout {

    /**
     * Installed on the superclass by both constructors; a listener from outside is reached only
     * through its delegate field.
     */
    public HierarchyChangeHandler hierarchyListener;
    public CheckedChangeListener checkedChangeListener;
    public CompoundButton.OnCheckedChangeListener childCheckedListener;
    /**
     * While true, CheckedChangeHandler ignores state changes, so unchecking the previous box does
     * not re-enter the selection logic.
     */
    public boolean suppressCallbacks = false;
    public ActionUpListener actionUpListener;
    /**
     * Id of the checked box, or -1 (the value of View.NO_ID) when nothing is checked.
     */
    public int checkedId = -1;

    public CheckGroup(Context context) {
        super(context);
        // Only this constructor forces vertical; the inflating constructor keeps whatever
        // orientation the attributes or the LinearLayout default give.
        setOrientation(LinearLayout.VERTICAL);
        childCheckedListener = new CheckedChangeHandler();
        // The superclass setter is used because this class's override only stores a delegate.
        super.setOnHierarchyChangeListener(hierarchyListener = new HierarchyChangeHandler());
    }

    public CheckGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        childCheckedListener = new CheckedChangeHandler();
        super.setOnHierarchyChangeListener(hierarchyListener = new HierarchyChangeHandler());
    }

    public void setOnCheckedChangeListener(CheckedChangeListener listener) {
        this.checkedChangeListener = listener;
    }

    /**
     * Checks the box with this id and unchecks the previous one; NO_ID clears the selection.
     * setChecked runs here with callbacks on, so a wired box whose state changes also reports
     * through CheckedChangeHandler: switching from A to B reports -1, then B, then B again from
     * the last line.
     */
    public void check(@IdRes int id) {
        // Re-checking the current box does nothing, while NO_ID always passes so that clearing is
        // still reported.
        if (id != NO_ID && id == checkedId) {
            return;
        }
        if (checkedId != -1) {
            setCheckBoxChecked(checkedId, false);
        }
        if (id != NO_ID) {
            setCheckBoxChecked(id, true);
        }
        setCheckedId(id);
    }

    public final void setCheckBoxChecked(int checkBoxId, boolean checked) {
        // findViewById searches the whole subtree, so a matching CheckBox below a direct child is
        // toggled too; a match that is not a CheckBox is ignored.
        View checkBox = findViewById(checkBoxId);
        if (checkBox != null && checkBox instanceof CheckBox) {
            ((CheckBox) checkBox).setChecked(checked);
        }
    }

    private void setCheckedId(@IdRes int id) {
        checkedId = id;
        if (checkedChangeListener instanceof OnCheckedChangeListener) {
            ((OnCheckedChangeListener) checkedChangeListener).onCheckedChanged(
                    id == -1 ? null : findViewById(id), this, id, id != -1);
            return;
        }
        // Any other non-null listener is cast to VideoSetView.VideoSetListener. Each of the four
        // beauty boxes shows the seek bar and switch and sets the bar to that option's level times
        // 100, truncated (0.55 gives 55); -1 hides both; any other id only shows them.
        if (checkedChangeListener != null) {
            if (id == R.id.cb_smooth) {
                    ((VideoSetView.VideoSetListener) checkedChangeListener).videoSetView.seekBar.setVisibility(VISIBLE);
                    ((VideoSetView.VideoSetListener) checkedChangeListener).videoSetView.beautySwitch.setVisibility(VISIBLE);
                    ((VideoSetView.VideoSetListener) checkedChangeListener).videoSetView.seekBar.setProgress((int) (((VideoSetView.VideoSetListener) checkedChangeListener).videoSetView.beautyOptions.smoothnessLevel * 100));
            } else if (id == R.id.cb_whiten) {
                    ((VideoSetView.VideoSetListener) checkedChangeListener).videoSetView.seekBar.setVisibility(VISIBLE);
                    ((VideoSetView.VideoSetListener) checkedChangeListener).videoSetView.beautySwitch.setVisibility(VISIBLE);
                    ((VideoSetView.VideoSetListener) checkedChangeListener).videoSetView.seekBar.setProgress((int) (((VideoSetView.VideoSetListener) checkedChangeListener).videoSetView.beautyOptions.lighteningLevel * 100));
            } else if (id == R.id.cb_ruddy) {
                    ((VideoSetView.VideoSetListener) checkedChangeListener).videoSetView.seekBar.setVisibility(VISIBLE);
                    ((VideoSetView.VideoSetListener) checkedChangeListener).videoSetView.beautySwitch.setVisibility(VISIBLE);
                    ((VideoSetView.VideoSetListener) checkedChangeListener).videoSetView.seekBar.setProgress((int) (((VideoSetView.VideoSetListener) checkedChangeListener).videoSetView.beautyOptions.rednessLevel * 100));
            } else if (id == R.id.cb_sharpen) {
                    ((VideoSetView.VideoSetListener) checkedChangeListener).videoSetView.seekBar.setVisibility(VISIBLE);
                    ((VideoSetView.VideoSetListener) checkedChangeListener).videoSetView.beautySwitch.setVisibility(VISIBLE);
                    ((VideoSetView.VideoSetListener) checkedChangeListener).videoSetView.seekBar.setProgress((int) (((VideoSetView.VideoSetListener) checkedChangeListener).videoSetView.beautyOptions.sharpnessLevel * 100));
            } else if (id == -1) {
                ((VideoSetView.VideoSetListener) checkedChangeListener).videoSetView.seekBar.setVisibility(GONE);
                ((VideoSetView.VideoSetListener) checkedChangeListener).videoSetView.beautySwitch.setVisibility(GONE);
            } else {
                ((VideoSetView.VideoSetListener) checkedChangeListener).videoSetView.seekBar.setVisibility(VISIBLE);
                ((VideoSetView.VideoSetListener) checkedChangeListener).videoSetView.beautySwitch.setVisibility(VISIBLE);
            }
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // A box that was checked during inflation left its id here; it is checked again silently
        // and then reported once.
        if (checkedId != -1) {
            suppressCallbacks = true;
            setCheckBoxChecked(checkedId, true);
            suppressCallbacks = false;
            setCheckedId(checkedId);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Passes the release x, truncated to int, on ACTION_UP without consuming the event; normal
        // dispatch still follows.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            if (actionUpListener != null) {
                actionUpListener.onActionUp((int) ev.getX());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public interface ActionUpListener {

        void onActionUp(int x);
    }

    public void setOnDispatchActionUpListener(ActionUpListener listener) {
        this.actionUpListener = listener;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof CheckBox) {
            final CheckBox button = (CheckBox) child;
            if (button.isChecked()) {
                suppressCallbacks = true;
                if (checkedId != -1) {
                    setCheckBoxChecked(checkedId, false);
                }
                suppressCallbacks = false;
                setCheckedId(child.getId());
            }
        }
        super.addView(child, index, params);
    }

    public int getCheckedCheckBoxId() {
        return checkedId;
    }

    @Override
    public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener) {
        // Keeps the internal handler installed; the caller's listener receives forwarded calls
        // after the group has wired or unwired the child.
        hierarchyListener.delegate = listener;
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return CheckGroup.class.getName();
    }

    public interface CheckedChangeListener {
    }

    /**
     * Hears the new selection: the checked box (null when the selection was cleared), the group,
     * its id (-1 when cleared) and whether a box is checked.
     */
    public interface OnCheckedChangeListener extends CheckedChangeListener {
        void onCheckedChanged(View view, CheckGroup checkGroup, int checkedId, boolean isChecked);
    }

    /**
     * Static route to the private setCheckedId, used by CheckedChangeHandler.
     */
    public static void applyCheckedId(CheckGroup checkGroup, int checkBoxId) {
        checkGroup.setCheckedId(checkBoxId);
    }

    /**
     * Shared by every wired CheckBox; turns one box's own toggle into a change of the group's
     * selection.
     */
    public class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (suppressCallbacks) {
                return;
            }
            int checkBoxId = buttonView.getId();
            // Suppressing around the uncheck stops the previous box's change from re-entering this
            // method and reporting -1.
            suppressCallbacks = true;
            if (checkedId != -1 && checkedId != checkBoxId) {
                setCheckBoxChecked(checkedId, false);
            }
            suppressCallbacks = false;
            // A box turned off yields -1, so the group can end with nothing checked.
            applyCheckedId(CheckGroup.this, isChecked ? checkBoxId : -1);
        }
    }

    public class HierarchyChangeHandler implements OnHierarchyChangeListener {

        public OnHierarchyChangeListener delegate;

        @Override
        public void onChildViewAdded(View parent, View child) {
            // Only direct CheckBox children are wired; a box without an id gets a generated one so
            // that check and findViewById can find it.
            if (parent == CheckGroup.this && child instanceof CheckBox) {
                int id = child.getId();
                if (id == View.NO_ID) {
                    id = View.generateViewId();
                    child.setId(id);
                }
                ((CheckBox) child).setOnCheckedChangeListener(childCheckedListener);
            }
            if (delegate != null) {
                delegate.onChildViewAdded(parent, child);
            }
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
            // Detaching the listener stops a removed box from changing the group's selection.
            if (parent == CheckGroup.this && child instanceof CheckBox) {
                ((CheckBox) child).setOnCheckedChangeListener(null);
            }
            if (delegate != null) {
                delegate.onChildViewRemoved(parent, child);
            }
        }
    }
}
