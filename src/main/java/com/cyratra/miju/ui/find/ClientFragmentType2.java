/*
 * Client list that loads with sort type 2. Reload starts over at page 0 behind a progress dialog,
 * and resume loads again while no load has succeeded.
 */
package com.cyratra.miju.ui.find;

import com.cyratra.miju.R;
import com.cyratra.miju.util.CommonUtils;

import org.androidannotations.annotations.EFragment;

@EFragment(R.layout.client_list_fragment)
public class ClientFragmentType2 extends ClientListFragment {

	public void reloadClients(long cacheDuration) {
		pageIndex = 0;
		progressDialog = CommonUtils.showProgressDialog(getActivity(), "正在加载客户数据...");
		loadClients(cacheDuration,2);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if (!loaded) {
			loadClients(getCacheDuration(),2);
		}
	}
}
