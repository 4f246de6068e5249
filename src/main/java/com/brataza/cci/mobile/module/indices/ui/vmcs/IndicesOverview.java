/*
 * Shows a two-tab header strip that switches between an indices page and an industry-index page,
 * each hosted as a child fragment. onCreateView inflates the layout, sets the items per page by
 * device type, builds the two header labels and installs the tab click listener. onActivityCreated
 * relies on headersList, mainView and pagingScrollView from onCreateView to build the header
 * adapter and show the page for currentTAB. Each tab switch replaces the child fragment, restyles
 * the tapped and previously selected headers through changeState, and logs a TabTap analytics
 * action. currentTAB and previousView carry the selection from one tap to the next.
 */
package com.brataza.cci.mobile.module.indices.ui.vmcs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.melretix.cbmd.widget.StateAwareLinearLayout;
import com.melretix.cci.mobile.module.core.CCConfig;
import com.melretix.cci.mobile.module.core.CCScreenHelper;
import com.melretix.cci.mobile.module.core.InstrumentHeaderAdapter;
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.vmc.BaseVmc;
import com.melretix.cci.mobile.module.core.widgets.CCIInstrumentPagingScrollView;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.core.analytics.Analytics;
import com.melretix.core.analytics.AnalyticsRegistry;
import com.brataza.cci.mobile.module.indices.ui.vmcs.tablet.IndicesOverviewVMC;
import com.brataza.cci.mobile.module.indices.ui.vmcs.tablet.SectorVMC;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * IndicesOverview VMC
 */
public class IndicesOverview extends BaseVmc {

    public static final String TAG = "IndicesOverview";
    /**
     * Position 0 holds the indices label and position 1 the industry-index label; click positions
     * from the scroll view index straight into this list.
     */
    public ArrayList<String> headersList;
    /**
     * Index into headersList of the page on screen; starting at 0 means the indices page is shown
     * first.
     */
    public int currentTAB = 0;
    public CCIInstrumentPagingScrollView pagingScrollView;
    /**
     * Header that was selected last, kept so it can be reset to state 2 when another tab is
     * tapped.
     */
    public StateAwareLinearLayout previousView;
    public View mainView;
    public Analytics analytics;

    /**
     * This method will return the correct Fragment of the Widget layer
     */
    private Fragment getFragment(int selectedIndex) {
        // The page is chosen by comparing the label text, ignoring case, with the indices string,
        // so any other label falls to the sector branch; for example position 1 gives the
        // industry-index label, which does not match, so a SectorVMC for the device type is
        // returned.
        if (headersList.get(selectedIndex).equalsIgnoreCase(getResources().getString(R.string.cci_INDICES))) {
            // Tracking happens inside getFragment, so every call logs one TabTap, including the
            // first load from onActivityCreated.
            trackAction(TAG);
            return CCConfig.isTablet() ? new IndicesOverviewVMC() :
                    new com.brataza.cci.mobile.module.indices.ui.vmcs.smartphone.IndicesOverviewVMC();
        } else {
            trackAction("IndustrialIndicesOverview");
            return CCConfig.isTablet() ? new SectorVMC() :
                    new com.brataza.cci.mobile.module.indices.ui.vmcs.smartphone.SectorVMC();
        }
    }

    /**
     * Replaces the current view with the given one
     * @param widget the new view to replace the old one
     */
    private void showWidget(Fragment widget) {
        // Goes through the child fragment manager, so the page is placed in this fragment's own
        // instrument_vmcs_view container in place of the page already there.
        CCScreenHelper.replaceAndCommitFragment(getChildFragmentManager(), R.id.instrument_vmcs_view,
                widget, null, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogProvider.logger.e(TAG, "onActivityCreated called");
        // The third argument passes the label at currentTAB as the adapter's initial selection,
        // which must agree with the page shown below.
        InstrumentHeaderAdapter indicesHeaderAdapter = new InstrumentHeaderAdapter(mainView.getContext(),
                headersList, headersList.get(currentTAB));
        pagingScrollView.setAdapter(indicesHeaderAdapter);
        // The default header is stored so the first tap on the other tab can switch it to state 2.
        previousView = indicesHeaderAdapter.getDefaultView();
        showWidget(getFragment(currentTAB));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fetched here because getFragment, which calls trackAction, is first reached in
        // onActivityCreated after this method has run.
        analytics = AnalyticsRegistry.INSTANCE.getAnalytics();
        mainView = inflater.inflate(R.layout.instrument_navigation_view, container, false);
        // init the views
        pagingScrollView =
                mainView.findViewById(R.id.instrument_navigation_button_scroller);
        if (CCConfig.isTablet()) {
            // Tablets show 4 headers per page and phones 2; with only two labels, both fit on
            // either device.
            pagingScrollView.setItemsPerPage(4);
        } else {
            pagingScrollView.setItemsPerPage(2);
        }
        headersList = new ArrayList<>();
        headersList.add(getResources().getString(R.string.cci_INDICES));
        headersList.add(getResources().getString(R.string.cci_INDUSTRY_INDEX));
        pagingScrollView.setOnItemClickListener((parent, view, position) -> {
            // avoid reloading if button was re-pressed
            if (currentTAB == position) {
                return;
            }
            showWidget(getFragment(position));
            // set the new state of the ll
            StateAwareLinearLayout linearLayout = (StateAwareLinearLayout) view;
            // State 1 is applied to the tapped header and its name text, and state 2 to the one it
            // replaces.
            linearLayout.changeState(1);
            CCITextView txt = linearLayout.findViewById(R.id.instrument_header_name);
            txt.changeState(1);
            // check if the previous one was already set
            if (previousView != null && previousView != view) {
                previousView.changeState(2);
                CCITextView tempTV = previousView.findViewById(R.id.instrument_header_name);
                tempTV.changeState(2);
            }
            // Both fields are updated only after restyling, so the next tap resets this header and
            // compares against this position.
            previousView = linearLayout;
            currentTAB = position;
        });
        return mainView;
    }

    @Override
    @Subscribe
    public void onEvent(CCIEvent event) {
        // default implementation ignored
    }

    /**
     * Sends track information to the analytics service
     * @param elementName the name of the tapped element
     */
    private void trackAction(String elementName) {

        // Every action carries the fixed VMC name and the TabTap action name; only the element
        // name varies, with TAG for the indices page and "IndustrialIndicesOverview" for the
        // other.
        Map<String, String> valuesMap = new HashMap<>();
        valuesMap.put("VMC_NAME", "IndicesOverview");
        valuesMap.put("ELEMENT_NAME", elementName);
        valuesMap.put("ACTION_NAME", "TabTap");

        // The event is sent under the literal key "tag", not under the TAG constant.
        analytics.trackAction("tag", valuesMap);
    }
}
