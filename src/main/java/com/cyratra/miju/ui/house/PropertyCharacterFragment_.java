/*
 * Carries out PropertyCharacterFragment's annotations. onCreate injects the two services before
 * the base call, onCreateView inflates the layout, and onViewCreated binds each view, wires the
 * map click, prepares the services and calls setupViews. loadProperty is moved to a background
 * executor and showProperty is posted through handler, so the base code can do its I/O off the
 * main thread and then update the views on it. Runtime exceptions inside either task are logged
 * rather than rethrown.
 */
package com.cyratra.miju.ui.house;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.domain.Property;
import com.cyratra.miju.service.AccountServiceImpl;
import com.cyratra.miju.service.PropertyManager;

import org.androidannotations.api.BackgroundExecutor;

public final class PropertyCharacterFragment_
    extends PropertyCharacterFragment
{

    private View rootView;
    /**
     * Handler() binds to the looper of the thread that builds the fragment, so the fragment must
     * be created on the main thread for showProperty to run there.
     */
    private Handler handler = new Handler();

    private void initDependencies(Bundle savedInstanceState) {
        // The services are taken with the activity, which is already attached by the time onCreate
        // calls this.
        locationDao = AccountServiceImpl.getInstance(getActivity());
        propertyDao = PropertyManager.getInstance(getActivity());
    }

    public static PropertyCharacterFragmentBuilder builder() {
        return new PropertyCharacterFragmentBuilder();
    }

    private void bindViews() {
        // Each lookup goes through rootView; an id missing from the layout leaves the field null,
        // and the base code would then fail on first use.
        districtText = ((TextView) findChildView(R.id.districtText));
        greenaryRateText = ((TextView) findChildView(R.id.greenaryRateText));
        propertyTypeText = ((TextView) findChildView(R.id.propertyTypeText));
        labelText2 = ((TextView) findChildView(R.id.labelText2));
        developerText = ((TextView) findChildView(R.id.developerText));
        photoList = ((ListView) findChildView(R.id.photoList));
        labelText1 = ((TextView) findChildView(R.id.labelText1));
        packsDetailText = ((TextView) findChildView(R.id.packsDetailText));
        propertyFeeText = ((TextView) findChildView(R.id.propertyFeeText));
        capacityText = ((TextView) findChildView(R.id.capacityText));
        summaryText = ((TextView) findChildView(R.id.summaryText));
        totalHouseText = ((TextView) findChildView(R.id.totalHouseText));
        labelText3 = ((TextView) findChildView(R.id.labelText3));
        buildingAreaText = ((TextView) findChildView(R.id.buildingAreaText));
        manageCompanyText = ((TextView) findChildView(R.id.manageCompanyText));
        cityzoneText = ((TextView) findChildView(R.id.cityzoneText));
        propertyRightText = ((TextView) findChildView(R.id.propertyRightText));
        addressText = ((TextView) findChildView(R.id.addressText));
        aliasText = ((TextView) findChildView(R.id.aliasText));
        averagePriceText = ((TextView) findChildView(R.id.averagePriceText));
        buildingNameText = ((TextView) findChildView(R.id.buildingNameText));
        finishDateText = ((TextView) findChildView(R.id.finishDateText));
        {
            // The map click is wired only if the layout has a view with id openMap.
            View view = findChildView(R.id.openMap);
            if (view!= null) {
                view.setOnClickListener(new UnonymousView(this));
            }
        }
        ((AccountServiceImpl) locationDao).initServices();
        ((PropertyManager) propertyDao).buildPropertyQuery();
        // Runs last so every field it reads is already bound.
        setupViews();
    }

    public View findChildView(int id) {
        // Returns null until onCreateView has stored the root view.
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public void loadProperty(final long propertyId) {
        // Returns at once; the base loadProperty runs on a worker thread and its finally ends by
        // posting showProperty.
        BackgroundExecutor.execute(new Runnable() {


            @Override
            public void run() {
                try {
                    PropertyCharacterFragment_.super.loadProperty(propertyId);
                } catch (RuntimeException e) {
                    Log.e("PropertyCharacterFragment_", "A runtime exception was thrown while executing code in a runnable", e);
                }
            }

        });
    }

    @Override
    public void showProperty(final Property property) {
        // Posting keeps the view updates on the handler's thread even when this is called from the
        // worker.
        handler.post(new Runnable() {


            @Override
            public void run() {
                try {
                    PropertyCharacterFragment_.super.showProperty(property);
                } catch (RuntimeException e) {
                    Log.e("PropertyCharacterFragment_", "A runtime exception was thrown while executing code in a runnable", e);
                }
            }

        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Dependencies are set before super.onCreate so they already exist for any later lifecycle
        // step.
        initDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base Fragment returns null from onCreateView, so the layout is inflated here;
        // attachToRoot is false because the fragment manager adds the view itself.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.property_info_character, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated follows onCreateView, so rootView is set before any view is looked up.
        bindViews();
    }

}
