/*
 * Shows a four-column table of risk figures for one security: a label and three period values per
 * row, with null values replaced by a not-available string. The security comes from a one-shot
 * cache entry or from the fragment arguments before the base widget's view is created. getTask
 * uses the security's notation to request risk details and keeps one request in riskTask until the
 * notation changes. The adapter's data callback hides the loading indicator and swaps in the new
 * rows. Row 0 draws its values in the title text color, all later rows use the value color, and
 * even and odd rows get alternating states.
 */
package com.brataza.cci.mobile.module.snapshot.ui.vmcs;

import android.content.res.TypedArray;
import android.graphics.Color;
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
import com.melretix.service.model.business.response.snapshot.SnapshotRiskBM;
import com.brataza.cci.mobile.module.snapshot.data.model.SnapshotColumnOrRowListViewWidget;
import com.brataza.cci.mobile.module.snapshot.data.utilities.CCColumnListViewArrayAdapter;
import com.brataza.cci.mobile.module.snapshot.data.utilities.CCColumnOrRowListViewHolder;
import com.brataza.cci.mobile.module.snapshot.data.utilities.SnapshotUtils;

import java.util.List;

public class SnapshotRiskDataVmc
        extends SnapshotColumnOrRowListViewWidget<SnapshotRiskBM> {

    /**
     * Request for the notation held in prevIdNotation; replaced, after being stopped, whenever
     * getTask sees a different non-null notation.
     */
    public Task riskTask;
    public String prevIdNotation = "";

    public static SnapshotRiskDataVmc newInstance(Bundle args) {
        SnapshotRiskDataVmc instance = new SnapshotRiskDataVmc();
        instance.setArguments(args);

        return instance;
    }

    @Override
    public int getListView() {
        return R.layout.cci_snapshot_widget_risk_list;
    }

    @Override
    public int getListViewExpanded() {
        return R.layout.cci_snapshot_widget_list_expanded;
    }

    /**
     * A missing security returns null outright, while a security with a null notation returns
     * whatever riskTask already holds. Example: notation A then A again reuses one task; A then B
     * stops the first and requests B.
     */
    @Override
    public Task getTask() {

        // if service task exists and is not needed then stop it
        if (this.security == null) {
            return null;
        }
        String notation = this.security.getIdNotation();
        if (notation != null && !notation.equals(prevIdNotation)) {
            prevIdNotation = notation;
            if (this.riskTask != null) {
                // The previous request is stopped before the field is overwritten, since only the
                // newest one is kept.
                this.riskTask.stop();
            }
            this.riskTask = ServiceFactory.getInstance().getSnapshotServiceProvider().getRiskDetails(notation, getCallback());
        }
        return this.riskTask;
    }

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews must come first because the adapter below reads listView.getTypedArray().
        super.initViews(inflater, container);

        CCICacheHook cciCacheHook = CCIEventBus.getCacheHook();
        // A cached bundle wins over the arguments and is cleared once read, so it feeds a single
        // view creation. Later creations read the "SECURITY" argument passed to newInstance.
        boolean isCacheDataAvailable = cciCacheHook.query("module.snapshot.riskSnapshot") != null;
        if (isCacheDataAvailable) {
            Bundle cachedBundle = cciCacheHook.query("module.snapshot.riskSnapshot");
            this.security = (CCSecurity) cachedBundle.getSerializable("SECURITY");
            cciCacheHook.clearStorage("module.snapshot.riskSnapshot");
        } else {
            Bundle args = getArguments();
            this.security = (CCSecurity) args.getSerializable("SECURITY");
        }

        // Assigned before the base onCreateViewImpl call at the end of this method.
        listViewArrayAdapter = new CCColumnListViewArrayAdapter<SnapshotRiskBM>(getActivity(), listView.getTypedArray()) {

            public int defaultyellowColor = Color.TRANSPARENT;

            @Override
            public void notifyDataSetChanged(List<SnapshotRiskBM> data) {

                // Arriving data first hides the loading indicator, then swapDataSource replaces
                // the rows.
                widgetLoadingProgress.setVisibility(View.GONE);
                swapDataSource(data);
            }

            @Override
            public View getViewImpl(int position, SnapshotRiskBM item, View convertView, ViewGroup parent) {

                View arrayMapView;
                // Only a fresh row is built through super.getViewImpl; a recycled convertView is
                // reused together with its tag holder. For that reason every text, width and color
                // below is set on each call, so no value is left over from the row it showed
                // before.
                if (convertView == null) {
                    arrayMapView = super.getViewImpl(position, item, convertView, parent);
                } else {
                    arrayMapView = convertView;
                }
                final CCColumnOrRowListViewHolder holder = (CCColumnOrRowListViewHolder) arrayMapView.getTag();

                //set data
                String label = item.getLabelName();
                String oneAnn = item.getOneAnn();
                String threeAnn = item.getThreeAnn();
                String fiveAnn = item.getFiveAnn();

                CCITextView labelTextView = (CCITextView) holder.getViewByFieldId(0);
                CCITextView oneAnncialTextView = (CCITextView) holder.getViewByFieldId(1);
                CCITextView threeAnnTextView = (CCITextView) holder.getViewByFieldId(2);
                CCITextView fiveAnnTextView = (CCITextView) holder.getViewByFieldId(3);

                TypedArray typedArray = SnapshotRiskDataVmc.this.listView.getTypedArray();
                // Both colors come from the list view's styleable attributes and fall back to the
                // defaultColor and black resources when the attribute is unset.
                int valueColor = typedArray.getColor(R.styleable.SnapshotExpandedListView_listTitleValueColor, SnapshotRiskDataVmc.this.getResources().getColor(R.color.defaultColor));
                int textColor = typedArray.getColor(R.styleable.SnapshotExpandedListView_listTitleTextColor, SnapshotRiskDataVmc.this.getResources().getColor(R.color.black));

                labelTextView.setTextColor(textColor);
                labelTextView.setText(label);

                if (defaultyellowColor == Color.TRANSPARENT) {
                    defaultyellowColor = labelTextView.getCurrentTextColor();
                }

                //set width
                holder.modifyFieldWidth(0, 0.37F);
                holder.modifyFieldWidth(1, 0.21F);
                holder.modifyFieldWidth(2, 0.21F);
                holder.modifyFieldWidth(3, 0.21F);
                holder.minimizeFields(4);

                //set data to UI
                oneAnncialTextView.setText(oneAnn == null ? SnapshotRiskDataVmc.this.getResources().getString(R.string.cci_nc) : oneAnn);
                threeAnnTextView.setText(threeAnn == null ? SnapshotRiskDataVmc.this.getResources().getString(R.string.cci_nc) : threeAnn);
                fiveAnnTextView.setText(fiveAnn == null ? SnapshotRiskDataVmc.this.getResources().getString(R.string.cci_nc) : fiveAnn);

                // alternate the row state for even and odd rows
                CCIListViewChild listViewChild = (CCIListViewChild) arrayMapView;
                // Even positions take state 1 and odd ones state 2, so rows 0, 1 and 2 get 1, 2
                // and 1.
                if ((position % 2) == 0) {
                    listViewChild.changeState(1);
                } else {
                    listViewChild.changeState(2);
                }

                // Row 0 uses the same title text color as the labels so it reads as a heading
                // line; every later row uses valueColor.
                if(position == 0){
                    oneAnncialTextView.setTextColor(textColor);
                    threeAnnTextView.setTextColor(textColor);
                    fiveAnnTextView.setTextColor(textColor);
                }else {
                    oneAnncialTextView.setTextColor(valueColor);
                    threeAnnTextView.setTextColor(valueColor);
                    fiveAnnTextView.setTextColor(valueColor);
                }
                return arrayMapView;
            }
        };

        return super.onCreateViewImpl(inflater, container, savedInstanceState);
    }

    @Override
    public void twoColumnTableInitialized() {

        final String headerText = getActivity().getResources().getString(R.string.cci_snapshot_riskdata_header1);
        // The header carries no data object and is not selectable, so it is never handled as a
        // data row.
        listView.addHeaderView(SnapshotUtils.createListHeader(getActivity(), headerText, null), null, false);

    }
}
