package com.cyratra.miju.ui.house;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratra.miju.domain.BrokerHouse;

/**
 * Views of one shared-house row and the house it currently shows; set as the tag of the row, its
 * inner layout and its save button.
 */
class HouseRowHolder {
    LinearLayout row;
    ImageView image;
    Button saveButton;
    TextView priceText;
    TextView regionText;
    TextView propertyText;
    TextView detailText;
    TextView dateText;
    /**
     * Listeners that get this holder from a view's tag read the house here.
     */
    BrokerHouse house;

    HouseRowHolder(AcceptShareHouseAdapter adapter) {
    }
}
