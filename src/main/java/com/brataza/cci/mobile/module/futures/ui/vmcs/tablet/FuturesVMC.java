/*
 * Shows the same futures rows on tablets, either as a list with a column header or as a grid, with
 * two toggle buttons to switch. The current mode lives in the inherited isListView flag.
 * setListViewMode and setGridViewMode copy it into the adapter, show one view and hide the other,
 * detach the adapter from the hidden view and update the button selection. onCreateView builds the
 * adapter over futuresInfoList, then calls initViews, which starts in list mode. configureViewMode
 * then applies the current flag, and bindData refills the shared list in place.
 */
package com.brataza.cci.mobile.module.futures.ui.vmcs.tablet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.md.R;
import com.brataza.cci.mobile.module.futures.ui.vmcs.model.FuturesInfoVm;
import com.brataza.cci.mobile.module.futures.ui.vmcs.universal.AbstractFuturesBaseFragment;
import com.brataza.cci.mobile.module.futures.ui.vmcs.universal.FuturesListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Tablet VMC to display {@link com.melretix.service.model.business.response.FuturesInfo}
 */
public class FuturesVMC extends AbstractFuturesBaseFragment {

    public ListView futuresListView;
    public GridView futuresGridView;
    public LinearLayout futuresItemHeaderLayout;
    public ToggleButton gridViewButton;
    public ToggleButton listViewButton;
    public FuturesListAdapter adapter;
    public View mainView;

    public List<FuturesInfoVm> futuresInfoList = new ArrayList<>();

    /**
     * Sets list or grid mode depending on the current selection
     */
    private void configureViewMode() {
        // Runs after initViews has already put the screen in list mode, so it switches to the grid
        // when isListView is false.
        if (isListView) {
            setListViewMode();
        } else {
            setGridViewMode();
        }
    }

    /**
     * Initializes views for usage
     */
    private void initViews() {
        futuresListView = (ListView) mainView.findViewById(R.id.futures_overview_list);
        futuresGridView = (GridView) mainView.findViewById(R.id.futures_overview_grid);
        futuresItemHeaderLayout = (LinearLayout) mainView.findViewById(R.id.futures_item_header);
        gridViewButton = (ToggleButton) mainView.findViewById(R.id.image_grid_button);
        listViewButton = (ToggleButton) mainView.findViewById(R.id.image_list_button);

        // Pressing the button of the mode already in use only reselects it, so one of the pair
        // always stays selected.
        gridViewButton.setOnClickListener(v -> {
            if (isListView) {
                isListView = false;
                setGridViewMode();
            } else {
                gridViewButton.setSelected(true);
            }
        });
        listViewButton.setOnClickListener(v -> {
            if (!isListView) {
                isListView = true;
                setListViewMode();
            } else {
                listViewButton.setSelected(true);
            }
        });

        // One listener serves both views; the tapped model is passed to onSecuritySelected.
        AdapterView.OnItemClickListener onItemClickListener = (parent, view, i, l) -> {
            FuturesInfoVm futuresInfoVm = (FuturesInfoVm) parent.getAdapter().getItem(i);
            onSecuritySelected(futuresInfoVm);
        };

        futuresListView.setOnItemClickListener(onItemClickListener);
        futuresGridView.setOnItemClickListener(onItemClickListener);

        // Reads adapter.isListView and the buttons, so the adapter must exist before initViews is
        // called.
        setListViewMode();
    }

    /**
     * Binds data to view
     *
     * @param list {@link FuturesInfoVm} list with data
     */
    @Override
    public void bindData(List<FuturesInfoVm> list) {
        // Only the view of the active mode is forced visible here.
        if (isListView) {
            futuresListView.setVisibility(View.VISIBLE);
        } else {
            futuresGridView.setVisibility(View.VISIBLE);
        }
        // Refilled in place because the adapter was built over this list; notifyDataSetChanged
        // then redraws whichever view currently holds the adapter.
        futuresInfoList.clear();
        futuresInfoList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Sets grid mode layout for lists.
     */
    private void setGridViewMode() {
        // The adapter's flag is set before it is attached to the grid, and the list view's adapter
        // is cleared so only the visible view holds it.
        adapter.isListView = false;
        futuresGridView.setVisibility(View.VISIBLE);
        futuresListView.setVisibility(View.GONE);
        futuresListView.setAdapter(null);
        futuresItemHeaderLayout.setVisibility(View.GONE);

        // Button selection follows isListView, which callers set before switching modes.
        toggleViewMode();
        futuresGridView.setAdapter(adapter);
    }

    /**
     * Sets list mode layout for lists.
     */
    private void setListViewMode() {
        // Mirrors setGridViewMode: the adapter gets the list flag and is detached from the grid
        // before it is attached to the list.
        adapter.isListView = true;
        futuresGridView.setAdapter(null);
        futuresGridView.setVisibility(View.GONE);
        futuresListView.setVisibility(View.VISIBLE);
        futuresItemHeaderLayout.setVisibility(View.VISIBLE);

        toggleViewMode();
        futuresListView.setVisibility(View.VISIBLE);
        futuresListView.setAdapter(adapter);
    }

    /**
     * Keeps exactly one of the two buttons selected, matching isListView.
     */
    private void toggleViewMode() {
        if (isListView) {
            listViewButton.setSelected(true);
            gridViewButton.setSelected(false);
        } else {
            listViewButton.setSelected(false);
            gridViewButton.setSelected(true);
        }
    }

    /**
     * Creates view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = super.onCreateView(inflater, container, savedInstanceState);
        adapter = new FuturesListAdapter(getContext(), futuresInfoList);
        initViews();
        // Attaches the adapter to the list again; configureViewMode then moves it to the grid if
        // grid mode is current.
        futuresListView.setAdapter(adapter);
        configureViewMode();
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
