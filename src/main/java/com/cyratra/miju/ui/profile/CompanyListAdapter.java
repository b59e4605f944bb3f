/*
 * Shows a list of CompanyVo items in a list view, one CheckedTextView per row holding the
 * company's name, using the companyitem layout. A new row is inflated once, and its name view is
 * cached in a CompanyViewHolder set as the row's tag. Recycled rows skip the inflate and the
 * lookup and only get new text.
 */
package com.cyratra.miju.ui.profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.cyratra.miju.R;
import com.cyratra.miju.api.vo.CompanyVo;

import java.util.List;

class CompanyListAdapter extends BaseAdapter {

    /**
     * May be null, in which case getCount reports 0 and getItem returns null.
     */
    List<CompanyVo> companies;

    Context context;

    final EditCompanyUI ui;

    public CompanyListAdapter(EditCompanyUI EditCompanyUI,Context context,  List companies) {
        super();
        ui=EditCompanyUI;
        this.context=context;
        this.companies=companies;
    }

    @Override
    public int getCount() {
        return companies!=null?companies.size():0;
    }

    @Override
    public Object getItem(int position) {
        // With a non-empty list, a position outside 0..size-1 still reaches List.get and throws.
        return getCount() > 0 ? companies.get(position) : null;
    }

    @Override
    public long getItemId(int position) {

        Object item = getItem(position);

        // Yields 0 when getItem gives nothing, otherwise the company's id converted to a long.
        return (item != null && (item instanceof CompanyVo)) ? ((CompanyVo) item).id.longValue() : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CompanyViewHolder holder = null;

        View cv = convertView;

        if (cv == null) {

            holder = new CompanyViewHolder(this);

            cv = LayoutInflater.from(context).inflate(R.layout.companyitem, null);

            holder.nameView = (CheckedTextView) cv.findViewById(R.id.companyName);

            cv.setTag(holder);
        }

        // The holder is read back from the tag on both paths, so a recycled row reuses the holder
        // made when it was first inflated.
        holder = (CompanyViewHolder) cv.getTag();

        CompanyVo company = (CompanyVo) getItem(position);
        holder.nameView.setText(company.name);

        return cv;
    }
}
