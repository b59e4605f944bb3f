/*
 * Lets the signed-in broker view and edit profile fields. onResume clears the thumbnail strip and
 * calls loadProfile, which fills the text views from the current account, turns the stored
 * district and property id lists into names and adds up to eight work thumbnails. Edits open
 * sub-screens with request codes 145 to 151, and the matching result handlers write the returned
 * values into fields and views. Gender is picked in a two-button dialog whose callbacks save it in
 * the background and post the label change to the UI thread.
 */
package com.cyratra.miju.ui.profile;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.cyratra.miju.R;
import com.cyratra.miju.domain.Account;
import com.cyratra.miju.domain.Cityzone;
import com.cyratra.miju.domain.District;
import com.cyratra.miju.domain.PhotoTextGroup;
import com.cyratra.miju.domain.Pic;
import com.cyratra.miju.domain.Property;
import com.cyratra.miju.domain.User;
import com.cyratra.miju.model.AccountModel;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.service.SyncManager;
import com.cyratra.miju.ui.BrokerProfileUI_;
import com.cyratra.miju.ui.base.BaseActivity;
import com.cyratra.miju.ui.broker.AddBrokerPhotoUI_;
import com.cyratra.miju.ui.common.ConfirmTextDialog;
import com.cyratra.miju.ui.common.ConfirmTextDialogCallback;
import com.cyratra.miju.ui.common.PairChoiceCallback;
import com.cyratra.miju.ui.common.PairChoiceDialog;
import com.cyratra.miju.ui.share.BindingWeiboIsclientUI_;
import com.cyratra.miju.ui.share.BindingWeiboUI_;
import com.cyratra.miju.util.ImageHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * 用户中心-用户信息编辑画面
 */
@EActivity(R.layout.broker_edit_detail)
public class BrokerEditDetailUI extends BaseActivity implements PairChoiceCallback {
	@ViewById TextView propertyText,phoneText, genderText,storeNameText, signatureText,companyText,nameText,districtText;
	@ViewById ImageView weiboIcon;
	@ViewById LinearLayout photoContainer;
	@Bean AccountService dataService;
	@Bean SyncManager profileService;
	PairChoiceDialog genderDialog;//男女选择的dialog
	/**
	 * Set by loadProfile; a non-empty value makes onWeiboBindClick offer unbinding instead of
	 * binding.
	 */
	String accessToken;//新浪微博代码
	
	//当前登陆的用户
	User user;
	//个人作品组
	ArrayList<PhotoTextGroup> photoGroups;
	/**
	 * First of the account's work groups, set by loadProfile and used by onPhotoClick.
	 */
	PhotoTextGroup firstPhotoGroup;
	boolean loaded = false;
	ProgressDialog progressDialog = null;
	
	/**
	 * Launch extras; result handlers and loadProfile overwrite several of them, and the district
	 * and property values are handed back to the pickers as the current selection.
	 */
	@Extra String signature;
	@Extra String districtName;
	@Extra String districtIds;
	@Extra String company;
	@Extra String propertyNames;
	@Extra String propertyIds;
	@Extra long companyId;
	/**
	 * 添加个人作品的动作
	 */
	@Click
	public void onPhotoClick(){
		// With an existing group the add screen gets its id, otherwise it opens with no group.
		if(firstPhotoGroup!=null)
			AddBrokerPhotoUI_.builder(getActivity()).withPtgId(firstPhotoGroup.id).launch();
		else
			AddBrokerPhotoUI_.builder(getActivity()).launch();
	}
	
	/**
	 * 保存男女
	 * @param sex
	 */
	@Background
	void saveGender(int sex) {
		// Only the gender is set on the model passed to updateAccount.
		AccountModel a = new AccountModel();
		a.setGender(sex);
		boolean successFlag = false;
		// If updateAccount throws, the local gender column is not updated and successFlag stays
		// false.
		try {
			successFlag = this.dataService.updateAccount(a);
			this.dataService.updateUserColumn("gender", sex);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Posted in every case, and the label changes only when the server update reported
			// success.
			this.updateGenderText(successFlag, sex);
		}
	}
	
	/**
	 * 编辑个性签名后返回的时候操作
	 * @param resultCode
	 * @param data
	 */
	@OnActivityResult(147)
	void onSignatureResult(int resultCode, Intent data) {
		// Acts only on result code 147, the same number as the request code, and the extras must
		// then hold a signature.
		if (resultCode == 147) {
			signature = data.getExtras().getString("signature");
			signatureText.setText(signature);
		}
	}

	@UiThread
	void showError(String message) {
		showToast(message);
	}

	/**
	 * 更新新浪微博图标
	 * @param b
	 */
	@UiThread
	void updateWeiboIcon(boolean b) {
		if (b) {
			weiboIcon.setImageResource(R.drawable.ic_auth_weibo_vs);
		}
	}

	@UiThread
	void updateGenderText(boolean success, int sex) {
		// Value 1 shows 男 and any other value shows 女, matching the 1 and 2 that onFirst and
		// onSecond save.
		if (success) {
			if (sex == 1)
				genderText.setText("男");
			else
				genderText.setText("女");
		}
	}

	/**
	 * 绑定新浪微博的时候操作
	 */
	@Click
	public void onWeiboBindClick() {

		// A non-empty token means the account is already bound, so confirming the dialog runs
		// requestSync to unbind.
		if (this.accessToken != null&&!this.accessToken.equals("")) {
			//已经绑定新浪微博的话,提示用户是否要解除绑定
			ConfirmTextDialog dialog = new ConfirmTextDialog(getActivity());
			dialog.setCallback(new ConfirmTextDialogCallback() {
				@Override
				public void onConfirm() {
					requestSync();
				}

				@Override
				public void onCancel() {
				}

			});
			dialog.show();
		} else {
			// Each installed package is checked, any name containing "sina" counts as a client,
			// and the last match wins. Example: with packages a.b and x.sina.y, sinaclient ends as
			// x.sina.y and the SSO binding screen opens.
			List<PackageInfo> packages = getActivity().getPackageManager().getInstalledPackages(0);
			int n = packages.size();
			String sinaclient=null;
			for (int i = 0; i < n; i++) {
				PackageInfo info = packages.get(i);
				sinaclient = info.packageName.indexOf("sina")!=-1?info.packageName:sinaclient;
			}
			
			if(sinaclient!=null)
				//支持sso方式登陆
				BindingWeiboIsclientUI_.createBuilder(BrokerEditDetailUI.this).launch();
			else
				//不支持sso方式登陆
				BindingWeiboUI_.createBuilder(BrokerEditDetailUI.this).launch();
		}
	}

	/**
	 * 修改店名后返回的时候操作
	 * @param resultCode
	 * @param data
	 */
	@OnActivityResult(151)
	void onStoreNameResult(int resultCode, Intent data) {
		// On result 151 the new store name is shown but kept in no field.
		if (resultCode == 151) {
			String storeName = data.getStringExtra("storeName");
			storeNameText.setText(storeName);
		}
	}
	
	/**
	 * 解除新浪微博子线程
	 */
	@Background
	void requestSync() {
		try {
			// The sync broadcast is sent only if cancelWeiBo returns without throwing, and any
			// failure message is shown as a toast from the UI thread.
			this.dataService.cancelWeiBo();
			this.getActivity().sendBroadcast(new Intent("com.cyratra.miju.action_req_sync_working"));
		} catch (Exception e) {
			showError(e.getMessage());
		}

	}

	/**
	 * 添加机构后返回的时候操作
	 * @param resultCode
	 * @param data
	 */
	@OnActivityResult(150)
	void onCompanyResult(int resultCode, Intent data) {
		// Result 150 carries the company name and id, and companyId becomes -1 when the id extra
		// is absent.
		if (resultCode == 150) {
			this.company = data.getStringExtra("company").toString();
			this.companyId =data.getLongExtra("companyId", -1);
			if(company!=null)
				companyText.setText(company);
		}
	}
	
	/**
	 * 跳转到编辑个性签名画面事件
	 */
	@Click
	public void onSignatureClick(){
		// The trimmed current text is passed so the editor opens with it, and request 147 brings
		// the result back to onSignatureResult.
		String oldSignature = this.signatureText.getText().toString().trim();
		EditSignatureIntentBuilder builder =EditSignatureUI_.intentBuilder(BrokerEditDetailUI.this);
		builder.putSignature(oldSignature);
		builder.startActivity(147);
	}
	
	
	/**
	 * 选择所在区域后返回的时候操作
	 * @param resultCode
	 * @param data
	 */
	@OnActivityResult(145)
	void onDistrictResult(int resultCode, Intent data) {
		// Both extras must be present because each is trimmed; the stored ids let onDistrictClick
		// reopen the picker with this selection.
		if (resultCode == 145) {
			districtName = data.getStringExtra("districtName").trim();
			districtIds = data.getStringExtra("districtIds").trim();
			districtText.setText(districtName);
		}
	}
	
	@Click
	public void onStoreNameClick(){
		String oldStoreName = this.storeNameText.getText().toString().trim();
		EditStoreIntentBuilder builder =EditStoreUI_.intentBuilder(BrokerEditDetailUI.this);
		builder.putStoreName(oldStoreName);
		builder.startActivity(151);
	}
		
	/**
	 * 选择熟悉楼盘后返回的时候操作
	 * @param resultCode
	 * @param data
	 */
	@OnActivityResult(146)
	void onPropertyResult(int resultCode, Intent data) {
		if (resultCode == 146) {
			// Names and ids are kept together so onPropertyClick reopens the picker with the
			// current selection.
			propertyNames = data.getStringExtra("propertyNames").trim();
			propertyIds = data.getStringExtra("propertyIds").trim();
			propertyText.setText(propertyNames);
		}
	}

	@Click
	public void onCompanyClick(){
		EditCompanyIntentBuilder builder = EditCompanyUI_.intentBuilder(this);
		builder.companyId(companyId);
		builder.startForResult(150);
	}
	
	
	/**
	 * 修改联系方式后返回的时候操作
	 * @param resultCode
	 * @param data
	 */
	@OnActivityResult(149)
	void onPhoneResult(int resultCode, Intent data) {
	    if (resultCode == 1010) {
	      String phone = data.getStringExtra("phone").trim();
	      phoneText.setText(phone);
	    }
	}
	
	/**
	 * 跳转到选择所在区域画面事件
	 */
	@Click 
	public void onDistrictClick(){
		// Current ids and names are passed only when some ids exist; otherwise the picker opens
		// empty.
		if(districtIds!=null&&!districtIds.equals("")){
			EditPropertyDistrictIntentBuilder builder = EditPropertyDistrictUI_.intentBuilder(BrokerEditDetailUI.this);
			builder.putDistrictIds(districtIds);
			builder.putDistrictName(districtName);
			builder.startActivity(145);
		}else{
			EditPropertyDistrictUI_.intentBuilder(BrokerEditDetailUI.this).startActivity(145);
		}
	}
	
	/**
	 * 跳转到所熟悉的楼盘详情页面事件
	 */
	@Click
	public void onPropertyClick(){
		EditFamiliarPropertyIntentBuilder builder = EditFamiliarPropertyUI_.intentBuilder(BrokerEditDetailUI.this);
		builder.propertyIds(propertyIds);
		builder.propertyNames(propertyNames);
		builder.startForResult(146);
	}
	
	
	
	/**
	 * 跳转到修改联系方式事件
	 */
	@Click
	public void onPhoneClick(){
	    EditPhoneSendCodeUI_.create(BrokerEditDetailUI.this).startForResult(149);
	}

	/**
	 * 选择男后,设置为男
	 */
	@Override
	public void onFirst() {
		// saveGender runs in the background, so the dialog is dismissed at once without waiting
		// for the save.
		this.saveGender(1);
		this.genderDialog.dismiss();
	}
	
	/**
	 * 选择女后,设置为女
	 */
	@Override
	public void onSecond() {
		this.saveGender(2);
		this.genderDialog.dismiss();
	}

	@AfterInject
	void initDialog() {
		// Created once after injection with this activity as listener, so its two buttons call
		// onFirst and onSecond.
		this.genderDialog = new PairChoiceDialog(this);
		this.genderDialog.setListener(this);
	}

	/**
	 * Called from every onResume. Without an account nothing is shown; with a user, a non-empty
	 * signature extra wins over the stored signature.
	 */
	void loadProfile() {
		Account a = dataService.getCurrentAccount();
		if (a != null) {
			user = a.getUser();
			if (user != null) {
				if(user.getGender()==1)
					genderText.setText("男");
				else
					genderText.setText("女");
				phoneText.setText(user.getPhone());
				if(signature==null||signature.equals("")){
					signatureText.setText(user.getSignature());
				}else{
					signatureText.setText(signature);
				}
				accessToken = user.getSinaWeiboAccessToken();
				// Caches the token for onWeiboBindClick and picks the bound or unbound Weibo icon.
				if (accessToken!= null && !accessToken.equals("")) {
					weiboIcon.setImageResource(R.drawable.ic_auth_weibo_v);
				} else {
					weiboIcon.setImageResource(R.drawable.ic_auth_weibo_vs);
				}
			}
			companyText.setText(a.getCompanyName());
			storeNameText.setText(a.getStoreName());
			// The name is shown only when the account has a user.
			if (user != null)
				nameText.setText(user.name);
			// The field keeps the raw id string for the district picker, while the local copy
			// below is split for lookups.
			this.districtIds =a.getPropertyDistrictIds();
			//根据cityzoneIds districtIds 查询出熟悉楼盘的地址,以便显示
			String cityzoneIds = a.getZoneIds();
			String districtIds  = a.getPropertyDistrictIds();
			// Each comma-separated id is looked up as a district and then its city zone, and ids
			// where either lookup returns null are skipped. Example: ids "3,7" where only district
			// 3, named B in zone A, resolves show "A-B  " with its two trailing spaces untrimmed.
			if(cityzoneIds!=null&&districtIds!=null&&!districtIds.equals("")){
				String[] districtIdArray = districtIds.split(",");
				districtName = "";
				for(int i = 0;i<districtIdArray.length;i++){
					// parseLong throws on an empty or non-numeric entry, for example when the ids
					// end in a trailing comma.
					long districtId = Long.parseLong(districtIdArray[i]);
					District district = dataService.getDistrict(districtId);
					Cityzone cityzone = district != null ? dataService.getCityzone(district.getCityzoneId()) : null;
					if(district!=null&&cityzone!=null)
						districtName += cityzone.getName()+"-"+district.getName()+"  ";
				}
				districtText.setText(districtName);
			}
			
			// Walks groups and their pictures in order, adding one thumbnail per picture until
			// eight exist in total. Example: groups of 5 and 6 pictures give 5 from the first and
			// 3 from the second, then the loop stops.
			if (a.photoTextList != null) {
				ArrayList<PhotoTextGroup> s1 = new ArrayList<PhotoTextGroup>();
				s1.addAll(a.photoTextList);
				int i = 0;
				for (PhotoTextGroup s : s1) {
					if (i != 8) {
						if (s.pics != null) {
							ArrayList<Pic> pics = new ArrayList<Pic>();
							pics.addAll(s.pics);
							for (Pic p : pics) {
								i++;
								// Each thumbnail is a 40 by 40 view loaded from an image URL built
								// for 26 by 26.
								ImageView imageView = new ImageView(getActivity());
								imageView.setMaxHeight(50);
								imageView.setMaxWidth(50);
								ActionBar.LayoutParams params = new ActionBar.LayoutParams(40, 40);
								imageView.setLayoutParams(params);
								ImageLoader.getInstance().displayImage(
										ImageHelper.buildImageUrl(p.guid, 26, 26), imageView);
								photoContainer.addView(imageView);
								if (i == 8)
									break;
							}
						}
					} else
						break;
				}
			}
			
			// getPhotoTextGroups must return a non-null list, since its size is read directly.
			this.photoGroups = dataService.getPhotoTextGroups(a.id);
			if(this.photoGroups.size()>0)
				this.firstPhotoGroup = photoGroups.get(0);
			
			//根据propertyIds得到所熟悉的楼盘信息
			this.propertyIds = a.getFamiliarPropertyIds();
			// The field takes the stored names for the picker, but the view shows names rebuilt
			// from the ids below.
			this.propertyNames = a.familiarPropertyNames;
			if(propertyIds!=null&&!propertyIds.equals("")){
				// Unknown property ids are skipped, and the found names are joined by two spaces
				// and trimmed. Example: ids "12,15" with only 12 found show that property's name
				// alone.
				String[] propertyIdArray = propertyIds.split(",");
				String propertNames =""; 
				for(int i = 0;i<propertyIdArray.length;i++){
					long dd = Long.parseLong(propertyIdArray[i]);
					Property property = dataService.getProperty(dd);
					if(property!=null)
						propertNames +=property.getName()+"  "; 
				}
				
				this.propertyText.setText(propertNames.trim());
			}
				
			
		}
	}

	/**
	 * 点击返回时的事件
	 */
	@Click
	public void onBackClick() {
	  onBackPressed();
	}

	@Click
	public void onMoreClick(){
		genderDialog.show();
	}
	
	@Override
	public void onBackPressed() {
		// Starts the profile screen before the base call closes this one.
		BrokerProfileUI_.builder(this).start();
		super.onBackPressed();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Cleared first because loadProfile only appends thumbnails, so each resume would
		// otherwise add another set.
		photoContainer.removeAllViews();
		loadProfile();
	}
}
