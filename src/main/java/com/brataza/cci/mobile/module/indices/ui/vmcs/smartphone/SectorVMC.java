/*
 * Phone version of the sector overview, which shows the base class's adapter in the Palmares list.
 * onCreateView lets the base build the view, looks up the list, puts the adapter in list layout,
 * then calls init and initUI. Tapping a row logs a ListItemSelect action and opens that security,
 * and non-empty results hide the progress view and are bound into the adapter.
 */
package com.brataza.cci.mobile.module.indices.ui.vmcs.smartphone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation;
import com.brataza.cci.mobile.module.indices.ui.vmcs.universal.AbstractSectorOverviewBaseVMC;
import com.brataza.cci.mobile.module.indices.ui.vmcs.universal.IndicesViewUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * SP only view.
 */
public class SectorVMC extends AbstractSectorOverviewBaseVMC {

    /**
     * Assigned in onCreateView before initUI runs, because initUI and setListViewMode dereference
     * it.
     */
    public ListView palmaresListView;

    private void initUI() {
        setListViewMode();

        AdapterView.OnItemClickListener itemClickListener = (parent, view, position, id) -> {
            Map<String, String> valuesMap = new HashMap<>();
            valuesMap.put("VMC_NAME", "IndicesOverview");
            valuesMap.put("ELEMENT_NAME", "IndicesOverview");
            valuesMap.put("ACTION_NAME", "ListItemSelect");
            // Logged through analyticsHook with the same VMC and element names as the indices
            // list, so sector taps cannot be told apart from indices taps in these values.
            analyticsHook.trackAction("tag", valuesMap);

            // The cast depends on the clicked view's adapter holding SecurityInformation items.
            final SecurityInformation performance = (SecurityInformation) parent.getAdapter().getItem(position);
            IndicesViewUtils.onSecuritySelected(performance,this.getActivity());

        };
        palmaresListView.setOnItemClickListener(itemClickListener);
    }


    private void setListViewMode() {
        palmaresListView.setVisibility(View.VISIBLE);
        palmaresListView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        palmaresListView = (ListView) rootView.findViewById(R.id.Palmares_list);
        // The adapter is attached here and again in setListViewMode, and it is put in list layout
        // before init and initUI run.
        palmaresListView.setAdapter(adapter);
        adapter.setListView(true);

        // get the UI elements
        // init the UI elements
        init(rootView);

        // Must follow the palmaresListView lookup above, since it installs the click listener on
        // that list.
        initUI();

        return rootView;
    }

    @Override
    public void onIndicesDataLoadFinished(final List<SecurityInformation> result) {
        // A null or empty result returns before hideProgressView, so the progress view stays as it
        // was and nothing is bound.
        if (result== null || result.isEmpty()) {
            return;
        }

        // The progress view is hidden first, then the rows are bound through the shared
        // informationList and adapter.
        IndicesViewUtils.hideProgressView(progressBar);
        IndicesViewUtils.bindData(informationList, result, adapter);
    }

}
