/*
 * Activity that lets the user pick a company, saves it as the account's company name, and returns
 * the choice to the caller. Setup fills the list from the service's companies plus a trailing
 * '其他公司' entry and checks the row whose alias matches the companyName extra. searchCompanies
 * fetches suggestions in the background, and onCompanyResult replaces the list adapter with them.
 * saveVo or saveCompany shows a progress dialog and starts the background saveAccount.
 * onSaveFinished turns the outcome into result code 150 carrying companyId and company extras.
 */
package com.cyratra.miju.ui.profile;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.cyratra.miju.api.result.CompanyData;
import com.cyratra.miju.api.result.CompanyResult;
import com.cyratra.miju.api.vo.CompanyVo;
import com.cyratra.miju.domain.Company;
import com.cyratra.miju.model.AccountModel;
import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.ui.base.BaseActivity;
import com.cyratra.miju.ui.common.InputDialog;
import com.cyratra.miju.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(2130903118)
public class EditCompanyUI extends BaseActivity {

	@Extra
	long companyId = 0;
	/**
	 * When non-empty, loadCompanies checks the entry whose alias equals this name.
	 */
	@Extra
	String companyName;

	@ViewById(2131099743)
	ListView listView;
	@ViewById
	EditText searchInput;
	@Bean
	AccountService dataService;

	ProgressDialog progressDialog;

	/**
	 * companyAdapter shows search results and listAdapter shows stored companies; whichever was
	 * set last is on the list.
	 */
	CompanyListAdapter companyAdapter;
	ArrayAdapter<Company> listAdapter;
	private List<Company> companies = new ArrayList<Company>();
	private List<CompanyVo> companyVos = new ArrayList<CompanyVo>();

	/**
	 * onSaveFinished reads selectedVo first and falls back to selectedCompany. In this class only
	 * loadCompanies assigns selectedCompany.
	 */
	Company selectedCompany;
	CompanyVo selectedVo;

	@AfterViews
	void setupViews() {
		listView.setItemsCanFocus(false);
		// Single choice mode lets setItemChecked mark exactly one row, which loadCompanies relies
		// on.
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		listView.setOnItemClickListener(new CompanyItemClickListener(this));

		loadCompanies();
		searchInput.addTextChangedListener(new CompanySearchTextWatcher(this));
	}

	@UiThread
	void onCompanyResult(CompanyResult result) {
		// A null result means the background call threw, and a non-zero ret is a reported failure.
		// In both cases the list keeps its current adapter.
		if (result == null || result.getRet() != 0) {
			if (result != null) {
				showToast(result.getMsg());
			} else {
				showToast("查询失败");
			}
			return;
		}

		// When data is non-null, the cleared list is replaced by the server's list. The '其他公司'
		// entry with id 0 is appended last even when nothing else comes back.
		companyVos.clear();
		CompanyData data = result.getData();
		if (data != null)
			companyVos = data.companyList;
		CompanyVo vo = new CompanyVo();
		vo.alias = "其他公司";
		vo.name = "其他公司";
		vo.id = Long.parseLong("0");
		companyVos.add(vo);
		companyAdapter = new CompanyListAdapter(this, this, companyVos);
		listView.setAdapter(companyAdapter);
	}

	/**
	 * Prefills the dialog with the trimmed search text and puts the cursor at its end;
	 * CompanyDialogListener handles the dialog's result.
	 */
	void showSearchDialog() {
		final InputDialog inputDialog = new InputDialog(getActivity());
		inputDialog.getInputView().setText(
				searchInput.getText().toString().trim());
		inputDialog.setListener(new CompanyDialogListener(this, inputDialog));
		String con = inputDialog.getInputView().getText().toString().trim();
		inputDialog.getInputView().setSelection(con.length());
		inputDialog.show();
	}

	/**
	 * Only the company name goes into the model. saveVo uses the search result's name, while
	 * saveCompany uses the stored company's alias.
	 */
	public void saveVo(CompanyVo vo) {
		progressDialog = CommonUtils.showProgressDialog(getActivity(),
				"正在保存...");
		AccountModel model = new AccountModel();
		model.setCompanyName(vo.name);
		saveAccount(model);
	}

	public void saveCompany(Company vo) {
		progressDialog = CommonUtils.showProgressDialog(getActivity(),
				"正在保存...");
		AccountModel model = new AccountModel();
		model.setCompanyName(vo.getAlias());
		saveAccount(model);
	}

	/**
	 * Runs off the main thread. The sync broadcast is sent whenever updateAccount returns, even
	 * with false. The finally block always reports flag, which is false after an exception, so the
	 * progress dialog is dismissed in every case.
	 */
	@Background
	void saveAccount(AccountModel model) {
		boolean flag = false;
		try {
			flag = dataService.updateAccount(model);
			getActivity().sendBroadcast(
					new Intent("com.cyratra.miju.action_req_sync_working"));
		} catch (Exception e) {
			showError(e.getMessage());
		} finally {
			onSaveFinished(flag);
		}
	}

	@UiThread
	void showError(String error) {
		showToast(error);
	}

	@UiThread
	void onSaveFinished(boolean flag) {
		// On failure only the dialog closes, and the activity stays open. The fallback branch
		// needs selectedCompany to be non-null.
		CommonUtils.dismissDialog(progressDialog);
		if (flag) {
			showToast("保存成功");
			Intent intent = new Intent();
			if (selectedVo != null && !selectedVo.equals("")) {
				intent.putExtra("companyId", selectedVo.id);
				intent.putExtra("company", selectedVo.alias);
			} else {
				intent.putExtra("companyId", selectedCompany.getId());
				intent.putExtra("company", selectedCompany.getAlias());
			}
			this.setResult(150, intent);
			this.finish();
		}

	}

	@Background
	void searchCompanies(String keyword) {
		CompanyResult result = null;
		try {
			result = dataService.suggestCompany(keyword, 0, 20);
		} finally {
			onCompanyResult(result);
		}
	}

	/**
	 * The loop stops at the first entry whose alias equals companyName. Each non-matching entry
	 * with a non-empty alias checks the last row first. Example: [A, B, 其他公司] with companyName
	 * 'B': A checks row 2, then B matches, becomes selectedCompany and row 1 is checked. If
	 * nothing matches, row 2 (其他公司) stays checked.
	 */
	void loadCompanies() {
		companies = dataService.getCompanies();

		Company other2 = new Company();
		other2.setAlias("其他公司");
		other2.setName("其他公司");
		companies.add(other2);
		listAdapter = new ArrayAdapter<Company>(this,
				2130903105, companies);
		listView.setAdapter(listAdapter);
		if (companyName != null && !companyName.equals("")) {
			for (Company company : companies) {
				if (company.getAlias() != null && !company.getAlias().equals("")) {
					if (company.getAlias().equals(companyName)) {
						selectedCompany = company;
						listView.setItemChecked(
								listAdapter.getPosition(company), true);
						return;
					} else {
						listView.setItemChecked(companies.size() - 1, true);
					}
				}
			}
		}
	}

	@Click
	public void onCancel() {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

}
