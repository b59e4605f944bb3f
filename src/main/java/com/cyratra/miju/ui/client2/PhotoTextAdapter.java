/*
 * List adapter for a BrokerProfileFragment that shows each PhotoTextGroup as up to two rows of
 * four image cells. getView inflates item_tenants_list only for a new view and caches its layouts
 * in a ListItemViewHolder. It also hides the title and expand button and gives every image cell a
 * HousePhotoClickListener. On every call it hides all cells, then shows and loads as many of the
 * group's pictures as fit, at most eight. currentGroup is overwritten on each getView call, so it
 * holds the group of the last row bound, not necessarily a clicked one.
 */
package com.cyratra.miju.ui.client2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.domain.PhotoTextGroup;
import com.cyratra.miju.domain.Pic;
import com.cyratra.miju.util.ImageHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class PhotoTextAdapter extends BaseAdapter {
	Context context;
	List<PhotoTextGroup> groups;
    PhotoTextGroup currentGroup;
    private View.OnClickListener leftClickListener;
    private View.OnClickListener rightClickListener;
    final BrokerProfileFragment _owner;

	public PhotoTextAdapter(BrokerProfileFragment _owner, Context context,List clusters) {
		super();
        this._owner=_owner;
		this.context = context;
		this.groups = clusters;
	}
	
	/*
	 * 隐藏予布局
	 */
	private void hideLayouts(LinearLayout... layouts) {
		for (int i = 0; i < layouts.length; i++) {
			LinearLayout linearLayout = layouts[i];
			// The row becomes GONE and every cell INVISIBLE, so a recycled view loses the previous
			// group's cells until getView shows them again.
			linearLayout.setVisibility(View.GONE);
			int count = linearLayout.getChildCount();
			for (int j = 0; j < count; j++) {
				linearLayout.getChildAt(j).setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * Sets every cell's height to the owner's itemWidth. This runs only for newly inflated views,
	 * so recycled views keep the height set at inflation.
	 */
	private void setChildHeights(LinearLayout... layouts) {
		for (int i = 0; i < layouts.length; i++) {
			int count = layouts[i].getChildCount();
			for (int j = 0; j < count; j++) {
				layouts[i].getChildAt(j).getLayoutParams().height = _owner.itemWidth;
			}
		}
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		return groups != null ? groups.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns null only when the list is empty; an out-of-range position still throws from
		// List.get.
		return (getCount() > 0) ? groups.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		Object entity = this.getItem(position);
		// The instanceof test also rejects null, so a missing item yields id 0.
		return ((entity != null) && (entity instanceof PhotoTextGroup)) ? ((PhotoTextGroup) entity).id
				: 0;
	}

	@Override
	public View getView(final int position, View view,ViewGroup parent) {
		ListItemViewHolder holder = null;
		// Setup runs only when inflating; recycled views reuse the holder stored in their tag.
		if (view == null) {
			holder = new ListItemViewHolder(this);
			view = LayoutInflater.from(context).inflate(
					R.layout.item_tenants_list, null);
			holder.topLayout = (LinearLayout) view
					.findViewById(R.id.box_top_layout);
			holder.bottomLayout = (LinearLayout) view
					.findViewById(R.id.box_bottom_layout);
			holder.container = (LinearLayout) view.findViewById(R.id.box_container);
            holder.titleView = (TextView) view
                    .findViewById(R.id.box_title);
            holder.titleView.setVisibility(View.GONE);
            holder.expandButton = (ImageButton) view
                    .findViewById(R.id.group_expand_button);
            holder.expandButton.setVisibility(View.GONE);
			//右按钮
			holder.rightButton = (Button) view.findViewById(R.id.box_right_button);
			// The buttons and every cell carry the holder as their tag, so a click handler can get
			// the row index and layouts from the clicked view.
			holder.rightButton.setTag(holder);
			holder.rightButton.setOnClickListener(leftClickListener);
			//左按钮
			holder.leftButton = (Button) view.findViewById(R.id.box_left_button);
			holder.leftButton.setTag(holder);
			holder.leftButton.setOnClickListener(rightClickListener);
			// List order decides the fill order: index 0 is the top row and index 1 the bottom
			// row.
			holder.subItems = new ArrayList<LinearLayout>();
			holder.subItems.add(holder.topLayout);
			holder.subItems.add(holder.bottomLayout);
			//children点击事件
			for(int i=0;i<holder.subItems.size();i++){
				LinearLayout subLayout = holder.subItems.get(i);
				int count = subLayout.getChildCount();
				for (int j = 0; j < count; j++) {
					View child = subLayout.getChildAt(j);
					child.setTag(holder);
					child.setOnClickListener(new HousePhotoClickListener(this));
				}
			}
			setChildHeights(holder.topLayout, holder.bottomLayout);
			view.setTag(holder);
		}
		// The holder is read back from the tag in both paths, so fresh and recycled views are
		// handled alike.
		holder = (ListItemViewHolder) view.getTag();
		// Refreshed on every bind, because a recycled view may now show a different position.
		holder.index = position;

        PhotoTextGroup group = (PhotoTextGroup)getItem(position);
        this.currentGroup = group;

        ArrayList<Pic> placePics = new ArrayList<Pic>();
        placePics.addAll(group.pics);
        //照片个数
		int size = (placePics != null) ? placePics.size() : 0;
		hideLayouts(holder.topLayout, holder.bottomLayout);
		// Rows needed at four pictures per row, rounded up: 5 pictures gives 1.25, which becomes
		// 2; 0 pictures gives 0 rows.
		int rowCount = (BigDecimal.valueOf(size / 4d)).setScale(0,
				BigDecimal.ROUND_UP).intValue();
		// 每行显示四张图片，显示2行
		if (rowCount > 2) {
			rowCount = 2;
		} else if (rowCount < 0) {
			rowCount = 0;
		}
		// Shared across both rows, so the bottom row continues with the picture after the top
		// row's last one.
		int picIndex = 0;

		for (int i = 0; i < rowCount; i++) {
			LinearLayout layout = holder.subItems.get(i);
			layout.setVisibility(View.VISIBLE);

			// 一行显示四张
			int childCount = 4 * (i + 1);
			// childCount starts as the running total of cells up to this row and is cut to size
			// when fewer pictures remain. Example with 6 pictures: for row 1, 8 becomes 6, and the
			// next branch reduces that to 2 cells.
			int remainder = size - childCount;
			if (remainder != 0 && remainder <= 0) {
				childCount += remainder;
			}
            // A total over 4 can only occur on the bottom row, so 4 is subtracted to get that
            // row's own count. With 10 pictures, row 1 keeps 8 and shows 4 cells.
            if (childCount > 4) {
                childCount = childCount - 4;
                for(int c = 0; c < childCount; c++){
                    layout.getChildAt(c).setVisibility(View.VISIBLE);
                    String imgUrl = ImageHelper.buildImageUrlSafe(placePics.get(picIndex).guid,60,60);
                    ImageLoader.getInstance().displayImage(imgUrl,(ImageView)layout.getChildAt(c));
                    ImageHelper.displayRoundedImage(placePics.get(picIndex).guid, 60,60,
                            (ImageView)layout.getChildAt(c), R.drawable.img_default);
                    picIndex++;
                }
            }else{
                // Only the top row reaches this branch, with 1 to 4 cells; for example, 3 pictures
                // fill cells 0 to 2.
                for (int j = 0; j < childCount; j++) {
                    layout.getChildAt(j).setVisibility(View.VISIBLE);
					String imgUrl = ImageHelper.buildImageUrlSafe(placePics.get(picIndex).guid,60,60);
                    ImageLoader.getInstance().displayImage(imgUrl,(ImageView)layout.getChildAt(j));
                    ImageHelper.displayRoundedImage(placePics.get(picIndex).guid, 60,60,
                            (ImageView)layout.getChildAt(j), R.drawable.img_default);
					picIndex++;
				}
			}
		}
        Date date = new Date();
        if(group.creationDate != 0){
            date.setTime(group.creationDate);
        }

		return view;
	}

}
