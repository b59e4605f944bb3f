/*
 * Shows BrokerHouse items in a photo grid and a list, wiring views, adapters and services into the
 * fragment lifecycle. onCreate sets up arguments, adapters and services before the superclass
 * runs, onCreateView supplies the root view, and onViewCreated binds child views and item-click
 * listeners. Loading and deletion run the superclass logic on BackgroundExecutor, while
 * onDeleteResult and refreshList post it onto handler. Each override therefore only changes the
 * thread the inherited code runs on, and any runtime exception is logged and swallowed.
 */
package com.cyratra.miju.ui.client2;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import com.cyratra.miju.R;
import com.cyratra.miju.domain.BrokerHouse;
import com.cyratra.miju.prefs.MijuPreferences;
import com.cyratra.miju.service.AccountServiceImpl;
import com.cyratra.miju.service.NotificationService;
import com.cyratra.miju.enums.TradeType;
import com.cyratra.miju.ui.common.BrokerHouseAdapterImpl;
import com.cyratra.miju.ui.common.BrokerHouseAdapterWrapper;
import com.cyratra.miju.ui.common.PullToRefreshView;

import org.androidannotations.api.BackgroundExecutor;

public final class HouseAllFragment extends BrokerHouseListFragment {
	private View rootView;

	/**
	 * The no-argument Handler binds to the Looper of the thread that constructs the fragment, and
	 * the posting overrides run their work there.
	 */
	private Handler handler = new Handler();

	/**
	 * Runs before super.onCreate, so preferences, arguments, both adapters and both services are
	 * already assigned when the superclass's onCreate executes; savedInstanceState is not used.
	 */
	private void initPresenters(Bundle savedInstanceState) {
		preferences = new MijuPreferences(getActivity());
		readArguments();
		gridAdapter = BrokerHouseAdapterWrapper.create(getActivity());
		listAdapter = BrokerHouseAdapterImpl.create(getActivity());
		accountService = AccountServiceImpl.getInstance(getActivity());
		houseService = NotificationService.getInstance(getActivity());
	}

	/**
	 * Static entry point that returns a builder; the type and saleRentType arguments it stores are
	 * what readArguments later reads back.
	 */
	public static HouseAllFragmentBuilder setupGridLongClick() {
		return new HouseAllFragmentBuilder();
	}

	/**
	 * Needs rootView, so it is called from onViewCreated. It attaches tap listeners to the grid
	 * and the list, then casts each adapter and service to its concrete class and refreshes or
	 * initialises it before setupListeners. A different implementation in those fields would make
	 * the cast throw.
	 */
	private void setupListLongClick() {
		gridView = ((GridView) (findChildView(R.id.photoGridView)));
		listView = ((ListView) (findChildView(R.id.listView)));
		gridRefreshView = ((PullToRefreshView) (findChildView(R.id.photo_grid_refresh_view)));
		listRefreshView = ((PullToRefreshView) (findChildView(R.id.list_refresh_view)));

		AdapterView<?> view = (AdapterView<?>) findChildView(R.id.photoGridView);
		if (view != null) {
			view.setOnItemClickListener(new HouseItemClickListener(this));
		}
		view = (AdapterView<?>) findChildView(R.id.listView);
		if (view != null) {
			view.setOnItemClickListener(new HouseItemSelectListener(this));
		}
		((BrokerHouseAdapterWrapper) gridAdapter).releaseHostItem();
		((BrokerHouseAdapterImpl) listAdapter).refresh();
		((AccountServiceImpl) accountService).init();
		((NotificationService) houseService).refresh();
		setupListeners();
	}

	/**
	 * Each key is read only when present; a value of the wrong type is logged and the field keeps
	 * its earlier value.
	 */
	private void readArguments() {
		Bundle args = getArguments();
		if (args != null) {
			if (args.containsKey("saleRentType")) {
				try {
					saleRentType = (TradeType) args.getSerializable("saleRentType");
				} catch (ClassCastException e) {
					Log.e("HouseAllFragment_",
							"Could not cast argument to the expected type, the field is left to its default value",
							e);
				}
			}
			if (args.containsKey("type")) {
				try {
					displayType = args.getInt("type");
				} catch (ClassCastException e) {
					Log.e("HouseAllFragment_",
							"Could not cast argument to the expected type, the field is left to its default value",
							e);
				}
			}
		}
	}

	/**
	 * DeleteConfirmListener (type 1) and GridDialogConfirmListener (type 2) reach this override
	 * through dynamic dispatch; it returns at once, and failures are only logged.
	 */
	@Override
	public void deleteHouse(final BrokerHouse house, final int type) {
		BackgroundExecutor.execute(new Runnable() {
			@Override
			public void run() {
				try {
					HouseAllFragment.super.deleteHouse(house, type);
				} catch (RuntimeException e) {
					Log.e("HouseAllFragment_",
							"A runtime exception was thrown while executing code in a runnable",
							e);
				}
			}
		});
	}

	@Override
	public void onDeleteResult(final boolean success, final BrokerHouse house,
			final int type) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				try {
					HouseAllFragment.super.onDeleteResult(success, house, type);
				} catch (RuntimeException e) {
					Log.e("HouseAllFragment_",
							"A runtime exception was thrown while executing code in a runnable",
							e);
				}
			}
		});
	}

	@Override
	public void loadHouses() {
		BackgroundExecutor.execute(new Runnable() {
			@Override
			public void run() {
				try {
					HouseAllFragment.super.loadHouses();
				} catch (RuntimeException e) {
					Log.e("HouseAllFragment_",
							"A runtime exception was thrown while executing code in a runnable",
							e);
				}
			}
		});
	}

    /**
     * Returns null until onCreateView has stored rootView, so view lookups must wait until then.
     */
    public View findChildView(int id) {
        return (rootView == null) ? null : rootView.findViewById(id);
    }

    @Override
	public void refreshList() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				try {
					HouseAllFragment.super.refreshList();
				} catch (RuntimeException e) {
					Log.e("HouseAllFragment_",
							"A runtime exception was thrown while executing code in a runnable",
							e);
				}
			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		initPresenters(savedInstanceState);
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The superclass's view wins; the fragment's own layout is inflated only when that view is
		// null, and it is not attached, because the fragment manager adds it to container.
		rootView = super.onCreateView(inflater, container, savedInstanceState);
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.grab_house_list_fragment_ex,
					container, false);
		}
		return this.rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setupListLongClick();
	}
}
