/*
 * Item count and the text at an index, which WheelView draws.
 */
package com.brirora.zskuaiche.views.pickerview.lib;

/**
 * WheelView 的数据。
 */
public interface WheelAdapter {
    int getItemsCount();

    String getItem(int index);
}
