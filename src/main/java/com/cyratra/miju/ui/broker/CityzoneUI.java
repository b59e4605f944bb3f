/*
 * Lets the user pick a city zone and then a district within it. After the views are bound,
 * initViews loads and sorts the zones into districtList, finds the starting position from the
 * zoneId extra, attaches item listeners and selects that zone. Selecting a zone loads its
 * districts into zoneList and checks the one that matches the districtId extra.
 * saveResultInBackground returns the chosen district and zone as the activity result, reading
 * selectedDistrict and selectedCityzone.
 */
package com.cyratra.miju.ui.broker;

import android.content.Context;
import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.cyratra.miju.R;
import com.cyratra.miju.domain.Cityzone;
import com.cyratra.miju.domain.District;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.ui.base.BaseActivity;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_brokerzy_cityzone_select)
public class CityzoneUI extends BaseActivity {

    public static int defaultSelection = -1;
    @ViewById(R.id.lv_districts)
    ListView districtList;

    @ViewById(R.id.zones)
    ListView zoneList;

    ArrayAdapter<District> districtAdapter;
    /**
     * Id of the district to check once districts are shown; 0 skips the check.
     */
    @Extra
    long districtId;
    /**
     * Id of the zone to select at start; 0 or a negative value matches nothing, so the first zone
     * is used.
     */
    @Extra
    long zoneId;
    @Bean
    AccountService districtService;
    List<District> districts;
    private CityzoneAdapter cityzoneAdapter;
    private Cityzone selectedCityzone;
    public boolean initialized = false;
    protected Context context = this;
    /**
     * Stays 0 unless findInitialPosition finds a zone whose id equals zoneId.
     */
    private int selectedIndex = 0;
    District selectedDistrict;

    void loadDistricts(int cityzoneId) {
        districts = districtService.getDistricts(cityzoneId);
        showDistricts(districts);
    }

    /**
     * Does nothing when the zone list is empty, so zoneList keeps whatever adapter it had (none at
     * start). Otherwise it marks position i, invalidates the adapter so the highlight redraws, and
     * loads that zone's districts, narrowing the long id to int for the service call.
     */
    void selectCityzone(int i) {
        if (cityzoneAdapter.getCount() > 0) {
            cityzoneAdapter.setSelectedPosition(i);
            cityzoneAdapter.notifyDataSetInvalidated();
            selectedCityzone = (Cityzone) cityzoneAdapter.getItem(i);
            loadDistricts((int) selectedCityzone.getId());
        }
    }

    /**
     * Linear scan for the zone whose id equals zoneId. Example: sorted ids 5, 8, 12 with zoneId 8
     * gives selectedIndex 1, while zoneId 9 or 0 matches nothing and leaves 0.
     */
    private void findInitialPosition(List<Cityzone> cityzones) {
        int i = 0;
        for (Cityzone cz : cityzones) {
            if (zoneId > 0 && cz.id == zoneId) {
                selectedIndex = i;
                break;
            }
            i++;
        }
    }

    private void bindListeners() {
        districtList.setOnItemClickListener(new CityzoneItemClickListener(this));
        zoneList.setOnItemClickListener(new DistrictItemClickListener(this));
    }

    private void setupAdapters() {
        // The list is sorted before both the adapter and the position search see it, so
        // selectedIndex refers to the sorted order.
        List<Cityzone> cityzones = districtService.getCityzones(2);
        Collections.sort(cityzones, new CityzoneSeqComparator(this));
        cityzoneAdapter = new CityzoneAdapter(this, getActivity(), cityzones);
        findInitialPosition(cityzones);
        districtList.setAdapter(cityzoneAdapter);
    }

    /**
     * Order matters: the adapter must exist before selectCityzone reads cityzoneAdapter.
     */
    @AfterViews
    void initViews() {
        setupAdapters();
        bindListeners();
        selectCityzone(selectedIndex);
    }

    /**
     * A new adapter is built on every call and replaces any earlier district list.
     */
    void showDistricts(List<District> districts) {
        districtAdapter = new ArrayAdapter<District>(this, R.layout.view_broker_select_item,
                districts);
        zoneList.setAdapter(districtAdapter);

        if (districtId != 0) {
            // Iterate over the loaded districts. If we find the
            // district that was passed to us as an extra, set it as checked
            Iterator<District> itr = this.districts.iterator();
            // Reads the districts field, which loadDistricts assigns before calling here, so it is
            // the same list as the parameter.
            while (itr.hasNext()) {
                District district = itr.next();
                if (district.getId() == districtId) {
                    // Single choice mode is turned on only when a match exists, and the checked
                    // position comes from the adapter's lookup of that same object.
                    zoneList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                    zoneList.requestFocus();
                    zoneList.setItemChecked(districtAdapter.getPosition(district), true);
                    break;
                }
            }
        }
    }


    /**
     * When selectedDistrict is null, a toast asks for a selection and the screen stays open.
     * Otherwise the district's and zone's ids and names go into the result intent under these four
     * keys before finishing.
     */
    @Background
    void saveResultInBackground() {
        if (selectedDistrict != null) {
            Intent intent = new Intent();
            intent.putExtra("districtId", selectedDistrict.getId());
            intent.putExtra("districtName", selectedDistrict.getName());
            intent.putExtra("cityzoneName", selectedCityzone.getName());
            intent.putExtra("cityzoneId", selectedCityzone.getId());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            showToast("请选择服务片区");
        }
    }

    /**
     * Closes without setting a result.
     */
    @Click
    public void onBackClicked() {
        finish();
    }
}
