/*
 * Bottom popup with a wheel for picking an age from 18 to 60. The wheel's selection listener keeps
 * selectedAge current, and the OK button passes it to the AgeSelectListener before dismissing;
 * cancel only dismisses.
 */
package com.solnora.live.util.dialog;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnora.live.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.sobot.chat.widget.timePicker.adapter.SobotNumericWheelAdapter;
import com.sobot.chat.widget.timePicker.lib.SobotWheelView;
import com.sobot.chat.widget.timePicker.listener.SobotOnItemSelectedListener;

public class SelAgePopupView extends BottomPopupView {

    @BindView(R.id.wheel_view)
    public SobotWheelView mWheelView;

    public AgeSelectListener ageListener;

    public interface AgeSelectListener {
        void onSelAge(int age);
    }

    public SelAgePopupView(Context context, AgeSelectListener listener) {
        super(context);
        ageListener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dg;
    }

    /**
     * Matches wheel index 0, so OK without scrolling reports 18.
     */
    public int selectedAge = 18;

    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    public void onClick(View v){
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        }else if (v.getId() == R.id.tv_ok) {
            // ageListener comes from the constructor and is called with no null check.
            ageListener.onSelAge(selectedAge);
            dismiss();
        }
    }

    @Override
    public void onCreate() {
        ButterKnife.bind(this, this);
          /*设置具体，int startValue:起始值，int endValue:终止值*/
        mWheelView.setAdapter(new SobotNumericWheelAdapter(18, 60));
  /*设置选中item监听*/
        mWheelView.setOnItemSelectedListener(new SobotOnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                // Index maps to age by offset: index 5 gives 23, index 42 gives 60.
                selectedAge = 18 + i;
            }
        });
  /*设置选中item索引，第一项是索引0*/
        mWheelView.setCurrentItem(0);
  /*是否循环滚动*/
        mWheelView.setCyclic(false);
  /*设置文字大小*/
        mWheelView.setTextSize(22);
    }
}
