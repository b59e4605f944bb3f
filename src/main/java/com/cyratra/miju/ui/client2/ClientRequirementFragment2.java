/*
 * Shows one client's profile, the client's sale and rent requirements and the first house the
 * client listed for sale and for rent, and lets the broker call or text the client, send listings,
 * send delegate requests and save a listed house. initViews hides every section, reads the current
 * user and account through regionService, then shows the client passed as an argument or loads it
 * by id in the background. showClient fills the profile and starts loadRequirements, whose result
 * always reaches showRequirements on the UI thread; that method builds the requirement texts and
 * house cards. The fields it stores (clientAccount, the requirement lists, the saved flags,
 * account) are what the click handlers later read, so those handlers depend on loading having
 * finished.
 */
package com.cyratra.miju.ui.client2;

import android.app.ProgressDialog;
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
import com.cyratra.miju.api.result.ClientRequireData;
import com.cyratra.miju.api.result.ClientResultResult;
import com.cyratra.miju.api.vo.ClientAccount;
import com.cyratra.miju.api.vo.ClientHouseRequirementList;
import com.cyratra.miju.api.vo.HouseInfo;
import com.cyratra.miju.api.vo.SaleRequirement;
import com.cyratra.miju.api.vo.SelectCustomByPhoneVo;
import com.cyratra.miju.api.vo.User;
import com.cyratra.miju.enums.TradeType;
import com.cyratra.miju.domain.Account;
import com.cyratra.miju.domain.BrokerHouse;
import com.cyratra.miju.domain.Cityzone;
import com.cyratra.miju.domain.District;
import com.cyratra.miju.prefs.MijuPreferences;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.service.BrokerHouseService;
import com.cyratra.miju.service.ClientService;
import com.cyratra.miju.service.RestClientProxy;
import com.cyratra.miju.ui.broker.SendSaleHouseIntentBuilder;
import com.cyratra.miju.ui.common.ThreeButtonCallback2;
import com.cyratra.miju.ui.common.ThreeButtonDialog3;
import com.cyratra.miju.ui.house.SendDelegateBuilder;
import com.cyratra.miju.util.CommonUtils;
import com.cyratra.miju.util.DateUtils;
import com.cyratra.miju.util.ImageHelper;
import com.cyratra.miju.util.StringUtils2;
import com.cyratra.miju.ui.broker.SendSaleHouseToClientUI_;
import com.cyratra.miju.ui.house.HouseHomepageUI_;
import com.cyratra.miju.ui.house.SendHouseDelegateRequestUI_;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EFragment(R.layout.fragment_client_requirement2)
public class ClientRequirementFragment2 extends Fragment implements ThreeButtonCallback2 {
	/**
	 * Section containers whose visibility initViews, showClient and showRequirements switch;
	 * initViews starts most of them as GONE.
	 */
	@ViewById
	LinearLayout rentHouseLayout, signatureLayout, rentRequirementLayout,
			saleRequirementLayout, clientInfoLayout, emptyLayout, contentLayout;
	@ViewById
	ImageView rentHouseImage, genderIcon;
	@ViewById
	TextView salePriceText, saleHouseDetailText;
	/**
	 * The sale and rent action buttons show a text label that is later compared against fixed
	 * strings to decide what a click does, so the label works as state.
	 */
	@ViewById
	Button saleHouseButton, rentHouseButton, saleActionButton,
			rentActionButton;
	@ViewById
	ImageView avatarImage;
	@ViewById
	TextView clientNameText, registeredText, livenessText, phoneText,
			remarkText, signatureText;
	@Bean
	RestClientProxy houseService;
	@ViewById
	LinearLayout phoneLayout, remarkLayout;
	@ViewById
	ImageView starIcon;
	/**
	 * Client id passed in as an argument; showClient overwrites it with the id of the client's
	 * user, and that id is what loadRequirements and sendSaleRequirement use.
	 */
	@FragmentArg
	long clientId;

	/**
	 * Row icons hidden together with their label and text when a requirement row has no value.
	 */
	@ViewById
	ImageView saleFollowIcon, saleTagsIcon, saleDetailsIcon, salePaymentIcon,
			rentFollowIcon, rentTagsIcon, rentDetailsIcon;
	@ViewById
	TextView saleTagsLabel, saleDetailsLabel, salePaymentLabel,
			saleRemarkLabel, rentFollowLabel, rentTagsLabel, rentDetailsLabel,
			rentRemarkLabel;
	@ViewById
	TextView saleCityzoneText, saleDateText, rentCityzoneText, rentDateText;
	@Pref
	public MijuPreferences settings;
	/**
	 * Set by showClient from clientAccount.clientInfo.user and read again by setContactVisible, so
	 * showClient must have run first.
	 */
	User clientUser;
	/**
	 * Account record of the client as seen by the broker; it holds remark, phone, star, blacklist
	 * and follow flags, and every action handler reads its blacklist flag.
	 */
	ClientAccount clientAccount;
	ImageLoader imageLoader;
	DisplayImageOptions imageOptions;
	/**
	 * Lists returned with the requirement data; only element 0 of each list is shown.
	 */
	List<ClientHouseRequirementList> saleHouseRequirements,
			rentHouseRequirements;
	ClientHouseRequirementList saleHouseRequirement, rentHouseRequirement;
	/**
	 * Requirements taken from the last successful response and passed to SendSaleHouseToClientUI_
	 * by the send handlers.
	 */
	SaleRequirement saleRequirement, rentRequirement;
	ThreeButtonDialog3 actionDialog;
	/**
	 * Response from the last call to getClientRequirement; it keeps its previous value if a later
	 * call throws.
	 */
	ClientResultResult requirementResult;
	// 登陆使用的用户信息
	com.cyratra.miju.domain.User currentUser;
	HouseInfo saleHouse;
	HouseInfo rentHouse;
	/**
	 * Entries from the broker's own house list whose originalHouseId equals the shown requirement
	 * id.
	 */
	BrokerHouse saleBrokerHouse, rentBrokerHouse;
	/**
	 * Save tasks held in fields so CommonUtils.isTaskIdle can stop a second save from starting
	 * while one is running.
	 */
	SaveHouseTask saveSaleTask;
	SaveRentHouseTask saveRentTask;
	ProgressDialog progressDialog;
	/**
	 * First dialog button: it only closes the action dialog.
	 */
	@Override
	public void onFirst() {
		actionDialog.dismiss();
	}

	/**
	 * Runs off the UI thread. The lookup uses the clientId field, not the parameter; initViews
	 * passes that same field. An error is shown as a toast, and showClient is posted only when a
	 * client was found, so on failure the screen keeps its hidden sections.
	 */
	@Background
	void loadClient(long clientId) {
		try {
			client = requirementService
					.getClientById(this.clientId);
		} catch (Exception e) {
			showError(e.getMessage());
		}finally {
			if (client != null) {
				showClient(client);
			}
		}
	}

	/**
	 * Fetches all requirements for the user id, passing -1 as the second argument. On any
	 * exception it closes the progress dialog and shows the message, or a fixed "data error" text
	 * when the message is null. The finally block always calls showRequirements, so the UI step
	 * runs even after a failure, using whatever requirementResult held before.
	 */
	@Background
	void loadRequirements(long userId,SelectCustomByPhoneVo.Client client) {
		try {
			requirementResult = requirementService.getClientRequirement(
					userId, -1);
		} catch (Exception e) {
			CommonUtils.dismissDialog(progressDialog);
			if (e.getMessage() == null) {
				showError("数据异常");
			} else {
				showError(e.getMessage());
				// When the server message equals the account-cancelled text, the host activity is
				// closed right after the toast.
				if (e.getMessage().equals("帐号已注销")){
					getActivity().finish();
				}
			}
		}finally{
			showRequirements(requirementResult,client);
		}

	}

	/**
	 * Runs on the UI thread but also calls brokerHouseService and regionService synchronously.
	 * Content is filled only when both ret and err are 0 and data is present. The sale part and
	 * the rent part repeat the same steps: the follow, tag, detail, payment and remark rows, then
	 * the first listed house card. The progress dialog is closed at the end on every path.
	 */
	@UiThread
	void showRequirements(ClientResultResult requirementResult,SelectCustomByPhoneVo.Client client) {
		if (requirementResult != null) {
			if (requirementResult.getRet() == 0
					&& requirementResult.getErr() == 0) {
				ClientRequireData clientRequirementData = requirementResult
						.getData();

				if (clientRequirementData != null
						&& !clientRequirementData.equals("")) {
					/*------------------ 租售客户需求数据 ----------------*/
					// 获取出租或出售客户需求
					saleRequirement = clientRequirementData.saleRequirement;
					rentRequirement = clientRequirementData.rentRequirement;

					// Each sale row is shown with its text, or its text, label and icon are all
					// hidden when the value is null or empty.
					if (saleRequirement != null) {
						saleRequirementLayout.setVisibility(View.VISIBLE);
						// 跟进物业
						if (saleRequirement.followingPropertyNames != null
								&& !saleRequirement.followingPropertyNames
										.equals("")) {
							saleFollowingText
									.setText(saleRequirement.followingPropertyNames);
						} else {
							saleFollowingText.setVisibility(View.GONE);
							saleFollowingLabel.setVisibility(View.GONE);
							saleFollowIcon.setVisibility(View.GONE);
						}
						// 标签
						if ((saleRequirement.tags != null && !saleRequirement.tags
								.equals(""))) {
							saleTagsText.setText(saleRequirement.tags);
						} else {
							saleTagsText.setVisibility(View.GONE);
							saleTagsLabel.setVisibility(View.GONE);
							saleTagsIcon.setVisibility(View.GONE);
						}
						// 需求详情
						String details = "";
						// 房型
						if (saleRequirement.bedrooms != null
								&& !saleRequirement.bedrooms.equals("")
								&& !saleRequirement.bedrooms.trim().equals("-1")) {
							// Bedrooms come as a comma list; "-1" as the whole value means no
							// preference. For example "2,3" adds "2房，3房，".
							String[] bedrooms = saleRequirement.bedrooms
									.split(",");
							for (int j = 0; j < bedrooms.length; j++) {
								details += bedrooms[j] + "房，";
							}
						}

						// 面积
						double areaMin = saleRequirement.areaMin;
						// Area bounds count only when above zero. min 80 and max 120 give
						// "80-120平，", min 80 alone gives "80平以上，", and max 120 alone gives
						// "120平以下，". Both at zero add nothing.
						double areaMax = saleRequirement.areaMax;
						if (areaMin > 0 && areaMax > 0) {
							details += StringUtils2.formatNumber(areaMin) + "-"
									+ StringUtils2.formatNumber(areaMax) + "平，";
						} else {
							if (areaMin > 0) {
								details += StringUtils2.formatNumber(areaMin) + "平以上，";
							} else if (areaMax > 0) {
								details += StringUtils2.formatNumber(areaMax) + "平以下，";
							}
						}

						// 价格
						double priceMax = saleRequirement.priceMax;
						// Sale prices are in units of 万. For example min 100 and max 0 give
						// "100万以上，". The rent block uses 元/月 with the same rules.
						double priceMin = saleRequirement.priceMin;
						if (priceMin > 0 && priceMax > 0) {
							details += StringUtils2.formatNumber(priceMin) + "-"
									+ StringUtils2.formatNumber(priceMax) + "万，";
						} else {
							if (priceMin > 0) {
								details += StringUtils2.formatNumber(priceMin) + "万以上，";
							} else if (priceMax > 0) {
								details += StringUtils2.formatNumber(priceMax) + "万以下，";
							}
						}

						// 区域
						if (saleRequirement.propertyDistrictIds != null) {

							// District ids are comma-separated and each is parsed with
							// Long.parseLong, so a non-numeric entry throws NumberFormatException
							// here on the UI thread. An id whose district or cityzone lookup
							// returns null is skipped. "12,15" gives up to two "zone-district,"
							// entries.
							String districts = saleRequirement.propertyDistrictIds;
							if (districts != null
									&& !districts.trim().equals("-1")) {
								String[] districtStrings = districts.split(",");

								for (int k = 0; k < districtStrings.length; k++) {
									District district = regionService.getDistrict(Long
											.parseLong(districtStrings[k]));
									Cityzone cityzone = district != null ? regionService
											.getCityzone(district.getCityzoneId()) : null;
									if (district != null && cityzone != null) {
										details += cityzone.getName() + "-"
												+ district.getName() + ",";
									}

								}
							}
						}
						// Only a trailing full-width comma is cut. Area and price pieces end with
						// one, but district entries end with an ASCII comma, which is kept. For
						// example "2房，80平以上，" is shown as "2房，80平以上".
						if (details != null && !details.equals("")) {
							if (details.substring(details.length() - 1).equals(
									"，")) {
								details = details.substring(0,
										details.length() - 1);
							}
							saleDetailsText.setText(details);
						} else {
							saleDetailsText.setVisibility(View.GONE);
							saleDetailsLabel.setVisibility(View.GONE);
							saleDetailsIcon.setVisibility(View.GONE);

						}

						// 付款方式
						int paymentType = saleRequirement.paymentType;
						// Payment type codes 0, 1 and 2 map to three fixed labels; any other value
						// hides the payment row.
						if (paymentType == 0) {
							salePaymentText.setText("尚不确定");
						} else if (paymentType == 1) {
							salePaymentText.setText("贷款");
						} else if (paymentType == 2) {
							salePaymentText.setText("一次性付款");
						} else {
							salePaymentText.setVisibility(View.GONE);
							salePaymentLabel.setVisibility(View.GONE);
							salePaymentIcon.setVisibility(View.GONE);
						}

						// 备注
						String remark = saleRequirement.remark;

						// With no remark, the remark row is hidden and then one icon is hidden as
						// well. The chain checks payment (codes 0–2), then details, tags and
						// following property, and only the first filled row loses its icon.
						if (remark == null) {
							saleRemarkText.setVisibility(View.GONE);
							salePaymentIcon.setVisibility(View.GONE);
							saleRemarkLabel.setVisibility(View.GONE);

							// 付款方式
							if (paymentType == 1 || paymentType == 2
									|| paymentType == 0) {
								salePaymentIcon.setVisibility(View.GONE);
							}
							// 需求详情
							else if (details != null && !details.equals("")) {
								saleDetailsIcon.setVisibility(View.GONE);
							}
							// 标签
							else if (saleRequirement.tags != null
									&& !saleRequirement.tags.equals("")) {
								saleTagsIcon.setVisibility(View.GONE);
							}
							// 跟进物业
							else if (saleRequirement.followingPropertyNames != null
									&& !saleRequirement.followingPropertyNames
											.equals("")) {
								saleFollowIcon.setVisibility(View.GONE);
							}

						} else {
							if (remark.equals("")) {
								saleRemarkText.setVisibility(View.GONE);
								salePaymentIcon.setVisibility(View.GONE);
								saleRemarkLabel.setVisibility(View.GONE);
							} else {
								saleRemarkText.setText(remark);
							}
						}
					} else {
						saleRequirementLayout.setVisibility(View.GONE);

					}

					if (rentRequirement != null) {
						rentRequirementLayout.setVisibility(View.VISIBLE);
						// 跟进物业
						if (rentRequirement.followingPropertyNames != null) {
							// Unlike the sale block, the rent follow and tag rows are hidden only
							// on null; an empty string is still set as the text.
							rentFollowingText
									.setText(rentRequirement.followingPropertyNames);
						} else {
							rentFollowingText.setVisibility(View.GONE);
							rentFollowLabel.setVisibility(View.GONE);
							rentFollowIcon.setVisibility(View.GONE);
						}
						// 标签
						if (rentRequirement.tags != null) {
							rentTagsText.setText(rentRequirement.tags);
						} else {
							rentTagsText.setVisibility(View.GONE);
							rentTagsLabel.setVisibility(View.GONE);
							rentTagsIcon.setVisibility(View.GONE);
						}
						// 需求详情
						String details = "";
						// 房型
						if (rentRequirement.bedrooms != null
								&& !rentRequirement.bedrooms.equals("")
								&& !rentRequirement.bedrooms.trim().equals("-1")) {
							String[] bedrooms = rentRequirement.bedrooms
									.split(",");
							for (int i = 0; i < bedrooms.length; i++) {
								details += bedrooms[i] + "房，";
							}
						}

						// 面积
						double areaMin = rentRequirement.areaMin;
						double areaMax = rentRequirement.areaMax;
						if (areaMin > 0 && areaMax > 0) {
							details += StringUtils2.formatNumber(areaMin) + "-"
									+ StringUtils2.formatNumber(areaMax) + "平，";
						} else {
							if (areaMin > 0) {
								details += StringUtils2.formatNumber(areaMin) + "平以上，";
							} else if (areaMax > 0) {
								details += StringUtils2.formatNumber(areaMax) + "平以下，";
							}
						}

						// 价格
						double priceMax = rentRequirement.priceMax;
						double priceMin = rentRequirement.priceMin;
						if (priceMin > 0 && priceMax > 0) {
							details += StringUtils2.formatNumber(priceMin) + "-"
									+ StringUtils2.formatNumber(priceMax) + "元/月，";
						} else {
							if (priceMin > 0) {
								details += StringUtils2.formatNumber(priceMin) + "元/月以上，";
							} else if (priceMax > 0) {
								details += StringUtils2.formatNumber(priceMax) + "元/月以下，";
							}
						}

						// 区域
						if (rentRequirement.propertyDistrictIds != null) {
							// The district string is trimmed first, and an empty or "-1" value
							// skips the lookup loop.
							String districts = rentRequirement.propertyDistrictIds
									.trim();
							if (districts != null && !districts.equals("")
									&& !districts.trim().equals("-1")) {
								String[] districtStrings = districts.split(",");

								for (int i = 0; i < districtStrings.length; i++) {
									District district = regionService.getDistrict(Long
											.parseLong(districtStrings[i]));
									Cityzone cityzone = district != null ? regionService
											.getCityzone(district.getCityzoneId()) : null;
									if (district != null && cityzone != null) {
										details += cityzone.getName() + "-"
												+ district.getName() + ",";
									}
								}// end for
							}
						}// end if

						// 需求详情
						if (details != null && !details.equals("")) {
							// 删除字符串最后的分隔符
							if (details.substring(details.length() - 1).equals(
									"，")) {
								details = details.substring(0,
										details.length() - 1);
							}
							rentDetailsText.setText(details);
						} else {
							rentDetailsText.setVisibility(View.GONE);
							rentDetailsLabel.setVisibility(View.GONE);
							rentDetailsIcon.setVisibility(View.GONE);
						}

						// 备注
						String remark = rentRequirement.remark;

						// Both a null and an empty remark hide the remark row, the remark label
						// and the details icon.
						if (remark == null || remark.equals("")) {
							rentRemarkText.setVisibility(View.GONE);
							rentDetailsIcon.setVisibility(View.GONE);
							rentRemarkLabel.setVisibility(View.GONE);

							// 需求详情
							if (details != null && !details.equals("")) {
								rentDetailsIcon.setVisibility(View.GONE);
							}
							// 标签
							else if (rentRequirement.tags != null
									&& !rentRequirement.tags.equals("")) {
								rentTagsIcon.setVisibility(View.GONE);
							}
							// 跟进物业
							else if (rentRequirement.followingPropertyNames != null
									&& !rentRequirement.followingPropertyNames
											.equals("")) {
								rentFollowIcon.setVisibility(View.GONE);
							}

						} else {
							if (remark.equals("")) {
								rentRemarkText.setVisibility(View.GONE);
								rentDetailsIcon.setVisibility(View.GONE);
								rentRemarkLabel.setVisibility(View.GONE);
							} else {
								rentRemarkText.setText(remark);
							}
						}

					} else {
						rentRequirementLayout.setVisibility(View.GONE);
					}

					// Assigned on every successful response, so these lists stay null only when
					// the server sends none; the empty-state check below depends on that.
					saleHouseRequirements = clientRequirementData.saleHouseRequirements;

					rentHouseRequirements = clientRequirementData.rentHouseRequirements;

					if (saleHouseRequirements != null
							&& saleHouseRequirements.size() > 0) {
						saleHouseRequirement = saleHouseRequirements.get(0);
					}

					// Houses of type 2 in the logged-in broker's own list; currentUser is set in
					// initViews, which always runs before this method.
					List<BrokerHouse> brokerHouses = brokerHouseService
							.getHousesByType(currentUser.getId(), 2);
					// saleHouseRequirement is a field and is never reset here, so a later response
					// with an empty list still shows the house picked earlier.
					if (saleHouseRequirement == null) {
						saleHouseLayout.setVisibility(View.GONE);
					} else {
						saleHouseLayout.setVisibility(View.VISIBLE);
						saleHouse = saleHouseRequirement.houseInfo;
						if (brokerHouses != null) {
							for (int i = 0; i < brokerHouses.size(); i++) {
								// The loop does not stop at a match, so if several houses match,
								// the last one is kept.
								if (brokerHouses.get(i).houseInfo.isSale
										&& brokerHouses.get(i).originalHouseId == saleHouseRequirement.id) {
									saleBrokerHouse = brokerHouses.get(i);
								}
							}
						}

						// The save button is set up only when the client's beingFollow flag is
						// true. An item already received shows the saved label, becomes
						// unclickable and sets saleSaved, which onSaleHouseClick passes on to the
						// house page.
						if (clientAccount.beingFollow) {

							if (saleHouseRequirement.isReceived) {
								saleActionButton.setText("已保存");
								saleActionButton
										.setBackgroundResource(2131230779);
								saleActionButton.setClickable(false);
								saleSaved = true;
							} else {
								saleActionButton.setText("保存");
							}

						}
						// The house card uses a 60×60 rounded thumbnail, or the default picture
						// when no image URL is set.
						if (saleHouse != null) {
							if (StringUtils2
									.isNotEmpty(saleHouse.defaultImg)) {
								ImageHelper
										.displayRoundedImage(
												saleHouse.defaultImg,
												60,
												60,
												saleHouseImage,
												R.drawable.leh_bh_default_pic_rect);
							} else {
								saleHouseImage
										.setImageResource(R.drawable.leh_bh_default_pic_rect);
							}
							saleHouseNameText.setText(saleHouse.propertyName
									+ "[" + saleHouse.propertyTypeName + "]");
							String houseDetailString = "";
							// The detail line joins only the non-zero parts. For example bedroom
							// 3, liveroom 2 and area 89 give "3房2厅 , 89平", and a fitment name adds
							// " , " plus that name.
							if (saleHouse.bedroom != null && saleHouse.bedroom != 0) {

								houseDetailString += saleHouse.bedroom + "房";
							}
							if (saleHouse.liveroom != null && saleHouse.liveroom != 0) {
								houseDetailString += saleHouse.liveroom + "厅";
							}
							if (saleHouse.constructionArea != null && saleHouse.constructionArea != 0) {
								houseDetailString += " , "
										+ StringUtils2.formatNumber(
												saleHouse.constructionArea)
										+ "平";
							}
							if (saleHouse.fitmentName != null
									&& !saleHouse.fitmentName.equals("")) {
								houseDetailString += " , "
										+ saleHouse.fitmentName;
							}
							salePriceText.setText(StringUtils2.formatNumber(saleHouse.saleTotalPrice) + "万");
							saleHouseDetailText.setText(houseDetailString);
							// The address is "zone-district", or the zone name alone when the
							// district is missing or 0, or empty when the zone lookup returns
							// null.
							if (saleHouse.cityzoneId != null
									&& !saleHouse.cityzoneId.equals("")) {
								Cityzone cityzone = regionService
										.getCityzone(saleHouse.cityzoneId);
								District district = null;
								String address;
								if (saleHouse.districtId != null
										&& saleHouse.districtId != 0) {
									district = regionService.getDistrict(saleHouse.districtId);
								}
								if (cityzone == null) {
									address = "";
								} else if (district != null) {
									address = cityzone.getName() + "-"
											+ district.getName();
								} else {
									address = cityzone.getName();
								}
								saleCityzoneText.setText(address);

							}
							// lastEditDate must be a decimal integer string, or Long.parseLong
							// throws; the parsed value is formatted by DateUtils.formatAuto.
							String saletime = DateUtils
									.formatAuto(Long.parseLong(saleHouseRequirement.lastEditDate));
							saleDateText.setText(saletime);
						}
					}

					// Same steps as the sale house, matched against houses whose houseInfo.isRent
					// is true.
					if (rentHouseRequirements != null
							&& rentHouseRequirements.size() > 0) {
						rentHouseRequirement = rentHouseRequirements.get(0);
					}
					if (rentHouseRequirement == null) {
						rentHouseLayout.setVisibility(View.GONE);
					} else {
						rentHouseLayout.setVisibility(View.VISIBLE);
						rentHouse = rentHouseRequirement.houseInfo;

						if (brokerHouses != null) {
							for (int i = 0; i < brokerHouses.size(); i++) {
								if (brokerHouses.get(i).houseInfo.isRent
										&& brokerHouses.get(i).originalHouseId == rentHouseRequirement.id) {
									rentBrokerHouse = brokerHouses.get(i);
								}
							}
						}

						if (clientAccount.beingFollow) {

							if (rentHouseRequirement.isReceived) {
								rentActionButton.setText("已保存");
								rentActionButton
										.setBackgroundResource(2131230779);
								rentActionButton.setClickable(false);
								rentSaved = true;
							} else {
								rentActionButton.setText("保存");
							}

						}
						if (rentHouse != null) {
							if (StringUtils2
									.isNotEmpty(rentHouse.defaultImg)) {
								ImageHelper
										.displayRoundedImage(
												rentHouse.defaultImg,
												60,
												60,
												rentHouseImage,
												R.drawable.leh_bh_default_pic_rect);
							} else {
								rentHouseImage
										.setImageResource(R.drawable.leh_bh_default_pic_rect);
							}
							rentHouseNameText.setText(rentHouse.propertyName
									+ "[" + rentHouse.propertyTypeName + "]");
							String houseDetailString = "";
							if (rentHouse.bedroom != null && rentHouse.bedroom != 0) {

								houseDetailString = rentHouse.bedroom + "房";
							}
							if (rentHouse.liveroom != null && rentHouse.liveroom != 0) {
								houseDetailString += rentHouse.liveroom + "厅";
							}
							if (rentHouse.constructionArea != null && rentHouse.constructionArea != 0) {
								houseDetailString += " , "
										+ StringUtils2
												.formatNumber(rentHouse.constructionArea)
										+ "平";
							}
							if (rentHouse.fitmentName != null
									&& !rentHouse.fitmentName.equals("")) {
								houseDetailString += " , "
										+ rentHouse.fitmentName;
							}
							// A missing rent price is shown as "0元/月" instead of hiding the price.
							if (rentHouse.rentTotalPrice != null
									&& !rentHouse.rentTotalPrice.equals("")) {
								rentPriceText.setText(StringUtils2
										.formatNumber(rentHouse.rentTotalPrice) + "元/月");
							} else {
								rentPriceText.setText("0元/月");
							}
							rentHouseDetailText.setText(houseDetailString);

							if (rentHouse.cityzoneId != null
									&& !rentHouse.cityzoneId.equals("")) {
								Cityzone cityzone = regionService
										.getCityzone(rentHouse.cityzoneId);
								District district = null;
								String address;
								if (rentHouse.districtId != null
										&& rentHouse.districtId != 0) {
									district = regionService.getDistrict(rentHouse.districtId);
								}
								if (cityzone == null) {
									address = "";
								} else if (district != null) {
									address = cityzone.getName() + "-"
											+ district.getName();
								} else {
									address = cityzone.getName();
								}
								rentCityzoneText.setText(address);

							}

							String rentTime = DateUtils
									.formatAuto(Long.parseLong(rentHouseRequirement.lastEditDate));
							rentDateText.setText(rentTime);

						}
					}

				}

			} else {
				// A response with a non-zero ret or err hides both house cards but leaves the
				// requirement sections in their current state.
				saleHouseLayout.setVisibility(View.GONE);
				rentHouseLayout.setVisibility(View.GONE);
			}

			// The empty view replaces all content only when all four collections are null. This
			// check also runs for failed responses, since it sits outside the ret/err check.
			if (saleHouseRequirements == null && rentHouseRequirements == null
					&& saleRequirement == null && rentRequirement == null) {
				saleRequirementLayout.setVisibility(View.GONE);
				rentRequirementLayout.setVisibility(View.GONE);
				saleHouseLayout.setVisibility(View.GONE);
				rentHouseLayout.setVisibility(View.GONE);
				contentLayout.setVisibility(View.GONE);
				emptyLayout.setVisibility(View.VISIBLE);
			}
		}
		CommonUtils.dismissDialog(progressDialog);
	}

	/**
	 * Posts the toast to the UI thread, so background methods can call it directly.
	 */
	@UiThread
	void showError(String errorMsg) {
		showToast(errorMsg);
	}

	/**
	 * Client fetched by loadClient; the click handlers use it when no clientArg was passed.
	 */
	SelectCustomByPhoneVo.Client client;
	@FragmentArg
	SelectCustomByPhoneVo.Client clientArg;
	// 通话备注、电话UI
	@ViewById
	ImageView phoneIcon, remarkIcon, signatureIcon;
	/**
	 * Row texts of the requirement sections; showRequirements either fills them or hides them
	 * together with their label and icon.
	 */
	@ViewById
	TextView saleFollowingLabel, saleFollowingText, rentFollowingText,
			saleTagsText, rentTagsText, rentRemarkText, saleRemarkText,
			salePaymentText, saleDetailsText, rentDetailsText;
	@Bean
	BrokerHouseService brokerHouseService;
	/**
	 * Services injected as beans. The field names do not match their types: regionService is the
	 * AccountService that also looks up cityzones, districts and the current user and account.
	 */
	@Bean
	ClientService requirementService;
	@Bean
	AccountService regionService;
	@ViewById
	TextView saleHouseNameText, rentHouseDetailText, rentPriceText,
			rentHouseNameText;
	@ViewById
	ImageView saleHouseImage, livenessIcon;
	TradeType tradeType = TradeType.SALE;

	/**
	 * Container of the sale house card; it stays hidden until showRequirements finds a sale
	 * listing.
	 */
	@ViewById
	LinearLayout saleHouseLayout, houseBlockLayout, tagBlockLayout;
	/**
	 * Current account read in initViews; the action handlers treat null as "still loading" and
	 * require getApplyStatus() == 1.
	 */
	Account account;

	/**
	 * Text added after the client's name: "[relName]" when a relation name is set, otherwise
	 * empty.
	 */
	private String relNameSuffix = "";
	/**
	 * Starts true and is cleared only in showClient once a client is shown. So the first initViews
	 * passes clientArg, and loadClient is used only when the views are built again after a client
	 * was shown.
	 */
	boolean pendingClientArg = true;
	boolean isBlacklisted = false;
	/**
	 * Set when the shown house is already received; they pass the saved state on to the house
	 * homepage.
	 */
	boolean saleSaved = false;
	boolean rentSaved = false;
	boolean isDelegateRequest = false;

	/**
	 * Does nothing for a null client. Otherwise it fills the profile header, creates the action
	 * dialog and finally starts loadRequirements. The client's user id replaces clientId before
	 * that call, so requirements are loaded for the user, not for the argument id.
	 */
	@UiThread
	void showClient(SelectCustomByPhoneVo.Client myClient) {
		if (myClient != null) {

			pendingClientArg = false;

			clientAccount = myClient.clientAccount;
			clientId = clientAccount.clientInfo.user.getId();
			// Remark and phone rows become visible only when their values are non-empty; initViews
			// starts them hidden.
			if (clientAccount.remark == null || clientAccount.remark.equals("")) {
			} else {
				remarkLayout.setVisibility(View.VISIBLE);
				remarkIcon.setVisibility(View.VISIBLE);
			}

			if (clientAccount.relPhone == null
					|| clientAccount.relPhone.equals("")) {
			} else {
				phoneLayout.setVisibility(View.VISIBLE);
				phoneIcon.setVisibility(View.VISIBLE);
			}
			// The dialog is created here, so showActionMenu and the three callbacks need
			// showClient to have run before them.
			actionDialog = new ThreeButtonDialog3(getActivity());
			actionDialog.setCallback(ClientRequirementFragment2.this);

			if (clientAccount.star) {
				starIcon.setVisibility(View.VISIBLE);
			} else {
				starIcon.setVisibility(View.GONE);
			}
			clientUser = clientAccount.clientInfo.user;
			
			if (clientUser.getSignature() == null || clientUser.getSignature().equals("")) {
			}else{
				signatureIcon.setVisibility(View.VISIBLE);
				signatureLayout.setVisibility(View.VISIBLE);
				signatureText.setText(clientUser.getSignature());
			}
			
			remarkText.setText(clientAccount.remark);
			phoneText.setText(clientAccount.relPhone);

			StringBuffer nameSuffixBuffer = new StringBuffer();
			if (clientAccount.relName != null
					&& !clientAccount.relName.equals("")) {
				nameSuffixBuffer.append("[");
				nameSuffixBuffer.append(clientAccount.relName);
				nameSuffixBuffer.append("]");
			}
			relNameSuffix = nameSuffixBuffer.toString();
			// Gender 2 selects the female icon and the "女士" title; any other value keeps the
			// default icon and uses "先生".
			if (clientUser.getGender() == 2) {
				genderIcon.setImageResource(R.drawable.leh_gender_female);
				clientNameText.setText(clientUser.getName() + relNameSuffix
						+ "女士");
			} else {
				clientNameText.setText(clientUser.getName() + relNameSuffix
						+ "先生");
			}

			// Days since registration use whole-day integer division of the millisecond
			// difference. A creation date of 0 or less falls back to a fixed timestamp, and a
			// result of 0 is shown as 1. For example, a user created 36 hours ago gives 1 day.
			Date date = new Date();
			int recentDays = 0;
			if (clientUser.getCreationDate() > 0) {
				recentDays = (int) ((date.getTime() - clientUser
						.getCreationDate()) / 1000 / 60 / 60 / 24);
			} else {
				recentDays = (int) ((date.getTime() - 1140599808000L) / 1000 / 60
						/ 60 / 24);
			}
			if (recentDays == 0) {
				recentDays = 1;
			}
			String liveness = "低";
			// Liveness 3, 4 and 5 map to low, medium and high with an empty, half or full star;
			// any other value is shown as low.
			switch (clientAccount.clientInfo.userStatistics.getLiveness()) {
			case 3:
				liveness = "低";
				livenessIcon.setImageResource(R.drawable.leh_star_empty);
				break;
			case 4:
				liveness = "中";
				livenessIcon.setImageResource(R.drawable.leh_star_half);
				break;
			case 5:
				liveness = "高";
				livenessIcon.setImageResource(R.drawable.leh_star_full);
				break;

			default:
				liveness = "低";
				livenessIcon.setImageResource(R.drawable.leh_star_empty);
				break;
			}
			registeredText.setText("已注册" + recentDays + "天");
			livenessText.setText("活跃度" + liveness);

			// The avatar is a 100×100 rounded image, or the small default avatar when the picture
			// is empty.
			if (StringUtils2.isNotEmpty(clientUser.getPicture())) {
				ImageHelper.displayRoundedImage(clientUser.getPicture(), 100,
						100, avatarImage,
						R.drawable.leh_default_avatar_small);
			} else {
				avatarImage.setImageResource(R.drawable.leh_default_avatar_small);
			}
			clientInfoLayout.setVisibility(View.VISIBLE);
			loadRequirements(clientId,myClient);
		}
	}

	/**
	 * Uses getActivity(), so it needs the fragment to be attached.
	 */
	protected void showToast(String string) {
		Toast.makeText(getActivity(), string, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Needs showClient to have set clientAccount and clientUser. It looks up contactHintText in
	 * the host activity's views, not this fragment's, so the activity's layout must contain that
	 * id. Hiding clears only the phone and remark rows.
	 */
	public void setContactVisible(boolean isVisible) {
		if (isVisible) {
			if (clientAccount.remark == null || clientAccount.remark.equals("")) {
			} else {
				remarkLayout.setVisibility(View.VISIBLE);
				remarkText.setText(clientAccount.remark);
			}

			if (clientAccount.relPhone == null
					|| clientAccount.relPhone.equals("")) {
			} else {
				phoneLayout.setVisibility(View.VISIBLE);
				phoneText.setText(clientAccount.relPhone);
			}

			if (clientUser.getSignature() == null || clientUser.getSignature().equals("")) {
				signatureText.setText("暂无");
			}else{				
				signatureText.setText(clientUser.getSignature());
			}
			
			TextView hintText = (TextView) getActivity().findViewById(
					R.id.contactHintText);
			hintText.setVisibility(View.VISIBLE);
		} else {
			phoneLayout.setVisibility(View.GONE);
			remarkLayout.setVisibility(View.GONE);
		}

	}

	/**
	 * Second dialog button: places a call with android.intent.action.CALL to the trimmed phone
	 * text, which needs the platform's call permission; an empty phone shows a hint instead.
	 */
	@Override
	public void onSecond() {
		if (phoneText.getText() == null || phoneText.getText().equals("")) {
			showToast("您还未备注客户电话！");
		} else {
			Intent intent = new Intent("android.intent.action.CALL",
					Uri.parse("tel:"
							+ phoneText.getText().toString()
									.trim()));
			startActivity(intent);
			actionDialog.dismiss();
		}
	}

	/**
	 * Third dialog button: opens an SMS compose screen through an smsto: URI for the same phone
	 * text.
	 */
	@Override
	public void onThird() {
		if (phoneText.getText() == null || phoneText.getText().equals("")) {
			showToast("您还未备注客户电话！");
		} else {
			Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"+ phoneText.getText().toString().trim()));
			startActivity(sendIntent);
			actionDialog.dismiss();
		}
	}

	/**
	 * Only ever sets the flag to true; clearing the client's blacklist flag later does not reset
	 * isBlacklisted.
	 */
	public void markBlacklisted() {
		if (clientAccount.blacklist) {
			isBlacklisted = true;
		}
	}

	/**
	 * Opens the house homepage for the shown sale house unless the button shows the client-deleted
	 * label. isDelegateRequest is true when the button label is the delegate-request text.
	 * saleHouseRequirement must be set, because its id is read.
	 */
	@Click
	void onSaleHouseClick() {
		if (!saleActionButton.getText().equals("客户已删除")) {
			
			isDelegateRequest = saleActionButton.getText().equals("发委托请求");
			markBlacklisted();
			
			// When clientArg is present it is passed on; otherwise the client fetched by
			// loadClient is passed.
			if (clientArg != null) {
				HouseHomepageUI_.createIntentBuilder(getActivity()).withClient(clientArg)
						.withIsSave(saleSaved).withIsBlack(isBlacklisted)
						.withReqId(saleHouseRequirement.id)
						.withIsReq(isDelegateRequest)
						.withHouseInfo(saleHouse).start();
			} else {
				HouseHomepageUI_
						.createIntentBuilder(getActivity()).withClient(client)
						.withIsSave(saleSaved).withIsBlack(isBlacklisted)
						.withReqId(saleHouseRequirement.id)
						.withIsReq(isDelegateRequest)
						.withHouseInfo(saleHouse).start();
			}
		}
	}

	/**
	 * Rent version of onSaleHouseClick; it passes rentHouse, rentHouseRequirement.id and
	 * rentSaved.
	 */
	@Click
	void onRentHouseClick() {
		if (!rentActionButton.getText().equals("客户已删除")) {

			isDelegateRequest = rentActionButton.getText().equals("发委托请求");
			markBlacklisted();

			if (clientArg != null) {
				HouseHomepageUI_.createIntentBuilder(getActivity())
						.withClient(clientArg).withHouseInfo(rentHouse)
						.withIsBlack(isBlacklisted)
						.withReqId(rentHouseRequirement.id)
						.withIsSave(rentSaved)
						.withIsReq(isDelegateRequest).start();
			} else {
				HouseHomepageUI_
						.createIntentBuilder(getActivity()).withClient(client)
						.withHouseInfo(rentHouse).withReqId(rentHouseRequirement.id)
						.withIsBlack(isBlacklisted).withIsSave(rentSaved).withIsReq(isDelegateRequest).start();
			}
		}
	}

	/**
	 * Sends the sale requirement to SendSaleHouseToClientUI_ with type 1 and request code 101.
	 * Three checks must pass in order: account loaded, getApplyStatus() == 1 and the client not
	 * blacklisted; each failure shows its own toast.
	 */
	@Click
	void sendSaleRequirement() {

		if (account != null) {
			if (account.getApplyStatus() == 1) {
				if (clientAccount.blacklist) {
					showToast("该客户已被拉黑，不能执行此操作！");
				} else {
					SendSaleHouseIntentBuilder builder = SendSaleHouseToClientUI_
							.builder(getActivity());
					builder.withCustomerId(clientId);
					builder.withClientRequirement(saleRequirement);
					builder.withType(1);
					builder.start(101);

				}
			} else {
				showToast("尚未通过诚信认证，不能操作该功能!");
			}
		} else {
			showToast("数据加载未完成，请稍后再试。");
		}

	}

	/**
	 * Same checks as sendSaleRequirement, but sends rentRequirement with type 2.
	 */
	@Click
	void sendRentRequirement() {
		if (account != null) {
			if (account.getApplyStatus() == 1) {
				if (clientAccount.blacklist) {
					showToast("该客户已被拉黑，不能执行此操作！");
				} else {
					SendSaleHouseIntentBuilder builder = SendSaleHouseToClientUI_
							.builder(getActivity());
					builder.withCustomerId(clientId);
					builder.withClientRequirement(rentRequirement);
					builder.withType(2);
					builder.start(101);
				}
			} else {
				showToast("尚未通过诚信认证，不能操作该功能!");
			}
		} else {
			showToast("数据加载未完成，请稍后再试。");
		}

	}

	// 保存出售房源按钮
	@Click
	void onSaleButtonClick() {

		// After the same three checks, the sale button label chooses the action. The
		// delegate-request label opens SendHouseDelegateRequestUI_ for the listing's owner and
		// house with house type 1. "保存" starts SaveHouseTask only when no earlier save task is
		// still running. Any other label does nothing.
		if (account != null) {
			if (account.getApplyStatus() == 1) {
				if (clientAccount.blacklist) {
					showToast("该客户已被拉黑，不能执行此操作！");
				} else {
					String buttonName = saleActionButton.getText().toString();

					SendDelegateBuilder builder = SendHouseDelegateRequestUI_
							.newBuilder(getActivity());

					if (buttonName.equals("发委托请求")) {
						builder.withCustomerId(saleHouseRequirement.userId);
						builder.withHouseId(saleHouseRequirement.id);
						builder.withHouseType(1);
						builder.start();

					} else if (buttonName.equals("保存")) {
						if (CommonUtils.isTaskIdle(saveSaleTask)) {
							saveSaleTask = new SaveHouseTask(this, getActivity());
							saveSaleTask.execute();
						}
					}
				}
			} else {
				showToast("尚未通过诚信认证，不能操作该功能!");
			}
		} else {
			showToast("数据加载未完成，请稍后再试。");
		}

	}

	@Click
	void onRentButtonClick() {
		if (account != null) {
			if (account.getApplyStatus() == 1) {
				if (clientAccount.blacklist) {
					showToast("该客户已被拉黑，不能执行此操作！");
				} else {
					String buttonName = rentActionButton.getText().toString();

					SendDelegateBuilder builder = SendHouseDelegateRequestUI_
							.newBuilder(getActivity());

					// The rent label is matched with endsWith, unlike the equals used for sale, so
					// any label ending in the delegate-request text matches; house type 2 is sent.
					if (buttonName.endsWith("发委托请求")) {
						builder.withCustomerId(rentHouseRequirement.userId);
						builder.withHouseId(rentHouseRequirement.id);
						builder.withHouseType(2);
						builder.start();
					} else if (buttonName.equals("保存")) {
						if (CommonUtils.isTaskIdle(saveRentTask)) {
							saveRentTask = new SaveRentHouseTask(this, getActivity());
							saveRentTask.execute();
						}
					}
				}
			} else {
				showToast("尚未通过诚信认证，不能操作该功能!");
			}
		} else {
			showToast("数据加载未完成，请稍后再试。");
		}

	}

	/**
	 * Needs actionDialog, which exists only after showClient has run.
	 */
	@Click
	void showActionMenu() {
		actionDialog.show();
	}

	/**
	 * Sets up the shared ImageLoader instance with display options that round corners with a
	 * radius of 10.
	 */
	public void initImageLoader() {
		imageLoader = ImageLoader
				.getInstance();
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		builder.displayer(new RoundedBitmapDisplayer(10));
		imageOptions = builder.build();
	}

	/**
	 * Runs after the views are injected. It shows the progress dialog that showRequirements or a
	 * loading error later closes, then hides all sections. It reads the current user and account
	 * before showing the client, because showRequirements uses currentUser.
	 */
	@AfterViews
	void initViews() {
		progressDialog = CommonUtils.showProgressDialog(getActivity(), "正在加载客户需求数据...");
		initImageLoader();
		clientInfoLayout.setVisibility(View.GONE);
		saleRequirementLayout.setVisibility(View.GONE);
		rentRequirementLayout.setVisibility(View.GONE);
		saleHouseLayout.setVisibility(View.GONE);
		rentHouseLayout.setVisibility(View.GONE);
		signatureIcon.setVisibility(View.GONE);
		signatureLayout.setVisibility(View.GONE);
		remarkLayout.setVisibility(View.GONE);
		remarkIcon.setVisibility(View.GONE);
		phoneLayout.setVisibility(View.GONE);
		remarkIcon.setVisibility(View.GONE);

		// Both are read synchronously on the UI thread; a null account makes every action handler
		// answer with the "still loading" toast.
		currentUser = regionService.getCurrentUser();
		account = regionService.getCurrentAccount();

		if (pendingClientArg) {
			showClient(clientArg);
		}else if (clientId > 0) {
			loadClient(clientId);
		}

	}

	public ImageView getStarIcon() {
		return starIcon;
	}

	public TextView getClientName() {
		return clientNameText;
	}

	View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_client_requirement2,
				container, false);
		return rootView;

	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Accessors that expose the contact views to callers outside the fragment.
	 */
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
