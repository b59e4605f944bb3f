/*
 * List adapter that shows a user's Weibo posts for BrokerWeiboUI. Each row is inflated once, with
 * its views cached in a BrokerWeiboViewHolder tag, and is then filled from the WeiBoModel at its
 * position. A post with a retweeted status shows the retweet block; other posts show the plain
 * header block. Thumbnails load through the Universal Image Loader singleton with rounded corners,
 * and tapping one opens the larger picture.
 */
package com.cyratra.miju.ui.share;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.model.WeiBoModel;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

import org.springframework.util.StringUtils;

class BrokerWeiboAdapter extends BaseAdapter {
	final BrokerWeiboUI owner;
	Context context;
	List<WeiBoModel> items;

	/**
	 * items is a raw List; getView casts each element to WeiBoModel, so an element of another type
	 * fails there with ClassCastException.
	 */
	public BrokerWeiboAdapter(BrokerWeiboUI owner, Context context, List items) {
		this.owner = owner;
		this.context = context;
		this.items = items;
	}
	
	/**
	 * Rewrites a timestamp like the example below into year-month-day and hours:minutes:seconds by
	 * fixed offsets: month name at 4..7, day at 8..10, time at 11..19, and year from the last four
	 * characters, so the example gives 2014-01-08 07:31:49. A month name matching none of the
	 * twelve leaves month null, which StringBuffer appends as the text null. A string shorter than
	 * 19 characters throws StringIndexOutOfBoundsException.
	 */
	public String formatCreatedAt(String time){
		//Wed Jan 08 07:31:49 +0800 2014
		String monthName = time.substring(4, 7);
		String month = null;
		
		if(monthName.indexOf("Jan") != -1){
			month = "01";
		}
		if(monthName.indexOf("Feb") != -1){
			month = "02";
		}
		if(monthName.indexOf("Mar")!= -1){
			month = "03";
		}
		if(monthName.indexOf("Apr") != -1){
			month = "04";
		}
		if(monthName.indexOf("May")!= -1){
			month = "05";
		}
		if(monthName.indexOf("Jun") != -1){
			month = "06";
		}
		if(monthName.indexOf("Jul") != -1){
			month = "07";
		}
		if(monthName.indexOf("Aug")!= -1){
			month = "08";
		}
		if(monthName.indexOf("Sep")!= -1){
			month = "09";
		}
		if(monthName.indexOf("Oct")!= -1){
			month = "10";
		}
		if(monthName.indexOf("Nov")!= -1){
			month = "11";
		}
		if(monthName.indexOf("Dec")!= -1){
			month = "12";
		}
		
		String day = time.substring(8, 10);
		String hms = time.substring(11, 19);
		String year = time.substring(time.length()  - 4, time.length()) + "-";
		return (new StringBuffer())
				.append(year).append(month).append("-")
				.append(day).append(" ").append(hms).toString();
		
	}

	@Override
	public int getCount() {
		return (items != null) ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Only an empty or null list gives null; once the list is non-empty, any position is
		// passed to items.get, so an out-of-range position still throws.
		return getCount() > 0 ? items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		Object item = getItem(position);
		return (item != null && item instanceof WeiBoModel) ? ((WeiBoModel) item).id
				: 0L;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			BrokerWeiboViewHolder holder = new BrokerWeiboViewHolder();
			
			convertView = LayoutInflater.from(context).inflate(
					R.layout.link_weibo_item, null);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.ChatArea);
			holder.thumbView = (ImageView) convertView
					.findViewById(R.id.PointArea);

			holder.timeView = (TextView) convertView
					.findViewById(R.id.user_leave_message);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.user_original_message);
			holder.retweetNameView = (TextView)
					convertView.findViewById(R.id.sName_textview);
			holder.retweetContentView =(TextView)
					convertView.findViewById(R.id.sContent);
			holder.retweetImageView = (ImageView)
					convertView.findViewById(R.id.sPhoto);
			holder.retweetTimeView = (TextView)
					convertView.findViewById(R.id.retweet_time);
			
			holder.headerLayout = (LinearLayout)
					convertView.findViewById(R.id.friend_feeds);
			holder.retweetLayout = (LinearLayout)
					convertView.findViewById(R.id.weibo_transpond);
			
			
			convertView.setTag(holder);
		}

		BrokerWeiboViewHolder holder = (BrokerWeiboViewHolder) convertView
				.getTag();

		WeiBoModel data = (WeiBoModel) getItem(position);
		
		// All optional blocks are hidden first because recycled rows keep the visibility set for
		// their previous item.
		holder.retweetLayout.setVisibility(View.GONE);
		holder.headerLayout.setVisibility(View.GONE);
		holder.thumbView.setVisibility(View.GONE);
		holder.retweetImageView.setVisibility(View.GONE);
		
		// A post carrying a retweeted status uses the retweet block: the post's own text goes into
		// contentView, and the original's name, text and picture go into the retweet views.
		if(data.retweetedStatus != null && !data.equals("")) {
			holder.retweetLayout.setVisibility(View.VISIBLE);
			// A deleted original (deleted == 1) shows a fixed placeholder name, and its user is
			// not read in that case.
			if(data.retweetedStatus.deleted == 1) {
				holder.retweetNameView.setText("@未知");
			} else {
				holder.retweetNameView.setText("@" + data.retweetedStatus.user.name);
			}
			holder.contentView.setText(data.text);
			holder.retweetContentView.setText(data.retweetedStatus.text);
			if(StringUtils.hasText(data.retweetedStatus.thumbnail_pic)){
				holder.retweetImageView.setVisibility(View.VISIBLE);
				
				ImageLoader imageLoader = ImageLoader.getInstance();
				DisplayImageOptions options = new DisplayImageOptions.Builder()
									.displayer(new RoundedBitmapDisplayer(4))
									.build();
		    	imageLoader.displayImage(data.retweetedStatus.thumbnail_pic, holder.retweetImageView, options);
		    	
		    	// Each bind sets a new listener, replacing the one a recycled row held for an
		    	// earlier item.
		    	holder.retweetImageView.setOnClickListener(
		    			new BrokerWeiboImageClickListener(owner, data.retweetedStatus.bmiddle_pic));
			}else{
				holder.retweetImageView.setVisibility(View.GONE);
			}		
			
			// The retweet block shows the outer post's created_at, not the original's.
			String dt = formatCreatedAt(data.created_at);
			holder.retweetTimeView.setText(dt);
		} else {
			holder.headerLayout.setVisibility(View.VISIBLE);
			// feeds content
			holder.titleView.setText(data.text);
			// feeds datetime
			String dt = formatCreatedAt(data.created_at);
			holder.timeView.setText(dt);
			if(StringUtils.hasText(data.thumbnail_pic)){
				holder.thumbView.setVisibility(View.VISIBLE);
				
				ImageLoader imageLoader = ImageLoader.getInstance();
		    	DisplayImageOptions options = new DisplayImageOptions.Builder()
								.displayer(new RoundedBitmapDisplayer(4))
								.build();
		    	imageLoader.displayImage(data.thumbnail_pic, holder.thumbView, options);
		    	
		    	holder.thumbView.setOnClickListener(
		    			new BrokerWeiboImageClickListener(owner, data.bmiddle_pic));
			}else{
				holder.thumbView.setVisibility(View.GONE);
			}	
		}
		
		return convertView;
	}

}
