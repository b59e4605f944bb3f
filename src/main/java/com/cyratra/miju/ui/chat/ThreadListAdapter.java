/*
 * Adapts a list of threads for the send-houses screen, one row per thread. House rows take their
 * data from a broker house or a house sending found through the client service. Client rows show
 * the related user. Every row shows the last message's preview, the sender avatar and the time.
 * Row views are reused through a view holder kept as the row tag, and one shared click listener
 * reads that holder to find the tapped thread. describeHouse and priceText build the house text.
 */
package com.cyratra.miju.ui.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.domain.BrokerHouse;
import com.cyratra.miju.domain.BrokerHousesending;
import com.cyratra.miju.domain.House;
import com.cyratra.miju.domain.Message;
import com.cyratra.miju.domain.Property;
import com.cyratra.miju.domain.Thread;
import com.cyratra.miju.domain.User;
import com.cyratra.miju.util.DateUtils;
import com.cyratra.miju.util.ImageHelper;
import com.cyratra.miju.util.StringUtils2;

import java.util.List;

import org.springframework.util.StringUtils;

class ThreadListAdapter extends BaseAdapter {
  /**
   * Provides the services, image loader, display options, current user and customer id that the
   * binding reads.
   */
  final SendMsgHousesUI ui;
  Context context;
  /**
   * Holds the holder of the row bound last; getView reassigns it on each call.
   */
  ThreadViewHolder holder = null;

  /**
   * May be null, and then the adapter reports no rows.
   */
  List<Thread> threads;

  boolean flagged = false;

  public ThreadListAdapter(SendMsgHousesUI ui, Context context, List threads) {
    this.ui = ui;
    this.context = context;
    this.threads = threads;
  }

  /**
   * One listener instance serves every row. It finds the row through the holder tag and not
   * through a captured position, so recycled rows still resolve correctly.
   */
  View.OnClickListener itemClickListener = new ThreadItemClickListener(this);

  /**
   * Appends only the parts that are set. For example, 2 bedrooms, 1 living room, a positive area
   * and fitment X give "2房1厅 , <formatted area>平 , X". With no rooms but an area, the text starts
   * with the separator, and with nothing set it is empty.
   */
  public String describeHouse(House house) {
    String detail = "";
    if (house.bedroom != 0) {
      detail += "" + house.bedroom + "房";
    }
    if (house.liveroom != 0) {
      detail += "" + house.liveroom + "厅";
    }
    if (house.constructionArea > 0) {
      detail += " , " + StringUtils2.formatNumber(house.constructionArea) + "平";
    }
    if (house.fitmentName != null && !house.fitmentName.equals("")) {
      detail += " , " + house.fitmentName;
    }
    return detail;
  }

  /**
   * A sale price takes precedence over a rent price. A total of zero or less shows as 0, so a sale
   * total of -5 gives the formatted 0 plus "万". A house that is neither for sale nor for rent
   * gives null.
   */
  public String priceText(House house) {
    String priceText = null;
    if (house.isSale) {
      priceText = StringUtils2.formatNumber(house.saleTotalPrice > 0 ? house.saleTotalPrice : 0) + "万";
    } else if (house.isRent) {
      priceText = StringUtils2.formatNumber(house.rentTotalPrice > 0 ? house.rentTotalPrice : 0) + "元/月";
    }
    return priceText;
  }

  @Override
  public int getCount() {
    return this.threads != null ? this.threads.size() : 0;
  }

  @Override
  public Object getItem(int position) {
    // An empty or null list gives null. For a non-empty list, the position goes straight to
    // List.get.
    return this.getCount() > 0 ? threads.get(position) : null;
  }

  @Override
  public long getItemId(int position) {
    // Only Message items give their own id; any other item, or no item, gives 0.
    Object obj = getItem(position);
    return obj != null && obj instanceof Message ? ((Message) obj).id : 0;
  }

  @Override
  public View getView(final int position, View view, ViewGroup parent) {
    // A row is inflated only when no recycled view is offered, and its holder looks up all the
    // child views once.
    if (view == null) {
      holder = new ThreadViewHolder(this);
      view = LayoutInflater.from(context).inflate(R.layout.list_item_message_house, null);
      holder.statusView = (TextView) view.findViewById(R.id.statusView);
      holder.avatar = (ImageView) view.findViewById(R.id.avatar);
      holder.timeView = (TextView) view.findViewById(R.id.timeView);
      holder.infoView = (TextView) view.findViewById(R.id.infoView);
      holder.titleView = (TextView) view.findViewById(R.id.titleView);
      holder.priceView = (TextView) view.findViewById(R.id.priceView);
      holder.deleteIcon = (ImageView) view.findViewById(R.id.deleteIcon);
      holder.pictureView = (ImageView) view.findViewById(R.id.pictureView);
      holder.lastMessageView = (TextView) view.findViewById(R.id.lastMessageView);
      holder.timeSecondaryView = (TextView) view.findViewById(R.id.timeSecondaryView);
      holder.mediaLayout = (LinearLayout) view.findViewById(R.id.mediaLayout);
      holder.itemLayout = (LinearLayout) view.findViewById(R.id.itemLayout);
      
      // The item layout gets both the holder tag and the shared listener, so a click finds its
      // thread through holder.position.
      holder.position = position;
      holder.itemLayout.setTag(holder);
      holder.itemLayout.setOnClickListener(this.itemClickListener);
      view.setTag(holder);
    }
    holder = (ThreadViewHolder) view.getTag();
    // Recycled rows must point at the item they now show
    holder.position = position;

    BrokerHouse brokerHouse;
    String infoText;
    String priceText;
    Property property;
    User user;

    Thread thread = (Thread) getItem(position);
    Message message = thread.lastMessage;
    holder.deleteIcon.setVisibility(View.GONE);

    // objectType chooses the row kind: 202 and 203 show house data and 1 shows the client user.
    // For other types, the avatar, title, info and price are not set here.
    if (thread.objectType == 202) {
      holder.statusView.setVisibility(View.VISIBLE);
      // If the house is not cached locally, the house fields are cleared.
      brokerHouse = ui.clientService.getBrokerHouse(thread.objectId);
      if (brokerHouse != null) {
        // Draw house thumbnail picture
        String path = brokerHouse.houseInfo.defaultImg;
        if (path != null && !path.equals("")) {
          // Thumbnails are requested as 46 by 46 square image URLs, and an empty path falls back
          // to the default house drawable.
          ui.imageLoader.displayImage(ImageHelper.buildSquareImageUrl(path, 46, 46), holder.avatar,ui.displayOptions);
        } else {
          holder.avatar.setImageResource(R.drawable.default_house);
        }
        infoText = describeHouse(brokerHouse.houseInfo);
        holder.infoView.setText(infoText);
        priceText = priceText(brokerHouse.houseInfo);
        holder.priceView.setText(priceText);
        // Only a deleted house shows the delete icon; it is hidden for every row before binding.
        if (brokerHouse.isDelete) {
          holder.deleteIcon.setVisibility(View.VISIBLE);
        }
        // The title is the name of the property the house belongs to, looked up by that property's
        // id.
        property = ui.houseService.getProperty(brokerHouse.houseInfo.property.id);
        holder.titleView.setText(property.name);
      } else {
        holder.avatar.setImageResource(R.drawable.default_house);
        holder.infoView.setText("");
        holder.priceView.setText("");
        holder.titleView.setText("");
      }
    } else if (thread.objectType == 203) {

      BrokerHousesending brokerHousesending = ui.clientService.getHouseSending(thread.objectId);

      House houseInfo = null;
      // When the house sending is not cached on its own, the related user's house-sending list is
      // scanned for an entry whose related sending id equals the thread's object id; if several
      // match, the last one wins.
      if (brokerHousesending == null) {
        for (BrokerHousesending bh : ui.clientService.getHouseSendingList(thread.relUser.id, -1,
            -1, 0, 10000).housesendingList) {
          // With no match, houseInfo stays null and the house fields are cleared below.
          if (bh.relHouseSendingId == thread.objectId) {
            houseInfo = bh.houseSending.house;
          }
        }
      } else {
        houseInfo = brokerHousesending.houseSending.house;
      }
      if (houseInfo != null) {
      // Draw house thumbnail picture
      String path = houseInfo.defaultImg;
      if (path != null && !path.equals("")) {
        ui.imageLoader.displayImage(ImageHelper.buildSquareImageUrl(path, 46, 46), holder.avatar, ui.displayOptions);
      } else {
        holder.avatar.setImageResource(R.drawable.default_house);
      }
      infoText = describeHouse(houseInfo);
      holder.infoView.setText(infoText);
      priceText = priceText(houseInfo);
      holder.priceView.setText(priceText);

      // The house's own propertyId is used first, and zero means it is unset. For example,
      // propertyId 0 and property.id 57 look up property 57.
      long propertyId = houseInfo.propertyId != 0 ? houseInfo.propertyId : houseInfo.property.id;
      property = ui.houseService.getProperty(propertyId);
      holder.titleView.setText(property.name);
      } else {
        holder.avatar.setImageResource(R.drawable.default_house);
        holder.infoView.setText("");
        holder.priceView.setText("");
        holder.titleView.setText("");
      }
    } else if (thread.objectType == 1) {
      StringBuffer remark = new StringBuffer();
      // Client rows fetch the broker-client relation for the screen's user and customer again on
      // every bind, store it in ui.brokerClient, and use it for the avatar and name.
      ui.brokerClient = ui.messageService.findBrokerClient(ui.user.id, ui.customerId);
      user = ui.brokerClient.getClientInfo().user;
      if (StringUtils.hasText(user.picture)) {
        ImageHelper.displayRoundedImage(user.getPicture(), 50, 50, holder.avatar, R.drawable.message_icon_admin);
      } else {
        holder.avatar.setImageResource(R.drawable.message_icon_admin);
      }
      // A non-empty relation name is appended in brackets, so the user name N and the relation
      // name R give the title "N[R]".
      if (ui.brokerClient.relName != null && !ui.brokerClient.relName .equals("")) {
        remark.append("[");
        remark.append(ui.brokerClient.relName);
        remark.append("]");
      }
      holder.titleView.setText(user.name + remark.toString());
    }
    // 最后消息的处理
    if (message != null && message.mediaType != 0) {
      // A last message whose media type is not zero shows the preview block. Type 2 gets a fixed
      // image label and every other type shows the body.
      holder.mediaLayout.setVisibility(View.VISIBLE);
      if (message.mediaType == 2) {
        holder.lastMessageView.setText("【图片】");
      } else {
        holder.lastMessageView.setText(message.body);
      }
      // Direction 1 uses the current user's avatar. Any other direction uses the related user's
      // avatar, and the picture is left as it is when there is no related user.
      if (message.direction == 1) {
    	  String avatar = ui.user.picture;
          if (avatar != null && !avatar.equals("")) {
            ui.imageLoader.displayImage(
                ImageHelper.buildSquareImageUrl(avatar, 46, 46), holder.pictureView,ui.displayOptions);
          } else {
            holder.pictureView.setImageResource(R.drawable.default_avatar);
          }
      } else {
    	if (thread.relUser != null) {
        String avatar = thread.relUser.picture;
        if (avatar != null && !avatar.equals("")) {
          ui.imageLoader.displayImage(
              ImageHelper.buildSquareImageUrl(avatar, 46, 46), holder.pictureView,ui.displayOptions);
        } else {
          holder.pictureView.setImageResource(R.drawable.default_avatar);
        }
        }
      }
      // Both time views show the message's modification date, formatted by DateUtils.formatAuto.
      String timeText = DateUtils.formatAuto(message.modificationDate);
      holder.timeView.setText(timeText);
      holder.timeSecondaryView.setText(timeText);
    } else {
      // Without a media message, only the main time view is set, from the thread's modification
      // date, and the preview block is hidden.
      String timeText = DateUtils.formatAuto(thread.modificationDate);
      holder.timeView.setText(timeText);
      holder.mediaLayout.setVisibility(View.GONE);
    }
    return view;
  }
}
