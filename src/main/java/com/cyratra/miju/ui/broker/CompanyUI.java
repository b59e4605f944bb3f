/*
 * Lists companies for the user to pick from, with a search field. initViews sets single-choice
 * mode, attaches the item listener, loads the stored companies with an added "other company" entry
 * and attaches the search watcher. Each search runs in queryCompaniesInBackground and always
 * reaches showResult on the UI thread. On success, showResult replaces the list with the returned
 * companies plus an "other company" entry with id 0, shown in a CompanyAdapter.
 */
package com.cyratra.miju.ui.broker;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.cyratra.miju.R;
import com.cyratra.miju.api.result.CompanyData;
import com.cyratra.miju.api.result.CompanyResult;
import com.cyratra.miju.api.vo.CompanyVo;
import com.cyratra.miju.domain.Company;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.ui.base.BaseActivity;
import com.cyratra.miju.ui.common.InputDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_company)
public class CompanyUI extends BaseActivity {

    @ViewById(R.id.lv_companies)
    ListView companyList;

    @ViewById
    EditText searchInput;

    @Bean
    AccountService companyService;

    /**
     * Id to check when the list first loads; 0 means no preselection.
     */
    @Extra
    long selectedCompanyId = 0;

    CompanyAdapter companyAdapter;

    ArrayAdapter<Company> listAdapter;

    /**
     * companies backs listAdapter from local data, and companyVos backs companyAdapter from search
     * results; each setAdapter call replaces whichever list was on the view.
     */
    private List<Company> companies = new ArrayList<Company>();

    private List<CompanyVo> companyVos = new ArrayList<CompanyVo>();

    Company selectedCompany;

    CompanyVo selectedVo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @AfterViews
    void initViews() {
        // Keeps focus off the rows' child views so that taps select rows.
        companyList.setItemsCanFocus(false);
        companyList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        companyList.setOnItemClickListener(new CompanyItemClickListener(this));
        loadCompanies();
        searchInput.addTextChangedListener(new CompanySearchTextWatcher(this));
    }

    @UiThread
    void showResult(CompanyResult result) {
        // ret 0 counts as success. A non-null failure shows the server's message, and a null
        // result, as after a thrown query, shows a generic failure toast.
        if (result != null && result.getRet() == 0) {
            // The current list is cleared first; if data is present it is then replaced outright,
            // but if data is null the cleared list is reused and ends up holding only the added
            // entry.
            companyVos.clear();
            CompanyData data = result.getData();
            if (data != null) {
                companyVos = data.companyList;
            }
            CompanyVo notFound = new CompanyVo();
            notFound.alias = "其他公司";
            notFound.name = "其他公司";
            // Id 0 is the same value selectedCompanyId uses for no preselection.
            notFound.id = Long.parseLong("0");
            // The entry goes into the list object taken from data, so that list is changed as
            // well.
            companyVos.add(notFound);
            companyAdapter = new CompanyAdapter(this, this, companyVos);
            companyList.setAdapter(companyAdapter);
        } else if (result != null) {
            showToast(result.getMsg());
        } else {
            showToast("查询失败");
        }
    }

    @Background
    void queryCompaniesInBackground(String text) {
        // The finally block passes the result to showResult even if the service throws, so a
        // failure still shows a toast; the exception itself still propagates on the background
        // thread.
        CompanyResult result = null;
        try {
            result = companyService.suggestCompany(text, 0, 20);
        } finally {
            showResult(result);
        }
    }

    /**
     * Prefills the dialog with the trimmed search text and puts the cursor at its end. m is that
     * same trimmed text, so n is its length. Example: " acme " becomes "acme" with the cursor at
     * 4.
     */
    void showSearchDialog() {
        final InputDialog dialog = new InputDialog(getActivity());
        dialog.getInputView().setText(searchInput.getText().toString().trim());
        dialog.setListener(new CompanyDialogListener(this, dialog));
        String m = dialog.getInputView().getText().toString().trim();
        int n = m.length();
        dialog.getInputView().setSelection(n);
        dialog.show();
    }

    void loadCompanies() {
        // Called from initViews, so it runs on the UI thread. The "other company" entry is
        // appended to the list the service returned, changing that list.
        companies = companyService.getCompanies();
        Company other = new Company();
        other.setAlias("其他公司");
        other.setName("其他公司");
        companies.add(other);
        listAdapter = new ArrayAdapter<Company>(this,
                R.layout.activity_company_item, companies);
        companyList.setAdapter(listAdapter);

        if (selectedCompanyId != 0) {
            // Check the passed company; until it is found the last entry ("other") is checked
            Iterator<Company> itr = companies.iterator();
            while (itr.hasNext()) {
                Company city = itr.next();
                if (city.getId() == selectedCompanyId) {
                    selectedCompany = city;
                    companyList.setItemChecked(listAdapter.getPosition(city),
                            true);
                    break;
                } else {
                    companyList.setItemChecked(companies.size() - 1, true);
                }
            }
        }
    }
    /**
     * The back button acts like the system back key.
     */
    @Click
    public void onBackClicked() {
        onBackPressed();
    }
}
