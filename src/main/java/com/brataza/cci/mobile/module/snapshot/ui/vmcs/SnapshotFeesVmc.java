/*
 * Shows a security's fees as a two-column list of labels and values, built on
 * SnapshotColumnOrRowListViewWidget. onCreateViewImpl picks the security, preferring one left in
 * the event bus cache under the unserekonditionenSnapshot key and otherwise using the SECURITY
 * argument. It then installs an adapter that fills each row and alternates the row state. getTask
 * asks the snapshot service for the company offer for the security's id notation and reuses that
 * task until the notation changes. When the table is initialized, a header with the fees title is
 * added above the rows.
 */
package com.brataza.cci.mobile.module.snapshot.ui.vmcs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melretix.cci.mobile.module.core.eventbus.CCICacheHook;
import com.melretix.cci.mobile.module.core.eventbus.CCIEventBus;
import com.melretix.cci.mobile.module.core.marketdata.CCSecurity;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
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

public class SnapshotFeesVmc extends SnapshotColumnOrRowListViewWidget<SnapshotColumnListBM> {

    public Task snapshotFeesTask;
    /**
     * Id notation that the current snapshotFeesTask was started for; getTask compares against it
     * to decide whether a new request is needed.
     */
    public String prevIdNotation = "";

    public SnapshotFeesVmc() {
        // Empty constructor required for fragment subclasses
    }

    public static SnapshotFeesVmc newInstance(Bundle bundle) {
        final SnapshotFeesVmc snapshotFeesVmc = new SnapshotFeesVmc();
        snapshotFeesVmc.setArguments(bundle);
        return snapshotFeesVmc;
    }

    @Override
    public int getListView() {
        return R.layout.cci_snapshot_widget_fees_list;
    }

    @Override
    public int getListViewExpanded() {
        return R.layout.cci_snapshot_widget_list_expanded;
    }

    @Override
    public Task getTask() {
        // Without a security there is nothing to request, so getTask returns null and starts no
        // task.
        if(security==null){
            return null;
        }
        final String idNotation = security.getIdNotation();
        // A matching notation returns the existing task unchanged: X followed by X reuses one
        // task, while X followed by Y stops the X task and starts one for Y. A null notation also
        // returns the current task, which may itself be null.
        if (idNotation != null && !idNotation.equals(prevIdNotation)) {
            prevIdNotation = idNotation;
            if (snapshotFeesTask != null) {
                snapshotFeesTask.stop();
            }
            // The service delivers its result to the callback from getCallback.
            snapshotFeesTask = ServiceFactory.getInstance().getSnapshotServiceProvider()
                    .getCompanyOffer(idNotation,
                            getCallback()
                    );
        }
        return snapshotFeesTask;
    }

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup
            container, final Bundle savedInstanceState) {
        super.initViews(inflater, container);
        /*get the security instance*/
        CCICacheHook cacheHook = CCIEventBus.getCacheHook();
        // A security cached under this key takes priority over the arguments and is cleared after
        // reading, so it is used only once; a later view creation falls back to the SECURITY
        // argument.
        if (cacheHook.query("module.snapshot.unserekonditionenSnapshot") != null) {
            this.security = (CCSecurity) cacheHook.query("module.snapshot.unserekonditionenSnapshot").getSerializable("SECURITY");
            cacheHook.clearStorage("module.snapshot.unserekonditionenSnapshot");
        } else {
            this.security = (CCSecurity) getArguments().getSerializable("SECURITY");
        }

        listViewArrayAdapter = new CCColumnListViewArrayAdapter<SnapshotColumnListBM>(getActivity(),
                listView.getTypedArray()) {
            @Override
            public void notifyDataSetChanged(List snapshotColumnListBMList) {
                // Arriving data hides the loading indicator before the new list replaces the rows.
                widgetLoadingProgress.setVisibility(View.GONE);
                swapDataSource(snapshotColumnListBMList);
            }

            @Override
            public View getViewImpl(int position, SnapshotColumnListBM item, View convertView, ViewGroup parent) {
                // Recycled rows keep their holder in the tag, so only a null convertView is passed
                // to the parent to build a new row.
                if (convertView == null) {
                    convertView = super.getViewImpl(position, item, convertView, parent);
                }
                final CCColumnOrRowListViewHolder viewHolder = (CCColumnOrRowListViewHolder) convertView.getTag();
                // Field 0 shows the label and field 1 the value; fields 2 to 4 are passed to
                // minimizeFields below.
                final CCITextView mColNameView = (CCITextView) viewHolder.getViewByFieldId(0);
                final CCITextView mColValueView = (CCITextView) viewHolder.getViewByFieldId(1);

                final String label = item.getLabelvalue();
                final String value = item.getValue();
                mColNameView.setText(label);
                if (!value.equalsIgnoreCase(SnapshotFeesVmc.this.getString(R.string.cci_n_a)))
                    mColValueView.setText(value);
                else
                    mColValueView.setText(value);
                viewHolder.minimizeFields(2, 3, 4);

                CCIListViewChild view = (CCIListViewChild) convertView;
                // Even positions use state 1 and odd positions state 2, so positions 0, 1 and 2
                // alternate 1, 2, 1.
                if (position % 2 == 0) {
                    view.changeState(1);
                } else {
                    view.changeState(2);
                }
                return convertView;
            }
        };
        return super.onCreateViewImpl(inflater, container, savedInstanceState);
    }

    @Override
    public void twoColumnTableInitialized() {
        final String header = getActivity().getResources().getString(R.string.cci_snapshot_unsere_konditionen_header2);
        final View tableHeader = SnapshotUtils.createListHeader(getActivity(), header, null);
        // The header is added with no data object and as not selectable, so the list does not
        // treat taps on it as item clicks.
        listView.addHeaderView(tableHeader, null, false);
    }
}
