/*
 * Click handler that asks the owner's thread service for the current user's thread, then opens the
 * chat screen for it or, when none is found, has the owner load threads.
 */
package com.cyratra.miju.ui.base;

import android.view.View;

import com.cyratra.miju.ui.chat.ChattingUI_;

class ChatClickListener
  implements View.OnClickListener
{
  final ClientThreadView owner;

  ChatClickListener(ClientThreadView view)
  {
    this.owner = view;
  }

  public void onClick(View paramView)
  {
    this.owner.thread = owner.threadService.findThreadByUserRelUserType(Long.valueOf(this.owner.user.id), Long.valueOf(13L), owner.limit);
    // A null lookup result hands off to loadThread, which can still open the chat once threads are
    // fetched.
    if (this.owner.thread == null){
	    owner.loadThread();
    }
    else
    {
      ChattingUI_.builder(this.owner.context).putThread(this.owner.thread).startForResult(5);
    }
  }
}
