/*
 * Turns a list of CustomerModel entries into list rows, each showing a photo or a gender-based
 * icon, the name followed by a bracketed list of the customer's roles, and a formatted
 * modification time. The context and the list come in through the constructor and this adapter
 * only reads them. getCount, getItem and getItemId treat a null list as empty. getView keeps each
 * row's child views in a BlacklistViewHolder stored as the view's tag, so they are looked up only
 * when a row is first inflated.
 */
package com.cyratra.miju.ui.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyratra.miju.model.CustomerModel;
import com.cyratra.miju.util.CommonUtils;
import com.cyratra.miju.util.DateUtils;
import com.cyratra.miju.util.ImageHelper;

import java.util.List;

import org.springframework.util.StringUtils;

class BlacklistAdapter extends BaseAdapter {
    final BlacklistUI blacklistUI;
    
    public BlacklistAdapter (BlacklistUI callback,final android.content.Context theContext,final List theObjects) {
    	this.blacklistUI = callback;
    	context = theContext;
        customers = theObjects;
    }
    
    Context context;
    
    List <CustomerModel> customers;

    public int getCount ()
    {
    	return customers != null ? customers.size () : 0;
    }

    public Object getItem (final int position)
    {
        return getCount() > 0 ? customers.get (position) : null;
    }

    public long getItemId (final int position)
    {
    	Object object = getItem(position);
        return (object != null && object instanceof CustomerModel) ?((CustomerModel) object).id : 0;
    }

    public View getView (final int position, final View convertView, final ViewGroup parent)
    {
    	//0.声明变量
    	BlacklistViewHolder viewHolder = null;
        View view = convertView;
        
        //1.如果convertView为空，则创建，否则从ViewHolder获取
        if (convertView == null) {
        	// For a new row, the layout is inflated, the three child views are found once, and the
        	// holder is attached as the tag. Recycled rows read the holder back from that tag.
        	viewHolder = new BlacklistViewHolder(this);
        	view = LayoutInflater.from(context).inflate(2130903071, null);
        	viewHolder.icon = (ImageView) view.findViewById(2131099738);
        	viewHolder.nameView = (TextView) view.findViewById(2131099739);
        	viewHolder.timeView = (TextView) view.findViewById(2131099740);
            view.setTag(viewHolder);
        } else {
        	viewHolder = (BlacklistViewHolder) view.getTag();
        }
        
        //2.将数据显示在各View上
        CustomerModel customer = (CustomerModel) getItem (position);

        
        StringBuffer st = new StringBuffer();
        st.append("[");
        if(customer.isBuyer){
        	st.append("买房，");
        }
        if(customer.isTenant){
        	st.append("租房，");
        }
        if(customer.isSaler){
        	st.append("出售，");
        }
        if(customer.isLeasee){
        	st.append("出租");
        }
        st.append("]");
        
        String substr = st.toString();
        // Looks at the character just before the closing bracket and drops it if it is a comma.
        // For example, with only isBuyer set the text "[买房，]" becomes "[买房]".
        String sub = substr.substring(substr.length()-2, substr.length()-1);
        if(sub.equals("，")){
        	substr=substr.substring(0, substr.length()-2)+"]";
        }
        // Length 2 means the buffer holds just "[]" because no role flag is set, so the name is
        // shown without brackets.
        if(st.length() == 2){
        	viewHolder.nameView.setText(customer.name);
        }else{
        	viewHolder.nameView.setText(customer.name + substr);
        }
        String modifyDateStr = DateUtils.formatAuto(customer.modificationDate);
        viewHolder.timeView.setText(modifyDateStr);
        
        // Spring's hasText needs a non-null URL with at least one non-whitespace character.
        // Otherwise a local image is used: one for gender 2 and another for any other value.
        if(StringUtils.hasText(customer.photoUrl)){
        	ImageHelper.displayRoundedImage(customer.photoUrl, CommonUtils.dpToPx(60), CommonUtils.dpToPx(60), viewHolder.icon, 2130837832);
        }else{
        	if(customer.gender == 2){
        		viewHolder.icon.setImageResource(2130837672);
        	}else{
        		viewHolder.icon.setImageResource(2130837671);
        	}
        }
        return view;
    }
}
