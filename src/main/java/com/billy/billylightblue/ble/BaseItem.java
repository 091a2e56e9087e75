package com.billy.billylightblue.ble;

/**
 * One row of the device screen's list. View type 0 is the header, 1 a section and 2 a
 * characteristic row.
 */
public class BaseItem {
    private final String title;
    private final String subtitle;
    private final int viewType;

    public BaseItem(String title, String subtitle, int viewType) {
        this.title = title;
        this.subtitle = subtitle;
        this.viewType = viewType;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getViewType() {
        return viewType;
    }
}
