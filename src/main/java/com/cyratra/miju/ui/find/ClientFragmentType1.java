/*
 * Client list that loads with sort type 1. It resets to page 0 with a progress dialog on reload,
 * and loads on resume until one load has succeeded.
 */
package com.cyratra.miju.ui.find;

import com.cyratra.miju.R;
import com.cyratra.miju.util.CommonUtils;

import org.androidannotations.annotations.EFragment;

@EFragment(R.layout.client_list_fragment)
public class ClientFragmentType1 extends ClientListFragment {

	public void reloadClients(long cacheDuration) {
		pageIndex = 0;
		progressDialog = CommonUtils.showProgressDialog(getActivity(), "正在加载客户数据...");
		loadClients(cacheDuration,1);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if (!loaded) {
			loadClients(getCacheDuration(),1);
		}
	}
}
