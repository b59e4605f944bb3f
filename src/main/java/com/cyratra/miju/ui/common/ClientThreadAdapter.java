package com.cyratra.miju.ui.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.api.vo.ThreadGroupVo;
import com.cyratra.miju.domain.Thread;
import com.cyratra.miju.domain.ThreadStatistics;
import com.cyratra.miju.service.ThreadService;
import com.cyratra.miju.util.DateUtils;
import com.cyratra.miju.util.ImageHelper;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.springframework.util.StringUtils;

/**
 * Rows of message-thread groups: who the chat is with (or the name of the group), the last
 * message, its time and the unread count.
 */
@EBean
public class ClientThreadAdapter extends ListBaseAdapter<ThreadGroupVo> {

	@Bean
	ThreadService threadService;

	/**
	 * The group last taken with getItem, which is the one the user has just opened.
	 */
	private ThreadGroupVo openedGroup;

	/**
	 * False inside a group's own screen, where each row is one thread of the group.
	 */
	private boolean groupRows = true;

	public ClientThreadAdapter(Context context) {
		super(context);
	}

	public void setGroupRows(boolean groupRows) {
		this.groupRows = groupRows;
	}

	@Override
	public ThreadGroupVo getItem(int position) {
		// Any caller of getItem moves openedGroup, not just a row click.
		openedGroup = super.getItem(position);
		return openedGroup;
	}

	/**
	 * Sets the unread count shown for the group just opened (see getItem) and redraws.
	 */
	public void setUnreadCount(int count) {
		// Does nothing before the first getItem.
		if (openedGroup != null) {
			if (openedGroup.threadStatistics == null) {
				openedGroup.threadStatistics = new ThreadStatistics();
			}
			openedGroup.threadStatistics.unreadCount = count;
			notifyDataSetChanged();
		}
	}

	@Override
	public long getItemId(int position) {
		ThreadGroupVo group = items.get(position);
		return group.id;
	}

	/**
	 * On the message list, grouped inquiries and colleagues' shared houses have a fixed name; any
	 * other row shows the user the chat is with.
	 */
	private String titleOf(ThreadGroupVo group, Thread thread) {
		// With groupRows false the type is ignored, so every row shows the chat partner.
		switch (groupRows ? group.type : 0) {
		case 207:
			return "同事分享房源";
		case 208:
			return "买房客户";
		case 209:
			return "租房客户";
		case 301:
			return "出售客户";
		case 302:
			return "出租客户";
		default:
			// Empty when the thread or its user cannot be found.
			return thread != null && thread.relUser != null ? thread.relUser.name : "";
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.client_thread_item, parent, false);
		}
		ThreadGroupVo group = items.get(position);
		// The thread is looked up per row and may be null. Avatar and title then use their
		// fallbacks.
		Thread thread = threadService.getThread(group.id);

		ImageView avatar = (ImageView) view.findViewById(R.id.thread_avatar);
		String picture = thread != null && thread.relUser != null ? thread.relUser.picture : null;
		if (StringUtils.hasText(picture)) {
			ImageHelper.displayRoundedImage(picture, 50, 50, avatar, R.drawable.default_client_avatar);
		} else {
			avatar.setImageResource(R.drawable.default_client_avatar);
		}
		((TextView) view.findViewById(R.id.thread_title)).setText(titleOf(group, thread));
		// Media type 2 is a picture, shown by a label instead of its body.
		((TextView) view.findViewById(R.id.thread_body)).setText(group.mediaType == 2 ? "【图片】" : group.body);
		((TextView) view.findViewById(R.id.thread_time)).setText(DateUtils.formatAuto(group.modificationDate));

		TextView unreadText = (TextView) view.findViewById(R.id.thread_unread);
		// No statistics counts as 0 unread and hides the badge. For example, 150 unread shows
		// "99+".
		int unread = group.threadStatistics != null ? group.threadStatistics.unreadCount : 0;
		if (unread > 0) {
			unreadText.setText(unread > 99 ? "99+" : String.valueOf(unread));
			unreadText.setVisibility(View.VISIBLE);
		} else {
			unreadText.setVisibility(View.GONE);
		}
		return view;
	}
}
