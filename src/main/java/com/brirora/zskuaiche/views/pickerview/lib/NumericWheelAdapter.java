/*
 * Wheel data for consecutive integers, where each index maps to minValue plus index.
 */
package com.brirora.zskuaiche.views.pickerview.lib;

/**
 * min..max 的整数，两端都含。
 */
public class NumericWheelAdapter implements WheelAdapter {

    private int minValue;
    private int maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    @Override
    public String getItem(int index) {
        // For example, 1..12 has 12 items: index 0 gives 1, index 11 gives 12, and index 12 gives
        // null.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        return String.valueOf(minValue + index);
    }
}
