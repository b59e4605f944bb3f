/*
 * Click handler that hides the owner's status text and starts the new-client screen from the
 * owner's context; statusText must already be bound by initViews.
 */
package com.cyratra.miju.ui.base;

import android.view.View;

import com.cyratra.miju.ui.client.NewClientUI_;

class NewClientClickListener
  implements View.OnClickListener
{
  final ClientThreadView owner;

  NewClientClickListener(ClientThreadView view)
  {
    this.owner = view;
  }

  public void onClick(View view)
  {
    owner.statusText.setVisibility(View.GONE);
    NewClientUI_.builder(this.owner.context).start();
  }
}
