/*
 * Adapter that shows each PhotoTextGroup as a text description above two rows of four square photo
 * cells, so at most eight photos per group. getView reuses or inflates the row, collects the
 * group's photos from the photo service or from the group's comma-separated ids, and sets row and
 * cell visibility before loading the images. Every cell shares one PhotoClickListener and is
 * tagged with the row's holder, which is how a tap finds its group and index. Image URLs come from
 * getImageUrl, and the leading "http" decides which image loader displays them.
 */
package com.cyratra.miju.ui.client2;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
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
import com.cyratra.miju.util.CommonUtils;
import com.cyratra.miju.util.ImageHelper;
import com.cyratra.miju.ui.common.ListBaseAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;

class PhotoTextAdapter2 extends ListBaseAdapter<PhotoTextGroup>{
	
	int itemWidth;
	int itemHeight;
	PhotoClickListener clickListener;
	final PhotoGroupFragment fragment;
	
	public PhotoTextAdapter2(PhotoGroupFragment fragment,Context context) {
		super(context);
		this.fragment=fragment;
		DisplayMetrics metrics = CommonUtils.getDisplayMetrics((Activity)context);
		// Four cells fill the screen width minus 20 dp: 1080 px wide at density 3 gives (1080 -
		// 60) / 4 = 255 px square. The context must be an Activity because of the cast.
		int margins=20;
		float margin= margins * metrics.density;
		float w = metrics.widthPixels - margin;
		itemWidth = (int)(w / 4);
		itemHeight = itemWidth;
		clickListener=new PhotoClickListener(this);
	}

	private void bindDescription(PhotoGroupHolder holder,PhotoTextGroup group){
		holder.description.setText(group.description);
	}
	
	private void loadPhotos(PhotoGroupHolder holder,ArrayList<Pic> photos){
		int photoCount = photos.size();
		for (int photoIdx = 0; photoIdx < photoCount; photoIdx++) {
			// The index can reach 7, but an index with no matching child in the top row gets null
			// from getChildAt and loadPhoto returns, so only top-row photos are loaded here.
			if(photoIdx==8)
				break;
			
			loadPhoto(holder,photos,photoIdx);
		}
	}
	
	private void loadPhoto(PhotoGroupHolder holder,ArrayList<Pic> photos ,int photoIdx){
		ImageView picView = (ImageView) holder.topRow.getChildAt(photoIdx); 
		String guid = getImageUrl(photos.get(photoIdx));
		if(guid==null||picView==null)
			return;
		// Cached files arrive as file URIs and go through ImageLoader, while "http" URLs go
		// through ImageHelper as 100 dp squares; a string shorter than four characters makes
		// substring throw.
		if(!guid.substring(0, 4).equals("http")){
			ImageLoader imageLoader = ImageLoader.getInstance();
			imageLoader.displayImage(guid, picView);
		}else{
			ImageHelper.displaySquareImage(guid, CommonUtils.dpToPx(100), CommonUtils.dpToPx(100),picView, R.drawable.default_img);
		}
	}
	
	private PhotoGroupHolder holderOf(View view){
		return CommonUtils.getViewTag(view,PhotoGroupHolder.class);
	}
	private void loadBottomPhotos(PhotoGroupHolder holder,ArrayList<Pic> photos){
		// Bottom cells show photos 4 to 7. With 6 photos, photoCount is 2, so bottom cells 0 and 1
		// get photos 4 and 5.
		int photoCount = photos.size() - 4;
		for (int photoIdx = 0; photoIdx < photoCount; photoIdx++) {
			if(photoIdx==4)
				break;
			loadBottomPhoto(holder,photos,photoIdx);
		}
	}
	
	private void loadBottomPhoto(PhotoGroupHolder holder,ArrayList<Pic> photos,int photoIdx){
		ImageView picView = (ImageView) holder.bottomRow.getChildAt(photoIdx); 
		String guid = getImageUrl(photos.get(photoIdx + 4));
		
		if(!guid.substring(0, 4).equals("http")){
			ImageLoader imageLoader = ImageLoader.getInstance();
			imageLoader.displayImage(guid, picView);
		}else{
			ImageHelper.displaySquareImage(guid, CommonUtils.dpToPx(100), CommonUtils.dpToPx(100), picView, R.drawable.default_img);	
		}
	}
	
	private void updateVisibility(PhotoGroupHolder holder,ArrayList<Pic> photos){
		//显示行
		holder.rowLayouts.clear();
		int topVisibility=View.GONE;
		int bottomVisibility=View.GONE;
		// Empty rows are GONE and take no space; rowLayouts is rebuilt on every bind so the click
		// index matches what is visible.
		if(photos.size()>0){
			holder.rowLayouts.add(holder.topRow);
			topVisibility=View.VISIBLE;
			if(photos.size()>4){
				holder.rowLayouts.add(holder.bottomRow);
				bottomVisibility=View.VISIBLE;
			}
		}
		holder.topRow.setVisibility(topVisibility);
		holder.bottomRow.setVisibility(bottomVisibility);
		//设置图片显示
		for (int r1BottomChild = 0; r1BottomChild < 4; r1BottomChild++) {
			setTopPhotoVisibility(holder,photos,r1BottomChild);
		}
		for (int r2BottomChild = 0; r2BottomChild < 4; r2BottomChild++) {
			setBottomPhotoVisibility(holder,photos,r2BottomChild);
		}
	}
	
	private void setTopPhotoVisibility(PhotoGroupHolder holder,ArrayList<Pic> photos,int r1BottomChild){
		int photoCount = photos.size();
		// Unused cells are INVISIBLE, not GONE, so they keep their width in the row; with no
		// photos, cell visibility is left as it was because the row itself is GONE.
		if(photoCount>0){
			if(photoCount>r1BottomChild)
				holder.topRow.getChildAt(r1BottomChild).setVisibility(View.VISIBLE);
			else
				holder.topRow.getChildAt(r1BottomChild).setVisibility(View.INVISIBLE);
		}
	}
	
	private void setBottomPhotoVisibility(PhotoGroupHolder holder,ArrayList<Pic> photos,int r2BottomChild){
		int photoCount = photos.size() - 4;
		if(photoCount>0){
			if(photoCount>r2BottomChild)
				holder.bottomRow.getChildAt(r2BottomChild).setVisibility(View.VISIBLE);
			else
				holder.bottomRow.getChildAt(r2BottomChild).setVisibility(View.INVISIBLE);
		}
	}
	
	View obtainView(View view) {
		if (view == null) {
			PhotoGroupHolder holder = new PhotoGroupHolder(this);
			view = LayoutInflater.from(context).inflate(R.layout.fm_photogroup_list_item2, null);
			holder.description = (TextView) view.findViewById(R.id.photogroup_textdescription);
			holder.topRow = (LinearLayout) view.findViewById(R.id.photogroup_row1);
			setItemSize(holder.topRow);

			holder.bottomRow = (LinearLayout) view.findViewById(R.id.photogroup_row2);
			setItemSize(holder.bottomRow);
			bindClickListeners(holder);

			view.setTag(holder);
		}
		return view;
	}
	
	ArrayList<Pic> getPhotos(PhotoTextGroup group){
		ArrayList<Pic> photos = new ArrayList<Pic>();
		{
			ArrayList<Pic> picAlsnds = fragment.photoService.findPics(group.id);
			// A non-null result from findPics is used as is; only null falls back to splitting
			// group.photos, and those Pic objects carry only a guid.
			if (picAlsnds != null) {
				photos.addAll(picAlsnds);
			} else {
				// fall back to the comma-separated photo ids of the group
				if(group.photos!=null && !group.photos.equals("")) {
					String[] photoArr = group.photos
							.split(",");
					for (int photoIdx = 0; photoIdx < photoArr.length; photoIdx++) {
						Pic pic = new Pic();
						pic.guid = photoArr[photoIdx];
						photos.add(pic);
					}
				}
			}
		}
		return photos;
	}
	
	void setItemSize(LinearLayout row){
		for (int childIdx = 0; childIdx < 4; childIdx++) {
			ViewGroup.LayoutParams lp = row.getChildAt(childIdx).getLayoutParams();
			lp.width = itemWidth;
			lp.height = itemHeight;
		}
	}
	
	void bindClickListeners(PhotoGroupHolder holder){
		for (int childIdx = 0; childIdx < 4; childIdx++) {
			View child = holder.topRow.getChildAt(childIdx);
			child.setOnClickListener(clickListener);
			// The holder tag is what PhotoClickListener reads to find the group and the visible
			// rows.
			child.setTag(holder);
		}
		for (int childIdx = 0; childIdx < 4; childIdx++) {
			View child = holder.bottomRow.getChildAt(childIdx);
			child.setOnClickListener(clickListener);
			child.setTag(holder);
		}
	}
	
	String getImageUrl(Pic photo) {
		String url = null;
		// A file name containing ".imgcache" is shown from the local file; any other photo uses a
		// 100 x 100 square URL built from its guid.
		if (photo.fileName != null
				&& !photo.fileName.equals("")
				&& photo.fileName.indexOf(".imgcache") != -1) {
			File imgfile = new File(photo.fileName);
			Uri uri = Uri.fromFile(imgfile);
			url = uri.toString();
		} else {
			url = ImageHelper.buildSquareImageUrl(photo.guid, 100, 100);
		}
		return url;
	}

	@Override
	public long getItemId(int position) {
		long itemId = -1;
		// Any failure to get the group, such as a bad position, yields -1.
		try {
			PhotoTextGroup group = super.getItem(position);
			itemId = group.id;
		}catch (Exception e){}
		return itemId;
	}


	@Override
	public View getView(int position, View view, ViewGroup parent) {
		view=obtainView(view);
		PhotoGroupHolder holder=holderOf(view);
		
		PhotoTextGroup group=getItem(position);
		holder.group=group;
		//获取photo对象 
		ArrayList<Pic> photos=getPhotos(group);
		//获取desc
		bindDescription(holder,group);
		
		//显示行
		updateVisibility(holder,photos);
		
		//加载照片
		loadPhotos(holder,photos);
		loadBottomPhotos(holder,photos);		
		return view;
	}


}
