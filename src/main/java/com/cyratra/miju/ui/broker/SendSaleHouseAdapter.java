/*
 * Binds BrokerHouse records to checkable rows for SendSaleHouseToClientUI, using that screen's
 * type field to choose sale or rent pricing. getView inflates the row layout only for fresh views,
 * caches the children in a SendSaleHouseViewHolder kept as the view's tag, then fills image,
 * title, summary, price and up to three tags. Selection is recorded separately by
 * SendSaleHouseItemClickListener in the screen's selectedIds map.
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

import java.util.List;

import org.springframework.util.StringUtils;

class SendSaleHouseAdapter extends BaseAdapter {

	final SendSaleHouseToClientUI ui;
	List<BrokerHouse> houses;
	Context context;

	/**
	 * The raw List is stored unchecked; a non-BrokerHouse element fails only at the cast in
	 * getView, and a null list counts as empty.
	 */
	public SendSaleHouseAdapter(SendSaleHouseToClientUI ui, Context context, List houses) {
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
		SendSaleHouseViewHolder holder = null;

		if (convertView == null) {
			holder = new SendSaleHouseViewHolder(ui);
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

		holder = (SendSaleHouseViewHolder) convertView.getTag();

		// houseInfo and its property are dereferenced without null checks, so every item must
		// carry both.
		BrokerHouse brokerHouse = ((BrokerHouse) getItem(position));
		House house = brokerHouse.houseInfo;

		if (StringUtils.hasText(house.defaultImg)) {
			// The small broker icon and the value 4 are handed to
			// ImageHelper.displayImageWithRadius; with no path the icon is set directly so a
			// recycled row drops its old picture.
			ImageHelper.displayImageWithRadius(house.defaultImg, 60, 60, holder.image,R.drawable.brokder_samll_icon,4);
		} else {
			holder.image.setImageResource(R.drawable.brokder_samll_icon);
		}

		String typeText = "";

		// Any type other than 1, 2 or 3 adds no label, so the title is only the property name.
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

		// Each part is added only when non-zero or positive: bedroom 2, liveroom 1, no area and
		// fitment Y give "2房1厅 , Y"; with no rooms but an area the text begins with " , ".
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

		// Null tags leave three null slots, hiding every view; split drops trailing empties, so
		// "a、、" yields one tag while "a、、c" yields three with the middle one hidden.
		String[] tag = new String[3];
		if (house.tags != null) {
			tag = house.tags.split("、");
		}
		// Views are made visible again before binding, so a reused view is not left hidden; more
		// than three tags shows only the first three.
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
