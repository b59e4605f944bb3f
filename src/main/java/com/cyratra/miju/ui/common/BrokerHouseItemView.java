/*
 * Turns a BrokerHouse into a square tile with an image, a name, a price line and an optional tag.
 * The constructor computes the tile side once from the screen width. bindHolderViews applies that
 * size to each image as its views are looked up, and bindItem fills the views and sets their
 * visibility on every bind. The constructor casts its context to Activity, so it must be given
 * one.
 */
package com.cyratra.miju.ui.common;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.domain.BrokerHouse;
import com.cyratra.miju.domain.House;
import com.cyratra.miju.util.CommonUtils;
import com.cyratra.miju.util.ImageHelper;

import org.androidannotations.annotations.EBean;

@EBean
public class BrokerHouseItemView extends ViewHolderAdapter<BrokerHouseViewHolder, BrokerHouse> {
    int itemHeight;
    int itemWidth;

    public BrokerHouseItemView(Context context) {
        super(context);
        DisplayMetrics metrics = CommonUtils.getDisplayMetrics((Activity) context);
        // three square items per row with spacing around them
        this.itemWidth = (int) ((metrics.widthPixels - metrics.density * 6.0f * 4.0f) / 3.0f);
        this.itemHeight = this.itemWidth;
    }

    protected int getLayoutId() {
        return R.layout.houses_carousel_item;
    }

    protected void bindItem(BrokerHouseViewHolder holder, BrokerHouse house) {
        bindImage(holder, house);
        bindName(holder, house);
        bindPrice(holder, house);
        // Only houseType 2 shows the tag and every other value hides it, so a reused tile never
        // keeps a tag from its previous item.
        if (house.houseType == 2) {
            holder.tagText.setVisibility(View.VISIBLE);
        } else {
            holder.tagText.setVisibility(View.GONE);
        }
        // Visibility is set on every bind because the holder's views are reused across items.
        holder.priceText.setVisibility(View.VISIBLE);
        holder.nameText.setVisibility(View.VISIBLE);
        holder.extraLayout.setVisibility(View.GONE);
    }

    private void bindImage(BrokerHouseViewHolder holder, BrokerHouse house) {
        ImageHelper.displaySquareImage(house.houseInfo.defaultImg, 98, 98, holder.image, R.drawable.dim_wrap_frame);
    }

    private void bindName(BrokerHouseViewHolder holder, BrokerHouse house) {
        holder.nameText.setText(house.houseInfo.property.name);
    }

    private void bindPrice(BrokerHouseViewHolder holder, BrokerHouse house) {
        House houseInfo = house.houseInfo;
        // Sale is checked before rent, so a house with both flags shows the sale line. Negative
        // area and price show as 0 and decimals are cut off: bedroom 3, area 89.6 and price 245.8
        // read 3房 89平 245万.
        if (houseInfo.isSale) {
            holder.priceText.setText(new StringBuilder(houseInfo.bedroom + "房 " + ((int) (houseInfo.constructionArea > 0.0d ? houseInfo.constructionArea : 0.0d)) + "平 " + ((int) (houseInfo.saleTotalPrice > 0.0d ? houseInfo.saleTotalPrice : 0.0d)) + "万").toString());
            return;
        }
        // If neither flag is set, this method leaves the price text as it was.
        if (houseInfo.isRent) {
            holder.priceText.setText(new StringBuilder(houseInfo.bedroom + "房 " + ((int) (houseInfo.constructionArea > 0.0d ? houseInfo.constructionArea : 0.0d)) + "平 " + (houseInfo.rentTotalPrice > 0 ? houseInfo.rentTotalPrice : 0) + "元/月").toString());
        }
    }

    protected void bindHolderViews(View convertView, BrokerHouseViewHolder holder) {
        holder.image = (ImageView) convertView.findViewById(R.id.houseImage);
        ViewGroup.LayoutParams params = holder.image.getLayoutParams();
        // The layout params object is edited in place so the image takes the computed square size.
        params.width = itemWidth;
        params.height = itemHeight;
        holder.nameText = (TextView) convertView.findViewById(R.id.houseName);
        holder.priceText = (TextView) convertView.findViewById(R.id.housePrice);
        holder.tagText = (TextView) convertView.findViewById(R.id.houseTag);
        holder.extraLayout = (LinearLayout) convertView.findViewById(R.id.extraLayout);
    }

    protected BrokerHouseViewHolder createHolder() {
        return new BrokerHouseViewHolder();
    }
}
