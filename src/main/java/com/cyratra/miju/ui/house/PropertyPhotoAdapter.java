/*
 * Lays out photo groups as rows of four square cells for the property details fragment. The
 * constructor sizes the cells from the screen width. createOrReuseView inflates a row once, sizes
 * its cells, attaches the shared click listener and stores a PhotoViewHolder as the tag. getView
 * turns the group into a Pic list, sets which cells are visible and loads each image into its cell
 * by index. Cells past the photo count are made invisible, and photos past the row's child count
 * are not shown.
 */
package com.cyratra.miju.ui.house;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.domain.PhotoTextGroup;
import com.cyratra.miju.domain.Pic;
import com.cyratra.miju.ui.common.ListBaseAdapter;
import com.cyratra.miju.util.CommonUtils;
import com.cyratra.miju.util.ImageHelper;

import java.util.ArrayList;

///房源图片表的适配器
class PropertyPhotoAdapter extends ListBaseAdapter<PhotoTextGroup> {

	/**
	 * Gives the click listener access to the fragment's activity and photoGuids.
	 */
	final PropertyCharacterFragment owner;
	public PropertyPhotoAdapter(PropertyCharacterFragment owner, Context context) {
		super(context);
		
		this.owner = owner;

		// The context must be an Activity, since it is cast to one to read the display metrics.
		DisplayMetrics displayMetrics = CommonUtils.getDisplayMetrics((Activity) context);
		// 图片布局参数
		float spaceGap = displayMetrics.density * 20f;
 		this.itemWidth = (int) ((displayMetrics.widthPixels - spaceGap) / 4f);  // 根据宽度平均分成4列。每张图片宽度
		this.itemHeight = this.itemWidth;// 1:1比例

		// One listener instance is shared by every cell of every row.
		this.clickListener = new PhotoClickListener(this);
	}

	/**
	 * 绑定一个图片分组的所有图片
	 * 
	 * @param holder
	 * @param items
	 */
	private void bindPhotos(PhotoViewHolder holder, ArrayList<Pic> items){
		for (int i = 0, ii = items.size(); i < ii; i++) {
			bindPhoto(holder, items, i); //逐张加载图片
		}	
	}

	/**
	 * 绑定单个图片的guid
	 * 
	 * @param holder
	 * @param items
	 * @param i
	 */
	private void bindPhoto(PhotoViewHolder holder, ArrayList<Pic> items, int i)
	{
		// getChildAt returns null past the last child, so photos beyond the row's cells are
		// skipped; images are requested at 100 by 100 whatever the cell size.
		ImageView photoView = (ImageView)holder.photoRow.getChildAt(i);
		if(items.get(i) != null && photoView != null)
		  ImageHelper.displaySquareImage(items.get(i).guid, 100, 100, photoView, R.drawable.default_house);
	}
	
	/**
	 * 获取指定行视图的视图持有者
	 * 
	 * @param rowView
	 * @return
	 */
	private PhotoViewHolder getHolder(View rowView) {
		return CommonUtils.getViewTag(rowView, PhotoViewHolder.class);
	}
	
	/**
	 * 绑定ListVeiw行视图中的两个容器的视图可见性
	 * 
	 * @param holder
	 * @param items
	 */
	private void bindRowVisibility(PhotoViewHolder holder, ArrayList<Pic> items) {
		boolean isGroupEmpty = (items.size() <= 0);

		// 图片行和空行
		holder.photoRow.setVisibility(isGroupEmpty ? View.GONE : View.VISIBLE);
		// The empty row is hidden for every group, whatever it holds.
		holder.emptyRow.setVisibility(View.GONE);

		// 逐个处理：图片行中每一个单元格
		for (int i = 0; i < 4; i++) {
			bindChildVisibility(holder, items, i);
		}
	}

	/**
	 * 设置分组视图内图片项的可见性
	 * 
	 * @param holder
	 * @param items
	 * @param childIndex
	 */
	private void bindChildVisibility(PhotoViewHolder holder, ArrayList<Pic> items, int childIndex) {
		int childCount = items.size(); //当前图片组中图片个数
		// An empty group is handled by hiding the whole photo row instead.
		if (childCount <= 0) //图片个数为0，直接返回。（由bindRowVisibility处理）
			return;

		// For example, with 2 photos cells 0 and 1 are visible and cells 2 and 3 invisible;
		// INVISIBLE keeps their space, so the visible cells keep the same width and position.
		if (childCount > childIndex) {
			View photoView = holder.photoRow.getChildAt(childIndex);
			photoView.setVisibility(View.VISIBLE);
		} else {
			View photoView = holder.photoRow.getChildAt(childIndex);
			photoView.setVisibility(View.INVISIBLE);
		}
	}	

	/**
	 * 创建或是使用现有行视图
	 * 
	 * @param rowView
	 * @return
	 */
	View createOrReuseView(View rowView) {
		PhotoViewHolder holder;
		// Only new rows are built here; a reused row keeps the holder, cell sizes and listeners
		// from its first inflate.
		if (rowView == null) {
			holder = new PhotoViewHolder(this);
			rowView = LayoutInflater.from(context).inflate(R.layout.gallery_row, null);
			
			holder.titleText = (TextView) rowView.findViewById(R.id.photo_title);
			
			holder.photoRow = (LinearLayout) rowView.findViewById(R.id.photo_row1);
			setChildSize(holder.photoRow);
			
			holder.emptyRow = (LinearLayout) rowView.findViewById(R.id.photo_row2);
			// The empty row is sized the same way, so it also needs four children.
			setChildSize(holder.emptyRow);
			
			bindClickListeners(holder);

			rowView.setTag(holder);
		}

		return rowView;
	}
	
	// 将图片分组转换为图片列表
	ArrayList<Pic> toPics(PhotoTextGroup dataObj){
		ArrayList<Pic> pics = new ArrayList<Pic>();
		// pics takes precedence over the comma-separated photos string; if both are missing the
		// list is empty, and a null group throws.
		if(dataObj.pics != null)
			pics.addAll(dataObj.pics);
		else if(dataObj.photos != null && !dataObj.photos.equals("")){
			String[] photos = dataObj.photos.split(",");
			for (int i = 0; i < photos.length; i++) {
				Pic pic = new Pic();
				pic.guid = photos[i];
				pics.add(pic);
			}
		}
		
		return pics;
	}
	///界面设置
	int itemWidth;
	int itemHeight;

	void setChildSize(LinearLayout photoRow){
		for (int i = 0; i < 4; i++) {
			// Changes the child's existing params object in place before the row is returned, so
			// the new size applies on its first layout.
			ViewGroup.LayoutParams params = photoRow.getChildAt(i).getLayoutParams();
			// 设置子控件的实际尺寸
			params.width = itemWidth;
			params.height = itemHeight;
		}
		
	}

	///事件监听器
	PhotoClickListener clickListener;

	/**
	 * 绑定行视图中逐个图片的单击侦听器。 注：侦听器要求使用view.getTag() 来获取行视图的持有者对象。
	 * 
	 * @param holder
	 */
	void bindClickListeners(PhotoViewHolder holder) {
		for (int i = 0; i < 4; i++) {
			final View photosCell = holder.photoRow.getChildAt(i);
			photosCell.setOnClickListener(clickListener);
			// Each cell carries the row's holder as its tag so a click can reach the row.
			photosCell.setTag(holder);
		}
	}
	
	///小区图片绑定设置
	@Override
	public long getItemId(int position) {
		// Stays -1 when the lookup throws or the group is null, since any exception is ignored.
		long result = -1;
		try {
			PhotoTextGroup group = (PhotoTextGroup) getItem(position);
			result = group.id;
		} catch (Exception e) {
			// 异常忽略
		}
		return result;
	}
	// 绑定行视图的内容：图片行的展示、绑定，空行的绑定等。
	@Override
	public View getView(int position, View rowView, ViewGroup parent) {
		View retrnView = createOrReuseView(rowView); //创建或重用视图
		PhotoViewHolder holder = getHolder(retrnView); // 获取视图持有者
		// The holder now records this position's group, replacing the one from the row's previous
		// use.
		PhotoTextGroup dataObj = holder.group = getItem(position); // 获取本行中所绑定的数据对象
		
		// Titles are hidden for every group.
		holder.titleText.setVisibility(View.GONE);
		
		holder.emptyRow.setVisibility(View.GONE); // 绑定空行可见性
		ArrayList<Pic> pics = toPics(dataObj);
		// Visibility is set before images are bound, so a reused row never shows stale cells from
		// a longer group.
		bindRowVisibility(holder, pics); // 显式设置行视图的可见性
		bindPhotos(holder, pics); // 绑定行视图中每一张图片ID
		
		return retrnView;
	}	
}
