/*
 * List adapter that shows chat threads, one row per thread, with the other user's name plus a
 * suffix chosen by the house's isSale flag, the last message, an avatar and a formatted time. Rows
 * reuse a ThreadViewHolder kept as the view tag, so child lookups run once per inflated view. The
 * house type is read from the owning screen's brokerHouse for every row.
 */
package com.cyratra.miju.plugin.openhouse.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyratra.miju.domain.Message;
import com.cyratra.miju.domain.User;
import com.cyratra.miju.util.DateUtils;
import com.cyratra.miju.util.ImageHelper;
import com.cyratra.miju.util.StringUtils2;

import java.util.List;

class ThreadListAdapter extends BaseAdapter {
    public ThreadListAdapter(InOpenHouseUI ui, Context context1, List list) {
        this.openHouseUI = ui;
        context = context1;
        threads = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so it yields zero rows.
        int i;
        if (threads != null)
            i = threads.size();
        else
            i = 0;
        return i;
    }

    @Override
    public Object getItem(int i) {
        Object obj;
        // Returns null when the list is null or empty; otherwise the index goes straight to
        // List.get.
        if (getCount() > 0)
            obj = threads.get(i);
        else
            obj = null;
        return obj;
    }

    @Override
    public long getItemId(int i) {
        Object item;
        long l;
        item = getItem(i);
        l = 0L;
        // The row id is the thread's id, or 0 when there is no item or it is not a Thread.
        if (item != null && (item instanceof com.cyratra.miju.domain.Thread)) {
            l = ((com.cyratra.miju.domain.Thread) item).id;
        }
        return l;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        ThreadViewHolder threadviewholder;
        // Only a fresh view is inflated and has its children looked up; a recycled view already
        // carries its holder as a tag.
        if (view == null) {
            threadviewholder = new ThreadViewHolder(this);
            view = LayoutInflater.from(context).inflate(0x7f030044, null);
            threadviewholder.picture = (ImageView)view.findViewById(0x7f06005a);
            threadviewholder.nameView = (TextView)view.findViewById(0x7f06005b);
            threadviewholder.messageView = (TextView)view.findViewById(0x7f0600b6);
            threadviewholder.timeView = (TextView)view.findViewById(0x7f060152);
            view.setTag(threadviewholder);
        }
        threadviewholder = (ThreadViewHolder)view.getTag();
        // The item, its lastMessage and its relUser are used without null checks, so each row
        // needs all three.
        com.cyratra.miju.domain.Thread thread = (com.cyratra.miju.domain.Thread)getItem(i);
        Message message = thread.lastMessage;
        User user = thread.relUser;
        // The suffix depends on the house, not the thread, so every row in the list gets the same
        // one.
        if (openHouseUI.brokerHouse.houseInfo.isSale)
            threadviewholder.nameView.setText((new StringBuilder(String.valueOf(user.getName()))).append("[\u4E70\u623F]").toString());
        else
            threadviewholder.nameView.setText((new StringBuilder(String.valueOf(user.getName()))).append("[\u79DF\u623F]").toString());
        // Media type 1 shows the message body; any other type shows a fixed placeholder label.
        if(message.mediaType == 1)
			threadviewholder.messageView.setText(message.body);
		else
			threadviewholder.messageView.setText("【图片】");
        // Users with a picture get an 80 by 80 square image, with a placeholder resource passed
        // along; the others get a fixed default image.
        if (StringUtils2.isNotEmpty(user.getPicture()))
            ImageHelper.displaySquareImage(user.getPicture(), 80, 80, threadviewholder.picture, 0x7f020148);
        else
            threadviewholder.picture.setImageResource(0x7f0200a5);
        // The last message date is boxed to a Long for DateUtils.formatAuto.
        String s = DateUtils.formatAuto(Long.valueOf(thread.lastMessageDate));
        threadviewholder.timeView.setText(s);
        
        return view;
    }

    Context context;
    final InOpenHouseUI openHouseUI;
    List<com.cyratra.miju.domain.Thread> threads;
}
