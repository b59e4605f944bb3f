/*
 * Lets a broker pick houses from their own sale or rental listings and send them to one customer.
 * setupView loads the broker's houses for the trade type given by the type extra (1 for sale, 2
 * for rent) and shows either a list or an empty state. sendSelected turns the list positions
 * recorded in selectedIds into house ids and rejects the send if any house has no positive id. A
 * single house is first checked against whichever requirement extra was passed, then sent or
 * confirmed through a dialog. sendHouses makes the network call off the UI thread, and
 * showSendResult closes the screen on success.
 */
package com.cyratra.miju.ui.broker;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.api.vo.SaleRequirement;
import com.cyratra.miju.domain.BrokerClientRequirement;
import com.cyratra.miju.domain.BrokerHouse;
import com.cyratra.miju.domain.House;
import com.cyratra.miju.domain.User;
import com.cyratra.miju.enums.SortType;
import com.cyratra.miju.enums.TradeType;
import com.cyratra.miju.http.AppLogger;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.service.BrokerHouseService;
import com.cyratra.miju.ui.base.BaseActivity;
import com.cyratra.miju.ui.common.TwoButtonDialog2;
import com.cyratra.miju.util.CommonUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_send_house)
public class SendSaleHouseToClientUI extends BaseActivity {
	private static final String TAG = SendSaleHouseToClientUI.class.getSimpleName();
	@ViewById(R.id.list)
	ListView listView;
	/**
	 * The customer every send goes to; it is passed with the house ids to sendHousesToCustomer.
	 */
	@Extra
	long customerId;
	@ViewById
	FrameLayout frameLayout;
	@ViewById
	LinearLayout emptyLayout;
	@ViewById
	Button sendButton;

	/**
	 * Only one of saleRequirement and brokerRequirement is expected to be set. When both or
	 * neither are set, isHouseMatching leaves every range at 0 and every text criterion null, so
	 * the house counts as not matching.
	 */
	@Extra
	SaleRequirement saleRequirement;

	@Extra
	BrokerClientRequirement brokerRequirement;

	/**
	 * 1 selects sale listings, the sale title and the sale price; 2 selects rent listings. The
	 * price check treats any value other than 1 as rent.
	 */
	@Extra
	int type;

	/**
	 * Created only when houses is non-empty; sendSelected maps list positions back to BrokerHouse
	 * objects through it.
	 */
	SendSaleHouseAdapter adapter;

	@Bean
	BrokerHouseService houseService;

	List<BrokerHouse> houses;

	@Bean
	AccountService accountService;

	@ViewById
	TextView titleView, headerView;

	ProgressDialog progressDialog;
	
	@Click
	public void close() {
		finish();
	}

	/**
	 * The finally block still runs after the catch returns. On failure the error is shown and
	 * showSendResult(false) is posted, which does nothing. On success the dialog is dismissed and
	 * showSendResult(true) closes the screen.
	 */
	@Background
	void sendHouses(String houseIds) {
		boolean flag = false;
		try {
			flag = houseService.sendHousesToCustomer(houseIds, customerId);
		} catch (Exception e) {
			CommonUtils.dismissDialog(progressDialog);
			showMessage(e.getMessage());
			return;
		} finally {
			CommonUtils.dismissDialog(progressDialog);
			showSendResult(flag);
		}
	}

	/**
	 * Keyed by list position. sendSelected reads only the keys, so every entry present counts as
	 * selected whatever its Boolean value.
	 */
	Map<Integer, Boolean> selectedIds = new HashMap<Integer, Boolean>();

	/**
	 * Only true acts: it toasts and finishes. False leaves the screen open.
	 */
	@UiThread
	void showSendResult(boolean flag) {
		if (flag) {
			showMessage("发送成功");
			this.finish();
		}
	}

	/**
	 * For exactly one id, loads that house and passes it only if price, district, bedroom count
	 * and area all fit the requirement. The ids array is used only for its length, and selectedIds
	 * here is the comma-terminated house-id string. With more than one id, no check runs and all
	 * four flags stay true.
	 */
	boolean isHouseMatching(String[] ids, String selectedIds) {
		// 是否符合附加条件
		boolean priceFlag = true;
		boolean districtFlag = true;
		boolean bedroomFlag = true;
		boolean areaFlag = true;
		if (ids.length == 1) {
			// Drops the trailing comma, so "42," becomes "42" before it is parsed.
			selectedIds = selectedIds.substring(0, selectedIds.length() - 1);
			long houseId = Long.parseLong(selectedIds);
			// The house is fetched synchronously on the calling thread.
			House house = houseService.getBrokerHouse(houseId).houseInfo;
			// 价格
			{
				double maxPrice = 0;
				double minPrice = 0;
				if (saleRequirement != null && brokerRequirement == null) {
					maxPrice = saleRequirement.priceMax;
					minPrice = saleRequirement.priceMin;
				} else if (saleRequirement == null && brokerRequirement != null) {
					maxPrice = brokerRequirement.requirementInfo.priceMax;
					minPrice = brokerRequirement.requirementInfo.priceMin;
				}
				double price = 0;
				if (type == 1) {
					price = house.saleTotalPrice;
				} else {
					price = house.rentTotalPrice;
				}
				BigDecimal maxPriceBD = new BigDecimal(maxPrice);
				BigDecimal minPriceBD = new BigDecimal(minPrice);
				BigDecimal priceBD = new BigDecimal(price);
				// A bound applies only when it is above 0, and having neither bound fails the
				// check. Example: with min 100 and max 200, a price of 150 passes and 250 fails.
				// With min 100 and max 0, any price from 100 up passes.
				if (maxPrice > 0 && minPrice > 0) {
					if (minPriceBD.compareTo(priceBD) > 0 || priceBD.compareTo(maxPriceBD) > 0) {
						priceFlag = false;
					}
				} else if (maxPrice > 0 && minPrice <= 0) {
					if (priceBD.compareTo(maxPriceBD) > 0) {
						priceFlag = false;
					}
				} else if (maxPrice <= 0 && minPrice > 0) {
					if (minPriceBD.compareTo(priceBD) > 0) {
						priceFlag = false;
					}
				} else if (maxPrice <= 0 && minPrice <= 0) {
					priceFlag = false;
				}
			}
			// 交易区域
			{
				String districtIds = null;
				if (saleRequirement != null && brokerRequirement == null) {
					districtIds = saleRequirement.propertyDistrictIds;
				} else if (saleRequirement == null && brokerRequirement != null) {
					districtIds = brokerRequirement.requirementInfo.propertyDistrictIds;
				}
				String districtId = String.valueOf(house.district.id);
				if (districtIds != null) {
					// A plain substring search for the district id text inside the requirement's
					// id string, without splitting on separators. A null string fails.
					int index = districtIds.indexOf(districtId);
					if (index < 0) {
						districtFlag = false;
					}
				} else {
					districtFlag = false;
				}

			}
			// 卧室
			{
				String bedroom = null;
				if (saleRequirement != null && brokerRequirement == null) {
					bedroom = saleRequirement.bedrooms;
				} else if (saleRequirement == null && brokerRequirement != null) {
					bedroom = brokerRequirement.requirementInfo.bedrooms;
				}
				if (bedroom != null) {
					// The bedroom count is matched the same way, as text inside the requirement's
					// bedroom string.
					if (bedroom.indexOf(house.bedroom + "") < 0) {
						bedroomFlag = false;
					}
				} else {
					bedroomFlag = false;
				}
			}
			// 面积
			{
				double areaMax = 0;
				double areaMin = 0;
				if (saleRequirement != null && brokerRequirement == null) {
					areaMax = saleRequirement.areaMax;
					areaMin = saleRequirement.areaMin;
				} else if (saleRequirement == null && brokerRequirement != null) {
					areaMax = brokerRequirement.requirementInfo.areaMax;
					areaMin = brokerRequirement.requirementInfo.areaMin;
				}
				double area = house.constructionArea;
				BigDecimal maxAreaBD = new BigDecimal(areaMax);
				BigDecimal minAreaBD = new BigDecimal(areaMin);
				BigDecimal areaBD = new BigDecimal(area);
				// Same four-case rule as the price check, applied to constructionArea. Example:
				// with areaMin 60 and areaMax 0, any area of 60 or more passes.
				if (areaMax > 0 && areaMin > 0) {
					if (minAreaBD.compareTo(areaBD) > 0 || areaBD.compareTo(maxAreaBD) > 0) {
						areaFlag = false;
					}
				} else if (areaMax > 0 && areaMin <= 0) {
					if (areaBD.compareTo(maxAreaBD) > 0) {
						areaFlag = false;
					}
				} else if (areaMax <= 0 && areaMin > 0) {
					if (minAreaBD.compareTo(areaBD) > 0) {
						areaFlag = false;
					}
				} else if (areaMax <= 0 && areaMin <= 0) {
					areaFlag = false;
				}
			}
		}
		return priceFlag && districtFlag && bedroomFlag && areaFlag;
	}
	/**
	 * Only the first page is requested: offset 0 and pageSize 20 go to getBrokerHouses.
	 */
	int offset = 0;
	int pageSize = 20;
	int pageNumber = 1;
	/**
	 * Runs once the views are bound. Its service calls are made synchronously on the UI thread.
	 */
	@AfterViews
	void setupView() {
		// 判断类型
		if (type == 1) {
			titleView.setText("发送出售房源");
		} else if (type == 2) {
			titleView.setText("发送出租房源");
		}

		headerView.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);

		// 获取房源
		User user = accountService.getCurrentUser();
		if (type == 1) {
			houses = houseService.getBrokerHouses(user.id, TradeType.SALE, SortType.LAST_UPDATE,offset,pageSize);
		} else if (type == 2) {
			houses = houseService.getBrokerHouses(user.id, TradeType.RENT, SortType.LAST_UPDATE,offset,pageSize);
		}

		// With no houses, the send button and the list frame are hidden and the empty layout is
		// shown. The adapter and click listener are set only in the non-empty case.
		if (houses.size() > 0) {
			adapter = new SendSaleHouseAdapter(this, getActivity(), houses);
			listView.setItemsCanFocus(false);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new SendSaleHouseItemClickListener(this));
		} else {
			sendButton.setVisibility(View.GONE);
			frameLayout.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Posts the toast to the UI thread, so the background sendHouses can call it.
	 */
	@UiThread
	void showMessage(String message) {
		showToast(message);
	}

	@Click
	void sendSelected() {
		// 收集选中项的位置
		String ids = "";
		String selectedId = "";
		// A map entry's text is "key=value", so the part before "=" is the list position. Example:
		// {0=true, 3=true} gives "0,3," (in HashMap iteration order).
		for (Map.Entry<Integer, Boolean> entry : selectedIds.entrySet()) {
			String entryText = entry.toString();
			String selected = entryText.substring(0, entryText.indexOf("="));
			selectedId += (selected + ",");
		}
		// With nothing selected there is nothing to send.
		if (selectedId.length() == 0) {
			return;
		}
		// split drops the trailing empty piece, so "0,3," yields two positions.
		String[] idArray = selectedId.split(",");
		boolean flag = true;
		for (int i = 0; i < idArray.length; i++) {
			try {
				int position = Integer.parseInt(idArray[i]);
				BrokerHouse house = (BrokerHouse) adapter.getItem(position);
				// One house without a positive id stops the loop, and the whole send is abandoned
				// with a toast.
				if (house.id > 0) {
					ids += (house.id + ",");
				} else {
					flag = false;
					break;
				}
			} catch (NumberFormatException e) {
				AppLogger.logError(TAG, e.getMessage());
			}
		}
		if (!flag) {
			showToast("当前房源还未同步到服务器，请先同步!");
			return;
		}
		// Only a single selection is checked against the requirement. A mismatch opens
		// TwoButtonDialog2, whose callback receives ids still carrying its trailing comma.
		if (idArray.length == 1) {
			// 符合附加条件时直接发送房源，否则弹出确认框
			if (isHouseMatching(idArray, ids)) {
				// The dialog is shown before queueing so that sendHouses can dismiss it when it
				// finishes.
				progressDialog = CommonUtils.showProgressDialog(getActivity(), "正在发送房源...");
				// Removes the trailing comma: "17," becomes "17", and "17,42," becomes "17,42".
				sendHouses(ids.substring(0, ids.length() - 1));
			} else {
				final TwoButtonDialog2 dialogTB = new TwoButtonDialog2(getActivity());
				dialogTB.setCallback(new SendSaleHouseConfirmListener(this,dialogTB, ids));
				dialogTB.show();
			}
		} else {
			// 批量发送房源
			progressDialog = CommonUtils.showProgressDialog(getActivity(), "正在发送房源...");
			sendHouses(ids.substring(0, ids.length() - 1));
		}

	}

}
