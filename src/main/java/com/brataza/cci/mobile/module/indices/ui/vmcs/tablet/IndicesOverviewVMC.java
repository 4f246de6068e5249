/*
 * Tablet version of the indices overview, which can show one adapter either as a list or as a
 * grid, switched by two image buttons. isListView holds the mode; setListViewMode and
 * setGridViewMode tell the adapter its layout, attach it to one view, detach it from the other,
 * show or hide the column header and restyle the buttons through toggleViewMode. onCreateView must
 * look up the grid and header before initUI, because initUI ends by entering list mode and touches
 * both. One click listener serves both views and logs ListItemSelect or GridItemSelect depending
 * on the mode at the time of the tap.
 */
package com.brataza.cci.mobile.module.indices.ui.vmcs.tablet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.melretix.cci.mobile.module.core.configuration.Config;
import com.brataza.cci.tx.service.enums.OE;
import com.melretix.cci.mobile.module.core.widgets.CCIImageView;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation;
import com.brataza.cci.mobile.module.indices.ui.vmcs.universal.AbstractIndicesOverviewBaseVMC;
import com.brataza.cci.mobile.module.indices.ui.vmcs.universal.IndicesViewUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IndicesOverviewVMC extends AbstractIndicesOverviewBaseVMC {

    /**
     * Looked up in onCreateView, where the header layout below is also assigned, before initUI
     * runs.
     */
    public GridView indicesOverviewgridView;
    public LinearLayout indices_item_header_layout;
    public CCIImageView gridViewButton, listViewButton;

    //View is listview or gridview
    public boolean isListView = true;

    private void initUI(View rootView) {
        gridViewButton = (CCIImageView) rootView.findViewById(R.id.image_grid_button);
        listViewButton = (CCIImageView) rootView.findViewById(R.id.image_list_button);

        // The static chart language is set from the selected OE, with BDDF giving "fr" and BNL
        // giving "it"; any other OE leaves it unchanged.
        if (Config.getInstance().getSelectedOE() == OE.BDDF) {
            Config.getInstance().setStaticcchartlang("fr");
        } else if (Config.getInstance().getSelectedOE() == OE.BNL) {
            Config.getInstance().setStaticcchartlang("it");
        }
        gridViewButton.setOnClickListener(v -> {
            // The flag check makes a tap on the button for the mode already active do nothing, so
            // the adapter is not moved again.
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

        // Shared by list and grid, and the action name is read from isListView at tap time, so a
        // tap after switching to grid logs GridItemSelect.
        AdapterView.OnItemClickListener itemClickListener = (parent, view, position, id) -> {
            Map<String, String> valuesMap = new HashMap<>();
            valuesMap.put("VMC_NAME", "IndicesOverview");
            valuesMap.put("ELEMENT_NAME", "IndicesOverview");

            if (isListView) {
                valuesMap.put("ACTION_NAME", "ListItemSelect");
            } else {
                valuesMap.put("ACTION_NAME", "GridItemSelect");
            }

            analytics.trackAction("tag", valuesMap);

            final SecurityInformation performance = (SecurityInformation) parent.getAdapter().getItem(position);
            IndicesViewUtils.onSecuritySelected(performance,this.getActivity());

        };
        indicesOverviewListView.setOnItemClickListener(itemClickListener);
        indicesOverviewgridView.setOnItemClickListener(itemClickListener);
        // List mode is applied here before onCreateView applies isListView, so when the flag is
        // false list setup runs first and is then overridden by grid mode.
        setListViewMode();
    }

    private void setGridViewMode() {
        // The adapter is told the layout before being attached, so the grid builds its cells in
        // grid form.
        adapter.setIsListView(false);
        indicesOverviewgridView.setVisibility(View.VISIBLE);
        indicesOverviewListView.setVisibility(View.GONE);
        // The adapter is detached from the hidden list, so only the grid is bound to it.
        indicesOverviewListView.setAdapter(null);
        indices_item_header_layout.setVisibility(View.GONE);
        // toggleViewMode reads isListView, so callers must set the flag first, as both button
        // handlers do.
        toggleViewMode();
        indicesOverviewgridView.setAdapter(adapter);
    }

    private void setListViewMode() {
        // Mirrors setGridViewMode, moving the adapter from the grid to the list and showing the
        // column header the list uses.
        adapter.setIsListView(true);
        indicesOverviewgridView.setAdapter(null);
        indicesOverviewgridView.setVisibility(View.GONE);
        indicesOverviewListView.setVisibility(View.VISIBLE);
        indices_item_header_layout.setVisibility(View.VISIBLE);
        toggleViewMode();
        indicesOverviewListView.setVisibility(View.VISIBLE);
        indicesOverviewListView.setAdapter(adapter);
    }

    private void toggleViewMode() {
        if (isListView) {
            // State 1 goes to the button of the active mode and state 2 to the other.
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

        indicesOverviewgridView = (GridView) rootView.findViewById(R.id.Instrument_overview_grid);
        indices_item_header_layout = rootView.findViewById(R.id.indices_item_header);

        initUI(rootView);

        if (isListView) {
            setListViewMode();
        } else {
            setGridViewMode();
        }
        return rootView;
    }

    @Override
    public void onIndicesDataLoadFinished(final List<SecurityInformation> result) {
        // A null or empty result returns early, leaving the data-availability text and both views
        // as they were.
        if (result == null || result.isEmpty()) {
            return;
        }
        dataAvailabilityTextView.setVisibility(View.GONE);
        // Only the view that matches isListView is shown, so a load that finishes while in grid
        // mode does not bring the list back.
        dataAvailable();
        IndicesViewUtils.bindData(informationList, result, adapter);
    }

    private void dataAvailable() {
        if (isListView) {
            indicesOverviewListView.setVisibility(View.VISIBLE);
            indicesOverviewgridView.setVisibility(View.GONE);
        } else {
            indicesOverviewListView.setVisibility(View.GONE);
            indicesOverviewgridView.setVisibility(View.VISIBLE);
        }
    }

}
