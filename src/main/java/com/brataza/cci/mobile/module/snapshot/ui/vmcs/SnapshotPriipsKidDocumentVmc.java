/*
 * Shows a list of document entries for one security, each drawn as an uppercase name with a PDF
 * icon. Tapping a row posts that entry's URL as a ProspectiveSelectedEvent on the default
 * EventBus. onCreateViewImpl must set the security before handing off to the base widget, because
 * getTask reads it to request the document details for the security's notation. getTask keeps one
 * request per notation in serviceTask and prevIdNotation, and stops and replaces it only when the
 * notation changes. A non-selectable header row is added once the base widget reports the table
 * initialized.
 */
package com.brataza.cci.mobile.module.snapshot.ui.vmcs;

import android.graphics.drawable.Drawable;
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
import com.melretix.service.model.business.response.snapshot.PriipsKid;
import com.brataza.cci.mobile.module.snapshot.data.events.ProspectiveSelectedEvent;
import com.brataza.cci.mobile.module.snapshot.data.model.SnapshotColumnOrRowListViewWidget;
import com.brataza.cci.mobile.module.snapshot.data.utilities.CCColumnListViewArrayAdapter;
import com.brataza.cci.mobile.module.snapshot.data.utilities.CCColumnOrRowListViewHolder;
import com.brataza.cci.mobile.module.snapshot.data.utilities.SnapshotUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SnapshotPriipsKidDocumentVmc
        extends SnapshotColumnOrRowListViewWidget {

    /**
     * Request for the notation held in prevIdNotation; stays null until getTask first sees a
     * security with a non-null notation.
     */
    public Task serviceTask;
    public String prevIdNotation = "";

    public static SnapshotPriipsKidDocumentVmc newInstance(Bundle args) {
        SnapshotPriipsKidDocumentVmc instance = new SnapshotPriipsKidDocumentVmc();
        instance.setArguments(args);

        return instance;
    }

    @Override
    public int getListView() {
        return R.layout.cci_snapshot_widget_doc_list;
    }

    @Override
    public int getListViewExpanded() {
        return R.layout.cci_snapshot_widget_list_expanded;
    }

    @Override
    public String getNoDataMessage() {
        return getString(R.string.cci_no_documents);
    }

    /**
     * Example: a first call with notation A creates a request, and a second call with A returns
     * that same task. A later call with B stops the A task and creates a new one. With no security
     * or a null notation the current field is returned unchanged, which may be null.
     */
    @Override
    public Task getTask() {

        // if service task exists and is not needed then stop it
        if (this.security != null && this.security.getIdNotation() != null
                && !this.security.getIdNotation().equals(prevIdNotation)) {
            prevIdNotation = security.getIdNotation();
            if (this.serviceTask != null) {
                // The old request is stopped before the field is overwritten, since the field only
                // keeps the newest one.
                this.serviceTask.stop();
            }
            this.serviceTask = ServiceFactory.getInstance().getSnapshotServiceProvider().getPriipsKidDetails(security.getIdNotation(), getCallback());
        }
        return this.serviceTask;
    }

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews runs first because the adapter below is built from listView's typed array.
        super.initViews(inflater, container);

        CCICacheHook cciCacheHook = CCIEventBus.getCacheHook();
        // A cached bundle takes priority over the fragment arguments and is cleared after reading,
        // so it serves one view creation only. Later creations fall back to the "SECURITY"
        // argument set through newInstance.
        boolean isCacheDataAvailable = cciCacheHook.query("module.snapshot.priipsKidSnapshot") != null;
        if (isCacheDataAvailable) {
            Bundle cachedBundle = cciCacheHook.query("module.snapshot.priipsKidSnapshot");
            this.security = (CCSecurity) cachedBundle.getSerializable("SECURITY");
            cciCacheHook.clearStorage("module.snapshot.priipsKidSnapshot");
        } else {
            Bundle args = getArguments();
            this.security = (CCSecurity) args.getSerializable("SECURITY");
        }

        // The adapter must be assigned before the base onCreateViewImpl call at the end of this
        // method.
        listViewArrayAdapter = new CCColumnListViewArrayAdapter<PriipsKid>(getActivity(), listView.getTypedArray()) {

            @Override
            public void notifyDataSetChanged(List<PriipsKid> data) {

                // The new items are swapped in before notifying, so the list redraws from them.
                super.swapDataSource(data);
                super.notifyDataSetChanged();
            }

            @Override
            public View getViewImpl(int position, PriipsKid item, View convertView, ViewGroup parent) {

                View arrayMapView = super.getViewImpl(position, item, convertView, parent);
                final CCColumnOrRowListViewHolder holder = (CCColumnOrRowListViewHolder) arrayMapView.getTag();

                CCITextView label = (CCITextView) holder.getViewByFieldId(0);
                label.setText(item.getName().toUpperCase());
                Drawable img = SnapshotPriipsKidDocumentVmc.this.getResources().getDrawable(R.drawable.cci_snapshot_pdf_download_img);
                label.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                label.setCompoundDrawablePadding(SnapshotPriipsKidDocumentVmc.this.getResources().getDimensionPixelSize(R.dimen.dimen_14px));

                // Field 0 is widened and fields 2 to 4 are minimized, leaving the name column to
                // fill the row.
                holder.modifyFieldWidth(0, 18.0F);
                holder.minimizeFields(2, 3, 4);

                // The listener is set again on every bind, so a recycled row always posts the URL
                // of the item it currently shows.
                final String url = item.getUrl();
                arrayMapView.setOnClickListener(view -> {
                    ProspectiveSelectedEvent event = new ProspectiveSelectedEvent(url);
                    EventBus.getDefault().post(event);
                });

                // alternate the row state for even and odd rows
                CCIListViewChild listViewChild = (CCIListViewChild) arrayMapView;
                // Even positions get state 1 and odd ones state 2, so rows 0, 1 and 2 take 1, 2
                // and 1.
                if ((position % 2) == 0) {
                    listViewChild.changeState(1);
                } else {
                    listViewChild.changeState(2);
                }
                
                return arrayMapView;
            }
        };

        return super.onCreateViewImpl(inflater, container, savedInstanceState);
    }

    @Override
    public void twoColumnTableInitialized() {

        final String headerText = getActivity().getResources().getString(R.string.cci_snapshot_fondsprospekte_header);
        // The header has no data object and isSelectable is false, so taps on it are not handled
        // as item clicks.
        listView.addHeaderView(SnapshotUtils.createListHeader(getActivity(), headerText, null), null, false);
    }
}
