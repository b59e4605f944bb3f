/*
 * Holder for the widgets of one row: left and right buttons, expand button, title, top, bottom and
 * container layouts, and sub-item layouts. It also keeps the row index and the PhotoTextAdapter it
 * was made for, and has no behavior of its own.
 */
package com.cyratra.miju.ui.client2;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

class ListItemViewHolder
{
    public Button leftButton;
    public Button rightButton;
    public ImageButton expandButton;
    public int index;
    LinearLayout topLayout;
    LinearLayout bottomLayout;
    ArrayList<LinearLayout> subItems;
    TextView titleView;
    public LinearLayout container;
    
    final PhotoTextAdapter owner;

    ListItemViewHolder(PhotoTextAdapter adapter)
    {
        this.owner = adapter;
    }
}
