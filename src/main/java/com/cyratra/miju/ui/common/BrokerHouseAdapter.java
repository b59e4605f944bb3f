/*
 * Supplies BrokerHouse items to a list, passing each row's drawing to the injected item view along
 * with convertView so rows are reused, and using each house's id as the row id.
 */
package com.cyratra.miju.ui.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cyratra.miju.domain.BrokerHouse;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean
public class BrokerHouseAdapter extends ListBaseAdapter<BrokerHouse> {
    @Bean
    BrokerHouseItemView itemView;

    public BrokerHouseAdapter(Context context) {
        super(context);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        return this.itemView.getView(convertView, (BrokerHouse) getItem(position));
    }

    /**
     * Any exception while fetching or casting the item, such as a null entry, returns -1 instead
     * of an id.
     */
    public long getItemId(int position) {
        try {
            return ((BrokerHouse) getItem(position)).id;
        } catch (Exception e) {
            return -1;
        }
    }
}
