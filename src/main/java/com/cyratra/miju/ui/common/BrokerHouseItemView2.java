/*
 * Builds and fills one row of a broker's house listing from the broker_house_item layout, in
 * either a list layout or a grid layout chosen by listMode. bindViews looks up every child view
 * into a BrokerHouseHolder once per inflated view. fillHolder then shows the chosen layout,
 * formats the area, price and room text from the house, and in list mode loads the image and up to
 * three tags. These steps are reached through the createHolder, bindView and fillView overrides of
 * ViewHolderAdapter.
 */
package com.cyratra.miju.ui.common;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.domain.BrokerHouse;
import com.cyratra.miju.domain.House;
import com.cyratra.miju.enums.DecorationText;
import com.cyratra.miju.util.ImageHelper;
import com.cyratra.miju.util.NumberUtil;

import org.androidannotations.annotations.EBean;

@EBean
public class BrokerHouseItemView2 extends ViewHolderAdapter {

	/**
	 * Chooses which of the two layouts fillHolder shows, and whether the image and tags are
	 * filled. It must be set before rows are filled.
	 */
	public boolean listMode;
	
	public BrokerHouseItemView2(Context context) {
		super(context);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.broker_house_item;
	}

	protected BrokerHouseHolder createBrokerHouseHolder() {
		return new BrokerHouseHolder();
	}

	/**
	 * The layout must contain every id looked up here, because fillHolder uses each field without
	 * a null check.
	 */
	protected void bindViews(View v, BrokerHouseHolder viewHolder) {
		viewHolder.listLayout = (LinearLayout) v.findViewById(R.id.broker_house_listmode);
		viewHolder.gridLayout = (LinearLayout) v.findViewById(R.id.broker_house_gridmode);
		viewHolder.imageView = (ImageView) v.findViewById(R.id.broker_house_image);
		/** 广场模式 */
		viewHolder.gridName = (TextView) v.findViewById(R.id.broker_house_grid_name);
		viewHolder.gridArea = (TextView) v.findViewById(R.id.broker_house_grid_area);
		viewHolder.gridPrice = (TextView) v.findViewById(R.id.broker_house_grid_price);
		/** 列表模式 */
		viewHolder.listName = (TextView) v.findViewById(R.id.broker_house_list_name);
		viewHolder.listArea = (TextView) v.findViewById(R.id.broker_house_list_area);
		viewHolder.listPrice = (TextView) v.findViewById(R.id.broker_house_list_price);
		viewHolder.tagOne = (TextView) v.findViewById(R.id.house_item_tag_1);
		viewHolder.tagTwo = (TextView) v.findViewById(R.id.house_item_tag_2);
		viewHolder.tagThree = (TextView) v.findViewById(R.id.house_item_tag_3);
		viewHolder.noTags = (TextView) v.findViewById(R.id.house_item_no_tags);
		/** 预留 */
        viewHolder.fieldOne = (TextView) v.findViewById(R.id.broker_list_house_1);
        viewHolder.fieldTwo = (TextView) v.findViewById(R.id.broker_list_house_2);
        viewHolder.fieldThree = (TextView) v.findViewById(R.id.broker_list_house_3);
        viewHolder.fieldFour = (TextView) v.findViewById(R.id.broker_list_house_4);	
	}

	@Override
	protected Object createHolder() {
		return createBrokerHouseHolder();
	}

	@Override
	protected void fillView(Object holder, Object obj) {
		BrokerHouseHolder viewHolder = (BrokerHouseHolder) holder;
		BrokerHouse brokerhouse = (BrokerHouse) obj;
		fillHolder(viewHolder, brokerhouse);
		
	}

	@Override
	protected void bindView(View v, Object holder) {
		BrokerHouseHolder viewHolder = (BrokerHouseHolder) holder;
		bindViews(v, viewHolder);
	}
	
	/**
	 * Hides both mode layouts so fillHolder can show just one, because a recycled row may still
	 * carry the other mode's visibility.
	 */
	private void hideOptionalLayouts(BrokerHouseHolder viewHolder)
	{
		viewHolder.listLayout.setVisibility(View.GONE);
		viewHolder.gridLayout.setVisibility(View.GONE);
	}
	
	protected void fillHolder(BrokerHouseHolder holder, BrokerHouse obj)
	{
		hideOptionalLayouts(holder);
		
		
		// fieldTwo and fieldFour are shown only when houseType is 2; fieldOne and fieldThree are
		// hidden for every item.
		if(obj.houseType == 2){
			holder.fieldFour.setVisibility(View.VISIBLE);
			holder.fieldTwo.setVisibility(View.VISIBLE);
		}else{
			holder.fieldFour.setVisibility(View.GONE);
			holder.fieldTwo.setVisibility(View.GONE);	
		}
		
		holder.fieldOne.setVisibility(View.GONE);
		holder.fieldThree.setVisibility(View.GONE);

		if (listMode) {
			holder.listLayout.setVisibility(View.VISIBLE);
		} else {
			holder.gridLayout.setVisibility(View.VISIBLE);
		}

		// houseInfo and its property must be non-null, because both are dereferenced without
		// checks.
		House house = obj.houseInfo;

		double area = NumberUtil.round(2,house.constructionArea);
		// An area at or below zero is replaced by 0, so the displayed area is never negative.
		if (area <= 0) {
			area = 0;
		}

		String priceText = "";
		String display = "";
		double saleTotalPrice = NumberUtil.round(2,house.saleTotalPrice);

		// Sale is checked before rent, so a house with both flags shows the sale price and a house
		// with neither gets an empty price. The sale text is the rounded total followed by 万, and
		// a total that is not positive prints as 0万.
		String dfstr = String.valueOf(saleTotalPrice);
		if (house.isSale) {
			if (saleTotalPrice > 0) {
				priceText = dfstr + "万";
			} else {
				priceText = "0万";
			}
		} else if (house.isRent) {
			// The rent text uses rentTotalPrice without rounding, followed by 元/月.
			if (house.rentTotalPrice > 0) {
				priceText = house.rentTotalPrice + "元/月";
			} else {
				priceText = "0元/月";
			}
		}

		String decoration = DecorationText.getDecorationText(house.fitment);
		
		// Example: 3 bedrooms, 2 living rooms and an area of 89.5 give "3房2厅，89.5平，" followed by
		// the decoration text.
		display = String.format("%1$s房%2$s厅，%3$s平，%4$s", house.bedroom, house.liveroom, area,
				decoration);
		String name = house.property.name;
		if (listMode) {			
			ImageHelper.displayImageWithRadius(house.defaultImg, 98, 98, holder.imageView, R.drawable.xiaoquimg_default, 6);
			holder.listArea.setText(display);
			holder.listPrice.setText(priceText);
			holder.listName.setText(name);
			if(house.tags != null && !house.tags.equals("")){
				// Tags are split on 、 first, and if that yields a single piece while the string
				// contains a comma, they are split on commas instead. For example, "a,b" becomes
				// [a, b], while "a、b,c" stays [a, b,c] because the first split already gave two
				// pieces.
				String[] sarray = house.tags.split("、");
				if(sarray.length==1 && house.tags.indexOf(",")!=-1){
					sarray=house.tags.split(",");
				}
				// A tags string made only of separators, such as "、", splits to an empty array and
				// shows the no-tags view.
				if (sarray == null || sarray.length == 0) {
					holder.tagOne.setVisibility(View.GONE);
					holder.tagTwo.setVisibility(View.GONE);
					holder.tagThree.setVisibility(View.GONE);
					holder.noTags.setVisibility(View.VISIBLE);
				} else {
					// All tags are shown first, so tags hidden for an earlier item come back; the
					// unused ones are hidden below.
					holder.tagOne.setVisibility(View.VISIBLE);
					holder.tagTwo.setVisibility(View.VISIBLE);
					holder.tagThree.setVisibility(View.VISIBLE);
					holder.noTags.setVisibility(View.GONE);
					// One tag leaves only tagOne visible, two leave tagOne and tagTwo, and three
					// or more show all three.
					if (sarray == null || sarray.length == 1) {
						holder.tagTwo.setVisibility(View.GONE);
						holder.tagThree.setVisibility(View.GONE);
						holder.noTags.setVisibility(View.GONE);
					} else {
						if (sarray == null || sarray.length == 2) {
							holder.tagThree.setVisibility(View.GONE);
							holder.noTags.setVisibility(View.GONE);
						}
					}
				}
				// Only the first three pieces are written; any further tags are dropped.
				for ( int i = 0; i < sarray.length; i++) {
					if (i == 0) {
						holder.tagOne.setText(sarray[i]);
					} else if (i == 1) {
						holder.tagTwo.setText(sarray[i]);
					} else if (i == 2) {
						holder.tagThree.setText(sarray[i]);
					}
				}
			}else{
				// Null or empty tags show the no-tags view instead of the tag views.
				holder.tagOne.setVisibility(View.GONE);
				holder.tagTwo.setVisibility(View.GONE);
				holder.tagThree.setVisibility(View.GONE);
				holder.noTags.setVisibility(View.VISIBLE);
			}
		} else {
			// Grid mode fills only the three text fields and leaves the image and tag views
			// untouched.
			holder.gridArea.setText(display);
			holder.gridPrice.setText(priceText);
			holder.gridName.setText(name);
		}
	}

}
