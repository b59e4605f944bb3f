/*
 * Adds a token from AccountService to a location map and shares that map in the background, with
 * error toasts turned off. On success it tells the LocationStopper to stop location updates.
 */
package com.cyratra.miju.ui.task;

import android.content.Context;

import org.springframework.util.MultiValueMap;

import com.cyratra.miju.service.AccountService;
import com.cyratra.miju.service.AccountServiceImpl;
import com.cyratra.miju.ui.location.LocationStopper;

public class TokenRequestTask extends
		BaseDialogTask<MultiValueMap, Void> {
	AccountService api;
	LocationStopper listener;
	
	public TokenRequestTask(Context context,LocationStopper listener) {
		super(context);
		this.listener = listener;
		api = AccountServiceImpl.getInstance(context);
	}

	
	@Override
	protected void showError() {
		
	}


	@Override
	protected void finish(Boolean result) {
		super.finish(result);
		if(result){
			listener.stopLocation();
		}
	}


	@Override
	protected void runTask(MultiValueMap... params) {
		// Only the first map is used, and the token entry is added to it in place.
		MultiValueMap locationMap = params[0];
		locationMap.add("token", api.buildToken());
		api.shareLocation(locationMap);
	}


}
