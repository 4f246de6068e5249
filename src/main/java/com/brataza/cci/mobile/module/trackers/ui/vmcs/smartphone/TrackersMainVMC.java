/*
 * Base for smartphone tracker screens that always show their securities as a list. onCreateView
 * builds the view through the superclass, binds the inherited listView and txtQuoteValue, attaches
 * the adapter and only then installs the item click handler, because that handler needs listView
 * already found. Tapping a row with usable data sends analytics built by getAnalyticsMap and then
 * passes the row to onSecuritySelected. onResume checks the network and MDS connections before
 * starting the trackers request, and onPause stops that request.
 */
package com.brataza.cci.mobile.module.trackers.ui.vmcs.smartphone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.service.model.business.response.TrackersData;
import com.brataza.cci.mobile.module.trackers.ui.vmcs.universal.BaseTracker;

import java.util.Map;

import com.melretix.service.helper.ServiceHelper;

public abstract class TrackersMainVMC extends BaseTracker {

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean getIsListView() {
		// Always true, since this variant has no grid mode to switch to.
		return true;
	}

	/**
	 * Initialises listeners.
	 */
	private void initEventHandlers() {
		final AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				final TrackersData security = (TrackersData) parent.getAdapter()
						.getItem(position);

				// A row with no data or no ISIN cannot be opened, so an error is shown and nothing
				// is tracked.
				if ((security == null) || (security.getIsin() == null)) {
					showErrorMessage();
				} else {
				    // Analytics are sent before onSecuritySelected runs, and subclasses change the
				    // payload by overriding getAnalyticsMap.
				    final Map<String, String> hashMap = getAnalyticsMap();
                    getAnalytics().trackAction("tag", hashMap);

					onSecuritySelected(security);
				}
			}
		};

		listView.setOnItemClickListener(itemClickListener);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		final View mainView = super.onCreateView(inflater, container,
				savedInstanceState);

		listView = (ListView) mainView.findViewById(R.id.obl_list_view);
		txtQuoteValue = (CCITextView) mainView
				.findViewById(R.id.trackers_quote_value);

		listView.setAdapter(getAdapter());

		initEventHandlers();

		return mainView;
	}

	/**
     * Builds the analytics properties sent when a list item is selected.
     */
    public Map<String, String> getAnalyticsMap() {
        final Map<String, String> properties = ServiceHelper.createMap("VMC_NAME", "TrackersOverview",
                "ELEMENT_NAME", "MostTradedTrackersOverview");

        properties.put("ACTION_NAME", "ListItemSelect");

        return properties;
    }

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onPause() {
		super.onPause();
		stopTrackerRequest();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onResume() {
		super.onResume();
		checkNetworkConnection();
		checkMdsConnection();
		startTrackersRequest();
	}
}
