/*
 * A settable name plus a selection flag for one grid entry.
 */
package com.brirora.zskuaiche.models;

/**
 * 选择表格中的一项
 */
public class SelectGridViewItem {
    private String name;
    /**
     * Defaults to false, so a new item starts unselected.
     */
    private boolean isSelected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
