/*
 * Widgets of one tag row, plus the SelectableHouseTag that row currently shows.
 */
package com.cyratra.miju.ui.common;

import android.widget.CheckedTextView;
import android.widget.ImageView;

public class HouseTagViewHolder {
    public CheckedTextView checkBox;
    public SelectableHouseTag tag;
    public ImageView icon;
}
