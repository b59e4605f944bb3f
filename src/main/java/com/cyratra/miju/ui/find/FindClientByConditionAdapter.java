/*
 * Feeds a ListView with client rows for the condition search screen. Each row shows an avatar,
 * name, liveness, signature and a requirement summary. The summary is built from the client's sale
 * or rent requirement, chosen by the screen's requirement.clientType. A row view is inflated only
 * when none is recycled, and its children are cached in a ConditionViewHolder stored as the view's
 * tag. A null client list makes the adapter report zero rows.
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
import com.cyratra.miju.api.vo.SaleRequirement;
import com.cyratra.miju.api.vo.SelectCustomByPhoneVo;
import com.cyratra.miju.api.vo.User;
import com.cyratra.miju.api.vo.UserStatistics;
import com.cyratra.miju.util.ImageHelper;
import com.cyratra.miju.util.LivenessHelper;
import com.cyratra.miju.util.StringUtils2;

import java.util.List;

import org.springframework.util.StringUtils;

// 条件搜索
class FindClientByConditionAdapter extends BaseAdapter {

    Context context;
    List<SelectCustomByPhoneVo.Client> clients;

    /**
     * The owning screen. getView reads its requirement.clientType on every call, so rows rendered
     * after a change to that value use the other requirement.
     */
    final  FindClientByConditionUI activity;
    public  FindClientByConditionAdapter(FindClientByConditionUI activity, Context context, List clients) {
        this.activity = activity;
        this.context = context;
        this.clients = clients;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, which also makes getItem return null.
        if (clients != null) {
            return clients.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Returns null only when the list is empty; otherwise the position goes straight to
        // List.get.
        if (getCount() > 0) {
            return clients.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The row id is the client's clientAccount.id, or 0 when getItem returns null or an object
        // of another type.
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
        ConditionViewHolder holder = null;
        // Only a fresh row is inflated and has its children looked up; a recycled convertView
        // already carries its holder as the tag.
        if (convertView == null) {
            holder = new ConditionViewHolder(this);
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.find_client_by_condition_item, null);
            ImageView avatarView = (ImageView)convertView.findViewById(R.id.avatar);
            TextView nameView = (TextView)convertView.findViewById(R.id.name);
            TextView livenessView = (TextView)convertView.findViewById(R.id.liveness);
            TextView signatureView = (TextView)convertView.findViewById(R.id.signature);
            TextView requirementView = (TextView)convertView.findViewById(R.id.requirement);
            holder.avatar = avatarView;
            holder.nameView = nameView;
            holder.livenessView = livenessView;
            holder.signatureView = signatureView;
            holder.requirementView = requirementView;
            convertView.setTag(holder);
        }
        // Reads the holder back from the tag in both cases, so new and recycled rows share the
        // filling code below.
        holder = (ConditionViewHolder)convertView.getTag();
        SelectCustomByPhoneVo.Client client = (SelectCustomByPhoneVo.Client)getItem(position);
        UserStatistics userStatistics = client.clientAccount.clientInfo.userStatistics;
        User user = client.clientAccount.clientInfo.user;
        // Clients without statistics show liveness 0.
        int liveness = 0;
        if (userStatistics != null) {
            liveness = userStatistics.getLiveness();
        }
        LivenessHelper.setLiveness(holder.livenessView, liveness);
        holder.nameView.setText(user.getName());
        holder.signatureView.setText(user.getSignature());
        // A picture value with non-whitespace text is loaded at 60 by 60, with user_default_avatar
        // as the loader's placeholder. A null, empty or blank value sets default_avatar directly.
        if (StringUtils.hasText(user.getPicture())) {
            ImageHelper.displayImage2(user.getPicture(), 60, 60, holder.avatar, R.drawable.user_default_avatar);
        } else {
            holder.avatar.setImageResource(R.drawable.default_avatar);
        }
        String requirement = "";
        SaleRequirement r = null;
        // clientType 1 reads the sale requirement; any other value reads the rent requirement,
        // which is also typed SaleRequirement here.
        if (activity.requirement.clientType == 1) {
            r = client.saleRequirement;
        } else {
            r = client.rentRequirement;
        }
        /*构造需求字符串*/
        if (r != null) {
            // Bedrooms is a comma-separated list that is split and rejoined in order. split drops
            // trailing empty strings, so "2,3," gives the same result as "2,3".
            if(r.bedrooms != null && !r.bedrooms.equals("")) {
                String[] s = r.bedrooms.split(",");
                for (int i = 0; i < s.length; i++) {
                    requirement += s[i] + ",";
                }
                // "2,3" becomes "2,3房": the trailing comma is replaced by the unit.
                if (requirement != "") {
                    requirement = requirement.substring(0,  requirement.lastIndexOf(",")) + "房";
                }
            }
            // Zero marks an open bound. When both are set, for example areaMin 50 and areaMax 90,
            // the text is min-max followed by 平. When only one is set, 以下 or 以上 is used, and when
            // neither is set nothing is added. Each part starts with " , ", so a summary without
            // bedrooms begins with that separator.
            if (r.areaMax != 0 && r.areaMin != 0) {
                requirement += " , " + StringUtils2.format(r.areaMin) + "-" + StringUtils2.format(r.areaMax) + "平";
            } else {
                if (r.areaMax != 0) {
                    requirement += " , " + StringUtils2.format(r.areaMax) + "平以下";
                } else if (r.areaMin != 0) {
                    requirement += " , " + StringUtils2.format(r.areaMin) + "平以上";
                }
            }
            // clientType 1 (the sale requirement above) shows prices in 万; any other value shows
            // them in 元/月, with the same open-bound rules as area.
            if (activity.requirement.clientType == 1) {
                if (r.priceMax != 0 && r.priceMin != 0) {
                    requirement += " , " + StringUtils2.format(r.priceMin) + "-" + StringUtils2.format(r.priceMax) + "万";
                } else {
                    if (r.priceMax != 0) {
                        requirement += " , " + StringUtils2.format(r.priceMax) + "万以下";
                    } else if (r.priceMin != 0) {
                        requirement += " , " + StringUtils2.format(r.priceMin) + "万以上";
                    }
                }
            } else {
                if (r.priceMax != 0 && r.priceMin != 0) {
                    requirement += " , " + StringUtils2.format(r.priceMin) + "-" + StringUtils2.format(r.priceMax) + "元/月";
                } else {
                    if (r.priceMax != 0) {
                        requirement += " , " + StringUtils2.format(r.priceMax) + "元/月以下";
                    } else if (r.priceMin != 0) {
                        requirement += " , " + StringUtils2.format(r.priceMin) + "元/月以上";
                    }
                }
            }
        }
        // A client with no chosen requirement gets an empty string, which also clears any text
        // left on a recycled row.
        holder.requirementView.setText(requirement);
        return convertView;
    }
}
