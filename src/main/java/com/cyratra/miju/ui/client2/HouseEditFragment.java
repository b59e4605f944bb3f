/*
 * A fragment that edits one house listing for sale or rent. Each field shows readable text in its
 * view and keeps its machine value in that view's tag. Click handlers open picker screens with
 * request codes. The public on...Result methods take each picker's answer, update the view and,
 * for several fields, also record the choice in pendingArgs. initViews reads the activity's trade
 * type and edit mode, then fills the form from pendingArgs (ADD) or from the loaded House (EDIT).
 * validateInput checks the form, and updateHouseInfo copies the views back into the activity's
 * House and reports whether anything changed.
 */
package com.cyratra.miju.ui.client2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.domain.House;
import com.cyratra.miju.domain.Property;
import com.cyratra.miju.enums.DecorationText;
import com.cyratra.miju.enums.Direction;
import com.cyratra.miju.enums.HouseStateText;
import com.cyratra.miju.enums.TradeType;
import com.cyratra.miju.ui.HouseDescriptionIntentBuilder;
import com.cyratra.miju.ui.HouseDescriptionUI_;
import com.cyratra.miju.ui.HouseTitleIntentBuilder;
import com.cyratra.miju.ui.HouseTitleUI_;
import com.cyratra.miju.ui.house.HouseEditState;
import com.cyratra.miju.ui.house.FitmentIntentBuilder;
import com.cyratra.miju.ui.house.FitmentUI_;
import com.cyratra.miju.ui.house.HouseConfigIntentBuilder;
import com.cyratra.miju.ui.house.HouseConfigUI_;
import com.cyratra.miju.ui.house.HouseEditUI;
import com.cyratra.miju.ui.house.OrientationsUIBuilder;
import com.cyratra.miju.ui.house.OrientationsUI_;
import com.cyratra.miju.ui.house.PaymentMannerUIBuilder;
import com.cyratra.miju.ui.house.PaymentMannerUI_;
import com.cyratra.miju.ui.house.PropertySelect2UI_;
import com.cyratra.miju.ui.house.PropertyType;
import com.cyratra.miju.ui.house.PropertyTypeSelect;
import com.cyratra.miju.ui.house.PropertyTypeUI_;
import com.cyratra.miju.ui.house.RedbookStatusSelect;
import com.cyratra.miju.ui.house.RedBookStatusUI_;
import com.cyratra.miju.ui.house.SoloSelect;
import com.cyratra.miju.ui.house.SOLOSelectUI_;
import com.cyratra.miju.ui.house.StructureUI_;
import com.cyratra.miju.ui.house.UsingRightPeriodIntentBuilder;
import com.cyratra.miju.ui.house.UsingRightPeriodUI_;
import com.cyratra.miju.util.NumberUtil;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_clientedit_house)
public class HouseEditFragment extends BaseFragment {
	@ViewById(R.id.tv_clientedit_prodocetime)
	TextView certDateView;
	@ViewById(R.id.tv_clientedit_houselife)
	TextView houseLifeView;
	@ViewById(R.id.et_clientedit_age)
	EditText ageEdit;
	@ViewById(R.id.tv_clientedit_housedescr)
	TextView descriptionView;
	@ViewById(R.id.tv_clientedit_housesupport)
	TextView supportView;
	@ViewById(R.id.linear_clientedit_support_panel)
	LinearLayout configLayout;
	@ViewById(2131100229)
	LinearLayout rentOnlyLayout;
	/**
	 * With no id given, AndroidAnnotations looks up an R.id entry named like the field, so
	 * renaming one of these fields also means renaming the layout id.
	 */
	@ViewById
	TextView rentLabel;
	@ViewById
	LinearLayout rentPanelOne;
	@ViewById
	LinearLayout rentPanelTwo;
	@ViewById
	EditText managementFeeEdit;
	@ViewById(R.id.tv_clientedit_title_label)
	TextView titleLabel;

	@ViewById
	TextView addRow1;
	@ViewById
	TextView editRow1;
	@ViewById
	TextView addRow2;
	@ViewById
	TextView editRow2;
	@ViewById
	TextView addRow3;
	@ViewById
	TextView editRow3;
	@ViewById
	TextView addRow4;
	@ViewById
	TextView editRow4;
	@ViewById
	TextView addRow5;
	@ViewById
	TextView editRow5;
	@ViewById
	TextView addRow6;
	@ViewById
	TextView editRow6;
	@ViewById
	TextView addRow7;
	@ViewById
	TextView editRow7;
	@ViewById
	TextView addRow8;
	@ViewById
	TextView editRow8;
	@ViewById
	TextView rentRow;
	@ViewById
	TextView saleRow;

	@ViewById
	TextView addFooter;
	@ViewById
	TextView editFooter;

	/**
	 * Holds the house life in years as last set by onProduceTimeResult or by the EDIT branch of
	 * initViews.
	 */
	int houseLifeYears;
	// 1 = sale, 2 = rent
	int dealMode;

	@ViewById(R.id.tv_clientedit_pending_label)
	TextView pendingLabel;
	@ViewById(R.id.tv_clientedit_rentsource_label)
	TextView rentSourceLabel;
	@ViewById(R.id.tv_clientedit_price_label)
	TextView priceLabel;
	@ViewById(R.id.tv_clientedit_rentarea_label)
	TextView areaLabel;
	@ViewById(R.id.tv_clientedit_roomconfig_label)
	TextView roomLabel;

	/**
	 * Cast from getActivity() in initViews; every method that reads activity.house, saleRentType,
	 * editMode or uploadOnSave needs initViews to have run first.
	 */
	private HouseEditUI activity;

	/**
	 * The two certificate-state choices, filled by initRedbookOptions: position 0 holds code 1 and
	 * position 1 holds code 2, so a picker position maps to a code through count.
	 */
	QueryParams[] roomTypes = new QueryParams[2];

	/**
	 * Collects picker choices through the ...Draft setters; the ADD branch of initViews reads them
	 * back, so the latest picks are restored whenever the views are rebuilt in ADD mode.
	 */
	PendingArgs pendingArgs = new PendingArgs(this);

	/**
	 * Only texts are cleared here; of all the tags, only propertyTypeView's is nulled, so the
	 * other tag-reading getters still see earlier values until their setters run again.
	 */
	private void resetForm() {
		this.showMessage("重设");
		propertyTypeView.setText("");
		propertyTypeView.setTag(null);
		roomConfigView.setText("");
		fitmentView.setText("");
		orientationView.setText("");
		certStateView.setText("");
		paymentView.setText("");
		floorEdit.setText("");
		totalFloorEdit.setText("");
		descriptionView.setText("");
		houseLifeView.setText("");
		certDateView.setText("");
		structureView.setText("");

	}

	/**
	 * Linear search of roomTypes by code; an unmatched value returns 0, e.g. code 2 gives 1 and
	 * code 5 gives 0. It needs initRedbookOptions to have filled both slots, or reading count
	 * throws NullPointerException.
	 */
	private int indexOfRedbookStatus(int value) {
		int index = 0;
		for (int i = 0; i < roomTypes.length; i++) {

			if (roomTypes[i].count == value) {
				index = i;
				break;
			}

		}
		return index;
	}

	/**
	 * Maps a fitment picker index to a stored fitment value as index + 1 for 0..4; any other index
	 * yields 1, e.g. 3 gives 4 and 7 gives 1. toFitmentIndex is its inverse.
	 */
	private int toFitmentValue(int index) {
		int fitmentValue = 1;
		switch (index) {
		case 0:
			break;
		case 1:
			fitmentValue = 2;
			break;
		case 2:
			fitmentValue = 3;
			break;
		case 3:
			fitmentValue = 4;
			break;
		case 4:
			fitmentValue = 5;
			break;
		default:
			break;
		}
		return fitmentValue;
	}

	/**
	 * Takes a picker position, not a code: position 1 shows and drafts code 2. A position outside
	 * 0..1 throws ArrayIndexOutOfBoundsException.
	 */
	private void applyRedbookStatus(int redbookStatus) {
		int certState = roomTypes[redbookStatus].count;
		setCertState(certState);
		setCertStateDraft(certState);
	}

	/**
	 * Maps a stored fitment value 1..5 back to picker index 0..4; any other value gives index 0,
	 * e.g. 4 gives 3.
	 */
	private int toFitmentIndex(int value) {
		int fitmentType = 0;
		switch (value) {
		case 1:
			break;
		case 2:
			fitmentType = 1;
			break;
		case 3:
			fitmentType = 2;
			break;
		case 4:
			fitmentType = 3;
			break;
		case 5:
			fitmentType = 4;
			break;
		default:
			break;
		}
		return fitmentType;
	}

	/**
	 * Returns the room-count tag written by setRoomCounts (maxX bedrooms, minX living rooms, minY
	 * washrooms, maxY balconies), or a fresh SizeRange with its default fields when no tag is set;
	 * the result is never null.
	 */
	private SizeRange getRoomConfig() {
		SizeRange result = new SizeRange(this);
		Object config = roomConfigView.getTag();
		if (config != null) {
			result = (SizeRange) config;
		}
		return result;
	}

	/**
	 * Returns the payment tag written by setPaymentAmounts (minValue is the mortgage number,
	 * maxValue the pay number), or a fresh Bounds when none is set; never null.
	 */
	private Bounds getPaymentConfig() {
		Bounds result = new Bounds(this);
		Object config = paymentView.getTag();
		if (config != null) {
			result = (Bounds) config;
		}
		return result;
	}

	/**
	 * Returns the orientation code from the tag, or 0 when no orientation has been set.
	 */
	private int getOrientationCode() {
		int result = 0;
		Object code = orientationView.getTag();
		if (code != null) {
			result = (Integer) code;
		}
		return result;
	}

	/**
	 * Converts the domain PropertyType stored in the tag into the picker's PropertyType by
	 * comparing value fields; the two enums share a simple name, so the domain one is fully
	 * qualified. No tag or no matching value gives HOUSE.
	 */
	private PropertyType getPropertyKind() {
		PropertyType result = PropertyType.HOUSE;
		Object value = propertyTypeView.getTag();
		if (value != null) {
			com.cyratra.miju.enums.PropertyType propertyType = (com.cyratra.miju.enums.PropertyType) value;
			if (propertyType.value == com.cyratra.miju.enums.PropertyType.HOUSE.value) {
				result = PropertyType.HOUSE;
			} else if (propertyType.value == com.cyratra.miju.enums.PropertyType.SHOP.value) {
				result = PropertyType.SHOP;
			} else if (propertyType.value == com.cyratra.miju.enums.PropertyType.OFFICE.value) {
				result = PropertyType.OFFICE;
			}
		}
		return result;
	}

	/**
	 * Clears texts only and leaves every tag in place; the title is cleared separately because it
	 * is not part of the loop list.
	 */
	private void clearAllTexts() {
		ArrayList<TextView> views = new ArrayList<TextView>();

		views.add(propertyNameView);
		views.add(propertyTypeView);

		views.add(roomConfigView);
		views.add(paymentView);
		views.add(fitmentView);
		views.add(orientationView);

		views.add(structureView);

		views.add(certStateView);

		for (int i = 0; i < views.size(); i++) {
			views.get(i).setText("");
		}

		titleView.setText("");

	}

	@AfterInject
	void initRedbookOptions() {
		roomTypes[0] = new QueryParams(this);
		roomTypes[0].count = 1;
		roomTypes[0].label = "红本在手";
		roomTypes[1] = new QueryParams(this);
		roomTypes[1].count = 2;
		roomTypes[1].label = "在银行抵押中";
	}

	@ViewById(R.id.tv_clientedit_propertyname)
	TextView propertyNameView;
	@ViewById(R.id.tv_clientedit_propertytype)
	TextView propertyTypeView;

	/**
	 * Codes 2..7 get their own label; any other value, including 1, 0 or 9, shows the single-level
	 * label. The tag keeps the normalized code, so an unknown value such as 9 is stored as 1.
	 */
	void setStructure(int value) {

		String structureText;
		int structure = value;
		switch (value) {
		case 2:
			structureText = "复式";
			break;
		case 3:
			structureText = "联排别墅";
			break;
		case 4:
			structureText = "双拼别墅";
			break;
		case 5:
			structureText = "独栋别墅";
			break;
		case 6:
			structureText = "跃式";
			break;
		case 7:
			structureText = "错层";
			break;
		default:
			// unknown values fall back to a single-level layout
			structureText = "平层";
			structure = 1;
			break;
		}
		structureView.setTag(structure);
		structureView.setText(structureText);
	}

	@ViewById
	TextView structureView;

	@ViewById(R.id.tv_clientedit_roomconfig)
	TextView roomConfigView;
	@ViewById(R.id.tv_clientedit_title)
	TextView titleView;

	@ViewById(2131100196)
	TextView fitmentView;
	@ViewById(2131100200)
	TextView orientationView;
	@ViewById(2131100214)
	TextView certStateView;
	@ViewById(2131100218)
	TextView paymentView;
	@ViewById(2131099996)
	EditText areaEdit;
	@ViewById(2131099997)
	EditText priceEdit;
	@ViewById(R.id.linear_clientedit_redbook_layout)
	LinearLayout redbookLayout;
	@ViewById(R.id.linear_clientedit_payment_layout)
	LinearLayout paymentLayout;
	@ViewById(2131099780)
	LinearLayout rentFitmentLayout;

	/**
	 * Only positive values are written; 0 or a negative value leaves that field as it was (empty
	 * after resetForm).
	 */
	void setFloors(int floor, int totalFloor) {

		if (floor > 0) {

			floorEdit.setText(floor + "");
		}

		if (totalFloor > 0) {

			totalFloorEdit.setText(totalFloor + "");
		}

	}

	/**
	 * A positive bedroom count formats all four numbers, e.g. (3,2,2,1) gives "3房2厅2卫1阳台". A
	 * bedroom count of 0 or less replaces all four with 1, e.g. (0,2,1,0) is stored as 1,1,1,1.
	 * The tag uses SizeRange fields in the order bedroom→maxX, living room→minX, washroom→minY,
	 * balcony→maxY.
	 */
	void setRoomCounts(int bedroom, int liveroom, int washroom, int balcony) {
		if (bedroom > 0) {
			roomConfigView.setText(String.format("%1$d房%2$d厅%3$d卫%4$d阳台",
					bedroom, liveroom, washroom, balcony));
		} else {
			roomConfigView.setText("1房1厅1卫1阳台");
			bedroom = 1;
			liveroom = 1;
			washroom = 1;
			balcony = 1;
		}

		SizeRange range = new SizeRange(this);
		range.maxX = bedroom;
		range.minX = liveroom;
		range.minY = washroom;
		range.maxY = balcony;
		roomConfigView.setTag(range);
	}

	@ViewById(R.id.tv_clientedit_houseyears)
	TextView periodLabel;

	/**
	 * The text is set before parsing, so the view shows the new years even if Integer.parseInt
	 * then throws NumberFormatException on a null or non-numeric extra.
	 */
	public void onProduceTimeResult(int resultCode, Intent data) {

		if (resultCode == Activity.RESULT_OK) {
			String years = data.getStringExtra("produceTime");

			houseLifeView.setText(years + "年");
			// 最近一次选择的是多少年
			houseLifeYears = Integer.parseInt(years);
		}

	}

	/**
	 * The id is autoboxed to a Long in the tag; updateHouseInfo and validateInput read it back
	 * through NumberUtil.parseLong.
	 */
	void setProperty(long value, String name) {
		propertyNameView.setText(name);
		propertyNameView.setTag(value);
	}

	/**
	 * A null type keeps the previous text but clears the tag, so getPropertyKind then falls back
	 * to HOUSE.
	 */
	void setPropertyType(com.cyratra.miju.enums.PropertyType type) {
		if (type != null) {
			propertyTypeView.setText(type.desc);
		}
		propertyTypeView.setTag(type);
	}

	@ViewById
	EditText floorEdit;
	@ViewById
	EditText totalFloorEdit;
	@ViewById
	LinearLayout sellLayout;

	/**
	 * Order matters: focus listeners, then the activity reference, then the layout for the trade
	 * type, then red label spans, then clearing, then filling by edit mode, and finally row
	 * visibility, which needs the filled state and activity.
	 */
	@AfterViews
	void initViews() {

		areaEdit.setOnFocusChangeListener(new AreaFocusListener(this));
		priceEdit.setOnFocusChangeListener(new PriceFocusListener(this));
		managementFeeEdit
				.setOnFocusChangeListener(new PropertyFeeFocusListener(this));
		ageEdit.setOnFocusChangeListener(new YearFocusListener(this));

		activity = (HouseEditUI) getActivity();
		this.showMessage("House edit fragment1 after views.");
		// SALE only sets dealMode. RENT also relabels the price, hides the sale layout and shows
		// the rent widgets. Any other trade type leaves dealMode at 0, and updateHouseInfo then
		// skips its sale and rent branches.
		switch (activity.saleRentType) {
		case SALE:
			dealMode = 1;
			break;
		case RENT:
			rentSourceLabel.setText("租房源金：");
			priceEdit.setHint("单位( 元 ) ，5-100000之间");

			sellLayout.setVisibility(View.GONE);
			rentFitmentLayout.setVisibility(View.VISIBLE);

			rentPanelOne.setVisibility(View.GONE);
			rentPanelTwo.setVisibility(View.GONE);
			rentOnlyLayout.setVisibility(View.VISIBLE);

			dealMode = 2;
			break;
		default:
			break;
		}

		// These labels get a red span over characters 1 and 2 (start 1 inclusive, end 3
		// exclusive). A label shorter than three characters would make setSpan throw
		// IndexOutOfBoundsException.
		ArrayList<TextView> labels = new ArrayList<TextView>();
		labels.add(titleLabel);
		labels.add(rentSourceLabel);
		labels.add(priceLabel);
		labels.add(areaLabel);
		labels.add(roomLabel);
		labels.add(periodLabel);
		labels.add(rentLabel);

		int size = labels.size();

		for (int i = 0; i < size; i++) {

			TextView tv = labels.get(i);

			CharSequence text = tv.getText();

			SpannableString spannableString = new SpannableString(text);
			ForegroundColorSpan span = new ForegroundColorSpan(0xFFFF0000);
			spannableString.setSpan(span, 1, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			tv.setText(spannableString);

		}

		// Both clearing steps run, so stale texts from an earlier view are gone before either
		// branch fills the form; resetForm also nulls the property-type tag.
		clearAllTexts();
		resetForm();
		HouseEditState edit = activity.editMode;
		switch (edit) {
		// Each non-null pendingArgs field overrides a default. The defaults are: HOUSE type, room
		// counts 0 (which setRoomCounts turns into 1s), fitment 1, Direction.DEFAULT.code, floors
		// 0 (left empty), certificate state 1 and structure 1.
		case ADD: {
			if (pendingArgs.propertyId != null) {
				setProperty(pendingArgs.propertyId, pendingArgs.propertyName);

			}
			com.cyratra.miju.enums.PropertyType propertyType = com.cyratra.miju.enums.PropertyType.HOUSE;
			if (pendingArgs.propertyType != null) {
				propertyType = pendingArgs.propertyType;
			}
			setPropertyType(propertyType);
			setTitle(pendingArgs.title);
			int bedroom = 0;
			int liveroom = 0;
			int washroom = 0;
			int balcony = 0;
			if (pendingArgs.bedroomNum != null) {
				bedroom = pendingArgs.bedroomNum;
			}
			if (pendingArgs.liveroomNum != null) {

				liveroom = pendingArgs.liveroomNum;

			}
			if (pendingArgs.bathroomNum != null) {
				washroom = pendingArgs.bathroomNum;
			}
			if (pendingArgs.balconyNum != null) {
				balcony = pendingArgs.balconyNum;
			}
			setRoomCounts(bedroom, liveroom, washroom, balcony);

			int fitmentTypeIndex = 1;
			if (pendingArgs.fitment != null) {
				fitmentTypeIndex = pendingArgs.fitment;
			}
			setFitment(fitmentTypeIndex);

			int orientationCode = Direction.DEFAULT.code;
			if (pendingArgs.orientation != null) {
				orientationCode = pendingArgs.orientation;
			}
			setOrientation(orientationCode);

			int building = 0;
			int department = 0;
			if (pendingArgs.floor != null) {
				building = pendingArgs.floor;
			}
			if (pendingArgs.totalFloor != null) {
				department = pendingArgs.totalFloor;
			}
			setFloors(building, department);
			int certState = 1;
			if (pendingArgs.certState != null) {
				certState = pendingArgs.certState;
			}
			setCertState(certState);
			// Payment is restored only in rent mode and only when pay is positive. Unboxing
			// paymentPay relies on it being set together with paymentMortgage, as setPaymentDraft
			// does.
			if (dealMode == 2) {
				if (pendingArgs.paymentMortgage != null) {
					int mortgage = pendingArgs.paymentMortgage;
					int pay = pendingArgs.paymentPay;
					if (pay > 0)
						setPaymentAmounts(mortgage, pay);
				}
			}

			if (pendingArgs.structure != null) {
				int struture = pendingArgs.structure;
				setStructure(struture);
			} else {
				int struture = 1;
				setStructure(struture);
			}

		}
			break;
		case EDIT: {
			// Assumes the activity already holds a loaded House with a non-null property; a null
			// here throws NullPointerException before anything is shown.
			House house = activity.house.houseInfo;
			Property property = house.property;
			String propertyName = property.name;
			setProperty(property.id, propertyName);
			if (house.structure > 0) {
				setStructure(house.structure);
			} else {
				int struture = 1;
				setStructure(struture);
			}
			setStructure(house.structure);
			setPropertyType(com.cyratra.miju.enums.PropertyType.fromValue(house.propertyType));

			setTitle(house.title);

			setRoomCounts(house.bedroom, house.liveroom, house.washroom,
					house.balcony);
			// String.valueOf on a double always shows a decimal part, e.g. 89.5 becomes "89.5平米"
			// and 90 becomes "90.0平米"; updateHouseInfo strips the suffix with replaceFirst.
			double area = house.constructionArea;
			if (area > 0) {
				String areaString = String.valueOf(area);
				areaEdit.setText(areaString + "平米");
			}
			double price = house.saleTotalPrice;
			if (price > 0) {
				String priceString = String.valueOf(price);
				priceEdit.setText(priceString + "万元");
			}
			setFitment(house.fitment);
			setOrientation(house.orientation);
			int building = house.floor;
			int department = house.totalFloor;
			// Floors are written only when both stored values are nonzero; if either is 0, both
			// fields stay empty.
			if (building != 0 && department != 0)
				setFloors(building, department);

			setCertState(house.certState);
			// In rent mode a positive rent replaces the price text with the monthly rent and its
			// own suffix, which updateHouseInfo strips before parsing as an int.
			if (dealMode == 2) {
				if (house.rentTotalPrice > 0) {
					String rent = String.valueOf(house.rentTotalPrice);
					priceEdit.setText(rent + "元/月");
				}
				int mortgage = house.rentPaymentMortgage;
				int pay = house.rentPaymentPay;
				if (pay > 0)
					setPaymentAmounts(mortgage, pay);
			}
			// The fee is shown with its unit suffix; updateHouseInfo removes the suffix with
			// replace before Double.parseDouble.
			double fee = house.propertyManagementFee;
			if (fee > 0) {
				String feeString = String.valueOf(fee);
				managementFeeEdit.setText((feeString + "元/月.平"));
			}
			String produceTime = house.certRegDate;
			// Only a non-null, non-empty registration date reaches setCertDate, so its tag stays
			// unset otherwise.
			if (produceTime != null) {
				if (!produceTime.equals("")) {

					setCertDate(produceTime);
				}

			}
			int age = house.age;
			if (age > 0) {
				String ageString = String.valueOf(age);
				ageEdit.setText((ageString + "年"));
			}

			// 房屋年限
			int houseLife = house.houseLife;
			// houseLifeYears is set even when the value is 0 or negative, but the view only shows
			// a positive value.
			houseLifeYears = houseLife;
			if (houseLife > 0) {
				houseLifeView.setText((houseLife + "年"));
			}

			this.showMessage("Set house description.");
			String houseDesc = house.description;
			descriptionView.setText(houseDesc);

			String support = house.houseSupport;
			// A null support string leaves both the text and the tag untouched.
			if (support != null) {
				
				setHouseSupport(support);
				
			}
		}
			break;

		default:
			break;
		}
		updateRowVisibility();
	}

	/**
	 * The text comes from HouseStateText, and the tag keeps the raw Integer code. updateHouseInfo
	 * parses that tag, and onEditRedbook casts it back to Integer.
	 */
	void setCertState(int value) {

		String mCertStateDesc = HouseStateText.getStatusText(value);

		certStateView.setText(mCertStateDesc);

		certStateView.setTag(value);

	}

	/**
	 * e.g. (1,3) shows "押1付3" and stores minValue 1 and maxValue 3; onEditPayment rebuilds the
	 * prefixed strings from these two numbers.
	 */
	void setPaymentAmounts(int mortgage, int pay) {
		paymentView.setText("押" + mortgage + "付" + pay);
		Bounds bounds = new Bounds(this);
		bounds.minValue = mortgage;
		bounds.maxValue = pay;

		paymentView.setTag(bounds);

	}

	/**
	 * Draft setters write only pendingArgs and leave the views alone; they matter the next time
	 * initViews runs in ADD mode.
	 */
	void setRoomCountsDraft(int bedroom, int liveroom, int washroom, int balcony) {
		pendingArgs.bedroomNum = bedroom;
		pendingArgs.liveroomNum = liveroom;
		pendingArgs.bathroomNum = washroom;
		pendingArgs.balconyNum = balcony;
	}

	public void onHouseDescResult(int resultCode, Intent data) {

		if (resultCode == Activity.RESULT_OK) {
			String houseDesc = data.getExtras().getString("houseDesc");
			descriptionView.setText(houseDesc);

		}
	}

	void setPropertyDraft(long id, String name) {
		pendingArgs.propertyId = id;
		pendingArgs.propertyName = name;
	}

	void setPropertyTypeDraft(com.cyratra.miju.enums.PropertyType type) {
		pendingArgs.propertyType = type;
	}

	/**
	 * uploadOnSave switches every numbered row between its add and edit variants, along with the
	 * footer. rentRow and saleRow are only set in the uploadOnSave branch, so otherwise they keep
	 * whatever visibility they had.
	 */
	public void updateRowVisibility() {
		if (activity.uploadOnSave) {
			addRow1.setVisibility(View.VISIBLE);
			editRow1.setVisibility(View.GONE);
			addRow2.setVisibility(View.VISIBLE);
			editRow2.setVisibility(View.GONE);
			addRow3.setVisibility(View.VISIBLE);
			editRow3.setVisibility(View.GONE);
			addRow4.setVisibility(View.VISIBLE);
			editRow4.setVisibility(View.GONE);
			addRow5.setVisibility(View.VISIBLE);
			editRow5.setVisibility(View.GONE);
			addRow6.setVisibility(View.VISIBLE);
			editRow6.setVisibility(View.GONE);
			addRow7.setVisibility(View.VISIBLE);
			editRow7.setVisibility(View.GONE);
			addRow8.setVisibility(View.VISIBLE);
			editRow8.setVisibility(View.GONE);
			if (activity.saleRentType == TradeType.RENT) {
				rentRow.setVisibility(View.VISIBLE);
				saleRow.setVisibility(View.GONE);
			} else {
				rentRow.setVisibility(View.GONE);
				saleRow.setVisibility(View.VISIBLE);
			}

			addFooter.setVisibility(View.VISIBLE);
			editFooter.setVisibility(View.GONE);
		} else {
			addFooter.setVisibility(View.GONE);
			editFooter.setVisibility(View.VISIBLE);
			addRow1.setVisibility(View.GONE);
			editRow1.setVisibility(View.VISIBLE);
			addRow2.setVisibility(View.GONE);
			editRow2.setVisibility(View.VISIBLE);
			addRow3.setVisibility(View.GONE);
			editRow3.setVisibility(View.VISIBLE);
			addRow4.setVisibility(View.GONE);
			editRow4.setVisibility(View.VISIBLE);
			addRow5.setVisibility(View.GONE);
			editRow5.setVisibility(View.VISIBLE);
			addRow6.setVisibility(View.GONE);
			editRow6.setVisibility(View.VISIBLE);
			addRow7.setVisibility(View.GONE);
			editRow7.setVisibility(View.VISIBLE);
			addRow8.setVisibility(View.GONE);
			editRow8.setVisibility(View.VISIBLE);
		}

	}

	void setCertStateDraft(int value) {
		pendingArgs.certState = value;
	}

	void setPaymentDraft(int mortgage, int pay) {
		pendingArgs.paymentMortgage = mortgage;
		pendingArgs.paymentPay = pay;
	}

	public void onSupportResult(int resultCode, Intent data) {

		// The "names" string is stored as both text and tag; the tag is what updateHouseInfo saves
		// and what onEditSupport sends back to the picker.
		if (resultCode == Activity.RESULT_OK) {
			this.showMessage("onResultEditPM收到反馈结果");
			Bundle bundle = data.getExtras();
			String support = bundle.getString("names");
			setHouseSupport(support);

		}

	}

	void setHouseSupport(String support) {

		supportView.setText(support);

		supportView.setTag(support);

	}

	/**
	 * The text comes from DecorationText, and the tag keeps the 1..5 value that updateHouseInfo
	 * saves and onEditFitment converts back to a picker index.
	 */
	void setFitment(int value)

	{

		String fitmentStr = DecorationText.getDecorationText(value);

		fitmentView.setText(fitmentStr);

		fitmentView.setTag(value);

	}

	public void onFitmentResult(int resultCode, Intent data) {

		if (resultCode == Activity.RESULT_OK) {
			this.showMessage("onResultEditFitment收到反馈结果");
			Bundle bundle = data.getExtras();
			// The picker returns an index, converted before storing, e.g. index 2 becomes fitment
			// value 3.
			int pos = bundle.getInt("fitmentType");
			int fitment = toFitmentValue(pos);
			setFitment(fitment);
			setFitmentDraft(fitment);
		}

	}

	/**
	 * The tag keeps the raw string that updateHouseInfo saves; the text gets the year suffix.
	 */
	void setCertDate(String produceTime) {

		try {

			certDateView.setTag(produceTime);
			certDateView.setText(produceTime + "年");

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Copies the form into activity.house.houseInfo, creating the House and Property if they are
	 * missing, and returns activity.dialogShowing. That flag is set to true here whenever a field
	 * differs and is never set back to false, so a true from an earlier call stays true.
	 */
	public boolean updateHouseInfo() {
		this.showMessage("获取小区");
		long propertyId = NumberUtil.parseLong(propertyNameView.getTag(), -1);
		if (activity.house.houseInfo == null) {
			activity.house.houseInfo = new House();
		}
		House houseInfo = activity.house.houseInfo;

		if (houseInfo.property == null) {

			houseInfo.property = new Property();
		} else {
			// With an existing property, propertyId is first synced from property.id so the
			// comparison below is made against the current property.
			houseInfo.propertyId = houseInfo.property.id;

		}

		// A tag id of 0 or less, including the -1 passed as fallback, leaves the property
		// untouched.
		if (propertyId > 0) {

			if (houseInfo.propertyId != propertyId) {
				activity.dialogShowing = true;
				houseInfo.propertyId = propertyId;

				houseInfo.property.id = propertyId;

				String name = propertyNameView.getText().toString().trim();
				if (name != null) {

					houseInfo.property.name = name;
				}
			}

		}

		com.cyratra.miju.enums.PropertyType propertyType = (com.cyratra.miju.enums.PropertyType) propertyTypeView.getTag();
		if (propertyType != null && propertyType.value != houseInfo.propertyType) {
			activity.dialogShowing = true;
			houseInfo.propertyType = propertyType.value;
		}

		String title = titleView.getText().toString().trim();
		if (!title.equals(houseInfo.title)) {
			activity.dialogShowing = true;
			if (title != null && !title.equals("")) {

				houseInfo.title = title;
			} else {

				houseInfo.title = "";
			}
		}

		SizeRange roomConfig = getRoomConfig();

		// For each room count the change flag is raised only when the new count is not 1 and
		// differs from the stored one, but the count is always written. e.g. stored 3 bedrooms and
		// form 1 writes 1 without raising the flag.
		if (roomConfig.maxX != 1
				&& roomConfig.maxX != houseInfo.bedroom) {
			activity.dialogShowing = true;

		}
		houseInfo.bedroom = roomConfig.maxX;

		if (roomConfig.minX != 1
				&& roomConfig.minX != houseInfo.liveroom) {
			activity.dialogShowing = true;
		}
		houseInfo.liveroom = roomConfig.minX;

		if (roomConfig.minY != 1
				&& roomConfig.minY != houseInfo.washroom) {
			activity.dialogShowing = true;
		}
		houseInfo.washroom = roomConfig.minY;

		if (roomConfig.maxY != 1
				&& roomConfig.maxY != houseInfo.balcony) {
			activity.dialogShowing = true;
		}
		houseInfo.balcony = roomConfig.maxY;

		// The unit suffix is removed before parsing, e.g. "89.5平米" gives 89.5. A changed value of
		// 0 or less, such as empty text with fallback 0, is stored as -1.
		double houseArea = NumberUtil.parseDouble(areaEdit
				.getText()
				.toString()
				.trim()
				.replaceFirst("平米", ""), 0);
		if (houseArea != houseInfo.constructionArea) {
			activity.dialogShowing = true;
			if (houseArea > 0) {

				houseInfo.constructionArea = houseArea;

			} else {

				houseInfo.constructionArea = -1;
			}

		}

		String priceStr = priceEdit.getText().toString().trim();
		// Sale price parses as a double, e.g. "120万元" gives 120.0; a changed non-positive price is
		// stored as -1.
		if (dealMode == 1) {
			// sale
			double price = NumberUtil.parseDouble(priceStr.replaceFirst("万元",
					""), 0);

			if (price != houseInfo.saleTotalPrice) {
				activity.dialogShowing = true;
				if (price > 0) {

					houseInfo.saleTotalPrice = price;

				} else {

					houseInfo.saleTotalPrice = -1;
				}

			}

		} else if (dealMode == 2) {
			// rent
			int price = NumberUtil.parseInt(
					priceStr.replaceFirst("元/月", ""), 0);

			if (price != houseInfo.rentTotalPrice) {
				activity.dialogShowing = true;
				if (price > 0) {

					houseInfo.rentTotalPrice = price;

				} else {

					houseInfo.rentTotalPrice = -1;
				}

			}

		}
		// With no tag the fallback is 1. Only values above 1 can raise the change flag, but the
		// value is always written.
		int fitmentType = NumberUtil.parseInt(fitmentView.getTag(), 1);
		if (fitmentType > 1) {

			if (houseInfo.fitment != fitmentType) {
				activity.dialogShowing = true;
			}

		}
		houseInfo.fitment = fitmentType;

		// The same rule as fitment: fallback 1, the flag is only raised for codes above 1, and the
		// code is always saved.
		int orientationCode = NumberUtil.parseInt(orientationView.getTag(), 1);
		if (orientationCode > 1) {
			if (orientationCode != houseInfo.orientation) {
				activity.dialogShowing = true;
			}
		}
		houseInfo.orientation = orientationCode;
		String floor = floorEdit.getText().toString().trim();
		String allFloor = totalFloorEdit.getText().toString().trim();

		// Empty or unparsable floor text uses the -1 fallback, and any difference is both flagged
		// and written.
		int floorInt = NumberUtil.parseInt(floor, -1);
		int allFloorInt = NumberUtil.parseInt(allFloor, -1);
		if (houseInfo.floor != floorInt) {
			activity.dialogShowing = true;

			houseInfo.floor = floorInt;
		}

		if (houseInfo.totalFloor != allFloorInt) {
			activity.dialogShowing = true;
			houseInfo.totalFloor = allFloorInt;
		}

		// Structure follows the same pattern: fallback 1, the flag is only raised for codes other
		// than 1, and it is always written.
		int structure = NumberUtil.parseInt(structureView.getTag(), 1);
		if (structure != 1) {
			if (houseInfo.structure != structure) {
				activity.dialogShowing = true;
			}
		}
		houseInfo.structure = structure;
		// The certificate state is saved only in sale mode; payment and support are saved only in
		// rent mode.
		if (dealMode == 1) {

			int certState = NumberUtil.parseInt(certStateView.getTag(), 1);

			if (certState != 1) {
				if (houseInfo.certState != certState) {
					activity.dialogShowing = true;
				}
			}
			houseInfo.certState = certState;

		} else if (dealMode == 2) {
			// 押付方式
			Bounds bounds = getPaymentConfig();
			if (bounds != null) {
				if (houseInfo.rentPaymentMortgage != bounds.minValue) {
					activity.dialogShowing = true;
					houseInfo.rentPaymentMortgage = bounds.minValue;
				}
			}
			if (bounds != null) {
				if (houseInfo.rentPaymentPay != bounds.maxValue) {
					activity.dialogShowing = true;
					houseInfo.rentPaymentPay = bounds.maxValue;
				}
			}
			// 房屋配套
			String houseSupport = (String) supportView.getTag();
			if (houseInfo.houseSupport != houseSupport) {
				activity.dialogShowing = true;

				houseInfo.houseSupport = houseSupport;
			}

		}
		// The fee keeps 0 when the field is empty or parsing fails, since the
		// NumberFormatException is only printed. e.g. "2.5元/月.平" gives 2.5, and a changed
		// non-positive fee is stored as -1.
		double fee = 0;
		try {
			String managementFeeStr = managementFeeEdit.getText().toString()
					.trim();
			if (managementFeeStr == null || managementFeeStr.equals("")) {

			} else {
				fee = Double.parseDouble(managementFeeStr.replace("元/月.平", ""));
			}

		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		if (houseInfo.propertyManagementFee != fee) {
			activity.dialogShowing = true;
			if (fee > 0) {
				houseInfo.propertyManagementFee = fee;
			} else {
				houseInfo.propertyManagementFee = -1;
			}

		}

		// Read from the tag, not the text, so the year suffix is not saved; with no date chosen
		// the tag is null and the stored date is kept.
		String produceTime = (String) certDateView.getTag();

		if (produceTime != null
				&& !produceTime.equals(houseInfo.certRegDate)) {
			houseInfo.certRegDate = produceTime;
			activity.dialogShowing = true;
		}
		// The year suffix is removed before parsing, e.g. "12年" gives 12; a changed non-positive
		// age is stored as -1.
		int age = NumberUtil
				.parseInt(ageEdit.getText().toString().trim().replace("年", ""));
		if (houseInfo.age != age) {
			activity.dialogShowing = true;
			if (age > 0) {

				houseInfo.age = age;

			} else {

				houseInfo.age = -1;
			}
		}
		// House life follows the age rule: the suffix is removed, and a changed non-positive value
		// is stored as -1.
		String lifes = houseLifeView.getText().toString().replace("年", "").trim();
		if (NumberUtil.parseInt(lifes)!= houseInfo.houseLife) {
			int houseLife =NumberUtil.parseInt(lifes);
			activity.dialogShowing = true;
			if (houseLife > 0) {

				houseInfo.houseLife = houseLife;

			} else {
				houseInfo.houseLife = -1;
			}
		}

		// Empty text is stored as "", and the change flag is raised whenever it differs from the
		// stored description, including a stored null.
		String description = descriptionView.getText().toString().trim();
		if (!description.equals(houseInfo.description)) {
			activity.dialogShowing = true;
			if (description != null && !description.equals("")) {

				houseInfo.description = description;
			} else {

				houseInfo.description = "";
			}
		}

		activity.house.houseInfo = houseInfo;
		return activity.dialogShowing;
	}

	@Click(R.id.ll_clientedit_useperiod_panel)
	void onEditProduceTime() {
		this.showMessage("编辑产证时间");
		UsingRightPeriodIntentBuilder builder = UsingRightPeriodUI_.createBuilder(getActivity());
		// The extra carries the displayed text, including the year suffix that setCertDate
		// appends.
		String years = certDateView.getText().toString().trim();
		builder.getIntent().putExtra("produceTime", years);
		builder.start(2000);
	}

	void setFitmentDraft(int value) {
		pendingArgs.fitment = value;
	}

	public void onCertDateResult(int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			setCertDate(data.getStringExtra("produceTime"));
		}
	}

	@Click(R.id.linear_clientedit_rentroom_panel)
	void onEditUsingYears() {
		this.showMessage("编辑使用年限");
		UsingRightPeriodIntentBuilder builder = UsingRightPeriodUI_
				.createBuilder(this.getActivity());
		String houseLife = houseLifeView.getText().toString()
				.replace("年", "").trim();
		// Sends the house life without its suffix plus type 1; request code 2001.
		builder.getIntent().putExtra("houseLifes", houseLife);
		builder.getIntent().putExtra("type", 1);
		builder.start(2001);

	}

	/**
	 * Direction.indexOfCode turns the code into a DIRECTIONS position, and the tag stores that
	 * entry's code, so text and tag always come from the same entry.
	 */
	void setOrientation(int code) {

		int pos = Direction.indexOfCode(code);
		String orientationName = Direction.DIRECTIONS[pos].name;
		orientationView.setText(orientationName);
		int value = Direction.DIRECTIONS[pos].code;
		orientationView.setTag(value);

	}

	public void onRoomTypeResult(int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			this.showMessage("onResultEditHouseType收到反馈结果");
			Bundle bundle = data.getExtras();
			// These keys match the ones onEditRoomType puts on the picker intent.
			int bedroom = bundle.getInt("bedroomNum");
			int liveroom = bundle.getInt("liveroomNum");
			int washroom = bundle.getInt("bathroomNum");
			int balcony = bundle.getInt("balconyNum");

			setRoomCounts(bedroom, liveroom, washroom, balcony);
			setRoomCountsDraft(bedroom, liveroom, washroom, balcony);

		}
	}

	public void setTitleDraft(String value) {
		pendingArgs.title = value;
	}

	public void setTitle(String title) {
		titleView.setText(title);
	}

	@Click(R.id.linear_clientedit_desc_panel)
	void onEditDescription() {
		this.showMessage("编辑房源描述");
		HouseDescriptionIntentBuilder builder = HouseDescriptionUI_
				.builder(getActivity());
		String houseDesc = descriptionView.getText().toString().trim();
		builder.getIntent().putExtra("houseDesc", houseDesc);

		builder.start(2002);
	}

	/**
	 * Takes a picker position and stores its code; a position outside DIRECTIONS throws
	 * ArrayIndexOutOfBoundsException.
	 */
	void setOrientationDraft(int pos) {
		int value = Direction.DIRECTIONS[pos].code;
		pendingArgs.orientation = value;
	}

	public void onManagementFeeResult(int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			this.showMessage("onResultEditPM收到反馈结果");
			Bundle bundle = data.getExtras();
			String money = bundle.getString("ya");
			String pay = bundle.getString("fu");
			// Each extra loses its first character before parsing, e.g. "押2" gives 2 and "付3"
			// gives 3. A missing extra throws NullPointerException, and a non-numeric rest throws
			// NumberFormatException.
			Integer money2 = Integer.valueOf(money.substring(1, money.length()));
			Integer pay2 = Integer.valueOf(pay.substring(1, pay.length()));
			setPaymentAmounts(money2, pay2);
			setPaymentDraft(money2, pay2);
		}

	}

	@UiThread
	void showError(String message) {
		showToast(message);
	}

	@Click(R.id.linear_clientedit_support_panel)
	void onEditSupport() {

		this.showMessage("编辑配置");
		// The tag may be null before any support is chosen; request code 10010.
		String support = (String) supportView.getTag();
		HouseConfigIntentBuilder builder = HouseConfigUI_
				.newIntentBuilder(getActivity());
		builder.withConfig(support);
		builder.start(10010);

	}

	/**
	 * Takes a DIRECTIONS position, not a code: it converts the position to a code, and
	 * setOrientation converts it back to set text and tag.
	 */
	void setOrientationByCode(int pos) {
		int mOrientationCode = Direction.DIRECTIONS[pos].code;
		setOrientation(mOrientationCode);
	}

	public void onStructureResult(int resultCode, Intent data) {

		if (resultCode == Activity.RESULT_OK) {
			// A missing "structure" extra falls back to 1; the choice is not recorded in
			// pendingArgs.
			int pos = data.getExtras().getInt("structure", 1);
			setStructure(pos);
		}

	}

	@Click(R.id.tv_clientedit_fitment_label)
	void onEditFitment() {
		this.showMessage("编辑装修类型");
		// The stored fitment value is converted to a picker index, e.g. tag 4 gives index 3; with
		// no tag the index is 0. Request code 1005.
		Object tag = fitmentView.getTag();
		int index = 0;
		if (tag != null) {
			int fitmentType = (Integer) tag;
			index = toFitmentIndex(fitmentType);
		}

		FitmentIntentBuilder intent = FitmentUI_
				.intentBuilder(getActivity());
		intent.setFitmentType(index);
		intent.startForResult(1005);
	}

	public void onOrientationResult(int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			this.showMessage("onResultEditOrientation收到反馈结果");
			Bundle bundle = data.getExtras();

			// "orientationType" is a picker position, used for both the view and the draft.
			int pos = bundle.getInt("orientationType");
			setOrientationByCode(pos);

			setOrientationDraft(pos);

		}
	}

	@Click(R.id.linear_clientedit_housetype_info)
	void onEditRoomType() {
		this.showMessage("编辑房源户型");

		SoloSelect builder = SOLOSelectUI_.intentBuilder(getActivity());
		
		Intent intent = builder.build();
		
		// Sends the current counts in the same field mapping as setRoomCounts; the String round
		// trip leaves each int unchanged. Request code 1004.
		SizeRange range = getRoomConfig();
		intent.putExtra("bedroomNum", range.maxX);
		String liveroom = String.valueOf(range.minX);
		intent.putExtra("liveroomNum", Integer.parseInt(liveroom));
		String washroom = String.valueOf(range.minY);
		intent.putExtra("bathroomNum", Integer.parseInt(washroom));
		String balcony = String.valueOf(range.maxY);
		intent.putExtra("balconyNum", Integer.parseInt(balcony));
		

		builder.startForResult(1004);

	}

	public void onPropertyResult(int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			this.showMessage("收到编辑小区的结果");

			String name = data.getExtras().getString("propertyName").trim();
			long propertyId = data.getExtras().getLong("propertyId");
			setProperty(propertyId, name);
			setPropertyDraft(propertyId, name);

		} else {
			this.showMessage("没收到编辑小区的结果");
		}

	}

	@Click(R.id.linear_clientedit_orientation_panel)
	void onEditOrientation() {
		this.showMessage("编辑房源朝向");

		OrientationsUIBuilder orientation = OrientationsUI_
				.getInstance(getActivity());

		orientation.getIntent().putExtra("orientationType",
				Direction.indexOfCode(getOrientationCode()));

		orientation.startForResult(1006);
	}

	public void onPropertyTypeResult(int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			this.showMessage("onResultEditPropertyType收到反馈结果");

			// A missing "propertyType" extra makes the switch throw NullPointerException;
			// otherwise the picker enum is mapped to the domain enum, with HOUSE as default.
			PropertyType propertyType = (PropertyType) data.getExtras().get(
					"propertyType");
			com.cyratra.miju.enums.PropertyType type = com.cyratra.miju.enums.PropertyType.HOUSE;
			switch (propertyType) {
			case HOUSE:
				type = com.cyratra.miju.enums.PropertyType.HOUSE;
				break;
			case OFFICE:
				type = com.cyratra.miju.enums.PropertyType.OFFICE;
				break;
			case SHOP:
				type = com.cyratra.miju.enums.PropertyType.SHOP;
				break;
			default:
				break;
			}
			setPropertyType(type);
			setPropertyTypeDraft(type);

		}

	}

	@Click(R.id.linear_clientedit_property_info)
	void onEditProperty() {
		this.showMessage("编辑小区名称");
		// only house types 1 and 0 may change their property
		if (this.activity.house.houseType == 1
				|| this.activity.house.houseType == 0) {

			PropertySelect2UI_.getInstance(getActivity())
					.startForResult(1000);
		} else {
			showToast("委托房源不能修改小区！");
		}
	}

	public void onRedbookResult(int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			this.showMessage("onResultEditRedbook收到反馈结果");
			Bundle bundle = data.getExtras();
			// "redbookStatu" is a roomTypes position that applyRedbookStatus turns into a code.
			int pos = bundle.getInt("redbookStatu");
			applyRedbookStatus(pos);

		}

	}

	@Click(R.id.linear_clientedit_propertytype_info)
	void onEditPropertyType() {
		this.showMessage("编辑物业类型");
		// Preselects the picker with the current type, HOUSE when none is set; request code 1002.
		PropertyTypeSelect propertyType = PropertyTypeUI_.getInstance(getActivity());
		propertyType.withPropertyType(getPropertyKind());

		propertyType.startForResult(1002);

	}

	public void onTitleResult(int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			this.showMessage("onResultEditTitle收到反馈结果");
			String title = data.getExtras().getString("title");
			setTitle(title);
			// The title is both shown and drafted, so ADD mode restores it.
			setTitleDraft(title);

		}

	}

	@Click(R.id.linear_clientedit_redbook_layout)
	void onEditRedbook() {
		this.showMessage("编辑红本");
		RedbookStatusSelect builder = RedBookStatusUI_.getInstance(this.getActivity());

		Intent itent = builder.build();

		// With no tag the code defaults to 1, which indexOfRedbookStatus maps to position 0.
		// Request code 1007.
		Object pos = certStateView.getTag();
		int certState = 1;
		if (pos != null) {
			certState = (Integer) pos;
		}
		int redbookStatu = indexOfRedbookStatus(certState);
		itent.putExtra("redbookStatu", redbookStatu);
		builder.startForResult(1007);
	}

	/**
	 * With no id given, AndroidAnnotations derives the clicked view's id from the method name. A
	 * missing tag sends structure 1; request code 10011.
	 */
	@Click
	void onEditStructure() {
		Integer structure = (Integer) structureView.getTag();
		if (structure == null) {
			structure = 1;
		}
		StructureUI_.createBuilder(this.getActivity())
				.putStructure(structure)
				.start(10011);

	}

	/**
	 * These lifecycle overrides only call showMessage before passing through to the superclass.
	 */
	@Override
	public void onAttach(Activity activity) {
		showMessage("On attach.");
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		this.showMessage("On create.");
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		this.showMessage("On create view.");
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		this.showMessage("On view created.");
		super.onViewCreated(view, savedInstanceState);
	}

	@Click(R.id.linear_clientedit_payment_layout)
	void onEditPayment() {
		this.showMessage("编辑房源付款方式");

		PaymentMannerUIBuilder builder = PaymentMannerUI_.getInstance(getActivity());

		// Without a payment tag the strings are built from a fresh Bounds' default values; request
		// code 1009.
		Bounds bounds = getPaymentConfig();
		String mortgage = "押" + bounds.minValue;
		String pay = "付" + bounds.maxValue;

		builder.setPaymentRemark(mortgage);
		builder.setPaymentMode(pay);

		builder.startForResult(1009);
	}

	@Click(R.id.linear_clientedit_title_layout)
	void onEditTitle() {
		this.showMessage("编辑房源标题");
		HouseTitleIntentBuilder builder = HouseTitleUI_.createBuilder(getActivity());
		// Sends the current title; request code 1003.
		String title = titleView.getText().toString().trim();
		builder.getIntent().putExtra("title", title);
		builder.start(1003);

	}

	/**
	 * Checks run in a fixed order and stop at the first failure, which is reported with showError
	 * or showToast before returning false. The required-field block runs only when uploadOnSave is
	 * set; the floor-order and fee checks always run.
	 */
	public boolean validateInput() {
		long propertyId = NumberUtil.parseLong(propertyNameView.getTag(), -1);
		if (propertyId == -1) {
			showError("小区必填");
			return false;
		}
		String areaStr = areaEdit.getText().toString().trim();
		String areaRealStr = areaStr.replaceFirst("平米", "");
		// A dot after index 7 means more than seven digits before it, e.g. "12345678.5" fails.
		// Without a dot the length is counted without the suffix, so "1234567平米" passes with seven
		// digits.
		int idx = areaStr.indexOf(".");
		if (idx != -1) {
			if (idx > 7) {
				showError("房源面积超过了最大输入数,请重新输入!");
				return false;
			} else {

			}
		} else {
			if (areaStr.indexOf("平米") != -1) {
				if (areaRealStr.length() > 7) {
					showError("房源面积超过了最大输入数,请重新输入!");
					return false;
				} else {

				}
			} else {
				if (areaStr.length() > 7) {
					showError("房源面积超过了最大输入数,请重新输入!");
					return false;
				} else {

				}

			}
		}
		// The decimal-place check uses the text with the area suffix removed.
		if (!NumberUtil.hasMaxDecimals(areaRealStr, 2)) {
			showError("面积的小数位数不能超过2位");
			return false;
		}
		String priceStr = priceEdit.getText().toString().trim();
		// The price length rule mirrors the area rule, with the rent or sale suffix removed before
		// counting and a separate message for each mode.
		int idx1 = priceStr.indexOf(".");
		if (idx1 != -1) {
			if (idx1 > 7 && dealMode == 2) {
				showToast("房源租金超过了最大输入数,请重新输入！");
				return false;
			} else if (idx1 > 7) {
				showToast("房源报价超过了最大输入数,请重新输入！");
				return false;
			} else {

			}
		} else {
			if (priceStr.length() > 7 && dealMode == 2) {
				String RealprieSt = priceStr.replaceFirst("元/月", "");
				if (RealprieSt.length() > 7) {
					showToast("房源租金超过了最大输入数,请重新输入！");
					return false;
				} else {

				}

			} else {

				if (priceStr.length() > 7) {
					String RealprieStr = priceStr.replaceFirst("万元", "");
					if (RealprieStr.length() > 7) {
						showToast("房源报价超过了最大输入数,请重新输入！");
						return false;
					} else {

					}

				} else {

				}

			}
		}

		// priceReal stays empty when the trade type is neither SALE nor RENT, and neither decimal
		// check then runs.
		String priceReal = "";
		if (activity.saleRentType == TradeType.SALE) {
			priceReal = priceStr.replaceFirst("万元", "");
		} else if (activity.saleRentType == TradeType.RENT) {
			priceReal = priceStr.replaceFirst("元/月", "");
		}
		if (activity.saleRentType == TradeType.SALE) {
			if (!NumberUtil.hasMaxDecimals(priceReal, 2)) {
				showError("报价的小数位数不能超过2位");
				return false;
			}
		} else if (activity.saleRentType == TradeType.RENT) {
			if (!NumberUtil.hasMaxDecimals(priceReal, 0)) {
				showError("租金必须为整数");
				return false;
			}
		}
		String fee = managementFeeEdit.getText().toString().trim();
		String floor = floorEdit.getText().toString().trim();
		String allFloor = totalFloorEdit.getText().toString().trim();
		int floorInt = 0;
		int allFloorInt = 0;
		// Both floor fields are parsed before the required-field checks. Non-numeric text here
		// shows an error and stops validation.
		try {
			if (floor != null && !floor.equals("")) {
				floorInt = Integer.parseInt(floor);
			}
			if (allFloor != null && !allFloor.equals("")) {
				allFloorInt = Integer.parseInt(allFloor);
			}
		} catch (NumberFormatException e) {
			showError("请填写正确的楼层");
			return false;
		}
		// Title, room type, area, price, fitment, orientation, floors and structure are required
		// here, plus payment in rent mode.
		if (activity.uploadOnSave) {
			if (titleView.getText().toString().trim().equals("")) {
				showError("标题必填");
				return false;
			}
			Object config = roomConfigView.getTag();
			if (config == null) {
				showError("户型必填");
				return false;
			} else {
				SizeRange range = (SizeRange) config;
				if (range.maxX <= 0) {
					showError("房的数量必须大于0");
					return false;
				}

			}

			// A missing or unparsable area (fallback -1) and an explicit 0 both fail; non-empty
			// text gets the "invalid" message and empty text the "required" one.
			double area = NumberUtil.parseDouble(areaRealStr, -1);
			if (area <= 0) {
				if (areaRealStr.length() > 0) {
					showError("请填写正确的房源面积");
					return false;
				} else {
					showError("面积必填");
					return false;
				}

			}
			// Only a negative result fails, so a price of 0 passes; the final return covers a
			// trade type that is neither SALE nor RENT.
			double price = NumberUtil.parseDouble(priceReal, -1);
			if (price < 0) {
				if (priceReal.length() > 0) {
					if (activity.saleRentType == TradeType.SALE) {
						showError("请填写正确的房源报价");
						return false;
					} else if (activity.saleRentType == TradeType.RENT) {
						showError("请填写正确的房源租金");
						return false;
					}
				} else {
					if (activity.saleRentType == TradeType.SALE) {
						showError("报价必填");
						return false;
					} else if (activity.saleRentType == TradeType.RENT) {
						showError("租金必填");
						return false;
					}
				}
				return false;

			}
			// A missing fitment or orientation tag uses the -1 fallback and is reported as
			// required.
			int fitment = NumberUtil.parseInt(fitmentView.getTag(), -1);
			if (fitment < 0) {

				showError("装修必填");
				return false;

			}
			int orientation = NumberUtil.parseInt(orientationView.getTag(), -1);
			if (orientation < 0) {
				showError("朝向必填");
				return false;
			}
			if (floor == null || floor.equals("")) {
				showError("楼层必填");
				return false;
			} else {
				// parse floor string to int
				floorInt = Integer.parseInt(floor);
				if (floorInt <= 0) {
					showError("楼层必填");
					return false;
				}
			}
			if (allFloor == null || allFloor.equals("")) {
				showError("总楼层必填");
				return false;
			} else {
				allFloorInt = Integer.parseInt(allFloor);
				if (allFloorInt <= 0) {
					showError("总楼层必填");
					return false;
				}
			}
			int structure = NumberUtil.parseInt(structureView.getTag(), -1);
			if (structure <= 0) {
				showError("房屋结构必填");
				return false;
			}

			if (activity.saleRentType == TradeType.RENT) {
				String payment = paymentView.getText().toString().trim();
				if (payment == null || payment.equals("")) {
					showError("付款方式必填");

					return false;
				}

			}

		}
		// This check runs in both modes, and empty fields count as 0, e.g. floor 5 with an empty
		// total floor fails.
		if (floorInt > allFloorInt) {
			showError("总楼层必需大于或等于所属楼层");

			return false;
		}

		// The raw text is parsed without removing any suffix, and a NumberFormatException is only
		// printed, so unparsable fee text does not fail validation; e.g. 12000 fails and 500
		// passes.
		if (fee != null && !fee.equals("")) {
			try {
				double feeMoney = Double.parseDouble(fee);
				if (feeMoney > 10000) {
					showToast("物业费不能超过10000！");
					return false;
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}

		}

		return true;
	}

}
