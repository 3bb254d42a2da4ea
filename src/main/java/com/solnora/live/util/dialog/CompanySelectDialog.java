/*
 * A dialog whose Builder holds four checkable tabs (day, week, month, all) and a selected index. A
 * tap sets the index to 0–3 and checks only that tab. About 100 ms later the Builder reports the
 * choice and dismisses the dialog. For a MultiOwnerCallback listener, it writes the time type and
 * label onto the owning CompanyFragment and reloads it; any other non-null listener receives the
 * index. Nothing here assigns tabViews or dialog, so both must be set before the first tap.
 */
package com.solnora.live.util.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.exoplayer2.offline.MultiOwnerCallback;
import com.solnora.live.R;
import com.solnora.live.ui.me.CompanyFragment;
import com.solnora.live.widget.CheckableTextView;

public class CompanySelectDialog extends Dialog {

    public CompanySelectDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    public static class Builder {
        public Activity activity;
        public CompanySelectDialog dialog;

        @BindView(R.id.tv_day)
        public CheckableTextView mTvDay;
        @BindView(R.id.tv_week)
        public CheckableTextView mTvWeek;
        @BindView(R.id.tv_month)
        public CheckableTextView mTvMonth;
        @BindView(R.id.tv_all)
        public CheckableTextView mTvAll;

        /**
         * The check logic compares each array index with selectedIndex, so tabViews[i] must be the
         * tab that onClick maps to index i.
         */
        public CheckableTextView[] tabViews;
        /**
         * 0 is day, 1 is week, 2 is month and 3 is all, as set in onClick.
         */
        public int selectedIndex;
        public OnCompanySelectedListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }



        /**
         * Checks exactly the tab at selectedIndex and unchecks the rest. When delayAnim is false,
         * only the check states change: nothing is reported and the dialog stays open.
         */
        public void updateSelection(boolean delayAnim) {

            for (int i = 0; i < tabViews.length; i++) {
                if (selectedIndex == i) {
                    tabViews[i].setChecked(true);
                } else {
                    tabViews[i].setChecked(false);
                }
            }

            if (delayAnim) {
                // The 100 ms post on mTvDay runs the report and dismiss later on that view's
                // thread, after the new check state has been applied.
                mTvDay.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (listener instanceof MultiOwnerCallback) {
                            // Listener must be a MultiOwnerCallback whose owner is a
                            // CompanyFragment, or this cast throws.
                            CompanyFragment fragment = (CompanyFragment) ((MultiOwnerCallback) listener).owner;
                            // day, week, month and all map to the time types "3", "2", "1" and "0"
                            fragment.rankingDateType = selectedIndex != 0 ? selectedIndex != 1 ? selectedIndex != 2 ? "0" : "1" : "2" : "3";
                            // The label follows the same index. For example, selectedIndex 2
                            // (month) gives rankingDateType "1" and the label R.string.o1.
                            if (selectedIndex == 0) {
                                fragment.mTvSelect.setText(R.string.o0);
                            } else if (selectedIndex == 1) {
                                fragment.mTvSelect.setText(R.string.o2);
                            } else if (selectedIndex == 2) {
                                fragment.mTvSelect.setText(R.string.o1);
                            } else if (selectedIndex == 3) {
                                fragment.mTvSelect.setText(R.string.nz);
                            }
                            // Runs after the type and label are set, so the reload sees the new
                            // rankingDateType.
                            fragment.loadRanking(true);
                        } else if (null != listener) {
                            // Any other listener (CompanyFragment passes a lambda) gets the index
                            // and maps it to its period itself.
                            listener.onCompanySelected(selectedIndex);
                        }
                        // Runs in every branch, including when no listener is set, so any tap
                        // closes the dialog.
                        dialog.dismiss();
                    }
                }, 100);
            }
        }


        /**
         * Tapping the tab that is already selected still reports again and dismisses. An id
         * outside these four leaves the state unchanged.
         */
        @OnClick({R.id.tv_day, R.id.tv_week, R.id.tv_month, R.id.tv_all})
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_day: {
                    selectedIndex = 0;
                    updateSelection(true);
                    break;
                }
                case R.id.tv_week: {
                    selectedIndex = 1;
                    updateSelection(true);
                    break;
                }
                case R.id.tv_month: {
                    selectedIndex = 2;
                    updateSelection(true);
                    break;
                }
                case R.id.tv_all: {
                    selectedIndex = 3;
                    updateSelection(true);
                    break;
                }
            }
        }



        public interface OnCompanySelectedListener {
            void onCompanySelected(int index);
        }
    }
}
