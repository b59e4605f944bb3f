/*
 * Binds a list of BrokerHouse records to checkable rows for SendRecommendSaleHouseToClientUI,
 * reading that screen's selectedItems map for check state and its type field to choose sale or
 * rent pricing. getView inflates the row layout only for fresh views, caches the children in a
 * SendRecommendHouseViewHolder kept as the view's tag, then fills image, title, summary, price and
 * up to three tags. Check state is keyed by list position, so it stays right only while the list
 * order is unchanged.
 */
package com.cyratra.miju.ui.broker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.domain.BrokerHouse;
import com.cyratra.miju.domain.House;
import com.cyratra.miju.util.ImageHelper;
import com.cyratra.miju.util.StringUtils2;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.springframework.util.StringUtils;

class SendRecommendHouseAdapter extends BaseAdapter {

	final SendRecommendSaleHouseToClientUI ui;
	List<BrokerHouse> houses;
	Context context;

	/**
	 * Takes a raw List and stores it unchecked; an element that is not a BrokerHouse fails only at
	 * the cast in getView, and a null list counts as empty.
	 */
	public SendRecommendHouseAdapter(SendRecommendSaleHouseToClientUI ui, Context context, List houses) {
		super();
		this.ui = ui;
		this.houses = houses;
		this.context = context;
	}

	@Override
	public int getCount() {
		return this.houses != null ? this.houses.size() : 0;
	}

	@Override
	public Object getItem(int i) {
		return getCount() > 0 ? this.houses.get(i) : null;
	}

	@Override
	public long getItemId(int i) {
		Object object = getItem(i);

		// Items that are null or not a BrokerHouse report id 0, so 0 is not unique.
		return object != null && object instanceof BrokerHouse ? ((BrokerHouse) object).id : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SendRecommendHouseViewHolder holder = null;

		if (convertView == null) {
			holder = new SendRecommendHouseViewHolder(ui);
			convertView = LayoutInflater.from(this.context).inflate(R.layout.house_book_list_item, null);
			holder.checkBox = (CheckedTextView) convertView.findViewById(R.id.textIsex);
			holder.image = (ImageView) convertView.findViewById(R.id.imageviewHouseImage);
			holder.infoText = (TextView) convertView.findViewById(R.id.textItemInfo);
			holder.priceText = (TextView) convertView.findViewById(R.id.textItemPrice);
			holder.firstTag = (TextView) convertView.findViewById(R.id.texttag1);
			holder.secondTag = (TextView) convertView.findViewById(R.id.texttag2);
			holder.thirdTag = (TextView) convertView.findViewById(R.id.texttag3);

			convertView.setTag(holder);
		}

		holder = (SendRecommendHouseViewHolder) convertView.getTag();

		// houseInfo and its property are read without null checks, so every item shown must have
		// both set.
		BrokerHouse brokerHouse = ((BrokerHouse) getItem(position));
		House house = brokerHouse.houseInfo;

		// Setting the placeholder explicitly stops a recycled row from keeping the previous
		// house's picture.
		if (StringUtils.hasText(house.defaultImg)) {
			ImageLoader.getInstance().displayImage(ImageHelper.buildImageUrl(house.defaultImg, 60, 60),
					holder.image);
		} else {
			holder.image.setImageResource(R.drawable.round_bg);
		}

		String typeText = "";

		// Types other than 1, 2 and 3 add no label, leaving just the property name as the title.
		switch (house.type) {
		case 1:
			typeText = "[住宅]";
			break;
		case 2:
			typeText = "[写字楼]";
			break;
		case 3:

			typeText = "[商用]";
			break;
		}

		holder.checkBox.setText(house.property.name + typeText);

		// Both branches set the box, so a recycled row never keeps another row's check.
		Boolean temp = ui.selectedItems.get(position);

		if (temp != null && temp) {
			holder.checkBox.setChecked(true);
		} else {
			holder.checkBox.setChecked(false);
		}

		// Parts are added only when non-zero or positive: bedroom 3, liveroom 2, no area and
		// fitment X give "3房2厅 , X"; with no rooms but an area the text starts with " , ".
		String houseInfo = "";
		if (house.bedroom != 0) {
			houseInfo += house.bedroom + "房";
		}
		if (house.liveroom != 0) {
			houseInfo += house.liveroom + "厅";
		}
		if (house.constructionArea > 0) {
			houseInfo += " , " + StringUtils2.formatDecimal(house.constructionArea) + "平";
		}

		if (house.fitmentName != null && !house.fitmentName.equals("")) {
			houseInfo += " , " + house.fitmentName;
		}

		// Type 1 shows the formatted sale total in 万, any other type the unformatted rent total;
		// non-positive amounts show as 0.
		if (ui.type == 1) {
			holder.priceText.setText(StringUtils2.formatDecimal(house.saleTotalPrice > 0 ? house.saleTotalPrice : 0)
					+ "万");
		} else {
			holder.priceText.setText((house.rentTotalPrice > 0 ? house.rentTotalPrice : 0) + "元/月");
		}

		holder.infoText.setText(houseInfo);

		// Null tags keep three null slots, which hides every view; split drops trailing empties,
		// so "a、、" yields one tag while "a、、c" yields three with the middle one hidden.
		String[] tag = new String[3];
		if (house.tags != null) {
			tag = house.tags.split("、");
		}
		// All three views are made visible first, then empty or missing tags are hidden; more
		// than three tags shows the first three.
		holder.firstTag.setVisibility(View.VISIBLE);
		holder.secondTag.setVisibility(View.VISIBLE);
		holder.thirdTag.setVisibility(View.VISIBLE);
		if (tag != null && tag.length == 1) {
			if (tag[0] != null && !tag[0].equals("")) {
				holder.firstTag.setText(tag[0]);
			} else {
				holder.firstTag.setVisibility(View.GONE);
			}
			holder.secondTag.setVisibility(View.GONE);
			holder.thirdTag.setVisibility(View.GONE);
		} else if (tag != null && tag.length == 2) {
			if (tag[0] != null && !tag[0].equals("")) {
				holder.firstTag.setText(tag[0]);
			} else {
				holder.firstTag.setVisibility(View.GONE);
			}

			if (tag[1] != null && !tag[1].equals("")) {
				holder.secondTag.setText(tag[1]);
			} else {
				holder.secondTag.setVisibility(View.GONE);
			}
			holder.thirdTag.setVisibility(View.GONE);
		} else if (tag != null && tag.length >= 3) {
			if (tag[0] != null && !tag[0].equals("")) {
				holder.firstTag.setText(tag[0]);
			} else {
				holder.firstTag.setVisibility(View.GONE);
			}

			if (tag[1] != null && !tag[1].equals("")) {
				holder.secondTag.setText(tag[1]);
			} else {
				holder.secondTag.setVisibility(View.GONE);
			}

			if (tag[2] != null && !tag[2].equals("")) {
				holder.thirdTag.setText(tag[2]);
			} else {
				holder.thirdTag.setVisibility(View.GONE);
			}
		}

		return convertView;
	}
}
