/*
 * Shows fund company details for a security as a one-column list. getTask starts a fund company
 * details request for the security's notation and starts a new one only when the notation changes,
 * stopping the previous task first. The security is read from a one-shot cache entry or, failing
 * that, from the fragment arguments. The adapter built in onCreateViewImpl shows each row's label
 * value with the other fields minimized and with alternating row states.
 */
package com.brataza.cci.mobile.module.snapshot.ui.vmcs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melretix.cci.mobile.module.core.eventbus.CCICacheHook;
import com.melretix.cci.mobile.module.core.eventbus.CCIEventBus;
import com.melretix.cci.mobile.module.core.marketdata.CCSecurity;
import com.melretix.cci.mobile.module.core.widgets.CCIListViewChild;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.mdservice.factory.ServiceFactory;
import com.melretix.cci.mobile.module.mdservice.task.Task;
import com.melretix.service.model.business.response.snapshot.SnapshotColumnListBM;
import com.brataza.cci.mobile.module.snapshot.data.model.SnapshotColumnOrRowListViewWidget;
import com.brataza.cci.mobile.module.snapshot.data.utilities.CCColumnListViewArrayAdapter;
import com.brataza.cci.mobile.module.snapshot.data.utilities.CCColumnOrRowListViewHolder;
import com.brataza.cci.mobile.module.snapshot.data.utilities.SnapshotUtils;

import java.util.List;

public class SnapshotFundManagerVmc extends SnapshotColumnOrRowListViewWidget {

    public Task serviceTask;

    public static SnapshotFundManagerVmc newInstance(Bundle bundle) {
        SnapshotFundManagerVmc fragment = new SnapshotFundManagerVmc();
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Last notation a request was started for; repeated calls with the same notation return the
     * same serviceTask.
     */
    public String prevIdNotation = "";
    @Override
    public Task getTask() {
        // Without a security or notation no request starts, and serviceTask is returned unchanged,
        // which is null before the first start.
        if (security != null && security.getIdNotation() != null) {
            if (!security.getIdNotation().equals(prevIdNotation)) {
                prevIdNotation = security.getIdNotation();
                //if we receive the idNotation, lets trigger the service task
                //if the idNotation is new, stop the old task and trigger a new one
                if (serviceTask != null) serviceTask.stop();
                serviceTask = ServiceFactory.getInstance().getSnapshotServiceProvider()
                        .getFundCompanyDetails(security.getIdNotation(),
                        getCallback());
            }
        }
        return serviceTask;
    }

    @Override public int getListView() {
        return R.layout.cci_snapshot_widget_fundmanager_list;
    }

    @Override public int getListViewExpanded() {
        return R.layout.cci_snapshot_widget_list_expanded;
    }

    @Override public View onCreateViewImpl(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        // Here the security is resolved before initViews. The cache entry under this widget's key
        // is read once and then cleared.
        CCICacheHook cacheHook = CCIEventBus.getCacheHook();
        if (cacheHook.query("module.snapshot.fondsgesellschaftSnapshot") != null) {
            security = (CCSecurity) cacheHook.query("module.snapshot.fondsgesellschaftSnapshot").getSerializable("SECURITY");
            cacheHook.clearStorage("module.snapshot.fondsgesellschaftSnapshot");
        } else {
            security = (CCSecurity) getArguments().getSerializable("SECURITY");
        }
        super.initViews(layoutInflater, viewGroup);

        // The adapter needs the listView created by initViews, because it reads its typed array.
        listViewArrayAdapter = new CCColumnListViewArrayAdapter<SnapshotColumnListBM>(getActivity(),
                listView.getTypedArray()) {
            @Override
            public void notifyDataSetChanged(List<SnapshotColumnListBM> list) {
                // New data hides the loading indicator first, then replaces the adapter's list
                // through swapDataSource.
                widgetLoadingProgress.setVisibility(View.GONE);
                swapDataSource(list);
            }

            @Override public View getViewImpl(int position, SnapshotColumnListBM snapshotColumnListBM, View
                    convertView, ViewGroup parent) {
                convertView = super.getViewImpl(position, snapshotColumnListBM, convertView, parent);
                CCColumnOrRowListViewHolder viewHolder = (CCColumnOrRowListViewHolder) convertView.getTag();

                // Only field 0 carries text, and fields 1 to 4 are minimized.
                viewHolder.getViewByFieldId(0).setText(snapshotColumnListBM.getLabelvalue());
                viewHolder.minimizeFields(1,2, 3, 4);

                CCIListViewChild listViewChild = (CCIListViewChild) convertView;
                // alternate the row state between even and odd rows
                if (position % 2 == 0) {
                    listViewChild.changeState(1);
                } else {
                    listViewChild.changeState(2);
                }

                return convertView;
            }
        };

        return super.onCreateViewImpl(layoutInflater, viewGroup, bundle);
    }

    @Override public void twoColumnTableInitialized() {
        String headerTitle = getActivity().getResources().
                getString(R.string.cci_snapshot_fondsgesellschaft_header2);
        // The header is added as non-selectable with no data object, built by SnapshotUtils from
        // the header string.
        listView.addHeaderView(SnapshotUtils.createListHeader(getActivity(), headerTitle, null), null, false);
    }
}
