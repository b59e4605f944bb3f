/*
 * Holds the views of one photo list row and the group it currently shows; the adapter stores it as
 * the row's tag and as each cell's tag.
 */
package com.cyratra.miju.ui.house;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratra.miju.domain.PhotoTextGroup;

// 房源图片列表中对每一行图片的持有者。group为图片分组对象。
class PhotoViewHolder {	
	public PhotoTextGroup group;
	//视图
	public TextView titleText;
	public LinearLayout emptyRow;
	public LinearLayout photoRow;
	
	// 所属的适配器
	final PropertyPhotoAdapter owner;
	PhotoViewHolder(PropertyPhotoAdapter owner){
		this.owner = owner;
	}
}
