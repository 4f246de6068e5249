/*
 * Lists fund documents for a security as clickable rows, each with a PDF icon beside its label.
 * getTask starts a fund-documents request for the security's notation and restarts it only when
 * the notation changes, and the adapter set up in onCreateViewImpl renders the result. Tapping a
 * row posts a ProspectiveSelectedEvent carrying that row's URL on the default EventBus, and
 * subscribers handle it.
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
import com.brataza.cci.mobile.module.snapshot.data.events.ProspectiveSelectedEvent;
import com.brataza.cci.mobile.module.snapshot.data.model.SnapshotColumnOrRowListViewWidget;
import com.brataza.cci.mobile.module.snapshot.data.utilities.CCColumnListViewArrayAdapter;
import com.brataza.cci.mobile.module.snapshot.data.utilities.CCColumnOrRowListViewHolder;
import com.brataza.cci.mobile.module.snapshot.data.utilities.SnapshotUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SnapshotFundDocumentVmc extends SnapshotColumnOrRowListViewWidget {

    public Task serviceTask;

    public static SnapshotFundDocumentVmc newInstance(Bundle bundle) {
        SnapshotFundDocumentVmc fragment = new SnapshotFundDocumentVmc();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override public int getListView() {
        return R.layout.cci_snapshot_widget_doc_list;
    }

    @Override public int getListViewExpanded() {
        return R.layout.cci_snapshot_widget_list_expanded;
    }

    /**
     * Message returned for the case where no documents come back.
     */
    @Override public String getNoDataMessage() {
        return getString(R.string.cci_no_documents);
    }

    /**
     * Last notation a task was started for; an equal notation makes getTask return the existing
     * serviceTask.
     */
    public String prevIdNotation = "";
    @Override
    public Task getTask() {
        if (security != null && security.getIdNotation() != null) {
            if (!security.getIdNotation().equals(prevIdNotation)) {
                prevIdNotation = security.getIdNotation();
                //if we receive the idNotation, lets trigger the service task
                //if the idNotation is new, stop the old task and trigger a new one
                if (serviceTask != null) serviceTask.stop();
                // The previous task is stopped before the request for the changed notation
                // replaces it.
                serviceTask = ServiceFactory.getInstance().getSnapshotServiceProvider().getFundDocuments(security.getIdNotation(),
                        getCallback());
            }
        }
        return serviceTask;
    }


    @Override
    public View onCreateViewImpl(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Views are initialized before the adapter is built, because the adapter reads the typed
        // array of listView.
        super.initViews(layoutInflater, viewGroup);

        CCICacheHook cacheHook = CCIEventBus.getCacheHook();
        // A cache entry under this widget's own key takes precedence over the arguments and is
        // cleared after reading, so it applies to one creation only.
        if (cacheHook.query("module.snapshot.fondsprospekteSnapshot") != null) {
            security = (CCSecurity) cacheHook.query("module.snapshot.fondsprospekteSnapshot").getSerializable("SECURITY");
            cacheHook.clearStorage("module.snapshot.fondsprospekteSnapshot");
        } else {
            security = (CCSecurity) getArguments().getSerializable("SECURITY");
        }

        listViewArrayAdapter = new CCColumnListViewArrayAdapter<SnapshotColumnListBM>(getActivity(),
                listView.getTypedArray()) {
            @Override
            public void notifyDataSetChanged(List<SnapshotColumnListBM> list) {
                // The data is swapped before notifying, so rows bind against the new list.
                super.swapDataSource(list);
                super.notifyDataSetChanged();
            }

            @Override public View getViewImpl(int position, SnapshotColumnListBM snapshotColumnListBM, View
                    convertView, ViewGroup parent) {
                convertView = super.getViewImpl(position, snapshotColumnListBM, convertView, parent);
                CCColumnOrRowListViewHolder viewHolder = (CCColumnOrRowListViewHolder) convertView.getTag();

                final CCITextView label = viewHolder.getViewByFieldId(0);
                label.setText(snapshotColumnListBM.getLabelvalue());
                // The PDF icon is drawn to the left of the label, with padding from the 14px
                // dimension resource.
                label.setCompoundDrawablesWithIntrinsicBounds(getResources().
                        getDrawable(R.drawable.cci_snapshot_pdf_download_img), null, null, null);
                label.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.dimen_14px));

                // Only field 0 is sized here. Fields 2 to 4 are minimized, and field 1 is neither
                // resized nor minimized.
                viewHolder.modifyFieldWidth(0,18.0F);
                viewHolder.minimizeFields( 2, 3, 4);

                final String url = snapshotColumnListBM.getUrl();
                // The URL is captured on each bind and the listener is replaced on every bind, so
                // a recycled row posts the URL of the row it now shows. A null URL is posted as
                // is.
                convertView.setOnClickListener((view) -> EventBus.getDefault().post(new ProspectiveSelectedEvent(url)));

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
        String headerTitle = getActivity().getResources().getString(R.string.cci_snapshot_fondsprospekte_header);
        // The header is non-selectable and is built by SnapshotUtils with a null second text.
        listView.addHeaderView(SnapshotUtils.createListHeader(getActivity(),headerTitle, null), null, false);
    }
}
