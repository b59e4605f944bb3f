/*
 * Sets up a HouseQueryFragment subclass by hand. It reads the trade type argument and creates its
 * service and adapter instances in onCreate. It inflates its own layout when the parent supplies
 * no view, then looks up each input view and runs setup once the view exists. Views are found
 * through rootView, so findView returns null before onCreateView has run. District grid taps reach
 * onDistrictItemClick through CriteriaItemClickListener.
 */
package com.cyratra.miju.ui.client2;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyratra.miju.enums.TradeType;
import com.cyratra.miju.service.PropertyManager;
import com.cyratra.miju.service.ServiceManager;
import com.cyratra.miju.ui.common.ActivityDistrictListAdapter;

public final class CriteriaFilterFragment extends HouseQueryFragment {
    private View rootView;

    /**
     * Runs before super.onCreate, so the argument and the service and adapter fields are set by
     * the time the parent's onCreate runs.
     */
    private void initDependencies(Bundle savedInstanceState) {
        readArguments();
        this.settingsService = ServiceManager.getInstance(getActivity());
        this.districtAdapter = ActivityDistrictListAdapter.create(getActivity());
        this.houseService = PropertyManager.getInstance(getActivity());
    }

    public static CriteriaFilterFragmentBuilder builder() {
        return new CriteriaFilterFragmentBuilder();
    }

    /**
     * Casts each found view into its field; a missing id leaves that field null, and the grid
     * listener is attached only when the grid exists. The three setup calls and initViews come
     * after, once the fields are assigned.
     */
    private void bindViews() {
        this.bedroom3Box = (CheckBox) findView(2131099992);
        this.districtContainer = (LinearLayout) findView(2131100001);
        this.bedroom4Box = (CheckBox) findView(2131099993);
        this.bedroom1Box = (CheckBox) findView(2131099989);
        this.maxPriceInput = (EditText) findView(2131099997);
        this.districtGrid = (GridView) findView(2131099724);
        this.maxAreaInput = (EditText) findView(2131100000);
        this.minAreaInput = (EditText) findView(2131099999);
        this.priceUnitText = (TextView) findView(2131099998);
        this.minPriceInput = (EditText) findView(2131099996);
        this.bedroom5Box = (CheckBox) findView(2131099994);
        this.bedroom2Box = (CheckBox) findView(2131099990);
        this.bedroomAnyBox = (CheckBox) findView(2131099988);
        AdapterView<?> adapterView = (AdapterView) findView(2131099724);
        if (adapterView != null) {
            adapterView.setOnItemClickListener(new CriteriaItemClickListener(this));
        }
        ((ServiceManager) this.settingsService).upSync();
        ((ActivityDistrictListAdapter) this.districtAdapter).refreshColumnWidth();
        ((PropertyManager) this.houseService).buildPropertyQuery();
        initViews();
    }

    /**
     * A value of the wrong type is logged and priceUnitArg keeps its default; missing arguments
     * are ignored.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("saleRentType")) {
                try {
                    this.priceUnitArg = (TradeType) args.getSerializable("saleRentType");
                } catch (ClassCastException e) {
                    Log.e("CriteriaFilterFragment_", "Could not cast argument to the expected type, the field is left to its default value", e);
                }
            }
        }
    }

    public View findView(int id) {
        return this.rootView == null ? null : this.rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    /**
     * Prefers the view from the parent class and inflates its own layout only when that is null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (this.rootView == null) {
            this.rootView = inflater.inflate(2130903109, container, false);
        }
        return this.rootView;
    }

    /**
     * Views are bound only after the parent has finished its own onViewCreated.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews();
    }
}
