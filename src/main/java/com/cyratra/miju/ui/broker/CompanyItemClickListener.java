/*
 * Handles a tap on a company row. Items come from companyAdapter as CompanyVo when that adapter is
 * set, and otherwise from listAdapter as Company. Tapping the row whose name equals the fixed
 * label opens the search dialog; any other row returns its id and name with result code 101 and
 * leaves the screen.
 */
package com.cyratra.miju.ui.broker;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cyratra.miju.api.vo.CompanyVo;
import com.cyratra.miju.domain.Company;

class CompanyItemClickListener
    implements AdapterView.OnItemClickListener
{


    final CompanyUI ui;

    CompanyItemClickListener(CompanyUI companyactivity) {
        ui = companyactivity;
    }

    @Override
    public void onItemClick(AdapterView < ? > adapterView, View view, int position, long id) {
    	if(ui.companyAdapter != null) {
    		ui.selectedVo = (CompanyVo) ui.companyAdapter.getItem(position);
    		if (ui.selectedVo != null) {
				if (ui.selectedVo.name.equals("其他公司")) {
					// 其他公司
					ui.showSearchDialog();
				} else {
					Intent intent = new Intent();
					intent.putExtra("companyId", ui.selectedVo.id);
					intent.putExtra("company", ui.selectedVo.name);
					// setResult has to come before onBackPressed, because the result is delivered
					// when the activity finishes.
					ui.setResult(101, intent);
					ui.onBackPressed();
				}
			} else {
				// A null item shows a toast and leaves the screen open.
				ui.showToast("请选择所属公司");
			}
    	} else {
    		ui.selectedCompany = ((Company) ui.listAdapter.getItem(position));
    		if (ui.selectedCompany != null) {
    			if (ui.selectedCompany.getAlias().equals("其他公司")) {
    				// 其他公司
    				ui.showSearchDialog();
    			} else {
    				Intent intent = new Intent();
    				intent.putExtra("companyId", ui.selectedCompany.getId());
    				intent.putExtra("company", ui.selectedCompany.getAlias());
    				ui.setResult(101, intent);
    				ui.onBackPressed();
    			}
    		} else {
    			ui.showToast("请选择所属公司");
    		}
    	}
    }
}
