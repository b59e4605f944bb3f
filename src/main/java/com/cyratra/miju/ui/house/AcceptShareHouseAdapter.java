/*
 * Turns a list of BrokerHouse items into rows that show a thumbnail, a save button, a date, the
 * property name, a room and area summary, a price and a region. getView reuses or inflates a row
 * through inflateRow, reads the row's HouseRowHolder back from the view tag, stores the item on
 * the holder and then runs the bind steps. The row layout and the save button both carry that
 * holder as their tag, so the two shared click listeners can reach the house of whichever row was
 * tapped.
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
import com.cyratra.miju.domain.BrokerHouse;
import com.cyratra.miju.domain.House;
import com.cyratra.miju.enums.HouseState;
import com.cyratra.miju.ui.common.ListBaseAdapter;
import com.cyratra.miju.util.CommonUtils;
import com.cyratra.miju.util.DateUtils;
import com.cyratra.miju.util.ImageHelper;

class AcceptShareHouseAdapter extends ListBaseAdapter<BrokerHouse> {
    /**
     * The AcceptShareHouseUI screen that created this adapter.
     */
    final AcceptShareHouseUI owner;

    public AcceptShareHouseAdapter(AcceptShareHouseUI acceptShareHouseUI, Context context) {
        super(context);
        this.owner = acceptShareHouseUI;
    }

    /**
     * A single instance is set on every row layout; the clicked layout's tag is that row's holder.
     */
    MyHouseOpenClickListener itemClickListener = new MyHouseOpenClickListener(this);

	/**
	 * A single instance is set on every save button; each button's tag is its row's holder.
	 */
	HouseItemClickListener saveListener = new HouseItemClickListener(this);

	/**
	 * Builds the summary and price texts. For example, bedroom 3, liveroom 2 and constructionArea
	 * 89.6 give "3房2厅，89平", because the int cast truncates the area. A sale price of 120.5 gives
	 * "120万". The rent price is not cast, so it prints in its field's own string form before
	 * "元/月". A price of zero or less gives empty text.
	 */
	private void bindInfo(HouseRowHolder holder, BrokerHouse item){
		House house = item.houseInfo;
		// A row without houseInfo has no details to show.
		if(house == null) {
			return;
		}
		if(house.isSale) {
			holder.detailText.setText(house.bedroom + "房" + house.liveroom + "厅，"
					+ (house.constructionArea > 0 ? (int)house.constructionArea + "平" : ""));
			holder.priceText.setText(house.saleTotalPrice > 0?(int) house.saleTotalPrice + "万" : "");
		} else {
			holder.detailText.setText(house.bedroom + "房" + house.liveroom + "厅，"
					+ (house.constructionArea > 0 ? (int)house.constructionArea + "平" : ""));
			holder.priceText.setText(house.rentTotalPrice > 0?house.rentTotalPrice + "元/月" : "");
		}
		if(house != null){
			// Region reads "zone-district". A missing zone leaves only "-district", and a missing
			// district leaves only the zone name.
			holder.regionText.setText((house.cityzone != null?house.cityzone.name : "") + (house.district != null?("-"+ house.district.name):""));
		}
	}
	/**
	 * Sets the text only when the house info, property and name are all present, with the name
	 * trimmed; otherwise the text is left as it was.
	 */
	private void bindName(HouseRowHolder holder, BrokerHouse house){
		if(house.houseInfo != null && house.houseInfo.property != null && house.houseInfo.property.name != null){
			holder.propertyText.setText(house.houseInfo.property.name.trim() + "");
		}
	}

	/**
	 * Uses receiveDate when it is positive and falls back to creationDate otherwise.
	 */
	private void bindDate(HouseRowHolder holder, BrokerHouse house){
		if(house.receiveDate > 0l){
			holder.dateText.setText(DateUtils.formatTimestamp(house.receiveDate));
		} else {
			holder.dateText.setText(DateUtils.formatTimestamp(house.creationDate));
		}
	}
	/**
	 * Only UN_RECEIVED_HOUSE enables the button and labels it "保存". VALID_HOUSE and every other
	 * status disable it and label it "已保存".
	 */
	private void bindStatus(HouseRowHolder holder, BrokerHouse house){
		if(house.status == HouseState.VALID_HOUSE.value) {
			holder.saveButton.setEnabled(false);
			holder.saveButton.setText("已保存");
		} else if(house.status == HouseState.UN_RECEIVED_HOUSE.value) {
			holder.saveButton.setEnabled(true);
			holder.saveButton.setText("保存");
		} else {
			holder.saveButton.setEnabled(false);
			holder.saveButton.setText("已保存");
		}
	}
	private void bindImage(HouseRowHolder holder, BrokerHouse house){
		if(house.houseInfo != null) {
			ImageHelper.displayImageAuto(house.houseInfo.defaultImg, holder.image);
		}
    }

    /**
     * Returns the HouseRowHolder that inflateRow stored as the row's tag.
     */
    HouseRowHolder createHolder(View row) {
        return CommonUtils.getViewTag(row, HouseRowHolder.class);
    }

    /**
     * Builds a row only when no recycled view is given. A recycled view comes back unchanged and
     * keeps the holder, tags and listeners from when it was first built.
     */
    View inflateRow(View row) {
        HouseRowHolder holder;
        if (row == null) {
            holder = new HouseRowHolder(this);

            row = LayoutInflater.from(context).inflate(R.layout.accept_share_houses_row, null);

            holder.row = (LinearLayout) row.findViewById(R.id.accept_share_houses_row_layout);
            // The tag lets itemClickListener find this row's holder, and so its current house.
            holder.row.setTag(holder);
            holder.row.setOnClickListener(itemClickListener);

            holder.image = (ImageView) row.findViewById(R.id.accept_thumbnail);
            holder.saveButton = (Button) row.findViewById(R.id.accept_to_marked);
            // The same holder on the button gives saveListener access to the row's house.
            holder.saveButton.setTag(holder);
            holder.saveButton.setOnClickListener(saveListener);

            holder.priceText = (TextView) row.findViewById(R.id.accept_price);
            holder.regionText = (TextView) row.findViewById(R.id.accept_region);
            holder.propertyText = (TextView) row.findViewById(R.id.accept_property_name);
            holder.detailText = (TextView) row.findViewById(R.id.accept_description);
            holder.dateText = (TextView) row.findViewById(R.id.accept_broker_date);

            row.setTag(holder);
        }

        return row;
    }

    /**
     * Any exception while reading the item, such as an out-of-range position or a null item, makes
     * the id -1.
     */
    @Override
    public long getItemId(int position) {
        try {
            BrokerHouse item = getItem(position);
            return (item.id);
        } catch (Exception e) {
            return -1L;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final View row = inflateRow(convertView);
        final HouseRowHolder holder = createHolder(row);
        final BrokerHouse item = getItem(position);
        // The holder is reused across positions, so its house is replaced with the current item
        // before binding; the click listeners then see this row's house.
        holder.house = item;

        //绑定信息
        this.bindImage(holder, item);
        this.bindStatus(holder, item);
        this.bindDate(holder, item);
        this.bindName(holder, item);
        this.bindInfo(holder, item);

        return (row);
	}
}
