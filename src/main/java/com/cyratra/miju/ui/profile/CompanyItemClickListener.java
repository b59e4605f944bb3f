/*
 * Sends a tap on a company row to one of two save paths, chosen by which adapter the activity
 * holds. When companyAdapter is set, the row is read as a CompanyVo into selectedVo and saved with
 * saveVo. Otherwise the row comes from listAdapter as a Company in selectedCompany and is saved
 * with saveCompany. A row named 其他公司 opens the search dialog instead of saving, and a null row
 * shows a prompt toast.
 */
package com.cyratra.miju.ui.profile;

import android.view.View;
import android.widget.AdapterView;

import com.cyratra.miju.api.vo.CompanyVo;
import com.cyratra.miju.domain.Company;

class CompanyItemClickListener
    implements AdapterView.OnItemClickListener
{

    final EditCompanyUI activity_;

    CompanyItemClickListener(EditCompanyUI activity) {
        this.activity_ = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (activity_.companyAdapter!= null) {
            activity_.selectedVo = ((CompanyVo) activity_.companyAdapter.getItem(position));
            if (activity_.selectedVo!= null) {
                if (activity_.selectedVo.name.equals("其他公司")) {
                    activity_.showSearchDialog();
                } else {
                    activity_.saveVo(activity_.selectedVo);
                }
            } else {
                activity_.showToast("请选择所属公司");
            }
        } else {
            activity_.selectedCompany = ((Company) activity_.listAdapter.getItem(position));
            if (activity_.selectedCompany!= null) {
                if (activity_.selectedCompany.getAlias().equals("其他公司")) {
                    activity_.showSearchDialog();
                } else {
                    activity_.saveCompany(activity_.selectedCompany);
                }
            } else {
                activity_.showToast("请选择所属公司");
            }
        }
    }

}
