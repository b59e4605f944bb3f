/*
 * Shows and edits the current broker account's profile: name, gender, phone, company, store,
 * districts, familiar properties, signature, Weibo binding and the latest photo-text group.
 * loadProfile fills the fields from AccountService once views are bound, and again when a child
 * screen returns result 11. Each edit handler launches an editor screen with a request code. The
 * matching result method copies the returned extras into fields and text views when the result
 * code matches. Gender is chosen in a PairChoiceDialog whose two callbacks save it in the
 * background and report through updateGender.
 */
package com.cyratra.miju.ui.client2;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cyratra.miju.domain.Account;
import com.cyratra.miju.domain.Cityzone;
import com.cyratra.miju.domain.District;
import com.cyratra.miju.domain.PhotoTextGroup;
import com.cyratra.miju.domain.Property;
import com.cyratra.miju.domain.User;
import com.cyratra.miju.model.AccountModel;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.service.SyncManager;
import com.cyratra.miju.ui.broker.AddBrokerPhotoUI_;
import com.cyratra.miju.ui.common.ConfirmTextDialog;
import com.cyratra.miju.ui.common.PairChoiceCallback;
import com.cyratra.miju.ui.common.PairChoiceDialog;
import com.cyratra.miju.ui.profile.EditCompanyIntentBuilder;
import com.cyratra.miju.ui.profile.EditCompanyUI_;
import com.cyratra.miju.ui.profile.EditFamiliarPropertyIntentBuilder;
import com.cyratra.miju.ui.profile.EditFamiliarPropertyUI_;
import com.cyratra.miju.ui.profile.EditPhoneSendCodeUI_;
import com.cyratra.miju.ui.profile.EditPropertyDistrictIntentBuilder;
import com.cyratra.miju.ui.profile.EditPropertyDistrictUI_;
import com.cyratra.miju.ui.profile.EditSignatureIntentBuilder;
import com.cyratra.miju.ui.profile.EditSignatureUI_;
import com.cyratra.miju.ui.profile.EditStoreIntentBuilder;
import com.cyratra.miju.ui.profile.EditStoreUI_;
import com.cyratra.miju.ui.share.BindingWeiboIsclientUI_;
import com.cyratra.miju.ui.share.BindingWeiboUI_;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(2130903074)
public class BrokerProfileFragment extends Fragment implements PairChoiceCallback {
    @Bean
    AccountService accountService;
    /**
     * These argument fields are overwritten by loadProfile and by the editor result handlers, so
     * they track the latest known values.
     */
    @FragmentArg
    long companyId;
    @FragmentArg
    String companyName;
    @FragmentArg
    String districtIds;
    @FragmentArg
    String districtNames;
    @FragmentArg
    String familiarPropertyIds;
    @ViewById(2131099743)
    ListView listView;
    boolean loading;
    /**
     * Filled lazily by getMetrics from the default display and then cached.
     */
    private DisplayMetrics metrics;
    @ViewById
    LinearLayout picsLayout;
    @FragmentArg
    String propertyNames;
    PairChoiceDialog genderDialog;
    @Bean
    SyncManager profileService;
    @FragmentArg
    String signature;
    Account account;
    PhotoTextAdapter adapter;
    /**
     * Holds at most the single selected group; it feeds the list adapter and the computed height
     * of picsLayout.
     */
    ArrayList<PhotoTextGroup> displayGroups;
    /**
     * Stays 1.0 until loadProfile reads the display density; it scales the per-group heights.
     */
    private float density;
    int itemWidth;
    ArrayList<PhotoTextGroup> photoGroups;
    /**
     * Cached by getWidthPixels on first use.
     */
    Integer screenWidth;
    /**
     * The last group returned by getPhotoTextGroups; the photo editor is opened for its id, or
     * with no id when there is no group.
     */
    PhotoTextGroup selectedGroup;
    String weiboToken;
    @ViewById
    ImageView weiboIcon;
    @ViewById
    ImageView weiboIcon2;
    @ViewById
    LinearLayout bindLayout;
    @ViewById
    ImageView avatarIcon;
    @ViewById
    LinearLayout infoLayout;
    @ViewById
    TextView nameText;
    @ViewById
    TextView genderText;
    @ViewById
    TextView phoneText;
    @ViewById
    LinearLayout phoneLayout;
    @ViewById
    TextView companyText;
    @ViewById
    TextView storeText;
    @ViewById
    TextView districtText;
    @ViewById
    TextView propertyText;
    @ViewById
    TextView signatureText;

    {
        this.loading = false;
        this.density = 1.0f;
    }

    /**
     * Reads the default display once and caches it; the fragment must be attached to an activity
     * on the first call.
     */
    private DisplayMetrics getMetrics() {
        if (this.metrics == null) {
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            this.metrics = new DisplayMetrics();
            display.getMetrics(this.metrics);
        }
        return this.metrics;
    }

    /**
     * Prefills the company editor from the account loaded by loadProfile; request 150 is handled
     * by onCompanyResult.
     */
    @Click
    public void editCompany() {
        EditCompanyIntentBuilder intentBuilder = EditCompanyUI_.intentBuilder(getActivity());
        intentBuilder.companyId(this.account.getCompanyId());
        intentBuilder.companyName(this.account.getCompanyName());
        intentBuilder.startForResult(150);
    }

    /**
     * The position is ignored; any row opens the editor for the selected group.
     */
    @ItemClick(2131099743)
    void onPhotoItemClick(int pos) {
        if (this.selectedGroup != null) {
            AddBrokerPhotoUI_.builder(getActivity()).withPtgId(this.selectedGroup.id).launch();
        } else {
            AddBrokerPhotoUI_.builder(getActivity()).launch();
        }
    }

    /**
     * The editor signals success by returning 150 as the result code; companyId falls back to -1
     * when the extra is absent.
     */
    @OnActivityResult(150)
    void onCompanyResult(int result, Intent data) {
        if (result == 150) {
            this.companyName = data.getStringExtra("company").toString();
            this.companyId = data.getLongExtra("companyId", -1L);
            if (this.companyName != null) {
                this.companyText.setText(this.companyName);
            }
        }
    }

    /**
     * 0 is Toast.LENGTH_SHORT.
     */
    protected void showToast(String text) {
        Toast.makeText(getActivity(), text, 0).show();
    }

    /**
     * Sets weiboIcon to the same image loadProfile uses when no Weibo token is stored; nothing
     * changes on failure.
     */
    @UiThread
    void updateAvatar(boolean succeed) {
        if (succeed) {
            this.weiboIcon.setImageResource(2130837807);
        }
    }

    /**
     * Gender 1 shows male and any other value female; on failure, the text already set by onFirst
     * or onSecond stays.
     */
    @UiThread
    void updateGender(boolean succeed, int gender) {
        if (succeed) {
            showToast("修改成功！");
            if (gender == 1) {
                this.genderText.setText("男");
            } else {
                this.genderText.setText("女");
            }
        }
    }

    /**
     * Scales by densityDpi / 160, the baseline density, truncated to int; for example, 6 dp at 480
     * dpi gives 18 px.
     */
    protected int dpToPx(int dp) {
        return (int) ((((double) getMetrics().densityDpi) / 160.0d) * ((double) dp));
    }

    /**
     * Created right after injection so the dialog exists before showGenderDialog; its two choices
     * call back onFirst and onSecond.
     */
    @AfterInject
    void initDialog() {
        this.genderDialog = new PairChoiceDialog(getActivity());
        this.genderDialog.setListener(this);
    }

    /**
     * A child screen returning result 11 for request 11 triggers a full reload, including the
     * photo groups.
     */
    @OnActivityResult(11)
    void onRefreshResult(int result, Intent data) {
        if (result == 11) {
            loadProfile();
        }
    }

    /**
     * Passes the ids held by the fragment but the names from the account; request 146 is handled
     * by onPropertyResult.
     */
    @Click
    public void editFamiliarProperty() {
        EditFamiliarPropertyIntentBuilder intentBuilder = EditFamiliarPropertyUI_.intentBuilder(getActivity());
        intentBuilder.propertyIds(this.familiarPropertyIds);
        intentBuilder.propertyNames(this.account.familiarPropertyNames);
        intentBuilder.startForResult(146);
    }

    /**
     * Sends a model with only gender set. A sync broadcast follows any update call that returns,
     * whatever it returned. The finally block reports to updateGender in every case, with false if
     * the call throws.
     */
    @Background
    void saveGender(int gender) {
        AccountModel accountModel = new AccountModel();
        accountModel.setGender(gender);
        boolean succeed = false;
        try {
            succeed = this.accountService.updateAccount(accountModel);
            getActivity().sendBroadcast(new Intent("com.cyratra.miju.action_req_sync_working"));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            updateGender(succeed, gender);
        }
    }

    /**
     * Makes the text visible again, because loadProfile hides it when no properties are stored.
     */
    @OnActivityResult(146)
    void onPropertyResult(int result, Intent data) {
        if (result == 146) {
            this.propertyNames = data.getStringExtra("propertyNames").trim();
            this.familiarPropertyIds = data.getStringExtra("propertyIds").trim();
            this.propertyText.setText(this.propertyNames);
            this.propertyText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With no stored district ids, the editor opens empty; otherwise it is prefilled with ids and
     * names. Code 145 is handled by onDistrictResult.
     */
    @Click
    public void editDistrict() {
        if (this.districtIds == null || this.districtIds.equals("")) {
            EditPropertyDistrictUI_.intentBuilder(getActivity()).startActivity(145);
            return;
        }
        EditPropertyDistrictIntentBuilder intentBuilder = EditPropertyDistrictUI_.intentBuilder(getActivity());
        intentBuilder.putDistrictIds(this.districtIds);
        intentBuilder.putDistrictName(this.districtNames);
        intentBuilder.startActivity(145);
    }

    /**
     * Makes the text visible again, because loadProfile hides it when no districts are stored.
     */
    @OnActivityResult(145)
    void onDistrictResult(int result, Intent data) {
        if (result == 145) {
            this.districtNames = data.getStringExtra("districtName").trim();
            this.districtIds = data.getStringExtra("districtIds").trim();
            this.districtText.setText(this.districtNames);
            this.districtText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts the editor from the store name currently shown, so an earlier returned edit is what
     * it sees, not the account value.
     */
    @Click
    public void editStore() {
        String source = this.storeText.getText().toString().trim();
        EditStoreIntentBuilder intentBuilder = EditStoreUI_.intentBuilder(getActivity());
        intentBuilder.putStoreName(source);
        intentBuilder.startActivity(151);
    }

    @OnActivityResult(151)
    void onStoreResult(int result, Intent data) {
        if (result == 151) {
            this.storeText.setText(data.getStringExtra("storeName"));
        }
    }

    @Click
    public void editSignature() {
        String source = this.signatureText.getText().toString().trim();
        EditSignatureIntentBuilder intentBuilder = EditSignatureUI_.intentBuilder(getActivity());
        intentBuilder.putSignature(source);
        intentBuilder.startActivity(147);
    }

    /**
     * Makes the signature visible again, because loadProfile hides it when empty.
     */
    @OnActivityResult(147)
    void onSignatureResult(int result, Intent data) {
        if (result == 147) {
            this.signature = data.getExtras().getString("signature");
            this.signatureText.setText(this.signature);
            this.signatureText.setVisibility(View.VISIBLE);
        }
    }

    @Click
    public void showGenderDialog() {
        this.genderDialog.show();
    }

    /**
     * Registered for request 149 but acts only when the phone editor returns result code 1010.
     */
    @OnActivityResult(149)
    void onPhoneResult(int result, Intent data) {
        if (result == 1010) {
            this.phoneText.setText(data.getStringExtra("phone").trim());
        }
    }

    @Click
    public void editPhone() {
        EditPhoneSendCodeUI_.create(getActivity()).startForResult(149);
    }

    /**
     * Same routing as a photo row click: the selected group's id when one exists, otherwise a
     * fresh editor.
     */
    @Click
    public void addPhoto() {
        if (this.selectedGroup != null) {
            AddBrokerPhotoUI_.builder(getActivity()).withPtgId(this.selectedGroup.id).launch();
        } else {
            AddBrokerPhotoUI_.builder(getActivity()).launch();
        }
    }

    /**
     * The text changes at once, before the background save finishes; choice 1 is male and 2
     * female, matching loadProfile's mapping.
     */
    @Override
    public void onFirst() {
        saveGender(1);
        this.genderText.setText("男");
        this.genderDialog.dismiss();
    }

    @Override
    public void onSecond() {
        saveGender(2);
        this.genderText.setText("女");
        this.genderDialog.dismiss();
    }

    /**
     * With no token, scans installed packages for a name containing "sina" and opens the
     * client-based binding screen if one is found, else the other binding screen. With a token, it
     * asks for confirmation through ConfirmTextDialog, whose callback is ShareDialogListener.
     */
    @Click
    public void bindWeibo() {
        String packageName = null;
        if (this.weiboToken == null || this.weiboToken.equals("")) {
            List<PackageInfo> packages = getActivity().getPackageManager().getInstalledPackages(0);
            for (int i = 0; i < packages.size(); i++) {
                PackageInfo packageInfo = (PackageInfo) packages.get(i);
                // The loop keeps the last match; only whether any match exists matters below.
                packageName = packageInfo.packageName.indexOf("sina") != -1 ? packageInfo.packageName : packageName;
            }
            if (packageName != null) {
                BindingWeiboIsclientUI_.createBuilder(getActivity()).launch();
                return;
            } else {
                BindingWeiboUI_.createBuilder(getActivity()).launch();
                return;
            }
        }
        ConfirmTextDialog dialog = new ConfirmTextDialog(getActivity());
        dialog.setCallback(new ShareDialogListener(this, dialog));
        dialog.show();
    }

    /**
     * Reads the width from getMetrics once and caches it in screenWidth.
     */
    protected int getWidthPixels() {
        if (this.screenWidth == null) {
            this.screenWidth = Integer.valueOf(getMetrics().widthPixels);
        }
        return this.screenWidth.intValue();
    }

    /**
     * Runs after views bind and on result 11; when there is no current account, nothing is
     * touched. Names for districts and familiar properties are built by looking up each id in
     * comma-separated lists.
     */
    @AfterViews
    void loadProfile() {
        this.account = this.accountService.getCurrentAccount();
        int i;
        Cityzone cityzone;
        Property property;
        if (this.account != null) {
            User user = this.account.getUser();
            if (user != null) {
                this.nameText.setText(user.getName());
                if (user.getGender() == 1) {
                    this.genderText.setText("男");
                } else if (user.getGender() == 2) {
                    this.genderText.setText("女");
                }
                this.phoneText.setText(user.getPhone());
                // An empty signature hides the text view.
                if (user.getSignature() == null || user.getSignature().equals("")) {
                    this.signatureText.setVisibility(View.GONE);
                } else {
                    this.signatureText.setText(user.getSignature());
                }
                this.weiboToken = user.getSinaWeiboAccessToken();
                // An empty or missing token selects the unbound icon; any token selects the other
                // one.
                if (this.weiboToken == null || this.weiboToken.equals("")) {
                    this.weiboIcon.setImageResource(2130837807);
                } else {
                    this.weiboIcon.setImageResource(2130837806);
                }
            }
            this.companyText.setText(this.account.getCompanyName());
            this.storeText.setText(this.account.getStoreName());
            String districtCityzoneIds = this.account.getZoneIds();
            this.districtIds = this.account.getPropertyDistrictIds();
            String[] devIds;
            District district;
            // Districts are shown only when both the zone ids and the district ids are non-empty;
            // the zone ids are not otherwise used here.
            if (districtCityzoneIds == null || this.districtIds == null || districtCityzoneIds.equals("") || this.districtIds.equals("")) {
                this.districtText.setVisibility(View.GONE);
            } else {
                devIds = this.districtIds.split(",");
                this.districtNames = "";
                // Each id must parse as a long. Ids "3,7" whose district and cityzone both resolve
                // give "<zone>-<district>  <zone>-<district>  " with trailing spaces kept; an id
                // whose district or cityzone is missing is skipped.
                for (i = 0; i < devIds.length; i++) {
                    district = this.accountService.getDistrict(Long.parseLong(devIds[i]));
                    cityzone = district == null ? null : this.accountService.getCityzone((long) district.getCityzoneId());
                    if (!(district == null || cityzone == null)) {
                        this.districtNames += cityzone.getName() + "-" + district.getName() + "  ";
                    }
                }
                this.districtText.setText(this.districtNames);
            }
            this.familiarPropertyIds = this.account.getFamiliarPropertyIds();
            int length;
            if (this.familiarPropertyIds == null || this.familiarPropertyIds.equals("")) {
                this.propertyText.setVisibility(View.GONE);
            } else {
                devIds = this.familiarPropertyIds.split(",");
                this.propertyNames = "";
                // Names are joined with two spaces and trimmed once at the end; properties with no
                // name are skipped.
                for (i = 0; i < devIds.length; i++) {
                    property = this.accountService.getProperty(Long.parseLong(devIds[i]));
                    if (!(property == null || property.getName() == null)) {
                        this.propertyNames += property.getName() + "  ";
                    }
                }
                this.propertyText.setText(this.propertyNames.trim());
            }
            // These local metrics are used only for density; the width comes from getWidthPixels.
            Display display = getActivity().getWindow().getWindowManager().getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            int screenWidthPix = metrics.widthPixels;
            this.density = metrics.density;
            this.photoGroups = new ArrayList();
            this.displayGroups = new ArrayList();
            int gridPadingLeft = dpToPx(6);
            int gridPadingRight = dpToPx(6);
            int gridHorizontalSpace = dpToPx(2);
            // Four columns. On a 1080 px screen at 480 dpi: (1080 - 36) / 4 - 12 = 249.
            this.itemWidth = ((getWidthPixels() - (gridPadingLeft + gridPadingRight)) / 4) - (gridHorizontalSpace * 2);
            if (this.account != null) {
                this.photoGroups = this.accountService.getPhotoTextGroups(this.account.id);
                int gSize = this.photoGroups.size();
                if (gSize > 0) {
                    // Only the last group returned by the service is shown.
                    this.selectedGroup = (PhotoTextGroup) this.photoGroups.get(gSize - 1);
                    this.displayGroups.add(this.selectedGroup);
                }
            }
            if (this.displayGroups.size() > 0) {
                length = this.displayGroups.size();
                int height = 0;
                for (int i2 = 0; i2 < length; i2++) {
                    PhotoTextGroup g = (PhotoTextGroup) this.displayGroups.get(i2);
                    int size = g.pics.size();
                    // A group with more than four pictures gets 200 dp, otherwise 140 dp; at
                    // density 3.0, one group of five pictures gives 600 px.
                    if (size > 4) {
                        height = (int) (height + 200.0F * this.density);
                    } else {
                        height = (int) (height + 140.0F * this.density);
                    }
                }
                // -1 is MATCH_PARENT for the width.
                this.picsLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, height));
                this.adapter = new PhotoTextAdapter(this, getActivity(), this.displayGroups);
                this.listView.setAdapter(this.adapter);
                return;
            }
            // With no group, the whole photo area is hidden.
            this.picsLayout.setVisibility(View.GONE);
        }
    }
}
