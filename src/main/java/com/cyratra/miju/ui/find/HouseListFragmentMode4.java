/*
 * Loads clients with the fixed second argument 4. startLoading resets the inherited page index to
 * 0 and shows a progress dialog before loading, and onResume reloads only while the inherited
 * loaded flag is false.
 */
package com.cyratra.miju.ui.find;

import com.cyratra.miju.util.CommonUtils;

import org.androidannotations.annotations.EFragment;

@EFragment(2130903085)
public class HouseListFragmentMode4 extends ClientListFragment {

  public void startLoading(long distance) {
    this.pageIndex = 0;
    this.progressDialog = CommonUtils.showProgressDialog(getActivity(), "正在加载客户数据...");
    loadClients(distance, 4);
  }

  @Override
  public void onResume() {
    super.onResume();
    if (!this.loaded) {
      loadClients(getCacheDuration(), 4);
    }
  }
}
