/*
 * Adapts a list of TagVo to rows holding one text label. A null list is treated as empty, and row
 * views are reused through a holder stored in each view's tag.
 */
package com.cyratra.miju.ui.find;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.api.vo.TagVo;

import java.util.List;

class TagAdapter extends BaseAdapter {
  Context context;
  List<TagVo> tags;
  final TagUI ui;

  public TagAdapter(TagUI tagUI, Context context, List list) {
      this.ui = tagUI;
      this.context = context;
      this.tags = list;
  }

  @Override
  public int getCount() {
      return this.tags != null ? this.tags.size() : 0;
  }

  @Override
  public Object getItem(int i) {
      // With an empty or null list every position yields null; with a non-empty list, an
      // out-of-range position throws from List.get.
      if (getCount() > 0) {
          return this.tags.get(i);
      }
      return null;
  }

  @Override
  public long getItemId(int i) {
      // Falls back to 0 when no item exists, so an empty adapter reports id 0 for any position.
      Object item = getItem(i);
      return (item == null || !(item instanceof TagVo)) ? 0 : (long) ((TagVo) item).id;
  }

  @Override
  public View getView(int i, View view, ViewGroup viewGroup) {
      TagViewHolder tagViewHolder;
      // A row is inflated only when no recycled view is passed in. A recycled view already carries
      // its holder, so findViewById runs once per row view.
      if (view == null) {
          tagViewHolder = new TagViewHolder(this);
          view = LayoutInflater.from(this.context).inflate(R.layout.item_tag, null);
          tagViewHolder.label = (TextView) view.findViewById(R.id.label);
          view.setTag(tagViewHolder);
      } else {
          tagViewHolder = (TagViewHolder) view.getTag();
      }
      TagVo tagVo = (TagVo) getItem(i);
      tagViewHolder.label.setText(tagVo.name);
      return view;
  }
}
