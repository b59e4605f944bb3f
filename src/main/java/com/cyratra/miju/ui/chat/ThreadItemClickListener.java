/*
 * Opens the chat screen for a tapped thread row. Before that, it checks that the thread's house
 * record is cached locally and that the client has not deleted it. The row's tag holds its view
 * holder, and the holder's position picks the thread from the adapter. Before launching, the
 * thread gets the current user and a statistics id, and it is saved to the repository if no thread
 * group exists for it.
 */
package com.cyratra.miju.ui.chat;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.cyratra.miju.domain.BrokerHouse;
import com.cyratra.miju.domain.BrokerHousesending;
import com.cyratra.miju.domain.Thread;

final class ThreadItemClickListener implements View.OnClickListener {
  final ThreadListAdapter adapter;

  ThreadItemClickListener(ThreadListAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onClick(View view) {
    LinearLayout ll = (LinearLayout) view;
    // The adapter's getView sets the holder as the item layout's tag and keeps its position up to
    // date for recycled rows.
    ThreadViewHolder holder = (ThreadViewHolder)ll.getTag();
    Thread thread = (Thread) adapter.getItem(holder.position);
    if (thread.objectType == 202) {
      BrokerHouse brokerHouse = adapter.ui.clientService.getBrokerHouse(thread.objectId);
      // A missing house record means the local data is not synced yet. The user is told to retry,
      // a sync request is broadcast, and the click stops here.
      if (brokerHouse == null) {
        adapter.ui.showToast("数据正在加载，请稍后重试！");
        // 触发手工同步指令
        adapter.ui.getActivity().sendBroadcast(new Intent("com.cyratra.miju.action_req_sync_working"));
        return;
      }
      // A house the client deleted cannot be opened.
      if (brokerHouse.isClientDelete) {
        adapter.ui.showToast("客户已删除该房源会话！");
        return;
      }
    } else if (thread.objectType == 203) {
      BrokerHousesending brokerHousesending = adapter.ui.clientService
          .getHouseSending(thread.objectId);
      if (brokerHousesending == null) {
        adapter.ui.showToast("数据正在加载，请稍后重试！");
        // 触发手工同步指令
        adapter.ui.getActivity().sendBroadcast(
            new Intent("com.cyratra.miju.action_req_sync_working"));
        return;
      }
      if (brokerHousesending.clientDelete) {
        adapter.ui.showToast("客户已删除该房源会话！");
        return;
      }
    }
    // A thread without its own user takes the screen's current user.
    if (thread.user == null) {
      thread.user = adapter.ui.user;
    }
    // A statistics id of zero is filled in from the attached statistics object.
    if (0 == thread.threadStatisticsId) {
      thread.threadStatisticsId = thread.threadStatistics.id;
    }
    
    // The thread is saved only when no thread group exists for its id, so existing records are not
    // overwritten.
    if (adapter.ui.threadGroupService.getThreadGroupById(thread.id) == null) {
      adapter.ui.repository.upsertThread(thread.id, thread);
    }
    // User info is uploaded only when the thread has unread messages.
    if (thread.threadStatistics.unreadCount > 0) {
      adapter.ui.threadService.uploadUserInfo(thread.id);
    }
    // Every branch of the switch starts the same chat screen with the same request code.
    if (thread != null && thread.objectType > -1) {
      switch (thread.objectType) {
      case 202:
        ChattingUI_.builder(adapter.ui.getActivity())
          .putThread(thread).startForResult(910);
        break;
      case 203:
        ChattingUI_.builder(adapter.ui.getActivity())
          .putThread(thread).startForResult(910);
        break;
      default:
        ChattingUI_.builder(adapter.ui.getActivity())
        	.putThread(thread).startForResult(910);
        break;
      }
    }
  }
}
