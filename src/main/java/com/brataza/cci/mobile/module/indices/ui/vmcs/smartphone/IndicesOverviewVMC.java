/*
 * Phone version of the indices overview, which shows the adapter built by the abstract base in a
 * single list. onCreateView lets the base build the view first, so indicesOverviewListView and
 * adapter already exist when initUI attaches the adapter and the click listener. A tap logs a
 * ListItemSelect action and opens the chosen security through IndicesViewUtils, and loaded data is
 * bound only when it is non-empty.
 */
package com.brataza.cci.mobile.module.indices.ui.vmcs.smartphone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation;
import com.brataza.cci.mobile.module.indices.ui.vmcs.universal.AbstractIndicesOverviewBaseVMC;
import com.brataza.cci.mobile.module.indices.ui.vmcs.universal.IndicesViewUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * SP only view.
 */
public class IndicesOverviewVMC extends AbstractIndicesOverviewBaseVMC {


    private void initUI() {
        setListViewMode();

        // The listener sends the same VMC and element names as the tablet list, so phone and
        // tablet taps report the same values.
        AdapterView.OnItemClickListener itemClickListener = (parent, view, position, id) -> {
            Map<String, String> valuesMap = new HashMap<>();
            valuesMap.put("VMC_NAME", "IndicesOverview");
            valuesMap.put("ELEMENT_NAME", "IndicesOverview");
            valuesMap.put("ACTION_NAME", "ListItemSelect");
            analytics.trackAction("tag", valuesMap);

            // The item is read back from the clicked view's adapter, so the cast depends on that
            // adapter holding SecurityInformation items.
            final SecurityInformation performance = (SecurityInformation) parent.getAdapter().getItem(position);
            IndicesViewUtils.onSecuritySelected(performance,this.getActivity());

        };
        indicesOverviewListView.setOnItemClickListener(itemClickListener);
    }

    private void setListViewMode() {
        indicesOverviewListView.setVisibility(View.VISIBLE);
        // Attaching the adapter here, during onCreateView, lets rows appear as soon as bindData
        // fills it.
        indicesOverviewListView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        initUI();
        return rootView;
    }

    @Override
    public void onIndicesDataLoadFinished(final List<SecurityInformation> result) {
        // A null or empty result returns early, leaving the data-availability text as it was and
        // the list contents unchanged.
        if (result == null || result.isEmpty()) {
            return;
        }
        // The text view is hidden and the list shown before binding, so the new rows are visible
        // straight away.
        dataAvailabilityTextView.setVisibility(View.GONE);
        indicesOverviewListView.setVisibility(View.VISIBLE);
        IndicesViewUtils.bindData(informationList, result, adapter);
    }

}
