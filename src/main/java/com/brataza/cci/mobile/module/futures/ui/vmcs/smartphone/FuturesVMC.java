/*
 * Shows futures rows in a single list on smartphones. onCreateView lets the base class build the
 * root view, then creates the adapter over futuresInfoList, wires the list view and calls
 * initSortListener. bindData replaces the contents of that same list and notifies the adapter. It
 * needs onCreateView to have run first, because the adapter and list view are created there.
 */
package com.brataza.cci.mobile.module.futures.ui.vmcs.smartphone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.md.R;
import com.brataza.cci.mobile.module.futures.ui.vmcs.model.FuturesInfoVm;
import com.brataza.cci.mobile.module.futures.ui.vmcs.universal.AbstractFuturesBaseFragment;
import com.brataza.cci.mobile.module.futures.ui.vmcs.universal.FuturesListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Smartphone VMC to display {@link com.melretix.service.model.business.response.FuturesInfo} as list
 */
public class FuturesVMC extends AbstractFuturesBaseFragment {

    public ListView futuresListView;
    public FuturesListAdapter futuresListAdapter;
    public View mainView;

    /**
     * Passed to the adapter when it is created; bindData clears and refills it rather than
     * replacing it.
     */
    public List<FuturesInfoVm> futuresInfoList = new ArrayList<>();

    /**
     * Initializes views for usage
     */
    private void initViews() {
        futuresListView = (ListView) mainView.findViewById(R.id.futures_overview_list);
        futuresListView.setVisibility(View.VISIBLE);
        futuresListView.setAdapter(futuresListAdapter);

        futuresListView.setOnItemClickListener((parent, view, i, l) -> {
            // The tapped row's model is passed on to onSecuritySelected.
            FuturesInfoVm futuresInfoVm = (FuturesInfoVm) parent.getAdapter().getItem(i);
            onSecuritySelected(futuresInfoVm);
        });
    }

    @Override
    public void bindData(List<FuturesInfoVm> list) {
        futuresListView.setVisibility(View.VISIBLE);
        futuresInfoList.clear();
        futuresInfoList.addAll(list);
        // The adapter is told to refresh only after the list has been fully refilled.
        futuresListAdapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = super.onCreateView(inflater, container, savedInstanceState);
        // Must come before initViews, which attaches this adapter to the list view.
        futuresListAdapter = new FuturesListAdapter(getContext(), futuresInfoList);
        initViews();
        initSortListener();
        return mainView;
    }

    /**
     * Subscribes to bus events but does nothing with them.
     */
    @Override
    @Subscribe
    public void onEvent(CCIEvent event) {}

}
