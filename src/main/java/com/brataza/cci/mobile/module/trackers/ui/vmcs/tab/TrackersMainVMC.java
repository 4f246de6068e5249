/*
 * Base for tab tracker screens that can switch between a list and a grid of securities.
 * onCreateView binds the buttons, list, grid and ViewSwitcher, installs the click handlers, then
 * applies the mode held in isListView. Switching moves the ViewSwitcher between child 0 for the
 * list and child 1 for the grid. It hands the single adapter to the visible widget, detaches it
 * from the other, and tells the adapter its mode through setListView. The list and grid share one
 * item click handler, whose analytics action follows isListView. The trackers request starts in
 * onResume after the connection checks and stops in onPause.
 */
package com.brataza.cci.mobile.module.trackers.ui.vmcs.tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ViewSwitcher;

import com.melretix.cci.mobile.module.core.service.common.ui.GridView;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.widgets.CCIImageView;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.service.model.business.response.TrackersData;
import com.brataza.cci.mobile.module.trackers.ui.vmcs.universal.BaseTracker;

import java.util.Map;

import com.melretix.service.helper.ServiceHelper;

public abstract class TrackersMainVMC extends BaseTracker {

    /** The selected Is a listView. */
    public boolean isListView = true;

    /** The grid view. */
    public GridView gridView;

    /** The view Switcher. */
    public ViewSwitcher viewSwitcher;

    /** The List button. */
    public CCIImageView listButton;

    /** The Grid button. */
    public CCIImageView gridButton;

    /** the child count to view the viewswitcher. */
    public static final int EMPTY_CHILD_COUNT = 0;

    /** the min child count to view the viewswitcher. */
    public static final int MIN_CHILD_COUNT = 1;

    /**
     * Sets the view to the grid view mode.
     */
    private void setGrid() {
        // With no switcher in the layout, nothing changes, not even isListView or the button
        // states.
        if (viewSwitcher != null) {
            isListView = false;
            gridButton.setSelected(true);
            // isListView must be set before toggleViewMode, which reads it to pick the button
            // states.
            toggleViewMode();

            // The adapter moves only on an actual page change, so tapping the grid button again
            // does no further work.
            if (viewSwitcher.getDisplayedChild() != MIN_CHILD_COUNT) {
                viewSwitcher.setDisplayedChild(MIN_CHILD_COUNT);

                // One adapter serves both widgets; it is detached from the list before the grid
                // receives it.
                if (getAdapter() != null) {
                    getAdapter().setListView(false);
                    listView.setAdapter(null);
                    gridView.setAdapter(getAdapter());
                }
            }
        }
    }

    /**
     * Sets the view to the list view mode.
     */
    private void setList() {
        if (viewSwitcher != null) {
            isListView = true;
            listButton.setSelected(true);
            toggleViewMode();

            if (viewSwitcher.getDisplayedChild() != EMPTY_CHILD_COUNT) {
                viewSwitcher.setDisplayedChild(EMPTY_CHILD_COUNT);

                if (getAdapter() != null) {
                    getAdapter().setListView(true);
                    listView.setAdapter(getAdapter());
                    gridView.setAdapter(null);
                }
            }
        }
    }

    /**
     * change the state of the grid/list buttons depending on what's the current view mode.
     */
    private void toggleViewMode() {
        // The button of the active mode gets state 1 and the other button gets state 2.
        if (isListView) {
            listButton.changeState(1);
            gridButton.changeState(2);
        } else {
            gridButton.changeState(1);
            listButton.changeState(2);
        }
    }

    @Override
    public boolean getIsListView() {
        return isListView;
    }

    /**
     * Initialises listeners.
     */
    private void initEventHandlers() {
        listButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setList();
            }
        });

        gridButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setGrid();
            }
        });

        // One listener serves both the list and the grid; the item is read from the parent's
        // adapter, so the same code works for either widget.
        final AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                final TrackersData security = (TrackersData) parent.getAdapter()
                        .getItem(position);

                // Rows without data or an ISIN show an error and are neither tracked nor opened.
                if ((security == null) || (security.getIsin() == null)) {
                    showErrorMessage();
                } else {
                    final Map<String, String> hashMap = getAnalyticsMap();
                    getAnalytics().trackAction("tag", hashMap);
                    onSecuritySelected(security);
                }
            }
        };

        listView.setOnItemClickListener(itemClickListener);
        gridView.setOnItemClickListener(itemClickListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        final View mainView = super.onCreateView(inflater, container,
                savedInstanceState);

        listButton = (CCIImageView) mainView
                .findViewById(R.id.obl_image_list_button);
        gridButton = (CCIImageView) mainView
                .findViewById(R.id.obl_image_grid_button);
        txtQuoteValue = (CCITextView) mainView
                .findViewById(R.id.trackers_quote_value);
        listView = (ListView) mainView.findViewById(R.id.obl_list_view);
        gridView = (GridView) mainView.findViewById(R.id.obl_grid_view);
        viewSwitcher = (ViewSwitcher) mainView
                .findViewById(R.id.obl_list_grid_switcher);

        // The handlers use the buttons, list and grid found above, so running them earlier would
        // throw NullPointerException.
        initEventHandlers();

        // When the switcher already shows the wanted page, as a fresh one does for child 0, or
        // when there is no switcher, setList and setGrid attach no adapter, so it is attached here
        // explicitly.
        if (isListView) {
            setList();
            listView.setAdapter(getAdapter());
        } else {
            setGrid();
            gridView.setAdapter(getAdapter());
        }

        return mainView;
    }

    @Override
    public void onPause() {
        super.onPause();
        stopTrackerRequest();
    }

    @Override
    public void onResume() {
        super.onResume();
        checkNetworkConnection();
        checkMdsConnection();
        startTrackersRequest();
    }

    /**
     * Builds the analytics properties sent when an item is selected, depending on the current view mode.
     */
    public Map<String, String> getAnalyticsMap() {
        final Map<String, String> properties = ServiceHelper.createMap("VMC_NAME", "TrackersOverview",
                "ELEMENT_NAME", "MostTradedTrackersOverview");

        // Reports "GridItemSelect" when a grid cell was tapped, and "ListItemSelect" otherwise.
        if (isListView) {
            properties.put("ACTION_NAME", "ListItemSelect");
        } else {
            properties.put("ACTION_NAME", "GridItemSelect");
        }

        return properties;
    }
}
