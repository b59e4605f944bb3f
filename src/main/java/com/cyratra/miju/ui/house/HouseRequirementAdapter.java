/*
 * Adapter for the delegated house requirement list. getView reuses or inflates a row, reads its
 * HouseRequirementHolder from the row tag, stores the current item on it and fills the image,
 * button state, dates, property name, rooms, price, location and client line. The same holder is
 * tagged on the container and the save button, so the two listeners made once per adapter find the
 * tapped row's requirement from the view alone: the container opens the house, the button submits
 * it.
 */
package com.cyratra.miju.ui.house;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.domain.House;
import com.cyratra.miju.domain.HouseRequirement;
import com.cyratra.miju.ui.common.ListBaseAdapter;
import com.cyratra.miju.util.CommonUtils;
import com.cyratra.miju.util.DateUtils;
import com.cyratra.miju.util.ImageHelper;

import java.util.Date;

class HouseRequirementAdapter extends ListBaseAdapter<HouseRequirement> {
    /**
     * Owning screen; the listeners reach it through this field to submit or open a requirement,
     * and it supplies the activity they start from.
     */
    final DelegateHouseUI delegate;
    /**
     * One listener per adapter serves every row; rows are told apart by the holder tag on the
     * clicked view, not by position.
     */
    EditHouseClickListener editListener = new EditHouseClickListener(this);
    OpenHouseClickListener detailListener = new OpenHouseClickListener(this);

    public HouseRequirementAdapter(DelegateHouseUI delegate, Context ctx) {
        super(ctx);
        this.delegate = delegate;
    }

    private void bindHouseInfo(HouseRequirementHolder holder, HouseRequirement house) {
        House info = house.houseInfo;
        if (info.isSale) {
            // Area is truncated by the int cast, e.g. 2 bedrooms, 1 living room and 89.7 give
            // 2房1厅，89平.
            holder.roomsText.setText(info.bedroom + "房" + info.liveroom + "厅，"
                    + (int) info.constructionArea + "平");
            // Sale price shows only when positive and is truncated to whole 万, e.g. 120.8 gives
            // "120万"; zero or less sets empty text.
            holder.priceText.setText(info.saleTotalPrice > 0 ? (int) info.saleTotalPrice + "万" : "");
        } else {
            holder.roomsText.setText(info.bedroom + "房" + info.liveroom + "厅，"
                    + (int) info.constructionArea + "平");
            holder.priceText.setText(info.rentTotalPrice > 0 ? info.rentTotalPrice + "元/月" : "");
        }

        // Nested zone and district objects win; if either is null the flat name fields are used
        // instead, and a null one prints as "null".
        if (info.cityzone != null && info.district != null) {
            holder.locationText.setText(info.cityzone.name + "-" + info.district.name);
        } else {
            holder.locationText.setText(info.cityzoneName + "-" + info.districtName);
        }
    }

    private void bindPropertyName(HouseRequirementHolder holder, HouseRequirement house) {
        // propertyName wins when non-empty, then property.name; when neither is set the text is
        // not touched, so a recycled row keeps its earlier property.
        if (house.houseInfo.propertyName != null && !house.houseInfo.propertyName.equals("")) {
            holder.propertyText.setText(house.houseInfo.propertyName + "");
        } else if (house.houseInfo.property != null && house.houseInfo.property.name != null && !house.houseInfo.property.name.equals("")) {
            holder.propertyText.setText(house.houseInfo.property.name + "");
        }
    }

    /**
     * lastEditDate is preferred over modificationDate for the date text. The "更新" text is set only
     * from lastEditDate and is cleared otherwise. The date text is not cleared when no date is
     * positive.
     */
    private void bindDates(HouseRequirementHolder holder, HouseRequirement house) {
        if (house.lastEditDate > 0) {
            holder.dateText.setText(DateUtils.formatTimestamp(house.lastEditDate));
        } else if (house.modificationDate > 0) {
            holder.dateText.setText(DateUtils.formatTimestamp(house.modificationDate));
        }

        if (house.lastEditDate > 0) {
            holder.updateText.setText(DateUtils.timeAgo(new Date(house.lastEditDate)) + "更新");
        } else {
            holder.updateText.setText("");
        }
    }

    /**
     * clientDelete is checked first, so a deleted requirement shows the disabled 客户已删除 state even
     * when isReceived is also true; only the last branch enables the button.
     */
    private void bindStatus(HouseRequirementHolder holder, HouseRequirement house) {
        if (house.clientDelete) {
            holder.actionButton.setEnabled(false);
            holder.actionButton.setText("客户已删除");
        } else if (house.isReceived) {
            holder.actionButton.setEnabled(false);
            holder.actionButton.setText("已保存");
        } else {
            holder.actionButton.setEnabled(true);
            holder.actionButton.setText("保存");
        }
    }

    private void bindImage(HouseRequirementHolder holder, HouseRequirement house) {
        ImageHelper.displayImageAuto(house.houseInfo.defaultImg, holder.imageView);
    }

    private void bindClient(HouseRequirementHolder holder, HouseRequirement house) {
        ImageHelper.displayImageAuto(house.client.clientInfo.user.picture, holder.avatarView);

        // Roles are appended in a fixed order, each with a leading comma, e.g. a buyer who is also
        // a seller gives ",买客,业主", which becomes "【买客,业主】".
        String tagsStr = "";
        if (house.client.isBuyer) {
            tagsStr += ",买客";
        }

        if (house.client.isTenant) {
            tagsStr += ",租客";
        }

        if (house.client.isSeller) {
            tagsStr += ",业主";
        }
        if (house.client.isLeasee) {
            tagsStr += ",房东";
        }

        // drop the leading comma and wrap the role list in brackets
        if (!tagsStr.equals("")) {
            tagsStr = "【" + tagsStr.substring(1, tagsStr.length()) + "】";
        }

        holder.clientNameText.setText(house.client.clientInfo.user.name + tagsStr);
        holder.signatureText.setText(house.client.clientInfo.user.signature);
    }

    HouseRequirementHolder getHolder(View view) {
        return CommonUtils.getViewTag(view, HouseRequirementHolder.class);
    }

    /**
     * Only a null view is inflated and wired; a recycled view already carries its holder and
     * listeners and is returned unchanged.
     */
    View inflateView(View view) {
        if (view == null) {
            HouseRequirementHolder holder = new HouseRequirementHolder(this);

            view = LayoutInflater.from(context).inflate(R.layout.house_requirement_item, null);

            holder.itemLayout = (LinearLayout) view.findViewById(R.id.container);
            holder.itemLayout.setTag(holder);
            holder.itemLayout.setOnClickListener(detailListener);

            holder.imageView = (ImageView) view.findViewById(R.id.image);

            holder.actionButton = (Button) view.findViewById(R.id.submitButton);
            holder.actionButton.setTag(holder);
            holder.actionButton.setOnClickListener(editListener);

            holder.priceText = (TextView) view.findViewById(R.id.priceTextView);
            holder.locationText = (TextView) view.findViewById(R.id.locationTextView);
            holder.propertyText = (TextView) view.findViewById(R.id.propertyTextView);
            holder.roomsText = (TextView) view.findViewById(R.id.rommsTextView);
            holder.dateText = (TextView) view.findViewById(R.id.dateTextView);
            holder.updateText = (TextView) view.findViewById(R.id.updateTextView);

            holder.avatarView = (ImageView) view.findViewById(R.id.avatar);
            holder.clientNameText = (TextView) view.findViewById(R.id.nameTextView);
            holder.signatureText = (TextView) view.findViewById(R.id.signatureTextView);

            // The row tag is the same holder object as the container and button tags, so getHolder
            // and both listeners see the one requirement set in getView.
            view.setTag(holder);
        }

        return view;
    }

    @Override
    public long getItemId(int position) {
        // Any exception from getItem or a null item is swallowed, and the id falls back to -1.
        long id = -1;
        try {
            id = getItem(position).id;
        } catch (Exception e) {
        }
        return id;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        view = inflateView(view);
        HouseRequirementHolder holder = getHolder(view);

        HouseRequirement house = getItem(position);
        // Replaced on every bind, so the shared listeners act on the item now shown in a recycled
        // row, not the one it was first built for.
        holder.requirement = house;

        bindImage(holder, house);
        bindStatus(holder, house);
        bindDates(holder, house);
        bindPropertyName(holder, house);
        bindHouseInfo(holder, house);
        bindClient(holder, house);
        return view;
    }
}
