/*
 * Feeds a list of Cityzone items to a list view and marks at most one row as selected. The screen
 * sets selectedPosition, and getView reads it on each bind, checking the name and showing the icon
 * only on that row. Rows are recycled through a CityzoneViewHolder stored in the view's tag.
 */
package com.cyratra.miju.ui.broker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import com.cyratra.miju.R;
import com.cyratra.miju.domain.Cityzone;

import java.util.List;

class CityzoneAdapter
    extends BaseAdapter
{

    Context context;
    /**
     * -1 means no row is selected. Changing it does not redraw rows by itself, so the caller has
     * to refresh the list, for example with notifyDataSetChanged, before the change shows.
     */
    public int selectedPosition;
    List < Cityzone > cityzones;
    final CityzoneUI ui;

    public CityzoneAdapter(CityzoneUI ui, Context context, List<Cityzone> cityzones) {
        super();
        this.selectedPosition =  -1;
        this.ui = ui;
        this.context = context;
        this.cityzones = cityzones;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public int getCount() {
        if (cityzones != null) {
            return cityzones.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Returns null only when the list is null or empty; when there are items, a position
        // outside 0..size-1 throws from List.get.
        return getCount() > 0?cityzones.get(position): null;
    }

    @Override
    public long getItemId(int position) {
        Object object = getItem(position);
        if (object!= null && (object instanceof Cityzone)) {
            return ((Cityzone) object).getId();
        } else {
            // 0 stands in for an item that does not exist.
            return 0L;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        Cityzone cityzone = ((Cityzone) getItem(position));
        CityzoneViewHolder viewHolder;
        if (view == null) {
            viewHolder = new CityzoneViewHolder(this);
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            view = layoutInflater.inflate(R.layout.districtitemlayout, null);
            viewHolder.iconView = ((ImageView) view.findViewById(R.id.iconView));
            viewHolder.nameView = ((CheckedTextView) view.findViewById(R.id.nameView));
            view.setTag(viewHolder);
        } else {
            viewHolder = (CityzoneViewHolder) view.getTag();
        }
        // Both branches set the check and the icon, because a recycled row may still carry the
        // previous row's state. For example, with selectedPosition 2, row 2 is checked and shows
        // the icon, and every other row is reset.
        if (selectedPosition == position) {
            viewHolder.nameView.setChecked(true);
            viewHolder.iconView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.nameView.setChecked(false);
            // INVISIBLE rather than GONE keeps the icon's space, so the names stay aligned.
            viewHolder.iconView.setVisibility(View.INVISIBLE);
        }
        viewHolder.nameView.setText(cityzone.getName());
        return view;
    }
}
