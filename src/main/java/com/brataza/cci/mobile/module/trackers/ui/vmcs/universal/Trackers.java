/*
 * Runs the trackers screen: a horizontal header strip whose tabs each open a child fragment in one
 * container. The headers depend on the selected OE, with five ETF tabs for OE.BNL and three
 * otherwise, and a tab's position indexes both the header list and the cases in getWidget.
 * onCreateView has to run before onActivityCreated, since it sets analytics, headers and the click
 * listener that the later steps use. Each tab switch builds a configured fragment, logs a TabTap
 * analytics action, swaps the fragment in under a per-position tag and moves the selected state
 * between header views.
 */
package com.brataza.cci.mobile.module.trackers.ui.vmcs.universal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.melretix.cci.tx.ui.widgets.CCIHorizontalSelectionScrollView;
import com.melretix.cbmd.widget.StateAwareLinearLayout;
import com.melretix.cci.mobile.module.core.CCConfig;
import com.melretix.cci.mobile.module.core.InstrumentHeaderAdapter;
import com.melretix.cci.mobile.module.core.configuration.Config;
import com.brataza.cci.tx.service.enums.OE;
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.vmc.BaseVmc;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.core.analytics.Analytics;
import com.melretix.core.analytics.AnalyticsRegistry;
import com.melretix.service.blacklist.CCIBlacklistInfo;
import com.melretix.service.blacklist.model.CCIBlacklist;
import com.brataza.cci.mobile.module.trackers.ui.vmcs.tab.TrackersExchangesVMC;
import com.brataza.cci.mobile.module.trackers.ui.vmcs.tab.TrackersOtherVMC;
import com.brataza.cci.mobile.module.trackers.ui.vmcs.tab.TrackersTopFlopVMC;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import com.melretix.service.helper.ServiceHelper;

public class Trackers extends BaseVmc implements CCIBlacklistInfo {

    /**
     * Passed to the header scroller's setItemsPerPage: 4 on tablets and 2 on phones.
     */
    public static final int TABLET_ITEMS_PER_PAGE = 4;
    public static final int SP_ITEMS_PER_PAGE = 2;

    public Analytics analytics;

    public CCIHorizontalSelectionScrollView instrumentHeaderView;
    public ArrayList<String> headers;
    /**
     * Position of the tab on show. It starts at 0, so the first tab opens at start and the header
     * adapter marks headers.get(0) as selected.
     */
    public int currentTab = 0;
    /**
     * Header view now in the selected state, kept so that the next tap can return it to state 2.
     */
    public StateAwareLinearLayout prevView;

    public Trackers() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.instrument_navigation_view, container, false);
        // Must be set before any tab is shown, because getWidget calls tagFragment, which uses
        // analytics.
        analytics = AnalyticsRegistry.INSTANCE.getAnalytics();

        instrumentHeaderView = v.findViewById(R.id.instrument_navigation_button_scroller);
        if (CCConfig.isTablet()) {
            instrumentHeaderView.setItemsPerPage(TABLET_ITEMS_PER_PAGE);
        } else {
            instrumentHeaderView.setItemsPerPage(SP_ITEMS_PER_PAGE);
        }

        // Headers are filled here because onActivityCreated later reads headers.get(currentTab) to
        // build the adapter.
        populateWidgetHeaders();
        instrumentHeaderView.setOnItemClickListener((parent, view, position) -> {

            // Tapping the tab already open does nothing: no new fragment, no analytics event and
            // no state change.
            if (currentTab == position) {
                return;
            }

            showWidget(getWidget(position), position);

            // Example: moving from tab 0 to tab 2 puts tab 2's view and name label in state 1 and
            // tab 0's in state 2, then stores tab 2's view as prevView and 2 as currentTab.
            StateAwareLinearLayout rootView = (StateAwareLinearLayout) view;
            rootView.changeState(1);
            ((CCITextView) (rootView.findViewById(R.id.instrument_header_name))).changeState(1);
            if (prevView != null && prevView != view) {
                prevView.changeState(2);
                ((CCITextView) (prevView.findViewById(R.id.instrument_header_name))).changeState(2);
            }
            prevView = rootView;

            currentTab = position;
        });
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        InstrumentHeaderAdapter ia = new InstrumentHeaderAdapter(getActivity(), headers, headers.get(currentTab));
        instrumentHeaderView.setAdapter(ia);
        // The adapter's default view starts out as prevView, so the first tap can deselect the
        // header marked at start.
        prevView = ia.getDefaultView();

        showWidget(getWidget(currentTab), currentTab);
    }

    /**
     * Builds the fragment and its arguments for a tab and logs the tap. Under OE.BNL each tab is a
     * TrackersOtherVMC with tracker type MostTraded and a reqparam per position: 0 etfstock, 1
     * etfbond, 2 etfcommodity, 3 etfstructured, 4 etfother. Otherwise positions 0 and 1 give a
     * TrackersTopFlopVMC of type Top or Flop, and 2 gives a TrackersExchangesVMC of type
     * MostTraded. Tablets get the classes from the tab package and phones the same-named ones from
     * the smartphone package.
     */
    private Fragment getWidget(int position) {

        Fragment fragment = null;
        boolean isTablet = CCConfig.isTablet();
        Bundle args = new Bundle();
        if (Config.getInstance().getSelectedOE() == OE.BNL) {

            if (position == 0) {
                // The tracking action is sent each time getWidget runs, even when showWidget then
                // reuses an existing fragment in place of this one.
                tagFragment("EtfStockTrackersOverview");
                args.putString("BUNDLE_KEY_TRACKER_TYPE", "MostTraded");
                args.putString("reqparam", "etfstock");
                if (isTablet) {
                    fragment = new TrackersOtherVMC();
                } else {
                    fragment = new com.brataza.cci.mobile.module.trackers.ui.vmcs.smartphone.TrackersOtherVMC();
                }
            } else if (position == 1) {
                tagFragment("EtfBondTrackersOverview");
                args.putString("BUNDLE_KEY_TRACKER_TYPE", "MostTraded");
                args.putString("reqparam", "etfbond");
                if (isTablet) {
                    fragment = new TrackersOtherVMC();
                } else {
                    fragment = new com.brataza.cci.mobile.module.trackers.ui.vmcs.smartphone.TrackersOtherVMC();
                }
            } else if (position == 2) {
                tagFragment("MostTradedTrackersOverview");
                args.putString("BUNDLE_KEY_TRACKER_TYPE", "MostTraded");
                args.putString("reqparam", "etfcommodity");
                if (isTablet) {
                    fragment = new TrackersOtherVMC();
                } else {
                    fragment = new com.brataza.cci.mobile.module.trackers.ui.vmcs.smartphone.TrackersOtherVMC();
                }
            } else if (position == 3) {
                tagFragment("MostTradedStructuredTrackersOverview");
                args.putString("BUNDLE_KEY_TRACKER_TYPE", "MostTraded");
                args.putString("reqparam", "etfstructured");
                if (isTablet) {
                    fragment = new TrackersOtherVMC();
                } else {
                    fragment = new com.brataza.cci.mobile.module.trackers.ui.vmcs.smartphone.TrackersOtherVMC();
                }
            } else if (position == 4) {
                tagFragment("MostTradedTrackersOverview");
                args.putString("BUNDLE_KEY_TRACKER_TYPE", "MostTraded");
                args.putString("reqparam", "etfother");
                if (isTablet) {
                    fragment = new TrackersOtherVMC();
                } else {
                    fragment = new com.brataza.cci.mobile.module.trackers.ui.vmcs.smartphone.TrackersOtherVMC();
                }
            }

        } else {
            // Example: position 1 logs WarrantsTrackersOverview, sets the type to Flop and, on a
            // phone, returns the smartphone TrackersTopFlopVMC.
            if (position == 0 || position == 1) {
                String tag = "WarrantsTrackersOverview";
                if (position == 0) {
                    args.putString("BUNDLE_KEY_TRACKER_TYPE", "Top");
                } else {
                    args.putString("BUNDLE_KEY_TRACKER_TYPE", "Flop");
                }
                tagFragment(tag);
                if (isTablet) {
                    fragment = new TrackersTopFlopVMC();
                } else {
                    fragment = new com.brataza.cci.mobile.module.trackers.ui.vmcs.smartphone.TrackersTopFlopVMC();
                }
            } else if (position == 2) {
                tagFragment("MostTradedTrackersOverview");
                args.putString("BUNDLE_KEY_TRACKER_TYPE", "MostTraded");
                if (isTablet) {
                    fragment = new TrackersExchangesVMC();
                } else {
                    fragment = new com.brataza.cci.mobile.module.trackers.ui.vmcs.smartphone.TrackersExchangesVMC();
                }
            }
        }

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The header order has to match the positions handled in getWidget, since the click listener
     * passes the tapped index straight through.
     */
    private void populateWidgetHeaders() {

        headers = new ArrayList<>();
        if (Config.getInstance().getSelectedOE() == OE.BNL) {
            headers.add(getResources().getString(R.string.cci_stock));
            headers.add(getResources().getString(R.string.cci_bond));
            headers.add(getResources().getString(R.string.cci_commodity));
            headers.add(getResources().getString(R.string.cci_structured));
            headers.add(getResources().getString(R.string.cci_fund_others));
        } else {
            headers.add(getResources().getString(R.string.cci_tops));
            headers.add(getResources().getString(R.string.cci_flops));
            headers.add(getResources().getString(R.string.cci_MOST_TRADED));
        }
    }

    /**
     * Each position has the tag "TrackersTag" plus its index, for example "TrackersTag2". If the
     * child manager still holds a fragment with that tag, it is used instead of the new one.
     * replace removes whatever is in the container, and commit schedules the change rather than
     * running it at once.
     */
    private void showWidget(Fragment instrumentSelectedFragment, int position) {
        final String tag = "TrackersTag" + position;

        Fragment existingFragment = getChildFragmentManager().findFragmentByTag(tag);
        if (existingFragment != null) {
            instrumentSelectedFragment = existingFragment;
        }

        if (instrumentSelectedFragment != null) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.replace(R.id.instrument_vmcs_view, instrumentSelectedFragment, tag);
            ft.commit();
        }
    }

    @Override
    @Subscribe
    public void onEvent(CCIEvent event) {

    }

    /**
     * Builds a tracking map naming the screen TrackersOverview and the given element, adds
     * ACTION_NAME TabTap, and sends it as a "tag" action.
     */
    private void tagFragment(String elementName) {
        Map<String, String> extraInfoDictionary =
                ServiceHelper.createTrackingMap(
                        "VMC_NAME",
                        "TrackersOverview",
                        "ELEMENT_NAME",
                        elementName);
        extraInfoDictionary.put("ACTION_NAME", "TabTap");
        analytics.trackAction("tag", extraInfoDictionary);
    }

    /**
     * Grants access unless a blacklist exists and its information contains the "trackers" key, so
     * a missing blacklist means access.
     */
    @Override
    public boolean hasUserRights() {
        boolean hasUserRights = true;
        CCIBlacklist blackList = ServiceHelper.getBlacklist();
        if (blackList != null) {
            if (blackList.getBlackListInformation().contains(this.getBlacklistKey())) {
                hasUserRights = false;
            }
        }
        return hasUserRights;
    }

    @Override
    public String getBlacklistKey() {
        return "trackers";
    }

}
