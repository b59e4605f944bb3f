/*
 * Shows a list of PropertyModel items, each row being the oftenplaceitem layout with a name and a
 * delete icon. A new row gets a PropertyViewHolder stored as its tag, so recycled rows skip
 * inflation and lookups. Every time a row is bound, its delete icon gets a fresh
 * PropertyDeleteListener carrying that row's current position. The listener reaches back through
 * this adapter's ui reference to change the screen's list and refresh it.
 */
package com.cyratra.miju.ui.profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.model.PropertyModel;

import java.util.List;

class FamiliarPropertyListAdapter extends BaseAdapter {

    /**
     * May be null, in which case getCount is 0 and getItem returns null.
     */
    List<PropertyModel> properties;

    Context context;

    /**
     * Holds only the listener made by the most recent getView call.
     */
    View.OnClickListener deleteListener;

    /**
     * A single field shared by all rows. Each getView call overwrites it with the holder of the
     * row being bound.
     */
    PropertyViewHolder holder = null;

    final EditFamiliarPropertyUI ui;

    public FamiliarPropertyListAdapter(EditFamiliarPropertyUI EditFamiliarPropertyUI, Context context, List properties) {
        super();
        this.context=context;
        this.properties=properties;
        ui=EditFamiliarPropertyUI;
    }

    @Override
    public int getCount() {
        return properties!=null?properties.size():0;
    }

    @Override
    public Object getItem(int position) {
        return getCount() > 0 ? properties.get(position) : null;
    }

    @Override
    public long getItemId(int position) {

        Object item = getItem(position);

        // Yields 0 when there is no item, otherwise the model's id.
        return (item != null && (item instanceof PropertyModel)) ? ((PropertyModel) item).id : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        View cv = convertView;

        if (cv == null) {

            holder = new PropertyViewHolder(this);

            cv = LayoutInflater.from(context).inflate(R.layout.oftenplaceitem, null);

            holder.nameView = (TextView) cv.findViewById(R.id.OftenPlaceItem_Name);
            holder.deleteButton = (ImageView) cv.findViewById(R.id.OftenPlaceItem_Delete);
            holder.position = position;
            // The holder is also set as the delete icon's tag, alongside the row's own tag.
            holder.deleteButton.setTag(holder);

            cv.setTag(holder);
        }

        // Read from the tag on both paths, so a recycled row uses the holder made when it was
        // inflated.
        holder = (PropertyViewHolder) cv.getTag();

        PropertyModel propertyModel = (PropertyModel) getItem(position);
        holder.nameView.setText(propertyModel.name);

        // The listener is replaced on every bind, so after a recycle the icon removes the row now
        // shown, not the one first inflated there. For example, a row rebound from position 5 to
        // position 2 deletes index 2.
        deleteListener = new PropertyDeleteListener(this, position);
        holder.deleteButton.setOnClickListener(deleteListener);

        return cv;
    }


}
