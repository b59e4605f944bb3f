/*
 * Adapts the tag search screen's client list to a ListView, showing an avatar, name, liveness,
 * signature and a tags string for each row. The screen's type field picks whose tags appear: 1
 * uses the sale requirement, 2 the rent requirement, and any other value an empty string. Recycled
 * rows keep their child views in a TagViewHolder2 set as the view's tag. A null list means zero
 * rows.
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

class FindClientByTagAdapter extends BaseAdapter {

    Context context;
    List<SelectCustomByPhoneVo.Client> clients;

    /**
     * The owning screen; its type field is read on every getView call.
     */
    final FindClientByTagUI activity;
    public  FindClientByTagAdapter(FindClientByTagUI activity, Context context, List clients) {
        this.activity = activity;
        this.context = context;
        this.clients = clients;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getItem then returns null.
        if (clients != null) {
            return clients.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // null only when the list is empty; any other position goes directly to List.get.
        if (getCount() > 0) {
            return clients.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The row id comes from clientAccount.id, or is 0 when there is no Client item at that
        // position.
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
        TagViewHolder2 holder = null;
        // A fresh row is inflated and its children cached; a recycled row already holds its
        // TagViewHolder2 as the tag.
        if (convertView == null) {
            holder = new TagViewHolder2(this);
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.find_client_by_tag_item, null);
            ImageView avatarView = (ImageView)convertView.findViewById(R.id.avatar);
            TextView nameView = (TextView)convertView.findViewById(R.id.name);
            TextView livenessView = (TextView)convertView.findViewById(R.id.liveness);
            TextView signatureView = (TextView)convertView.findViewById(R.id.signature);
            // The tags text is shown in the view with id requirement.
            TextView tagsView = (TextView)convertView.findViewById(R.id.requirement);
            holder.avatar = avatarView;
            holder.nameView = nameView;
            holder.livenessView = livenessView;
            holder.signatureView = signatureView;
            holder.tagsView = tagsView;
            convertView.setTag(holder);
        }
        // The holder is taken from the tag for both fresh and recycled rows.
        holder = (TagViewHolder2)convertView.getTag();
        SelectCustomByPhoneVo.Client client = (SelectCustomByPhoneVo.Client)getItem(position);
        UserStatistics userStatistics = client.clientAccount.clientInfo.userStatistics;
        User user = client.clientAccount.clientInfo.user;
        String tags = "";
        // A missing requirement or null tags leaves tags as "", which clears text left on a reused
        // row.
        if (activity.type == 1) {
            if (client.saleRequirement != null) {
                if (client.saleRequirement.tags != null) {
                    tags = client.saleRequirement.tags;
                }
            }
        } else if (activity.type == 2) {
            if (client.rentRequirement != null) {
                if (client.rentRequirement.tags != null) {
                    tags = client.rentRequirement.tags;
                }
            }
        }
        // Clients without statistics show liveness 0.
        int liveness = 0;
        if (userStatistics != null) {
            liveness = userStatistics.getLiveness();
        }
        LivenessHelper.setLiveness(holder.livenessView, liveness);
        holder.nameView.setText(user.getName());
        holder.signatureView.setText(user.getSignature());
        // A non-blank picture is loaded at 60 by 60 with user_default_avatar as the placeholder;
        // otherwise default_avatar is set directly.
        if (StringUtils.hasText(user.getPicture())) {
            ImageHelper.displayImage2(user.getPicture(), 60, 60, holder.avatar, R.drawable.user_default_avatar);
        } else {
            holder.avatar.setImageResource(R.drawable.default_avatar);
        }
        holder.tagsView.setText(tags);
        return convertView;
    }
}
