/*
 * Click listener whose constructor ignores its argument and whose onClick takes no action.
 */
package com.cyratra.miju.ui.base;

import android.view.View;

class EmptyClickListener
  implements View.OnClickListener
{
  EmptyClickListener(ClientThreadView view)
  {
  }

  public void onClick(View view)
  {
  }
}
