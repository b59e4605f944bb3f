/*
 * Binds call requests to list rows through the ViewHolderAdapter hooks. createHolder2 makes a
 * CallViewHolder and bindViewHolder fills in its views from the row. bindItem then passes the
 * holder and the CallRequestModel to bindCall. bindCall sets the avatar, gender and liveness
 * icons, a name line with role labels, and one requirement summary. Views must be looked up on a
 * holder before an item is bound to it.
 */
package com.cyratra.miju.ui.common;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.domain.House;
import com.cyratra.miju.domain.Requirement;
import com.cyratra.miju.plugin.call.model.CallRequestModel;
import com.cyratra.miju.plugin.call.ui.ClientCallListUI;
import com.cyratra.miju.util.ImageHelper;
import com.cyratra.miju.util.StringUtils2;

import org.androidannotations.annotations.EBean;

@EBean
public class ClientCallAdapter extends ViewHolderAdapter {

	/**
	 * Points at the holder passed to the latest bindCall; each bind overwrites it.
	 */
	private CallViewHolder holder;

	public ClientCallAdapter(Context context) {
		super(context);
	}

	protected CallViewHolder newHolder() {
		return new CallViewHolder();
	}

	@Override
	protected Object createHolder2() {
		return newHolder();
	}
	
	protected void setupViews(View view, CallViewHolder holder2) {
		holder2.avatarView = (ImageView) view.findViewById(R.id.imgvAvatar);
		holder2.genderView = (ImageView) view.findViewById(R.id.imgvGender);
		holder2.livenessView = (ImageView) view.findViewById(R.id.imgvLiveness);
		holder2.requirementView = (TextView) view.findViewById(R.id.txtvRequirement);
		holder2.nameView = (TextView) view.findViewById(R.id.txtvName);
	}

	@Override
	protected void bindViewHolder(View view, Object holder2) {
		setupViews(view, (CallViewHolder) holder2);
	}

	protected void bindCall(CallViewHolder holder2, CallRequestModel call) {
		holder = holder2;
		holder.call = call;
		// The avatar loads at 72 by 72 with a loading placeholder; an empty picture falls back to
		// the default person image.
		if (StringUtils2.isNotEmpty(call.picture)) {
			ImageHelper.displaySquareImage(call.picture, 72, 72, holder2.avatarView, R.drawable.photo_loading);
		} else {
			holder2.avatarView.setImageResource(R.drawable.person_default);
		}
		// Gender values other than 1 and 2 leave the gender icon as it was.
		if (call.gender == 1) {
			holder2.genderView.setImageResource(R.drawable.male2);
		} else if (call.gender == 2) {
			holder2.genderView.setImageResource(R.drawable.female2);
		}

		// Liveness 2 and 3 share the verified icon, 4 gets the risked icon, and any other value, 0
		// included, gets the dead icon.
		if (call.liveness == 3 || call.liveness == 2) {
			holder2.livenessView.setImageResource(R.drawable.client_verified);
		} else if (call.liveness == 4) {
			holder2.livenessView.setImageResource(R.drawable.client_risked);
		} else {
			holder2.livenessView.setImageResource(R.drawable.client_dead);
		}
		
		StringBuffer nvsb = new StringBuffer();
		
		String roles = "";
		
		// Role labels join in the fixed order buyer, tenant, leasee, seller, separated by a
		// full-width comma; e.g. isBuyer and isSeller give name[买房，出售], and no flags give name[].
		if(call.isBuyer) {
			roles = "买房";
		}
		if(call.isTenant) {
			if(roles.equals("")) {
				roles = "租房";
			} else {
				// Only isBuyer can have filled roles by this point, so this literal equals
				// appending the tenant label.
				roles = "买房，租房";
			}
		}
		if(call.isLeasee) {
			if(roles.equals("")) {
				roles = "出租";
			} else {
				roles+="，出租";
			}
		}
		if(call.isSeller) {
			if(roles.equals("")) {
				roles = "出售";
			} else {
				roles+="，出售";
			}
		}
		nvsb.append(call.name).append("[").append(roles).append("]");
		holder2.nameView.setText(nvsb.toString());
		// Only the first non-null requirement is shown; if none, the requirement text is
		// cleared.
		holder2.requirementView.setText("");
		if(call.req!=null) {
			if(call.req.saleRequirement!=null) {
				String des = formatRequirement(call.req.saleRequirement);
				holder2.requirementView.setText("买房：" + des);
			} else if(call.req.rentRequirement!=null) {
				String des = formatRequirement(call.req.rentRequirement);
				holder2.requirementView.setText("租房：" + des);
			} else if(call.req.saleHouseRequirement!=null) {
				House hs = call.req.saleHouseRequirement;
				// String.valueOf and StringBuilder.append both write null as the text null; zone
				// A, district B and 2 bedrooms give A-B,2房， followed by the formatted area and 平米.
				StringBuilder cr = new StringBuilder(String.valueOf(hs.cityzoneName)).append("-");
				cr.append(hs.districtName);
				cr.append(",").append(hs.bedroom).append("房，");
				cr.append(StringUtils2.formatNumber(hs.constructionArea)).append("平米");
				String des = cr.toString();
				holder2.requirementView.setText("出售：" + des);
			} else if(call.req.rentHouseRequirement!=null) {
				House rh = call.req.rentHouseRequirement;
				StringBuilder cr = new StringBuilder(String.valueOf(rh.cityzoneName)).append("-");
				cr.append(rh.districtName);
				cr.append(",").append(rh.bedroom).append("房，");
				cr.append(StringUtils2.formatNumber(rh.constructionArea)).append("平米");
				String des = cr.toString();
				holder2.requirementView.setText("出租：" + des);
			}
		}
	}
	
	private String formatRequirement(Requirement req) {
		String beds = "";
		// A null, empty or -1 bedrooms value adds nothing; 2,3 gives 2房，3房，.
		if(req.bedrooms!=null && !req.bedrooms.equals("") && !req.bedrooms.equals("-1") && req.bedrooms!=null) {
			String[] sp = req.bedrooms.split(",");
			for(int i=0;i<sp.length;i++) {
				beds+=sp[i]+"房，";
			}
		}
		String area = "";
		double len = req.areaMin;
		double upper = req.areaMax;
		// Non-positive bounds count as unset: both set give a min-max range, and only one set
		// gives an open-ended bound.
		if(len>0 && upper>0) {
			area = StringUtils2.formatNumber(len) + "-" + StringUtils2.formatNumber(upper)+"平米";
		} else if(len>0) {
			area = StringUtils2.formatNumber(len)+"平米以上";
		} else if(upper>0) {
			area = StringUtils2.formatNumber(upper)+"平米以下";
		}
		// Needs the static ClientCallListUI.instance to be set; if it is null this throws
		// NullPointerException.
		String districts = ClientCallListUI.instance.formatDistrictNames(req.propertyDistrictIds);
		String reqs = districts + ", " + beds + area;
		// Only empty districts together with empty bedroom and area parts leave ", ", which trims
		// to a lone comma.
		if(reqs.trim().equals(",")) {
			reqs = "不限";
		}
		return reqs;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.left_sidebar_customer_listitem;
	}

	@Override
	protected void bindItem(Object holder, Object request) {
		bindCall((CallViewHolder) holder, (CallRequestModel) request);
	}

}
