/*
 * Holds one tile's image, name, price, tag and extra-layout views so a reused tile is bound
 * without new lookups.
 */
package com.cyratra.miju.ui.common;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BrokerHouseViewHolder {
    public LinearLayout extraLayout;
    public ImageView image;
    public TextView nameText;
    public TextView priceText;
    public TextView tagText;
}
