/*
 * Adapts the fragment's client list to rows of the broker list item layout. Each row shows an
 * avatar, a name with role labels, a signature, a liveness badge, a formatted activity date and a
 * distance hint. Child views are cached in a holder stored as the row's tag, so recycled rows skip
 * the lookups. A row whose client lacks account or info data makes the fragment show a toast
 * instead of being filled.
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
import com.cyratra.miju.api.vo.ClientAccount;
import com.cyratra.miju.api.vo.ClientInfo;
import com.cyratra.miju.api.vo.SelectCustomByPhoneVo;
import com.cyratra.miju.api.vo.User;
import com.cyratra.miju.api.vo.UserStatistics;
import com.cyratra.miju.util.DateUtils;
import com.cyratra.miju.util.ImageHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.List;

import org.springframework.util.StringUtils;

class ClientListAdapter extends BaseAdapter {
	final ClientListFragment fragment;
	Context context;
	/**
	 * Held by reference, not copied. When the fragment appends to its list, the rows appear after
	 * notifyDataSetChanged.
	 */
	List<SelectCustomByPhoneVo.Client> clients;

	public ClientListAdapter(ClientListFragment clientListFragment,Context context, List clients) {
		this.fragment = clientListFragment;
		this.context = context;
		this.clients = clients;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows.
		return clients != null ? clients.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Null is returned only for an empty list; otherwise the position indexes the list
		// directly, so it must be in range.
		return getCount() > 0 ? this.clients.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		Object obj = getItem(position);
		// The row id is the client account id, or 0 when there is no item.
		return obj != null && obj instanceof SelectCustomByPhoneVo.Client ? ((SelectCustomByPhoneVo.Client) obj).clientAccount.id
				: 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ClientViewHolder holder = null;
		// Only a new row is inflated and has its child views looked up; a recycled row reuses the
		// holder in its tag.
		if (convertView == null) {
			holder = new ClientViewHolder(this);
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.client_broker_listitem_layout, null);
			holder.avatar = ((ImageView) convertView.findViewById(R.id.imageView1));
			holder.nameView = (((TextView) convertView.findViewById(R.id.tv_broker_username)));
			holder.levelView = (((TextView) convertView.findViewById(R.id.tv_broker_level)));
			holder.signatureView = (((TextView) convertView.findViewById(R.id.tv_broker_signature)));
			holder.dateView = (((TextView) convertView.findViewById(R.id.date)));
			holder.activityView = (((TextView) convertView.findViewById(R.id.activity)));
			convertView.setTag(holder);
		}

		// Read back from the tag for both new and recycled rows.
		holder = ((ClientViewHolder) convertView.getTag());
		SelectCustomByPhoneVo.Client broker = (SelectCustomByPhoneVo.Client) this
				.getItem(position);
		ClientAccount account = broker.clientAccount;
		ClientInfo info = account != null ? account.clientInfo : null;
		if (account != null && info != null) {
			User user = info.user;
			UserStatistics statistics = info.userStatistics;
			if (statistics == null)
				holder.levelView.setBackgroundResource(R.drawable.btn_rating_common_broker);
			else {
				// Liveness 4 and 5 get the good and star badges; 3, any other value and missing
				// statistics all get the common badge.
				switch (statistics.getLiveness()) {
				case 3:
					holder.levelView.setBackgroundResource(R.drawable.btn_rating_common_broker);
					break;
				case 4:
					holder.levelView.setBackgroundResource(R.drawable.btn_rating_good_broker);
					break;
				case 5:
					holder.levelView.setBackgroundResource(R.drawable.btn_rating_star_broker);
					break;
				default:
					holder.levelView.setBackgroundResource(R.drawable.btn_rating_common_broker);
					break;
				}
			}
			
			// Each set role flag appends its label and a one-character separator, in the order
			// buyer, tenant, seller, leasee. For example, buyer and seller set give two labels,
			// each followed by the separator.
			String type="";
			if(account.isBuyer){
				type += "买房、";
			}
			if(account.isTenant){
				type += "租房、";
			}
			if(account.isSeller){
				type += "出售、";
			}
			if(account.isLeasee){
				type += "出租、";
			}
			// With at least one label, the trailing separator is cut and the text is wrapped as "
			// [..]" after the name. With no flags set, the name shows alone.
			if(!type.equals("")){
				type = " ["+type.substring(0,type.length()-1)+"]";
			}
			holder.nameView.setText(user.getName()+type);
			holder.signatureView.setText(user.getSignature());

			// Users with picture text get a 60×60 image URL built by ImageHelper; the others get
			// the default icon.
			if (StringUtils.hasText(user.getPicture())) {
				ImageLoader imageLoader = ImageLoader.getInstance();
				DisplayImageOptions options = new DisplayImageOptions.Builder().build();
				imageLoader.displayImage(ImageHelper.buildImageUrl(user.getPicture(), 60, 60),holder.avatar, options);
			} else {
				holder.avatar.setImageResource(R.drawable.default_user_icon);
			}
			
			
			long data = broker.activityDate;
			String activityDate = DateUtils.formatAuto(data);
			holder.dateView.setText(activityDate);
			
			// The first two characters and the last one are dropped, and the rest is parsed as a
			// number in meters. Values of 10 or more are divided by 1000 and shown with two
			// decimals, so 1500 shows as 1.50 km. Anything smaller shows the fixed 0.01 km text.
			if (broker.activityDesc != null) {
				String desc = broker.activityDesc;
				String distance = desc.substring(2,desc.length()- 1);
				double dis_distance = Double.parseDouble(distance);
				if (dis_distance >= 10) {
					DecimalFormat df = new DecimalFormat("########0.00");
					String dis_str = df.format(dis_distance / 1000);
					holder.activityView.setText("大约"+dis_str+"公里以内");
				} else {
					holder.activityView.setText("大约0.01公里以内");
				}
			}
		} else {
			// The row's views are not updated, and each time such a row is drawn the toast
			// appears.
			this.fragment.showToast("数据异常");
		}

		return convertView;
	}
}
