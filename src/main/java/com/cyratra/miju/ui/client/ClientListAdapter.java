/*
 * Adapts a list of Message items into rows on NewClientUI, each showing the sender's avatar and
 * name, the message body, its modification time and a follow icon. Rows are recycled through a
 * ClientViewHolder kept as the row's tag. Each row's layout also gets an ApplyClickListener, which
 * reads the holder's position to find its Message.
 */
package com.cyratra.miju.ui.client;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratra.miju.domain.BrokerClient;
import com.cyratra.miju.domain.Message;
import com.cyratra.miju.domain.User;
import com.cyratra.miju.util.CommonUtils;
import com.cyratra.miju.util.DateUtils;
import com.cyratra.miju.util.ImageHelper;

import java.util.List;

import org.springframework.util.StringUtils;

class ClientListAdapter extends BaseAdapter {
	/**
	 * Client of the row bound most recently; getView overwrites it for each row, so it is only
	 * meaningful during a bind.
	 */
	BrokerClient client;

	final NewClientUI ui;
	Context context;
	List<Message> messages;
	/**
	 * Holder of the row being bound, replaced on every getView call.
	 */
	ClientViewHolder viewHolder = null;

	public ClientListAdapter(NewClientUI ui, Context context, List list) {
		super();

		this.ui = ui;
		this.context = context;
		this.messages = list;
	}

	public int getCount() {
		// A null list counts as empty, giving 0 rows.
		return messages != null ? messages.size() : 0;
	}

	public Object getItem(int position) {
		// Returns null only when the list is empty; a non-empty list is indexed directly by
		// position.
		return getCount() > 0 ? messages.get(position) : null;
	}

	public long getItemId(int position) {
		Object obj = getItem(position);
		// A null item, or one that is not a Message, maps to id 0.
		return obj != null && obj instanceof Message ? ((Message) obj).id : 0L;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			// A new row gets a fresh holder and a click listener; a recycled row reuses both from
			// its tag.
			viewHolder = new ClientViewHolder(this);
			convertView = LayoutInflater.from(this.context).inflate(
					2130903251, null);

			viewHolder.avatar = ((ImageView) convertView.findViewById(2131100249));

			viewHolder.followIcon = (ImageView)convertView.findViewById(2131100280);

			viewHolder.itemLayout = ((LinearLayout) convertView
					.findViewById(2131100359));

			viewHolder.nameText = ((TextView) convertView.findViewById(2131099905));

			viewHolder.bodyText = ((TextView) convertView.findViewById(2131099788));

			viewHolder.timeText = ((TextView) convertView.findViewById(2131099995));

			viewHolder.position = position;

			viewHolder.itemLayout.setTag(viewHolder);
			viewHolder.itemLayout.setOnClickListener(new ApplyClickListener(this));

			convertView.setTag(viewHolder);
		} else
		{
			viewHolder = ((ClientViewHolder) convertView.getTag());
		}
		// recycled rows must point at the item they now show
		viewHolder.position = position;
		Message message = (Message)getItem(position);
		
		client=message.client;
		
		// A client lacking clientInfo or its user shows an error toast and finishes the screen,
		// yet binding continues and the name falls back to the deleted-account text below.
		if((client!=null)&&((client.clientInfo==null)||(client.clientInfo.user==null)))
		{
			ui.showToast("数据异常");
			ui.finish();
		}

		String time = DateUtils.formatAuto(Long.valueOf(message.modificationDate));

		// Resets the avatar to the default drawable first, so a recycled row does not keep the
		// previous sender's picture unless this user's picture is loaded below.
		viewHolder.avatar.setImageResource(2130837669);

		viewHolder.timeText.setText(time);

		viewHolder.bodyText.setText(message.body);

		// A null client shows the deleted-account text, and the follow icon is not updated for
		// this row.
		if (client==null) {
			viewHolder.nameText.setText("账号信息已经被删除或丢失");
		}
		else
		{
			// follow picks between the two follow-icon drawables.
			if (client.follow) {
				viewHolder.followIcon.setImageResource(2130837819);
			} else {
				viewHolder.followIcon.setImageResource(2130837820);
			}
			
			if ((this.client.clientInfo==null)||(this.client.clientInfo.user==null)) 
			{
				viewHolder.nameText.setText("账号信息已经被删除或丢失");
			}
			else
			{
			User user = this.client.clientInfo.user;
			viewHolder.nameText.setText(user.name);
			if (StringUtils.hasText(user.picture)) {
				// Loads the picture as a rounded image sized 60 dp by 60 dp, converted to pixels,
				// together with a further drawable resource id.
				ImageHelper.displayRoundedImage(user.picture,CommonUtils.dpToPx(60), CommonUtils.dpToPx(60),viewHolder.avatar,2130837832);
				
				}
			}
		}
		

		return convertView;
	}
}
