/*
 * Keeps a row's label view so a recycled row skips the lookup.
 */
package com.cyratra.miju.ui.find;

import android.widget.TextView;

class TagViewHolder {
  final TagAdapter adapter;
  TextView label;

  TagViewHolder(TagAdapter tagAdapter) {
    this.adapter = tagAdapter;
  }
}
