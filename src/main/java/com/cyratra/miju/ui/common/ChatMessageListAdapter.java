/*
 * List adapter for chat messages. It hands each row's binding to a ChatMessageItemView, then
 * decides by itself whether the row's time label is visible.
 */
package com.cyratra.miju.ui.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cyratra.miju.domain.Message;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean
public class ChatMessageListAdapter extends ListBaseAdapter<Message> {

	@Bean
	ChatMessageItemView itemView;

	public ChatMessageListAdapter(Context context) {
		super(context);
	}

	/**
	 * Sets the item view's lastDate to 0, so the next bound message has its time text set.
	 */
	public void resetTimeDivider() {
		if(itemView != null) itemView.setLastDate(0);
	}

	@Override
	public long getItemId(int position) {
		try {
			return getItem(position).id;
		} catch (Exception e) {
			return -1;
		}
	}

	@Override
	public View getView( int position, View convertView, ViewGroup parent ) {

		Message item = getItem(position);

		View view = itemView.getView(convertView, item);

		// The row's tag must hold the ChatMessageViewHolder created by the item view. The
		// visibility set below overrides whatever bindMessage chose.
		ChatMessageViewHolder holder = (ChatMessageViewHolder)view.getTag();

        /* 设置时间分割线显示规则
         * 1、第一条显示分割线
         * 2、两条消息相隔5分钟
         * */
        holder.timeText.setVisibility(View.GONE);
        if(position == 0) holder.timeText.setVisibility(View.VISIBLE);
		else {
            Message lastItem = getItem(position - 1);
            // Example: a previous modificationDate of 0 and this one at 360000 give a difference
            // of 360000 > 300000, so the label shows.
            long timeDiff = item.modificationDate - lastItem.modificationDate;
            if(timeDiff > 300000L) holder.timeText.setVisibility(View.VISIBLE);
        }
		return view;
	}

}
