/*
 * Shows one broker client's profile, together with the sale and rent listings and requirements
 * tied to a requirement id, and routes the broker's taps to calls, texts and follow-up screens.
 * After AndroidAnnotations binds the views, populateViews loads the current user and account, the
 * client and up to four requirement records, then fills each section or sets it GONE when its data
 * is missing. The loaded objects and flags stay in fields that the click handlers read later, so
 * those handlers rely on populateViews having run first. Button captions double as state: a
 * delegate button's text decides whether a tap opens a delegation request, starts a save task or
 * does nothing.
 */
package com.cyratra.miju.ui.client2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyratra.miju.R;
import com.cyratra.miju.domain.Account;
import com.cyratra.miju.domain.BrokerClient;
import com.cyratra.miju.domain.BrokerClientRequirement;
import com.cyratra.miju.domain.BrokerHouse;
import com.cyratra.miju.domain.BrokerHouseRequirement;
import com.cyratra.miju.domain.Cityzone;
import com.cyratra.miju.domain.District;
import com.cyratra.miju.domain.House;
import com.cyratra.miju.domain.Property;
import com.cyratra.miju.domain.Requirement;
import com.cyratra.miju.domain.User;
import com.cyratra.miju.domain.UserStatistics;
import com.cyratra.miju.enums.TradeType;
import com.cyratra.miju.ui.broker.SendSaleHouseIntentBuilder;
import com.cyratra.miju.ui.broker.SendSaleHouseToClientUI_;
import com.cyratra.miju.ui.common.ThreeButtonCallback2;
import com.cyratra.miju.ui.common.ThreeButtonDialog3;
import com.cyratra.miju.ui.house.HouseHomepageUI_;
import com.cyratra.miju.ui.house.SendDelegateBuilder;
import com.cyratra.miju.ui.house.SendHouseDelegateRequestUI_;
import com.cyratra.miju.util.CommonUtils;
import com.cyratra.miju.util.DateUtils;
import com.cyratra.miju.util.ImageHelper;
import com.cyratra.miju.util.StringUtils2;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.springframework.util.StringUtils;

import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.service.BrokerHouseService;
import com.cyratra.miju.service.ClientService;
import com.cyratra.miju.service.RestClientProxy;

@EFragment(R.layout.fragment_client_detail)
public class ClientDetailFragment extends Fragment implements ThreeButtonCallback2{
	// 客户基本信息相关
	@ViewById
	TextView saleDetailText, rentDetailText, nameText, registeredDaysText, livenessText, phoneText, remarkText,
			signatureText, rentPriceText, saleLocationText,
			saleDateText, rentLocationText, rentDateText;
	// 买房/租房要求
	@ViewById
	TextView saleRequirementText, rentRequirementText, saleTagsText, rentTagsText,
			rentPropertyText, salePropertyText, salePaymentText, saleRemarkText, rentRemarkText;
	@ViewById
	TextView rentPropertyName, salePropertyName, saleTagsLabel, saleRequirementLabel, rentTagsLabel,
			rentRequirementLabel, rentRemarkLabel,
			rentPropertyLabel, salePaymentLabel, saleRemarkLabel, salePropertyLabel;
	@ViewById
	TextView userNumText;
	@ViewById
	TextView salePriceText;
	@ViewById
	ImageView genderIcon, starIcon, livenessIcon, clientPicture, saleHouseImage, rentHouseImage,
			salePropertyIcon, saleTagsIcon, saleRequirementIcon, salePaymentIcon, rentPropertyIcon,
			rentRequirementIcon, rentTagsIcon, signatureIcon;
	@ViewById
	ImageView phoneIcon, remarkIcon;
	@ViewById
	LinearLayout phoneLayout, remarkLayout,
			reservedLayout, extraLayout,
			emptyLayout, contentLayout,
			rentReqLayout, saleReqLayout,
			saleHouseLayout, rentHouseLayout,
			signatureLayout;
	@ViewById
	Button sendSaleButton, sendRentButton;
	@ViewById
	Button saleDelegateButton, rentDelegateButton;
	@Bean
	RestClientProxy restClientProxy;
	@Bean
	AccountService accountService;
	@Bean
	ClientService brokerClientService;
	@Bean
	BrokerHouseService requirementService;
	/**
	 * Argument read from the fragment bundle. It is the key for findBrokerClient and for every
	 * requirement lookup, and it is passed on as the customer id to the screens opened below. When
	 * it is 0, no requirement is looked up and every requirement-dependent section keeps its
	 * layout state.
	 */
	@FragmentArg
	long requirementId;
	/**
	 * Null when findBrokerClient finds no client. In that case the profile block is not filled and
	 * loadingDialog is never created. Handlers that dereference this field, or the dialog, then
	 * fail.
	 */
	BrokerClient brokerClient;
	ImageLoader imageLoader;
	DisplayImageOptions displayOptions;
	TradeType houseType = TradeType.SALE;
	/**
	 * Placeholder only; populateViews replaces it with the account service's current user before
	 * any id is read from it.
	 */
	User currentUser = new User();
	List<BrokerHouse> saleHouses, rentHouses;
	House saleHouse, rentHouse;
	BrokerHouseRequirement saleRequirement, rentRequirement;
	BrokerClientRequirement saleClientRequirement, rentClientRequirement;
	BrokerHouse matchedSaleHouse, matchedRentHouse;
	/**
	 * Holds "[relName]" when the client has a non-empty relName, otherwise the empty string, so it
	 * can be appended to the name with no extra check.
	 */
	private String relNameTag = "";
	/**
	 * Kept between clicks so a later tap can ask CommonUtils.isTaskIdle about the previous task
	 * before creating another one.
	 */
	SaleEntrustHouseTask saleSaveTask;
	RentEntrustHouseTask rentSaveTask;
	ThreeButtonDialog3 loadingDialog;
	/**
	 * saleReceived and rentReceived record that the matching requirement was already saved, and
	 * they are forwarded as the isSave extra. blacklisted is set only by checkBlacklist and is
	 * never cleared here. delegateRequested is recomputed from the button text on each listing
	 * tap.
	 */
	boolean saleFlag = false, saleReceived = false, rentReceived = false, blacklisted = false, delegateRequested = false;
	protected void showToast(String msg) {
		Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
	}
	@AfterViews
	void populateViews() {
		initImageLoader();
		currentUser = accountService.getCurrentUser();
		account = accountService.getCurrentAccount();
		// Both ids must be loaded first: currentUser comes from the line above and requirementId
		// from the fragment arguments.
		brokerClient = brokerClientService
				.findBrokerClient(currentUser.id, requirementId);
		//初始化显示信息
		if (brokerClient != null) {
			// The remark and phone rows start hidden when their text is empty. setContactVisible
			// can show them again later, but only when the text is non-empty.
			if(brokerClient.remark == null || brokerClient.remark.equals("")) {
				remarkLayout.setVisibility(View.GONE);
				remarkIcon.setVisibility(View.GONE);
			}
			if(brokerClient.relPhone == null || brokerClient.relPhone.equals("")) {
				phoneLayout.setVisibility(View.GONE);
			}

			// The dialog exists only when a client was found, so showDialog and the three
			// callbacks assume this branch has run.
			loadingDialog = new ThreeButtonDialog3(getActivity());
			loadingDialog.setCallback(this);
			
			if(brokerClient.star) {
				starIcon.setVisibility(View.VISIBLE);
			} else {
				starIcon.setVisibility(View.GONE);
			}
			
			// getClientInfo().user is dereferenced without a null check, so a found client must
			// always carry user info.
			User clientUser = brokerClient.getClientInfo().user;
			if(clientUser.signature == null || clientUser.signature.equals("")) {
				signatureIcon.setVisibility(View.GONE);
				signatureLayout.setVisibility(View.GONE);
			} else {
				signatureText.setText(clientUser.signature);
			}
			
			remarkText.setText(brokerClient.remark);
			phoneText.setText(brokerClient.relPhone);
			// Builds the bracketed alias that goes between the name and the honorific. For
			// example, name "Wang" with relName "Boss" and gender 1 gives "Wang[Boss]先生".
			StringBuffer nameBuffer = new StringBuffer();
			if(brokerClient.relName != null && !brokerClient.relName.equals("")) {
				nameBuffer.append("[");
				nameBuffer.append(brokerClient.relName);
				nameBuffer.append("]");
			}
			relNameTag = nameBuffer.toString();
			// A userNum of 0 or below is shown as "未知" (unknown) instead of the number.
			if(clientUser.userNum > 0) {
				userNumText.setText(clientUser.userNum + "");
			} else {
				userNumText.setText("未知");
			}
			// Only gender code 2 switches to the female icon and the 女士 suffix. Every other value
			// keeps the layout icon and uses 先生.
			if(clientUser.getGender() == 2) {
				genderIcon.setImageResource(R.drawable.client_female);
				nameText.setText(clientUser.getName() + relNameTag + "女士");
			} else {
				nameText.setText(clientUser.getName() + relNameTag + "先生");
			}
			// Integer division truncates the elapsed milliseconds to whole days. For example, 36
			// hours gives 1 and 23 hours gives 0, which the next check raises to 1, so a same-day
			// registration still reads "已注册1天".
			int day = (int)((new Date().getTime() - clientUser.creationDate)/1000/60/60/24);
			if (day == 0) {
				day = 1;
			}
			
			// A missing statistics object is replaced with one whose liveness is 0. That value
			// falls into the default case below, so the switch never dereferences null.
			if(brokerClient.clientInfo.userStatistics == null) {
				UserStatistics userStatistics = new UserStatistics();
				userStatistics.setLiveness(0);
				brokerClient.clientInfo.userStatistics = userStatistics;
			}
			
			String livenessString = "低";
			// Only liveness values 3, 4 and 5 map to low, medium and high with gray, yellow and
			// red stars. Any other value, including the 0 filled in above, shows low with the gray
			// star.
			switch (brokerClient.clientInfo.userStatistics.getLiveness()) {
			case 3:
				livenessString = "低";
				livenessIcon.setImageResource(R.drawable.client_star_gray);
				break;
			case 4:
				livenessString = "中";
				livenessIcon.setImageResource(R.drawable.client_star_yellow);
				break;
			case 5:
				livenessString = "高";
				livenessIcon.setImageResource(R.drawable.client_star_red);
				break;
			default:
				livenessString = "低";
				livenessIcon.setImageResource(R.drawable.client_star_gray);
				break;
			}
			registeredDaysText.setText("已注册" + day + "天" );
			livenessText.setText("活跃度" + livenessString);
			// Spring's hasText is false for null, empty or whitespace-only strings, and those
			// cases all use the default male head drawable.
			if (StringUtils.hasText(clientUser.picture)) {
				ImageHelper.displayRoundedImage(clientUser.getPicture(), 100,
						100, clientPicture, R.drawable.ui2_head_male);
			} else {
				// 默认头像
				clientPicture.setImageResource(R.drawable.ui2_head_male);
			}
		}
		
		// 如果存在房源委托，查找该房源及相关房源
		if (requirementId != 0) {
			// The two house-requirement lookups and the two client-requirement lookups below are
			// used as the sale and the rent records respectively. Either may be null, and each
			// null hides its own section.
			saleRequirement = requirementService.findHouseRequirement(currentUser.id, requirementId, 2);
			rentRequirement = requirementService.findHouseRequirement(currentUser.id, requirementId, 4);
			saleClientRequirement = requirementService.findClientRequirement(requirementId, 1);
			rentClientRequirement = requirementService.findClientRequirement(requirementId, 3);
			// Both flags stay false unless both client requirements exist. If only one exists, its
			// isEmpty value is ignored and its block is still filled.
			boolean saleReqEmpty = false, rentReqEmpty = false;
			if (saleClientRequirement != null && rentClientRequirement != null) {
				saleReqEmpty = saleClientRequirement.requirementInfo.isEmpty;
				rentReqEmpty = rentClientRequirement.requirementInfo.isEmpty;
			}
			//如果有房源委托委托
			//查找该房源
			if (saleRequirement == null) {
				//找不到
				saleHouseLayout.setVisibility(View.GONE);
			} else {
				//找到
				findSaleHouse();
				//找到该房源
				saleHouse = saleRequirement.houseRequirement.houseInfo;
				
				// A deleted house hides the whole listing row and leaves the button untouched, so
				// its caption keeps whatever the layout set.
				if (saleRequirement.houseRequirement.isDelete) {
					saleHouseLayout.setVisibility(View.GONE);
				} else {
					
					// The save button text is only set when the client is known and followed;
					// otherwise it keeps its layout text, which the click handlers compare
					// against.
					if(brokerClient != null && brokerClient.beingFollow) {
						// A requirement that was already received locks the button: it shows
						// "已保存", gets the orange background and stops taking clicks. saleReceived
						// is also set so the listing screen gets isSave true.
						if(saleRequirement.isReceived) {
							saleDelegateButton.setText("已保存");
							saleDelegateButton.setBackgroundResource(R.color.orange4);
							saleDelegateButton.setClickable(false);
							saleReceived = true;
						} else {
							saleDelegateButton.setText("保存");
						}
					} 
					
					if(saleRequirement.houseRequirement.isDelete) {
						saleHouseLayout.setVisibility(View.GONE);
					}
					//设置房间图片
					if (saleHouse != null) {
						if (StringUtils.hasText(saleHouse.defaultImg)) {
							ImageHelper.displayRoundedImage(saleHouse.defaultImg,
									60, 60, saleHouseImage, R.drawable.default_house_160);
						} else {
							saleHouseImage.setImageResource(R.drawable.default_house_160);
						}
						
						//设置房源类型信息
						String houseFunction = "";
						
						// Type codes 1 to 3 add a bracketed label after the estate name. Any other
						// code adds nothing.
						switch (saleHouse.type) {
						case 1:
							houseFunction = "[住宅]";
							break;
						case 2:
							houseFunction = "[写字楼]";
							break;
						case 3:
							houseFunction = "[商用]";
							break;
						default:
							break;
						}
					
						// The estate name comes from the account service's property lookup, and
						// that result is dereferenced with no null check.
						long propertyId = saleHouse.property.id;
						Property property = accountService.getProperty(propertyId);
						salePropertyName.setText(property.name + houseFunction);
						
						//设置房源描述
						String content = "";
						// Parts that are zero are skipped. For example, 3 bedrooms, 2 living rooms
						// and an area of 89 give "3房2厅 , 89平" (with the area as
						// StringUtils2.format renders it). With zero rooms the text starts with "
						// , ".
						if (saleHouse.bedroom != 0) {
							content = content + saleHouse.bedroom + "房";
						}
						if (saleHouse.liveroom != 0) {
							content = content + saleHouse.liveroom + "厅";
						}
						if (saleHouse.constructionArea != 0) {
							content = content
									+ " , "
									+ StringUtils2.format(saleHouse.constructionArea) + "平";
						}
						if(saleHouse.fitmentName != null && !saleHouse.fitmentName.equals("")) {
							content = content + " , " + saleHouse.fitmentName;
						}
						
						// The sale price is suffixed with 万 and the rent price below with 元/月, so
						// the two totals are shown in different units.
						salePriceText.setText(StringUtils2.format(saleHouse.saleTotalPrice) + "万");
						saleDetailText.setText(content);
						// Both the cityzone and the district lookup must return an object, because
						// getName is called on each of them directly.
						saleLocationText.setText(accountService.getCityzone(saleHouse.cityzone.id).getName()+"-"+accountService.getDistrict(saleHouse.district.id).getName());
						saleDateText.setText(DateUtils.formatAuto(saleRequirement.lastEditDate));
					} else {
						//没有出售房源
						saleHouseLayout.setVisibility(View.GONE);
					}
				}
			}
		
			//同上
			//查找该房源
			if (rentRequirement == null) {
				rentHouseLayout.setVisibility(View.GONE);
			} else {
				findRentHouse();
				// 找到该房源
				rentHouse = rentRequirement.houseRequirement.houseInfo;
				
				// The rent listing follows the same steps as the sale listing, but uses
				// rentRequirement, rentDelegateButton, rentReceived and the rent price field.
				if (rentRequirement.houseRequirement.isDelete) {
					rentHouseLayout.setVisibility(View.GONE);
				} else {
				
					// As on the sale side, the caption is only changed for a followed client, so
					// the rent click handlers compare against layout text otherwise.
					if(brokerClient != null && brokerClient.beingFollow) {
						if(rentRequirement.isReceived) {
							rentDelegateButton.setText("已保存");
							rentDelegateButton.setBackgroundResource(R.color.orange4);
							rentDelegateButton.setClickable(false);
							rentReceived = true;
						} else {
							rentDelegateButton.setText("保存");
						}
					}
					
					// A requirement with no houseInfo hides the rent row, even though the button
					// text may already have been set above.
					if (rentHouse != null) {
						if (StringUtils.hasText(rentHouse.defaultImg)) {
							ImageHelper.displayRoundedImage(rentHouse.defaultImg,
									60, 60, rentHouseImage, R.drawable.default_house_160);
						} else {
							rentHouseImage.setImageResource(R.drawable.default_house_160);
						}
						String houseFunction = "";
						
						switch (rentHouse.type) {
						case 1:
							houseFunction = "[住宅]";
							break;
						case 2:
							houseFunction = "[写字楼]";
							break;
						case 3:
							houseFunction = "[商用]";
							break;
						default:
							break;
						}
						
						long propertyId = rentHouse.property.id;
						Property property = accountService.getProperty(propertyId);
						rentPropertyName.setText(property.name + houseFunction);
						
						// Builds the same room and area summary as the sale side. For example, 1
						// bedroom and 0 living rooms with area 45 gives "1房 , 45平".
						String content = "";
						if (rentHouse.bedroom != 0) {
							content = content + rentHouse.bedroom + "房";
						}
						if (rentHouse.liveroom != 0) {
							content = content + rentHouse.liveroom + "厅";
						}
						if (rentHouse.constructionArea != 0) {
							content = content
									+ " , "
									+ StringUtils2.format(rentHouse.constructionArea)+ "平";
						}
						if(rentHouse.fitmentName != null && !rentHouse.fitmentName.equals("")) {
							content = content + " , " + rentHouse.fitmentName;
						}
						// The rent total comes from rentTotalPrice, not saleTotalPrice, and
						// carries the monthly unit.
						rentPriceText.setText(StringUtils2.format(rentHouse.rentTotalPrice) + "元/月");
						rentDetailText.setText(content);
						rentLocationText.setText(accountService.getCityzone(rentHouse.cityzone.id).getName()+"-"+accountService.getDistrict(rentHouse.district.id).getName());
						rentDateText.setText(DateUtils.formatAuto(rentRequirement.lastEditDate));
					} else {
						rentHouseLayout.setVisibility(View.GONE);
					}
				}
			}
		
			
			// The sale requirement block is hidden when the record is missing or flagged empty.
			// Otherwise each of its rows (estate, payment, tags, summary, remark) is filled or
			// hidden on its own.
			if(saleClientRequirement == null || saleReqEmpty) {
				saleReqLayout.setVisibility(View.GONE);
			} else {
				Requirement requirement = saleClientRequirement.requirementInfo;
				String propertyIds = requirement.followingPropertyIds;
				if(propertyIds == null || propertyIds.equals("")) {
					salePropertyText.setVisibility(View.GONE);
					salePropertyLabel.setVisibility(View.GONE);
					salePropertyIcon.setVisibility(View.GONE);
				} else {
					StringBuffer propertyBuffer = new StringBuffer();
					// Each comma-separated part must parse as a long, or parseLong throws
					// NumberFormatException. Each id must also resolve to a property, because
					// .name is read directly.
					String[] propertyId = propertyIds.split(",");
					for (int j = 0; j < propertyId.length; j ++) {
						long id = Long.parseLong(propertyId[j]);
						propertyBuffer.append(accountService.getProperty(id).name);
						propertyBuffer.append("、");
					}
					// Drops the trailing "、" added after the last name. For example, the names A
					// and B give "A、B、", which becomes "A、B".
					String propertyResult = propertyBuffer.toString().substring(0, propertyBuffer.toString().length()-1);
					if(propertyResult != null && !propertyResult.equals(""))
					salePropertyText.setText(propertyResult);
				}
			
				// Payment codes 0, 1 and 2 map to loan, one-off payment and undecided. Any other
				// code hides the payment row.
				int payType = saleClientRequirement.requirementInfo.paymentType;
				
				if(payType == 0) {
					salePaymentText.setText("贷款");
				} else if(payType == 1) {
					salePaymentText.setText("一次性付款");
				} else if(payType == 2) {
					salePaymentText.setText("尚不确定");
				} else {
					salePaymentText.setVisibility(View.GONE);
					salePaymentLabel.setVisibility(View.GONE);
					salePaymentIcon.setVisibility(View.GONE);
				}
				
				String tags = requirement.tags;
				if(tags == null || tags.equals("")) {
					saleTagsText.setVisibility(View.GONE);
					saleTagsLabel.setVisibility(View.GONE);
					saleTagsIcon.setVisibility(View.GONE);
				} else {
					saleTagsText.setText(tags);
				}
			
				// Each part ends with a one-character separator, so trimming one character at the
				// end removes only the last one. For example, bedrooms "2,3", areaMin 80, areaMax
				// 120 and priceMax 300 with priceMin 0 give "2房，3房，80-120平，300万以下".
				StringBuffer buffer = new StringBuffer();
				if (requirement.bedrooms != null) {
					String[] houseTypes = requirement.bedrooms.split(",");
					for (int i = 0; i < houseTypes.length; i++) {
						buffer.append(houseTypes[i]).append("房，");
					}
				}
				// A bound counts only when it is positive. Both bounds give a range, one bound
				// gives "以上" (at least) or "以下" (at most), and neither adds nothing.
				if (requirement.areaMin > 0 && requirement.areaMax > 0) {
					buffer.append(StringUtils2.format(requirement.areaMin)).append("-").append(StringUtils2.format(requirement.areaMax)).append("平，");
				} else if (requirement.areaMin > 0) {
					buffer.append(StringUtils2.format(requirement.areaMin)).append("平以上，");
				} else if (requirement.areaMax > 0) {
					buffer.append(StringUtils2.format(requirement.areaMax)).append("平以下，");
				}
				
				if (requirement.priceMax > 0 && requirement.priceMin > 0) {
					buffer.append(StringUtils2.format(requirement.priceMin)).append("-").append(StringUtils2.format(requirement.priceMax)).append("万，");
				} else if (requirement.priceMin > 0) {
					buffer.append(StringUtils2.format(requirement.priceMin)).append("万以上，");
				} else if (requirement.priceMax > 0) {
					buffer.append(StringUtils2.format(requirement.priceMax)).append("万以下，");
				}
				// Districts whose district or cityzone lookup returns null are skipped silently.
				// The ids themselves must still be numeric.
				if (requirement.propertyDistrictIds != null) {
					String[] propertyDistricts = requirement.propertyDistrictIds.split(",");
					for (int i = 0; i < propertyDistricts.length; i++) {
						District district = accountService.getDistrict(Long.parseLong(propertyDistricts[i]));
						Cityzone cityzone = district != null ? accountService.getCityzone(district.getCityzoneId()) : null;
						if(district != null && cityzone != null)
						buffer.append(cityzone.getName()).append("-").append(district.getName()).append(",");
					}
				}
				// An empty buffer means no bedroom, area, price or district data, and in that case
				// the whole summary row is hidden.
				String resault = buffer.toString();
				if(resault != null && !resault.equals("")) {
					saleRequirementText.setText(resault.substring(0, resault.length()-1));
				} else {
					saleRequirementText.setVisibility(View.GONE);
					saleRequirementLabel.setVisibility(View.GONE);
					saleRequirementIcon.setVisibility(View.GONE);
				}
				
				// With no remark the remark row is hidden. When the payment code was also unknown,
				// the icon of the first non-empty row among summary, tags and estate is hidden.
				// Otherwise the payment icon is hidden.
				String clientRemark = saleClientRequirement.requirementInfo.remark;
				if(clientRemark == null || clientRemark.equals("")) {
					saleRemarkText.setVisibility(View.GONE);
					salePaymentIcon.setVisibility(View.GONE);
					saleRemarkLabel.setVisibility(View.GONE);
						if(payType != 1 && payType !=2 && payType !=0) {
					if(resault != null && !resault.equals("")) {
						saleRequirementIcon.setVisibility(View.GONE);
					} else if(tags != null && !tags.equals("")) {
						saleTagsIcon.setVisibility(View.GONE);
					} else if(propertyIds != null && !propertyIds.equals("")) {
						salePropertyIcon.setVisibility(View.GONE);
					}} else {
						salePaymentIcon.setVisibility(View.GONE);
					}
				} else {
					saleRemarkText.setText(clientRemark);
				}

			}
		
			
			// The rent requirement block mirrors the sale block but has no payment row, and its
			// prices use 元/月.
			if(rentClientRequirement == null || rentReqEmpty) {
				rentReqLayout.setVisibility(View.GONE);
			} else {
				// When the sale block is hidden, the rent block is set VISIBLE explicitly.
				if (saleClientRequirement == null || saleReqEmpty) {
					rentReqLayout.setVisibility(View.VISIBLE);
				}
				
				Requirement requirement = rentClientRequirement.requirementInfo;
				
				String propertyIds = requirement.followingPropertyIds;
				if(propertyIds == null || propertyIds.equals("")) {
					rentPropertyText.setVisibility(View.GONE);
					rentPropertyLabel.setVisibility(View.GONE);
					rentPropertyIcon.setVisibility(View.GONE);
				} else {
					StringBuffer propertyBuffer = new StringBuffer();
					String[] propertyId = propertyIds.split(",");
					for (int j = 0; j < propertyId.length; j ++) {
						long id = Long.parseLong(propertyId[j]);
						propertyBuffer.append(accountService.getProperty(id).name);
						propertyBuffer.append("、");
					}
					String propertyResult = propertyBuffer.toString().substring(0, propertyBuffer.toString().length()-1);
					if(propertyResult != null && !propertyResult.equals(""))
					rentPropertyText.setText(propertyResult);
				}
				String tags = requirement.tags;
				if(tags == null || tags.equals("")) {
					rentTagsText.setVisibility(View.GONE);
					rentTagsLabel.setVisibility(View.GONE);
					rentTagsIcon.setVisibility(View.GONE);
				} else {
					rentTagsText.setText(tags);
				}
				
				// Same summary rules as the sale side. For example, bedrooms "1", areaMin 30,
				// priceMin 2000 and priceMax 3000 give "1房，30平以上，2000-3000元/月".
				StringBuffer buffer = new StringBuffer();
				if (requirement.bedrooms != null) {
					String[] houseTypes = requirement.bedrooms.split(",");
					for (int i = 0; i < houseTypes.length; i++) {
						buffer.append(houseTypes[i]).append("房，");
					}
				}
				if (requirement.areaMin > 0 && requirement.areaMax > 0) {
					buffer.append(StringUtils2.format(requirement.areaMin)).append("-").append(StringUtils2.format(requirement.areaMax)).append("平，");
				} else if (requirement.areaMin > 0) {
					buffer.append(StringUtils2.format(requirement.areaMin)).append("平以上，");
				} else if (requirement.areaMax > 0) {
					buffer.append(StringUtils2.format(requirement.areaMax)).append("平以下，");
				}
				if (requirement.priceMax > 0 && requirement.priceMin > 0) {
					buffer.append(StringUtils2.format(requirement.priceMin)).append("-").append(StringUtils2.format(requirement.priceMax)).append("元/月，");
				} else if (requirement.priceMin > 0) {
					buffer.append(StringUtils2.format(requirement.priceMin)).append("元/月以上，");
				} else if (requirement.priceMax > 0) {
					buffer.append(StringUtils2.format(requirement.priceMax)).append("元/月以下，");
				}
				if (requirement.propertyDistrictIds != null) {
					String[] propertyDistricts = requirement.propertyDistrictIds.split(",");
					for (int i = 0; i < propertyDistricts.length; i++) {
						District district = accountService.getDistrict(Long.parseLong(propertyDistricts[i]));
						Cityzone cityzone = district != null ? accountService.getCityzone(district.getCityzoneId()) : null;
						if(district != null && cityzone != null)
						buffer.append(cityzone.getName()).append("-").append(district.getName()).append(",");
					}
				}
				
				// Trimming the last character removes the final "，" or ",", since each part's
				// separator is a single character.
				String resault = buffer.toString();
				if(resault != null && !resault.equals("")) {
					rentRequirementText.setText(resault.substring(0, resault.length()-1));
				} else {
					rentRequirementText.setVisibility(View.GONE);
					rentRequirementLabel.setVisibility(View.GONE);
					rentRequirementIcon.setVisibility(View.GONE);
				}
				
				// With no remark, the remark row and the requirement icon are hidden. Then the
				// icon of the first non-empty row among summary, tags and estate is hidden too.
				String clientRemark = rentClientRequirement.requirementInfo.remark;
				if(clientRemark == null || clientRemark.equals("")) {
					rentRemarkText.setVisibility(View.GONE);
					rentRequirementIcon.setVisibility(View.GONE);
					rentRemarkLabel.setVisibility(View.GONE);
					if(resault != null && !resault.equals("")) {
						rentRequirementIcon.setVisibility(View.GONE);
					} else if(tags != null && !tags.equals("")) {
						rentTagsIcon.setVisibility(View.GONE);
					} else if(propertyIds != null && !propertyIds.equals("")) {
						rentPropertyIcon.setVisibility(View.GONE);
					}
				} else {
					rentRemarkText.setText(clientRemark);
				}
				
			}
			
			// Only when all four lookups returned null does the content area give way to the
			// empty-state layout. Any one record keeps the content area.
			if (saleRequirement == null && rentRequirement == null && saleClientRequirement == null && rentClientRequirement == null) {
				saleReqLayout.setVisibility(View.GONE);
				rentReqLayout.setVisibility(View.GONE);
				saleHouseLayout.setVisibility(View.GONE);
				rentHouseLayout.setVisibility(View.GONE);
				contentLayout.setVisibility(View.GONE);
				emptyLayout.setVisibility(View.VISIBLE);
			}
			if (saleRequirement == null && rentRequirement == null && saleReqEmpty) {
			}
		}
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_client_detail, container, false);
		return rootView;
	}
	@Override
	public void onResume() {
		super.onResume();
		
	}
	/**
	 * Called from outside this class to show or hide the contact rows. Showing needs a loaded
	 * brokerClient, and the hosting activity must contain the add_to_contact view, because both
	 * are dereferenced without checks. Each row is shown only when its text is non-empty.
	 */
	public void setContactVisible(boolean visible) {
		if (visible) {
			if(brokerClient.remark != null && !brokerClient.remark.equals("")) {
				remarkLayout.setVisibility(View.VISIBLE);
				remarkIcon.setVisibility(View.VISIBLE);
			}
			if(brokerClient.relPhone != null && !brokerClient.relPhone.equals("")) {
				phoneLayout.setVisibility(View.VISIBLE);
				phoneIcon.setVisibility(View.VISIBLE);
			}
			remarkText.setText(brokerClient.remark);
			phoneText.setText(brokerClient.relPhone);

			// This view is looked up in the hosting activity, not in this fragment's layout.
			TextView addToBook = (TextView) getActivity().findViewById(R.id.add_to_contact);
			addToBook.setVisibility(View.VISIBLE);
		} else {
			phoneLayout.setVisibility(View.GONE);
			phoneIcon.setVisibility(View.GONE);
			remarkLayout.setVisibility(View.GONE);
			remarkIcon.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Dials the number currently shown in phoneText, trimmed. ACTION_CALL needs the platform's
	 * call permission. On an empty number the toast appears and the dialog stays open.
	 */
	@Override
	public void onSecond() {//拨打电话
		if(phoneText.getText().toString().trim().length() > 0) {
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+ phoneText.getText().toString().trim()));
			startActivity(intent);
			loadingDialog.dismiss();
		} else {
			showToast("您还未备注客户电话！");
		}
	}
	/**
	 * Opens an SMS composer addressed through the smsto: scheme to the same trimmed phone text.
	 * The dialog is dismissed only when a number is present.
	 */
	@Override
	public void onThird() {// 短信
		if(phoneText.getText().toString().trim().length() > 0) {
		Intent modifyLabelIntent = new Intent(Intent.ACTION_SENDTO,  
				  Uri.parse("smsto:"+phoneText.getText().toString().trim()));
				startActivity(modifyLabelIntent); 
				loadingDialog.dismiss();
		} else {
			showToast("您还未备注客户电话！");
		}
	}
	/**
	 * The first dialog button just closes the dialog.
	 */
	@Override
	public void onFirst() {
		loadingDialog.dismiss();
	}
	@Click void onPlaceholderClick() {

	}
	
	/**
	 * Sets blacklisted only when a client is loaded and marked blacklisted. Because nothing here
	 * resets it, a true value persists for this fragment instance.
	 */
	public void checkBlacklist() {
		if (brokerClient != null && brokerClient.blacklist) {
			blacklisted = true;
		}
	}
	
	@Click void onSaleHouseClick() {// 跳转到出售房源界面
		// A button reading "客户已删除" blocks navigation; "发委托请求" marks that a delegation request is
		// pending.
		if (!saleDelegateButton.getText().equals("客户已删除")) {
			
			// Recomputed on every tap, so the flag always matches the current caption.
			delegateRequested = saleDelegateButton.getText().equals("发委托请求");
			
			checkBlacklist();
			// Opens the house homepage with requireType 1 for the sale listing, passing the saved,
			// blacklisted and request-pending flags computed just above.
			HouseHomepageUI_.createIntentBuilder(getActivity())
			.withRequireType(1)
					.withCustomerId(requirementId)
					.withIsSave(saleReceived)
					.withIsBlack(blacklisted)
					.withIsReq(delegateRequested)
					.withBrokerClient(brokerClient).start();
		}
	}

	@Click void onRentHouseClick() {// 跳转到出租房源
		if (!rentDelegateButton.getText().equals("客户已删除")) {
			
			delegateRequested = rentDelegateButton.getText().equals("发委托请求");
			
			checkBlacklist();
	
			// Same navigation as the sale listing, but with requireType 2 and the rent flags.
			HouseHomepageUI_.createIntentBuilder(getActivity())
			.withRequireType(2)
			.withCustomerId(requirementId)
			.withIsSave(rentReceived)
			.withIsBlack(blacklisted)
			.withIsReq(delegateRequested)
			.withBrokerClient(brokerClient).start();
		}
	}

	/**
	 * account is set in populateViews, so a null here means loading has not finished. A
	 * blacklisted client is refused with a toast, while a missing client is allowed through.
	 */
	@Click void onSaleSendClick() {// 跳转到出售要求
		if (account != null) {
			if (brokerClient == null || !brokerClient.blacklist) {
				SendSaleHouseIntentBuilder sendSaleHouseToClientBuilder = SendSaleHouseToClientUI_
						.builder(getActivity());
				sendSaleHouseToClientBuilder.withCustomerId(requirementId);
				sendSaleHouseToClientBuilder
						.withBrokerClientRequirement(saleClientRequirement);
				sendSaleHouseToClientBuilder.withType(1);
				// Starts the screen with request code 101. onRentSendClick uses the same code, so
				// a result cannot tell the two apart by code alone.
				sendSaleHouseToClientBuilder.start(101);
			} else {
				showToast("该客户已被拉黑，不能执行此操作！");
			}
		} else {
			showToast("数据加载未完成，请稍后再试。");
		}
	}

	@Click void onRentSendClick() {// 跳转到出租要求
		if (account != null) {
			if (brokerClient == null || !brokerClient.blacklist) {
				SendSaleHouseIntentBuilder sendSaleHouseToClientBuilder = SendSaleHouseToClientUI_
						.builder(getActivity());
				sendSaleHouseToClientBuilder.withCustomerId(requirementId);
				sendSaleHouseToClientBuilder
						.withBrokerClientRequirement(rentClientRequirement);
				sendSaleHouseToClientBuilder.withType(2);
				sendSaleHouseToClientBuilder.start(101);
			} else {
				showToast("该客户已被拉黑，不能执行此操作！");
			}
		} else {
			showToast("数据加载未完成，请稍后再试。");
		}
	}
	
	View rootView;
	Account account;
	
	/**
	 * The caption chooses the action. "发委托请求" opens the delegation request screen for this client
	 * and house, "保存" starts a save task, and any other text, such as "已保存", does nothing.
	 */
	@Click void onSaleDelegateClick() {
		if (account != null) {
			if (brokerClient == null || !brokerClient.blacklist) {
				String btnString = saleDelegateButton.getText().toString();
				SendDelegateBuilder sendDelegateBuilder = SendHouseDelegateRequestUI_
						.newBuilder(getActivity());
				// saleRequirement is dereferenced here, so this caption must only appear when a
				// sale requirement was loaded.
				if (btnString.equals("发委托请求")) {
					// 发委托请求操作
					sendDelegateBuilder.withCustomerId(saleRequirement.clientId);
					sendDelegateBuilder.withHouseId(saleRequirement.houseRequirement.id);
					sendDelegateBuilder.withHouseType(1);
					sendDelegateBuilder.start();
				} else if (btnString.equals("保存")) {
					// A new task is created only when CommonUtils.isTaskIdle accepts the previous
					// one, which is null on the first tap.
					if (CommonUtils.isTaskIdle(saleSaveTask)) {
						saleSaveTask = new SaleEntrustHouseTask(
								ClientDetailFragment.this, getActivity());
						saleSaveTask.execute();
					}
				}
			} else {
				showToast("该客户已被拉黑，不能执行此操作！");
			}
		} else {
			showToast("数据加载未完成，请稍后再试。");
		}
	}
	@Click void onRentDelegateClick() {
		if (account != null) {
			if (brokerClient == null || !brokerClient.blacklist) {
				String btnString = rentDelegateButton.getText().toString();
				SendDelegateBuilder sendDelegateBuilder = SendHouseDelegateRequestUI_
						.newBuilder(getActivity());
				// Unlike the sale handler, this matches any caption that ends with "发委托请求", not
				// only that exact text.
				if (btnString.endsWith("发委托请求")) {
					// 发委托请求操作
					sendDelegateBuilder.withCustomerId(rentRequirement.clientId);
					sendDelegateBuilder.withHouseId(rentRequirement.houseRequirement.id);
					sendDelegateBuilder.withHouseType(2);
					sendDelegateBuilder.start();
				} else if (btnString.equals("保存")) {
					if (CommonUtils.isTaskIdle(rentSaveTask)) {
						rentSaveTask = new RentEntrustHouseTask(
								ClientDetailFragment.this, getActivity());
						rentSaveTask.execute();
					}
				}
			} else {
				showToast("该客户已被拉黑，不能执行此操作！");
			}
		} else {
			showToast("数据加载未完成，请稍后再试。");
		}
	}
	
	/**
	 * Needs loadingDialog, which exists only when populateViews found a client.
	 */
	@Click void showDialog() {
		loadingDialog.show();
	}
	
	/**
	 * Builds display options with a RoundedBitmapDisplayer of corner radius 10 and keeps them with
	 * the shared ImageLoader instance in fields.
	 */
	public void initImageLoader() {
		imageLoader = ImageLoader.getInstance();
		DisplayImageOptions.Builder b = new DisplayImageOptions.Builder();
		b.displayer(new RoundedBitmapDisplayer(10));
		displayOptions = b.build();
	}
	
	/**
	 * saleRequirement must be non-null, and it is only called after that check. The list comes
	 * from getHousesByType with the current user's id.
	 */
	public void findSaleHouse() {
		saleHouses = requirementService.getHousesByType(currentUser.id, 2);
		if (saleHouses != null) {
			for (int i = 0; i < saleHouses.size(); i++) {
				// The loop does not break, so when several houses match, the last match is the one
				// kept in matchedSaleHouse.
				if (saleHouses.get(i).houseInfo.isSale && (saleHouses.get(i).originalHouseId == saleRequirement.houseRequirement.id)) {
					matchedSaleHouse = saleHouses.get(i);
				}
			}
		}
	}
	
	/**
	 * Same scan as findSaleHouse, except that a house matches on isRent and on rentRequirement's
	 * house id. It also keeps the last match.
	 */
	public void findRentHouse() {
		rentHouses = requirementService.getHousesByType(currentUser.id, 2);
		if (rentHouses != null) {
			for (int i = 0; i < rentHouses.size(); i++) {
				if (rentHouses.get(i).houseInfo.isRent && (rentHouses.get(i).originalHouseId == rentRequirement.houseRequirement.id)) {
					matchedRentHouse = rentHouses.get(i);
				}
			}
		}
	}

	/**
	 * These getters expose the bound views to the host. They return null until view injection has
	 * run.
	 */
	public ImageView getStarImage() {
		return starIcon;
	}

	public TextView getNameText() {
		return nameText;
	}

	public TextView getPhoneText() {
		return phoneText;
	}

	public TextView getRemarkText() {
		return remarkText;
	}

	public LinearLayout getPhoneLayout() {
		return phoneLayout;
	}

	public LinearLayout getRemarkLayout() {
		return remarkLayout;
	}

	public ImageView getPhoneIcon() {
		return phoneIcon;
	}

	public ImageView getRemarkIcon() {
		return remarkIcon;
	}

}
