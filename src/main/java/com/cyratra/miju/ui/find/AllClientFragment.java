/*
 * Client list that loads with sort type -1. It restarts from the first page with a progress dialog
 * on reload, and keeps trying on each resume until a load succeeds.
 */
package com.cyratra.miju.ui.find;

import com.cyratra.miju.R;
import com.cyratra.miju.util.CommonUtils;

import org.androidannotations.annotations.EFragment;

@EFragment(R.layout.client_list_fragment)
public class AllClientFragment extends ClientListFragment {
	public void reloadClients(long cacheDuration) {
		pageIndex = 0;
		progressDialog = CommonUtils.showProgressDialog(getActivity(), "正在加载客户数据...");
		// Sort type -1 sets the mode that later header and footer pulls reuse.
		loadClients(cacheDuration,-1);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if (!loaded) {
			loadClients(getCacheDuration(),-1);
		}
	}
}
