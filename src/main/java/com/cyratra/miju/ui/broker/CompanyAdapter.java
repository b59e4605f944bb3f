/*
 * Feeds a list of CompanyVo items to a list view, showing each company's name in a recycled row
 * whose CheckedTextView is cached in a CompanyViewHolder tag.
 */
package com.cyratra.miju.ui.broker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.cyratra.miju.R;
import com.cyratra.miju.api.vo.CompanyVo;

import java.util.List;

class CompanyAdapter
    extends BaseAdapter
{

    Context context;
    List < CompanyVo > companies;
    final CompanyUI ui;

    public CompanyAdapter(CompanyUI ui, Context context, List<CompanyVo> companies) {
        super();
        this.ui = ui;
        this.context = context;
        this.companies = companies;
    }

    @Override
    public int getCount() {
        if (companies != null) {
            return companies.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Returns null only for a null or empty list; otherwise a position out of range throws
        // from List.get.
        return getCount() > 0?companies.get(position): null;
    }

    @Override
    public long getItemId(int position) {
        Object object = getItem(position);
        if (object!= null && (object instanceof CompanyVo)) {
            return ((CompanyVo) object).id.longValue();
        } else {
            // 0 is returned when there is no item at all.
            return 0L;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	View view = null;
    	CompanyViewHolder viewHolder;
        // A new row is inflated only when there is no view to recycle, and its holder is then
        // stored in the view's tag.
        if (convertView == null) {
            viewHolder = new CompanyViewHolder(this);
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            view = layoutInflater.inflate(R.layout.activity_company_item, null);
            viewHolder.nameView = (CheckedTextView) view.findViewById(R.id.nameView);
            view.setTag(viewHolder);
        } else {
        	view = convertView;
            viewHolder = (CompanyViewHolder) view.getTag();
        }
        CompanyVo company = ((CompanyVo) getItem(position));
        // The name is set on every bind, so a recycled row never shows the company it displayed
        // before.
        viewHolder.nameView.setText(company.name);
        return view;
    }
}
