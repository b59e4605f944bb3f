/*
 * Edit form for a house listing that binds dozens of layout widgets into inherited fields and
 * attaches a click handler to each editable row. Lifecycle order matters: onCreate calls
 * initRedbookOptions before the superclass, onCreateView stores rootView (the superclass's view or
 * an inflated fallback), and only onViewCreated binds views, because indexOfRedbookStatus returns
 * null until rootView exists. showError is rerouted through handler, so the inherited error
 * display runs on that handler's thread.
 */
package com.cyratra.miju.ui.client2;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratra.miju.R;

public final class HouseEditFragment2 extends HouseEditFragment {
	private View rootView;

	/**
	 * The no-argument Handler binds to the Looper of the constructing thread, and showError posts
	 * onto it.
	 */
	private Handler handler = new Handler();

	/**
	 * Called before super.onCreate, so the options exist when the superclass's onCreate runs;
	 * savedInstanceState is ignored.
	 */
	private void initPresenters(Bundle savedInstanceState) {
		initRedbookOptions();
	}

	// Lets the posted runnable reach the superclass implementation.
	static void callSuperShowError(HouseEditFragment2 fragment, String message) {
		// Goes through superShowError rather than showError, because the showError override posts
		// and would only queue another runnable.
		fragment.superShowError(message);
	}

	/**
	 * Static factory that only returns a new HouseEditFragmentBuilder.
	 */
	public static HouseEditFragmentBuilder getRoomConfig() {
		return new HouseEditFragmentBuilder();
	}

	/**
	 * Runs from onViewCreated once rootView is set. A widget missing from the layout gives a null
	 * field rather than an exception, since casting null succeeds.
	 */
	private void getPaymentConfig() {
		addRow1 = ((TextView) (indexOfRedbookStatus(R.id.add_row1)));
		priceLabel = ((TextView) (indexOfRedbookStatus(R.id.price_label)));
		rentLabel = ((TextView) (indexOfRedbookStatus(R.id.rent_label)));
		supportView = ((TextView) (indexOfRedbookStatus(R.id.support_view)));
		configLayout = ((LinearLayout) (indexOfRedbookStatus(R.id.config_layout)));
		editRow7 = ((TextView) (indexOfRedbookStatus(R.id.edit_row7)));
		redbookLayout = ((LinearLayout) (indexOfRedbookStatus(R.id.redbook_layout)));
		propertyTypeView = ((TextView) (indexOfRedbookStatus(R.id.property_type_view)));
		addRow6 = ((TextView) (indexOfRedbookStatus(R.id.add_row6)));
		rentFitmentLayout = ((LinearLayout) (indexOfRedbookStatus(R.id.rent_fitment_layout)));
		certDateView = ((TextView) (indexOfRedbookStatus(R.id.cert_date_view)));
		descriptionView = ((TextView) (indexOfRedbookStatus(R.id.description_view)));
		certStateView = ((TextView) (indexOfRedbookStatus(R.id.cert_state_view)));
		roomLabel = ((TextView) (indexOfRedbookStatus(R.id.room_label)));
		roomConfigView = ((TextView) (indexOfRedbookStatus(R.id.room_config_view)));
		rentPanelTwo = ((LinearLayout) (indexOfRedbookStatus(R.id.rent_panel_two)));
		orientationView = ((TextView) (indexOfRedbookStatus(R.id.orientation_view)));
		editRow6 = ((TextView) (indexOfRedbookStatus(R.id.edit_row6)));
		titleView = ((TextView) (indexOfRedbookStatus(R.id.title_view)));
		totalFloorEdit = ((EditText) (indexOfRedbookStatus(R.id.total_floor_edit)));
		addRow8 = ((TextView) (indexOfRedbookStatus(R.id.add_row8)));
		areaLabel = ((TextView) (indexOfRedbookStatus(R.id.area_label)));
		houseLifeView = ((TextView) (indexOfRedbookStatus(R.id.house_life_view)));
		editRow5 = ((TextView) (indexOfRedbookStatus(R.id.edit_row5)));
		pendingLabel = ((TextView) (indexOfRedbookStatus(R.id.pending_label)));
		paymentView = ((TextView) (indexOfRedbookStatus(R.id.payment_view)));
		rentPanelOne = ((LinearLayout) (indexOfRedbookStatus(R.id.rent_panel_one)));
		editRow2 = ((TextView) (indexOfRedbookStatus(R.id.edit_row2)));
		sellLayout = ((LinearLayout) (indexOfRedbookStatus(R.id.sell_layout)));
		addFooter = ((TextView) (indexOfRedbookStatus(R.id.add_footer)));
		periodLabel = ((TextView) (indexOfRedbookStatus(R.id.period_label)));
		propertyNameView = ((TextView) (indexOfRedbookStatus(R.id.property_name_view)));
		editRow3 = ((TextView) (indexOfRedbookStatus(R.id.edit_row3)));
		priceEdit = ((EditText) (indexOfRedbookStatus(R.id.price_edit)));
		managementFeeEdit = ((EditText) (indexOfRedbookStatus(R.id.management_fee_edit)));
		editFooter = ((TextView) (indexOfRedbookStatus(R.id.edit_footer)));
		editRow8 = ((TextView) (indexOfRedbookStatus(R.id.edit_row8)));
		ageEdit = ((EditText) (indexOfRedbookStatus(R.id.age_edit)));
		addRow7 = ((TextView) (indexOfRedbookStatus(R.id.add_row7)));
		titleLabel = ((TextView) (indexOfRedbookStatus(R.id.title_label)));
		rentOnlyLayout = ((LinearLayout) (indexOfRedbookStatus(R.id.rent_only_layout)));
		structureView = ((TextView) (indexOfRedbookStatus(R.id.structure_view)));
		editRow4 = ((TextView) (indexOfRedbookStatus(R.id.edit_row4)));
		saleRow = ((TextView) (indexOfRedbookStatus(R.id.sale_row)));
		addRow3 = ((TextView) (indexOfRedbookStatus(R.id.add_row3)));
		addRow4 = ((TextView) (indexOfRedbookStatus(R.id.add_row4)));
		editRow1 = ((TextView) (indexOfRedbookStatus(R.id.edit_row1)));
		rentSourceLabel = ((TextView) (indexOfRedbookStatus(R.id.rent_source_label)));
		areaEdit = ((EditText) (indexOfRedbookStatus(R.id.area_edit)));
		paymentLayout = ((LinearLayout) (indexOfRedbookStatus(R.id.payment_layout)));
		addRow5 = ((TextView) (indexOfRedbookStatus(R.id.add_row5)));
		fitmentView = ((TextView) (indexOfRedbookStatus(R.id.fitment_view)));
		floorEdit = ((EditText) (indexOfRedbookStatus(R.id.floor_edit)));
		addRow2 = ((TextView) (indexOfRedbookStatus(R.id.add_row2)));
		rentRow = ((TextView) (indexOfRedbookStatus(R.id.rent_row)));
		// Each clickable row gets a handler built with this fragment. A null lookup skips that
		// row, so a layout without the id leaves it inert rather than crashing.
		View view = indexOfRedbookStatus(R.id.payment_layout);
		if (view != null) {
			view.setOnClickListener(new HouseEditPaymentClick(this));
		}
		view = indexOfRedbookStatus(R.id.component_1);
		if (view != null) {
			view.setOnClickListener(new HouseEditPropertyTypeClick(this));
		}
		view = indexOfRedbookStatus(R.id.component_2);
		if (view != null) {
			view.setOnClickListener(new HouseEditTitleClick(this));
		}
		view = indexOfRedbookStatus(R.id.component_3);
		if (view != null) {
			view.setOnClickListener(new HouseEditRoomTypeClick(this));
		}
		view = indexOfRedbookStatus(R.id.component_4);
		if (view != null) {
			view.setOnClickListener(new HouseEditFitmentClick(this));
		}
		view = indexOfRedbookStatus(R.id.component_7);
		if (view != null) {
			view.setOnClickListener(new HouseEditProduceTimeClick(this));
		}
		view = indexOfRedbookStatus(R.id.component_8);
		if (view != null) {
			view.setOnClickListener(new HouseEditUsingYearsClick(this));
		}
		view = indexOfRedbookStatus(R.id.component_6);
		if (view != null) {
			view.setOnClickListener(new HouseEditStructureClick(this));
		}
		view = indexOfRedbookStatus(R.id.config_layout);
		if (view != null) {
			view.setOnClickListener(new HouseEditSupportClick(this));
		}
		view = indexOfRedbookStatus(R.id.component_5);
		if (view != null) {
			view.setOnClickListener(new HouseEditOrientationClick(this));
		}
		view = indexOfRedbookStatus(R.id.redbook_layout);
		if (view != null) {
			view.setOnClickListener(new HouseEditRedbookClick(this));
		}
		view = indexOfRedbookStatus(R.id.remove_board);
		if (view != null) {
			view.setOnClickListener(new HouseEditDescriptionClick(this));
		}
		view = indexOfRedbookStatus(R.id.component_0);
		if (view != null) {
			view.setOnClickListener(new HouseEditPropertyClick(this));
		}
		// Runs last, after every field and listener above has been assigned.
		initViews();
	}

	/**
	 * Posts rather than displaying directly, so the inherited display runs on handler's thread
	 * whatever thread calls this; the runnable carries this fragment and the message.
	 */
	@Override
	public void showError(String message) {
		handler.post(new HouseEditMessageRunnable(this, message));
	}

	/**
	 * Returns null before onCreateView stores rootView, and also for ids the layout lacks.
	 */
	public View indexOfRedbookStatus(int id) {
		return (rootView == null) ? null : rootView.findViewById(id);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		initPresenters(savedInstanceState);
		super.onCreate(savedInstanceState);
	}

	/**
	 * Keeps the superclass's view if it returns one; otherwise it inflates house_edit_fragment_ex
	 * without attaching it, since the fragment manager adds it to container.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = super.onCreateView(inflater, container, savedInstanceState);
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.house_edit_fragment_ex,
					container, false);
		}
		return this.rootView;
	}

	/**
	 * The superclass setup runs first, then the binding, which needs the rootView already returned
	 * by onCreateView.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		getPaymentConfig();
	}

	/**
	 * Calls the inherited showError directly and bypasses this class's posting override.
	 */
	private void superShowError(String message) {
		super.showError(message);
	}
}
