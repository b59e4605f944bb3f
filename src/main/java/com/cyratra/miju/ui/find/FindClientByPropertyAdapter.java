/*
 * Supplies client rows to the list on the property search screen, showing each client's avatar,
 * name, liveness, signature and the names of the properties they follow. The screen's criteriaType
 * picks the source: 1 reads the sale requirement, 2 the rent requirement, and any other value
 * leaves the property name empty. Rows are recycled through a PropertyViewHolder2 stored as the
 * view's tag. A null client list counts as zero rows.
 */
package com.cyratra.miju.ui.find;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.api.vo.SelectCustomByPhoneVo;
import com.cyratra.miju.api.vo.User;
import com.cyratra.miju.api.vo.UserStatistics;
import com.cyratra.miju.util.ImageHelper;
import com.cyratra.miju.util.LivenessHelper;

import java.util.List;

import org.springframework.util.StringUtils;

class FindClientByPropertyAdapter extends BaseAdapter {

    Context context;
    List<SelectCustomByPhoneVo.Client> clients;

    /**
     * The owning screen, whose criteriaType is read on every getView call.
     */
    final  FindClientByPropertyUI activity;
    public  FindClientByPropertyAdapter(FindClientByPropertyUI activity, Context context, List clients) {
        this.activity = activity;
        this.context = context;
        this.clients = clients;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, which makes getItem return null.
        if (clients != null) {
            return clients.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Returns null only for an empty list; otherwise the position is handed to List.get.
        if (getCount() > 0) {
            return clients.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Uses the client's clientAccount.id as the row id, and falls back to 0 when there is no
        // Client item.
        Long res = 0L;
        Object item = getItem(position);
        if (item != null) {
            if (item instanceof SelectCustomByPhoneVo.Client) {
                res = ((SelectCustomByPhoneVo.Client)item).clientAccount.id;
            }
        }
        return res;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PropertyViewHolder2 holder = null;
        // Inflates and looks up children only when no row is recycled, then stores the holder as
        // the view's tag.
        if (convertView == null) {
            holder = new PropertyViewHolder2(this);
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.find_client_by_property_item, null);
            ImageView avatarView = (ImageView)convertView.findViewById(R.id.avatar);
            TextView extraView = (TextView)convertView.findViewById(R.id.extra);
            TextView nameView = (TextView)convertView.findViewById(R.id.name);
            TextView livenessView = (TextView)convertView.findViewById(R.id.liveness);
            TextView signatureView = (TextView)convertView.findViewById(R.id.signature);
            TextView propertyView = (TextView)convertView.findViewById(R.id.property);
            holder.avatar = avatarView;
            holder.extraView = extraView;
            holder.nameView = nameView;
            holder.livenessView = livenessView;
            holder.signatureView = signatureView;
            holder.propertyView = propertyView;
            convertView.setTag(holder);
        }
        // Both fresh and recycled rows take their holder from the tag here.
        holder = (PropertyViewHolder2)convertView.getTag();
        SelectCustomByPhoneVo.Client client = (SelectCustomByPhoneVo.Client)getItem(position);
        User user = client.clientAccount.clientInfo.user;
        String propertyName = "";
        // A missing requirement or a null followingPropertyNames leaves propertyName as "", so a
        // reused row never shows the previous client's properties.
        if (activity.criteriaType == 1) {
            if (client != null && client.saleRequirement != null && client.saleRequirement.followingPropertyNames != null) {
                propertyName = client.saleRequirement.followingPropertyNames;
            }
        } else if (activity.criteriaType == 2) {
            if (client != null && client.rentRequirement != null && client.rentRequirement.followingPropertyNames != null) {
                propertyName = client.rentRequirement.followingPropertyNames;
            }
        }
        String picture = user.getPicture();
        // Clients without statistics show liveness 0.
        int liveness = 0;
        UserStatistics userStatistics = client.clientAccount.clientInfo.userStatistics;
        if (userStatistics != null) {
            liveness = userStatistics.getLiveness();
        }
        LivenessHelper.setLiveness(holder.livenessView, liveness);
        holder.nameView.setText(user.getName());
        holder.signatureView.setText(user.getSignature());
        // The prefix is always written, so a client with no followed properties shows only the
        // label.
        holder.propertyView.setText("关注小区 : " + propertyName);
        // A non-blank picture is loaded at 60 by 60 with user_default_avatar as the placeholder;
        // otherwise default_avatar is set directly.
        if (StringUtils.hasText(picture)) {
            ImageHelper.displayImage2(picture, 60, 60, holder.avatar, R.drawable.user_default_avatar);
        } else {
            holder.avatar.setImageResource(R.drawable.default_avatar);
        }
        return convertView;
    }
}
