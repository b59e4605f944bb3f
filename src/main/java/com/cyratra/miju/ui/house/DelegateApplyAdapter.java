/*
 * Builds the rows of SendHouseDelegateRequestUI's list of earlier delegate applies. Each row shows
 * a date, its order number, a price with its unit and a description. Rows are recycled through a
 * DelegateViewHolder kept in the view tag.
 */
package com.cyratra.miju.ui.house;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.domain.UserDelegateApply;
import com.cyratra.miju.util.DateUtils;

import java.util.Date;
import java.util.List;

class DelegateApplyAdapter extends BaseAdapter {
   final SendHouseDelegateRequestUI owner;

   Context context;
   /**
    * A null list counts as empty; elements are assumed to be UserDelegateApply.
    */
   List<UserDelegateApply> applies;

   public DelegateApplyAdapter(SendHouseDelegateRequestUI owner, Context context, List applies) {
      this.owner = owner;
      this.context = context;
      this.applies = (List<UserDelegateApply>) applies;
   }

   @Override
   public int getCount() {
      return applies != null ? applies.size() : 0;
   }

   @Override
   public Object getItem(int position) {
      // An empty list yields null instead of an index error.
      Object item = getCount() > 0 ? applies.get(position) : null;
      return item;
   }

   @Override
   public long getItemId(int position) {
      Object item = getItem(position);
      long id = 0;
      // An item that is missing or of another type gets id 0.
      if (item != null && item instanceof UserDelegateApply) {
         UserDelegateApply applyItem = (UserDelegateApply) item;
         id = applyItem.id;
      }
      return id;
   }

   @Override
   public View getView(int position, View row, ViewGroup parent) {
      DelegateViewHolder holder;

      // The four text views are looked up only when a row is first inflated; recycled rows reuse
      // the holder from their tag.
      if (row == null) {
         holder = new DelegateViewHolder(this);
         row = LayoutInflater.from(context).inflate(R.layout.delegate_submit_items, null);
         holder.dateText = (TextView) row.findViewById(R.id.createddate);
         holder.indexText = (TextView) row.findViewById(R.id.itemIndex);
         holder.descText = (TextView) row.findViewById(R.id.description);
         holder.priceText = (TextView) row.findViewById(R.id.price);
         row.setTag(holder);
      } else {
         holder = (DelegateViewHolder) row.getTag();
      }

      UserDelegateApply item = (UserDelegateApply) getItem(position);
      // The date starts as the current time, so a creationDate of 0 shows today's date.
      Date date = new Date();
      if (item.creationDate != 0) {
         date.setTime(item.creationDate);
      }
      // The date is formatted as year-month-day digits only.
      holder.dateText.setText(DateUtils.formatDate(date, "yyyy-MM-dd"));
      // The counter is 1-based, e.g. position 0 shows "第1次" and position 2 shows "第3次".
      holder.indexText.setText("第" + (position + 1) + "次");
      if (item.saleRentType == 1) {//用于售房
         holder.priceText.setText(item.price + "万");
      } else if (item.saleRentType == 2) {
         holder.priceText.setText(item.price + "元/月");
      }
      holder.descText.setText(item.description);

      return row;
   }
}
