/*
 * Supplies the client rows for SendHouseToCustomerUI's list from a list of BrokerClient. Android
 * asks for a row through getView, which reuses a recycled row through its ClientViewHolder tag or
 * inflates a new one. It then fills in name, detail text and avatar from the client's user.
 */
package com.cyratra.miju.ui.house;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.domain.BrokerClient;
import com.cyratra.miju.domain.User;
import com.cyratra.miju.util.ImageHelper;

import java.util.List;

import org.springframework.util.StringUtils;

class ClientListAdapter extends BaseAdapter {
   final SendHouseToCustomerUI owner;

   /**
    * A null list is treated as empty by getCount.
    */
   List<BrokerClient> clients;
   Context context;

   public ClientListAdapter(SendHouseToCustomerUI owner, Context context, List clientList) {
      this.owner = owner;
      // The raw list is cast without a check, so each element must be a BrokerClient.
      this.clients = (List<BrokerClient>) clientList;
      this.context = context;
   }

   @Override
   public int getCount() {
      // A null list gives 0 rows, so the list view asks for no rows.
      return clients != null ? clients.size() : 0;
   }

   @Override
   public Object getItem(int position) {
      // With an empty list this returns null instead of indexing into it.
      Object item = getCount() > 0 ? clients.get(position) : null;
      return item;
   }

   @Override
   public long getItemId(int position) {
      Object item = getItem(position);
      long id = 0;
      // Returns 0 when there is no item, so 0 is also the id of an empty slot.
      if (item != null && item instanceof BrokerClient) {
         BrokerClient brokerClient = (BrokerClient) item;
         id = brokerClient.id;
      }
      return id;
   }

   @Override
   public View getView(int position, View row, ViewGroup parent) {
      ClientViewHolder holder;
      // A new row gets its child views looked up once and cached in a holder set as the tag. A
      // recycled row reads the holder back instead.
      if (row == null) {
         holder = new ClientViewHolder(owner);
         // Inflated with no parent, so the row does not take layout params from the list.
         row = LayoutInflater.from(context).inflate(R.layout.create_house_item, null);
         holder.nameView = (CheckedTextView) row.findViewById(R.id.checkClient);
         holder.avatar = (ImageView) row.findViewById(R.id.clientPic);
         holder.detailView = (TextView) row.findViewById(R.id.customerFollow);
         row.setTag(holder);
      } else {
         holder = (ClientViewHolder) row.getTag();
      }

      BrokerClient client = (BrokerClient) getItem(position);
      // With no client info the row is cleared and shows the local avatar.
      if (client.clientInfo != null) {
         User user = client.clientInfo.user;
         // A relation name is shown in brackets after the user name, e.g. name "Li" and relName
         // "Boss" give "Li[Boss]". A null or empty relName shows the name alone.
         if (client.relName != null && !client.relName.equals("")) {
            holder.nameView.setText(user.name + "[" + client.relName + "]");
         } else {
            holder.nameView.setText(user.name);
         }
         // Shows the requirement activity when there is one; otherwise it falls back to the user's
         // signature.
         if (client.clientRequirementActivity != null && !client.clientRequirementActivity.equals("")) {
            holder.detailView.setText(client.clientRequirementActivity);
         } else {
            holder.detailView.setText(user.signature);
         }
         String imageUrl = user.picture;
         // Loads the picture URL through ImageHelper with default_pic as the fallback drawable. A
         // blank URL shows the local avatar drawable instead.
         if (StringUtils.hasText(imageUrl)) {
            ImageHelper.displayImage2(imageUrl, 60, 60, holder.avatar, R.drawable.default_pic);
         } else {
            holder.avatar.setImageResource(R.drawable.avatar);
         }
      } else {
         holder.nameView.setText("");
         holder.detailView.setText("");
         holder.avatar.setImageResource(R.drawable.avatar);
      }
      return row;
   }
}
