/*
 * Lets the user choose districts for three slots, each a city zone plus district picked in a
 * picker opened with request code 0, and saves them to the account. Two parallel lists, districts
 * and cityzoneIds, hold the choices by index. Click handlers set editIndex, addingDistrict and
 * pendingRemove before opening the picker, and onCityzoneResult reads them to decide whether a
 * choice replaces, appends or is inserted at index 1. Saving joins the lists into comma-separated
 * strings kept in the extra fields, which saveAccount writes to the account column by column.
 */
package com.cyratra.miju.ui.profile;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyratra.miju.R;
import com.cyratra.miju.domain.Account;
import com.cyratra.miju.model.AccountModel;
import com.cyratra.miju.model.PropertyDistrictModel;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.ui.base.BaseActivity;
import com.cyratra.miju.ui.broker.CityzoneUI_;
import com.cyratra.miju.ui.broker.CityzoneUIBuilder;
import com.cyratra.miju.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.fragment_edit_property_district)
public class EditPropertyDistrictUI extends BaseActivity
{
    @Bean
    AccountService dataService;
    @Extra
    String cityzoneName;
    @Extra
    String zoneIds;
    @Extra
    String zoneNames;
    @Extra
    String districtIds;
    @Extra
    String districtNames;
    @Extra
    String districtDisplayNames;
    @Extra
    long districtId;

    /**
     * Zone id of the district being edited in the second or third slot, passed to the picker as
     * its preselection.
     */
    long selectedCityzoneId;

    Account account;
    ProgressDialog progressDialog;
    /**
     * When true, the next picker result adds a district instead of replacing the one at editIndex.
     * The slot click handlers set it.
     */
    boolean addingDistrict = false;
    /**
     * Slot (0, 1 or 2) whose view shows the next picker result.
     */
    int editIndex = 0;
    /**
     * Set to 1 by onRemoveSecondClick. The next added district is then placed at index 1 instead
     * of appended, and the flag returns to 0.
     */
    int pendingRemove = 0;
    @ViewById(R.id.listview)
    ListView listView;
    @ViewById
    LinearLayout firstRow;
    @ViewById
    LinearLayout thirdRow;
    @ViewById
    ImageView firstClose;
    @ViewById
    ImageView thirdClose;
    @ViewById
    TextView firstHint;
    @ViewById
    TextView firstPlaceholder;
    @ViewById
    TextView secondPlaceholder;
    @ViewById
    TextView firstName;
    @ViewById
    TextView secondName;
    @ViewById
    TextView thirdName;

    /**
     * onCityzoneResult and both remove handlers change this list and cityzoneIds at the same
     * index, so getCityzoneId(i) gives the zone of districts.get(i).
     */
    private List<PropertyDistrictModel> districts = new ArrayList<PropertyDistrictModel>();
    private List<Long> cityzoneIds = new ArrayList<Long>();
    /**
     * Holds the activity most recently passed through onCreate.
     */
    public static EditPropertyDistrictUI instance;

    @AfterViews
    void initViews() {
        account = dataService.getCurrentAccount();
        // Entry i of the account's zone ids, of districtIds and of the display names must describe
        // the same district. Fewer zone ids or names than district ids throws
        // ArrayIndexOutOfBoundsException. Display names are separated by two spaces, and each
        // stored name gets a two-space prefix.
        if (districtIds != null && districtDisplayNames != null) {
            String[] zoneIds = account.getZoneIds().split(",");
            String[] districtIds = this.districtIds.split(",");
            String[] districtNames = this.districtDisplayNames.split("  ");
            for (int i = 0; i < districtIds.length; i++) {
                PropertyDistrictModel model = new PropertyDistrictModel();
                model.id = Long.parseLong(districtIds[i]);
                model.cityzoneId = Long.parseLong(zoneIds[i]);
                model.name = "  " + districtNames[i];
                districts.add(model);
            }
            // cityzoneIds takes every zone id on the account, so it matches districts in length
            // only when the account has one zone id per district.
            for (int i = 0; i < zoneIds.length; i++) {
                cityzoneIds.add(Long.parseLong(zoneIds[i]));
            }

        }
        if (districts.size() > 0) {
            firstName.setText(districts.get(0).name);
        }
        // Slots two and three start as placeholders. Only list sizes 2 and 3 reveal them, so one
        // district, or more than three, leaves them hidden.
        secondName.setVisibility(View.GONE);
        firstPlaceholder.setVisibility(View.VISIBLE);
        thirdName.setVisibility(View.GONE);
        secondPlaceholder.setVisibility(View.VISIBLE);
        if (districts.size() == 2) {
            showFirstDistrict(districts.get(1).name);
        } else if (districts.size() == 3) {
            showFirstDistrict(districts.get(1).name);
            showThirdDistrict(districts.get(2).name);
        }
    }

    @OnActivityResult(0)
    void onCityzoneResult(int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK. Any other result code, such as a cancelled picker, leaves all
        // state unchanged.
        if (resultCode == -1) {
            cityzoneName = data.getStringExtra("cityzoneName");
            districtDisplayNames = data.getStringExtra("districtName");
            districtId = data.getLongExtra("districtId", -1);
            long cityzoneId = data.getLongExtra("cityzoneId", -1);
            if (cityzoneName != null && districtDisplayNames != null && districtId != -1) {
                boolean exists = false;
                PropertyDistrictModel model = new PropertyDistrictModel();
                // Names take the form two spaces, zone, hyphen, district: zone A with district x
                // gives "  A-x". onSaveClick later splits on that hyphen.
                model.name = "  " + cityzoneName + "-" + districtDisplayNames;
                model.id = districtId;
                model.cityzoneId = cityzoneId;
                for (PropertyDistrictModel district : districts) {
                    // A choice counts as a duplicate when its district id or full name matches any
                    // listed district, in any slot. Duplicates only raise a toast.
                    if (district.id == districtId || district.name.equals(model.name)) {
                        exists = true;
                        break;
                    }
                }
                if (!exists) {
                    if (addingDistrict) {
                        // Inserting at index 1 keeps the third district in place. With [A, B, C],
                        // removing the second leaves [A, C] with pendingRemove 1; picking D for
                        // slot two sets index 1 to D and appends C, giving [A, D, C].
                        if (pendingRemove == 1 && districts.size() > 1) {
                            PropertyDistrictModel temp = districts.get(1);
                            districts.set(1, model);
                            districts.add(temp);
                            Long cityzoneTemp = cityzoneIds.get(1);
                            cityzoneIds.set(1, model.cityzoneId);
                            cityzoneIds.add(cityzoneTemp);
                        } else {
                            districts.add(model);
                            cityzoneIds.add(model.cityzoneId);
                        }
                        pendingRemove = 0;
                    } else {
                        // In edit mode, an empty list means this is the first pick, so it is
                        // appended. Otherwise the district at editIndex and its zone are replaced.
                        if (districts.size() < 1) {
                            districts.add(model);
                            cityzoneIds.add(model.cityzoneId);
                        } else {
                            districts.set(editIndex, model);
                            cityzoneIds.set(editIndex, model.cityzoneId);
                        }
                    }
                    // The slot view updated follows editIndex, not the list position where the
                    // model was stored.
                    if (editIndex == 0) {
                        firstName.setText(model.name);
                    } else if (editIndex == 1) {
                        secondName.setText(model.name);
                        showFirstDistrict(model.name);
                    } else {
                        thirdName.setText(model.name);
                        showThirdDistrict(model.name);
                    }
                } else {
                    showToast("您已选择" + cityzoneName + districtDisplayNames + ",请重新选择！");
                }
            } else {
                // A result without a full selection closes the screen only when no district is
                // held, for example after the picker opened from onCreate returns with nothing
                // chosen.
                if (districts.size() == 0) {
                    finish();
                }
            }
        }

    }

    /**
     * Throws IndexOutOfBoundsException for an index beyond the end of cityzoneIds.
     */
    public long getCityzoneId(int index) {
        return cityzoneIds.get(index);
    }

    @Background
    void saveAccount(AccountModel account) {
        // success reflects only updateAccount. The four column writes use the strings built in
        // onSaveClick. If one of them throws, the exception is printed, success keeps the value
        // already assigned, and onSaveResult still runs from finally.
        boolean success = false;
        try {
            success = dataService.updateAccount(account);
            dataService.updateAccountColumn("zone_ids", (Object) zoneIds);
            dataService.updateAccountColumn("property_district_ids", (Object) districtIds);
            dataService.updateAccountColumn("zone_names", (Object) zoneNames);
            dataService.updateAccountColumn("property_district_names", (Object) districtNames);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            onSaveResult(success);
        }
    }

    /**
     * Reveals the second slot: shows firstRow and secondName with the given text, and hides
     * firstPlaceholder and firstClose.
     */
    public void showFirstDistrict(String name) {
        secondName.setVisibility(View.VISIBLE);
        firstPlaceholder.setVisibility(View.GONE);
        firstRow.setVisibility(View.VISIBLE);
        firstClose.setVisibility(View.GONE);
        secondName.setText(name);
    }

    @UiThread
    void onSaveResult(boolean success) {
        // On success the caller gets districtDisplayNames and districtIds with result code 145.
        // The toast is shown after finish has been called.
        CommonUtils.dismissDialog(progressDialog);
        if (success) {
            Intent res = new Intent();
            res.putExtra("districtName", districtDisplayNames);
            res.putExtra("districtIds", districtIds);
            setResult(145, res);
            finish();
            showToast("保存成功");
        } else {
            showToast("保存失败");
        }
    }

    @Click
    void onRemoveSecondClick() {
        // Requires at least two districts, since remove(1) throws otherwise. pendingRemove makes
        // the next second-slot pick insert at index 1 instead of appending, so a remaining third
        // district keeps its place.
        pendingRemove = 1;
        districts.remove(1);
        cityzoneIds.remove(1);
        firstRow.setVisibility(View.GONE);
        firstClose.setVisibility(View.VISIBLE);
        secondName.setVisibility(View.GONE);
        firstPlaceholder.setVisibility(View.VISIBLE);
    }

    public void showThirdDistrict(String name) {
        thirdRow.setVisibility(View.VISIBLE);
        thirdClose.setVisibility(View.GONE);
        thirdName.setVisibility(View.VISIBLE);
        secondPlaceholder.setVisibility(View.GONE);
        thirdName.setText(name);
    }

    @Click
    void onRemoveThirdClick() {
        // After onRemoveSecondClick, the third slot's district sits at index 1, so with two
        // entries that index is removed: [A, C] becomes [A]. With three entries, index 2 is
        // removed.
        if (districts.size() == 2) {
            districts.remove(1);
            cityzoneIds.remove(1);
        } else {
            districts.remove(2);
            cityzoneIds.remove(2);
        }
        thirdRow.setVisibility(View.GONE);
        thirdClose.setVisibility(View.VISIBLE);
        thirdName.setVisibility(View.GONE);
        secondPlaceholder.setVisibility(View.VISIBLE);
    }

    @Click
    void onFirstZoneClick() {
        CityzoneUIBuilder builder = CityzoneUI_.createBuilder(this);
        // With an empty list, the picker opens with no preselection.
        if (districts.size() > 0) {
            long zoneId = getCityzoneId(0);
            builder.withDistrictId(districts.get(0).id);
            builder.withZoneId(zoneId);
        }
        builder.start(0);
        // editIndex and addingDistrict can be set after start because the result only arrives
        // later, in onCityzoneResult. Slot one always replaces, or adds when the list is empty.
        editIndex = 0;
        addingDistrict = false;
    }

    @Click
    void onSecondZoneClick() {
        CityzoneUIBuilder builder = CityzoneUI_.createBuilder(this);
        editIndex = 1;
        // Slot two adds when fewer than two districts exist or one was just removed. Otherwise it
        // edits index 1 and preselects that district and its zone in the picker.
        if (districts.size() < 2 || pendingRemove == 1) {
            addingDistrict = true;
        } else {
            addingDistrict = false;
            selectedCityzoneId = getCityzoneId(1);
            builder.withDistrictId(districts.get(1).id);
            builder.withZoneId(selectedCityzoneId);
        }
        builder.start(0);
    }

    @Click
    void onThirdZoneClick() {
        CityzoneUIBuilder builder = CityzoneUI_.createBuilder(this);
        editIndex = 2;
        // Slot three adds whenever fewer than three districts exist, even when the list holds only
        // one entry.
        if (districts.size() < 3) {
            addingDistrict = true;
        } else {
            addingDistrict = false;
            selectedCityzoneId = getCityzoneId(2);
            builder.withDistrictId(districts.get(2).id);
            builder.withZoneId(selectedCityzoneId);
        }
        builder.start(0);
    }

    @Click
    void onSaveClick() {
        progressDialog = CommonUtils.showProgressDialog(getActivity(),
                "正在保存...");
        // Each name is trimmed and split on the hyphen, so it must contain one. Districts (5, zone
        // 1, "  A-x") and (9, zone 2, "  B-y") give display "  A-x  B-y", zone names "A,B",
        // district names "x,y", ids "5,9" and zone ids "1,2". The substring calls drop the
        // trailing commas.
        if (districts.size() > 0) {
            districtDisplayNames = "";
            districtIds = "";
            zoneIds = "";
            zoneNames = "";
            districtNames = "";
            for (PropertyDistrictModel district : districts) {
                districtDisplayNames += district.name;
                String[] names = district.name.trim().split("-");
                zoneNames += names[0] + ",";
                districtNames += names[1] + ",";
                districtIds += district.id + ",";
                zoneIds += district.cityzoneId + ",";
            }
            zoneNames = zoneNames.substring(0, zoneNames.length() - 1);
            districtNames = districtNames.substring(0, districtNames.length() - 1);
            districtIds = districtIds.substring(0, districtIds.length() - 1);
            zoneIds = zoneIds.substring(0, zoneIds.length() - 1);
            // The model carries only the district ids; the other joined strings reach the account
            // through the fields that saveAccount reads.
            AccountModel model = new AccountModel();
            model.setPropertyDistrictIds(districtIds);
            saveAccount(model);
        } else {
            showToast("至少选择一个服务片区");
        }
    }

    @Click
    public void onBackClick() {

        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // With no district ids supplied, the picker opens straight away, before super.onCreate,
        // and its result arrives through onCityzoneResult.
        instance = this;
        if (districtIds == null || districtIds.equals("")) {
            CityzoneUIBuilder builder = CityzoneUI_.createBuilder(this);
            builder.start(0);
        }
        super.onCreate(savedInstanceState);
    }
}
