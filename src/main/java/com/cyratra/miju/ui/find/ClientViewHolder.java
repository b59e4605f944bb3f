/*
 * Caches one row's child views. The adapter keeps it as the row view's tag, so it looks them up
 * once per inflated row.
 */
package com.cyratra.miju.ui.find;

import android.widget.ImageView;
import android.widget.TextView;

class ClientViewHolder {
  ImageView avatar;

  TextView nameView;

  TextView levelView;

  TextView signatureView;

  TextView dateView;

  TextView activityView;
  final ClientListAdapter adapter;

  ClientViewHolder(ClientListAdapter adapter) {
    this.adapter = adapter;
  }

}
