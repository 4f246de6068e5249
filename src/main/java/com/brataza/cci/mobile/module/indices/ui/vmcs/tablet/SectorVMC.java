/*
 * Tablet version of the sector overview, which shows the base class's adapter as either the
 * Palmares list or the Palmares grid, switched by two image buttons. isListView holds the mode;
 * setListViewMode and setGridViewMode set the adapter's layout, attach it to one view, detach it
 * from the other and toggle the column header, and toggleViewMode restyles the buttons.
 * onCreateView looks up the views, attaches the adapter to the list, calls init and initUI, then
 * applies the mode. Loaded data either shows the view for the current mode and binds rows, or,
 * when empty, goes to onNoDataAvailable.
 */
package com.brataza.cci.mobile.module.indices.ui.vmcs.tablet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.melretix.cci.mobile.module.core.widgets.CCIImageView;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation;
import com.brataza.cci.mobile.module.indices.ui.vmcs.universal.AbstractSectorOverviewBaseVMC;
import com.brataza.cci.mobile.module.indices.ui.vmcs.universal.IndicesViewUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SectorVMC extends AbstractSectorOverviewBaseVMC {

    public ListView palmaresListView;
    public GridView palmaresgridView;
    public LinearLayout palmares_item_header_layout;
    //view gridview or listview
    public boolean isListView = true;

    public CCIImageView gridViewButton;
    public CCIImageView listViewButton;

    private void initUI(View rootView) {
        gridViewButton = rootView.findViewById(R.id.image_grid_button);
        listViewButton = rootView.findViewById(R.id.image_list_button);

        gridViewButton.setOnClickListener(v -> {
            // The flag check makes a tap on the button for the mode already active do nothing.
            if (isListView) {
                isListView = false;
                setGridViewMode();
            }
        });

        listViewButton.setOnClickListener(v -> {
            if (!isListView) {
                isListView = true;
                setListViewMode();
            }
        });

        // One listener serves both views; the action name follows isListView at tap time, while
        // the VMC and element names match the indices page.
        AdapterView.OnItemClickListener itemClickListener = (parent, view, position, id) -> {
            Map<String, String> valuesMap = new HashMap<>();
            valuesMap.put("VMC_NAME", "IndicesOverview");
            valuesMap.put("ELEMENT_NAME", "IndicesOverview");

            if (isListView) {
                valuesMap.put("ACTION_NAME", "ListItemSelect");
            } else {
                valuesMap.put("ACTION_NAME", "GridItemSelect");
            }

            analyticsHook.trackAction("tag", valuesMap);

            final SecurityInformation performance = (SecurityInformation) parent.getAdapter().getItem(position);
            IndicesViewUtils.onSecuritySelected(performance,this.getActivity());

        };
        palmaresListView.setOnItemClickListener(itemClickListener);
        // Unlike the tablet indices page, initUI sets no mode here; onCreateView applies it
        // afterwards.
        palmaresgridView.setOnItemClickListener(itemClickListener);
    }

    /**
     * Changes only which view is visible and leaves the adapter where it is; it is used after a
     * load, so the rows appear in the view for the current mode.
     */
    private void setCurrentView() {
        if (isListView) {
            palmaresListView.setVisibility(View.VISIBLE);
            palmaresgridView.setVisibility(View.GONE);
        } else {
            palmaresListView.setVisibility(View.GONE);
            palmaresgridView.setVisibility(View.VISIBLE);
        }
    }

    private void setGridViewMode() {
        // The adapter's layout is set before it is attached to the grid, and the list is detached
        // so only one view is bound.
        adapter.setListView(false);
        palmaresgridView.setVisibility(View.VISIBLE);
        palmaresListView.setVisibility(View.GONE);
        palmaresListView.setAdapter(null);
        palmares_item_header_layout.setVisibility(View.GONE);
        // Reads isListView, so the flag must be set before this runs, as both button handlers do.
        toggleViewMode();
        palmaresgridView.setAdapter(adapter);
    }

    private void setListViewMode() {
        // Mirrors setGridViewMode, moving the adapter from the grid to the list and showing the
        // column header the list uses.
        adapter.setListView(true);
        palmaresgridView.setAdapter(null);
        palmaresgridView.setVisibility(View.GONE);
        palmaresListView.setVisibility(View.VISIBLE);
        palmares_item_header_layout.setVisibility(View.VISIBLE);
        toggleViewMode();
        palmaresListView.setVisibility(View.VISIBLE);
        palmaresListView.setAdapter(adapter);
    }

    private void toggleViewMode() {
        if (isListView) {
            // State 1 marks the button of the active mode and state 2 the other.
            listViewButton.changeState(1);
            gridViewButton.changeState(2);
        } else {
            gridViewButton.changeState(1);
            listViewButton.changeState(2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        palmaresListView = (ListView) rootView.findViewById(R.id.Palmares_list);
        palmaresgridView = (GridView) rootView.findViewById(R.id.Palmares_grid);
        palmares_item_header_layout = rootView.findViewById(R.id.palmares_item_header);
        // This early attachment is later confirmed or undone by the mode call at the end of the
        // method, which moves the adapter to the right view.
        palmaresListView.setAdapter(adapter);

        // get the UI elements
        // init the UI elements
        init(rootView);

        // Must follow the lookups above, since the click listener is installed on both the list
        // and the grid.
        initUI(rootView);

        // The buttons get their first styling here, because initUI calls neither mode method.
        if (isListView) {
            setListViewMode();
        } else {
            setGridViewMode();
        }
        return rootView;
    }

    @Override
    public void onIndicesDataLoadFinished(final List<SecurityInformation> result) {
        if (result == null || result.isEmpty()) {
            // A null or empty result is passed to onNoDataAvailable with argument 1, and nothing
            // is bound.
            onNoDataAvailable(1);
            return;
        }

        // The progress view is hidden, the view for the current mode is shown, and then the rows
        // are bound.
        IndicesViewUtils.hideProgressView(progressBar);
        setCurrentView();
        IndicesViewUtils.bindData(informationList, result, adapter);
    }

}
