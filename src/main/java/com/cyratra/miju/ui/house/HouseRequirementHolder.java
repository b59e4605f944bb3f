package com.cyratra.miju.ui.house;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratra.miju.domain.HouseRequirement;

/**
 * Views of one entrusted-house row and the requirement it currently shows; set as the tag of the
 * row, its container and its save button.
 */
class HouseRequirementHolder {
    LinearLayout itemLayout;
    ImageView imageView;
    ImageView avatarView;
    Button actionButton;
    TextView priceText;
    TextView locationText;
    TextView propertyText;
    TextView roomsText;
    TextView dateText;
    TextView updateText;
    TextView clientNameText;
    TextView signatureText;
    /**
     * Listeners that get this holder from a view's tag read the requirement here.
     */
    HouseRequirement requirement;

    HouseRequirementHolder(HouseRequirementAdapter adapter) {
    }
}
