// Stand-in for the Sobot customer-service SDK (com.sobot.chat), which no registry serves: the whole numbers from
// a minimum to a maximum, both included, as wheel items.
package com.sobot.chat.widget.timePicker.adapter;

public class SobotNumericWheelAdapter {
    private final int minValue;
    private final int maxValue;

    public SobotNumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    public Object getItem(int index) {
        return index >= 0 && index < getItemsCount() ? minValue + index : 0;
    }
}
