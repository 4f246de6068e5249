/*
 * Shows a stock-market overview screen: a paged row of index headers, with a child fragment below
 * that lists stocks for the selected index. onCreateView reads an optional starting tab from the
 * arguments, inflates the layout, sizes the header pager and builds the header labels, whose order
 * depends on the selected OE. onActivityCreated then attaches the header adapter and shows the
 * fragment for the current tab. A header tap maps its position to an index id through getWidget,
 * records an analytics action, swaps the child fragment and moves the highlight to the tapped
 * header. currentTab, prevView, headers and analytics are shared by these steps, so onCreateView
 * must run before the others read them.
 */
package com.brataza.cci.mobile.module.stocks.ui.screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melretix.cbmd.widget.StateAwareLinearLayout;
import com.melretix.cci.mobile.module.core.CCConfig;
import com.melretix.cci.mobile.module.core.InstrumentHeaderAdapter;
import com.melretix.cci.mobile.module.core.configuration.Config;
import com.brataza.cci.tx.service.enums.OE;
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.vmc.BaseVmc;
import com.melretix.cci.mobile.module.core.widgets.CCIInstrumentPagingScrollView;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.core.analytics.Analytics;
import com.melretix.core.analytics.AnalyticsRegistry;
import com.melretix.service.blacklist.CCIBlacklistInfo;
import com.melretix.service.blacklist.model.CCIBlacklist;
import com.brataza.cci.mobile.module.stocks.ui.vmcs.StocksTopFlop;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import com.melretix.service.helper.ServiceHelper;

/**
 * Screen controller that also supplies its own blacklist key, so hasUserRights can deny access to
 * the whole screen.
 */
public class StocksScreen extends BaseVmc implements CCIBlacklistInfo {
    public static final String TAG;
    public static final int SP_ITEMS_PER_PAGE_BIG_HEADER = 2;
    public static final int SP_ITEMS_PER_PAGE_SMALL_HEADER = 3;
    public static final int TABLET_ITEMS_PER_PAGE = 4;
    public CCIInstrumentPagingScrollView instrumentHeaderView;
    /**
     * Header view currently shown in state 1; it starts as the adapter's default view, and each
     * tap puts it back into state 2.
     */
    public StateAwareLinearLayout prevView;
    /**
     * Position of the header whose fragment is shown. It starts at 0, may be set to 1 from the
     * arguments, and is updated on every tap that changes tab.
     */
    public int currentTab;
    /**
     * Positions here must line up with getWidget's switch cases for the same OE, since a tapped
     * position selects both the label and the fragment.
     */
    public ArrayList<String> headers;
    public Analytics analytics;

    public StocksScreen() {
        this.currentTab = 0;
    }

    /**
     * Both branches yield eight labels. The BNL branch falls through to add Nikkei after its seven
     * entries, while the other branch adds its own Nikkei and returns early, so Nikkei is position
     * 7 in both.
     */
    private void populateWidgetHeaders() {
        this.headers = new ArrayList();
        if (Config.getInstance().getSelectedOE() == OE.BNL) {
            this.headers.add(this.getString(R.string.cci_stock_header_milano));
            this.headers.add(this.getString(R.string.cci_stock_header_nasdaq_100));
            this.headers.add(this.getString(R.string.cci_stock_header_nyse));
            this.headers.add(this.getString(R.string.cci_stock_header_cac_40));
            this.headers.add(this.getString(R.string.cci_stock_header_daxStock));
            this.headers.add(this.getString(R.string.cci_stock_header_euroStock));
            this.headers.add(this.getString(R.string.cci_stock_header_Stock_50));
        } else {
            this.headers.add(this.getString(R.string.cci_stock_header_cac_40));
            this.headers.add(this.getString(R.string.cci_stock_header_sbf_120));
            this.headers.add(this.getString(R.string.cci_stock_header_euroStock));
            this.headers.add(this.getString(R.string.cci_stock_header_Stock_50));
            this.headers.add(this.getString(R.string.cci_stock_header_cac_pme));
            this.headers.add(this.getString(R.string.cci_stock_header_dow_jones));
            this.headers.add(this.getString(R.string.cci_stock_header_nasdaq_comp));
            this.headers.add(this.getString(R.string.cci_stock_header_nikkei));
            return;
        }

        this.headers.add(this.getString(R.string.cci_stock_header_nikkei));
    }

    /**
     * Uses the same per-OE order as populateWidgetHeaders; for example, BNL position 0 is tagged
     * MIBStocksOverview, while elsewhere position 0 is CAC40StocksOverview. Each known position
     * records a TabTap action before the fragment is built, so the first display from
     * onActivityCreated is tracked too. An unknown position logs a warning and leaves the id null,
     * which still yields a fragment.
     */
    private Fragment getWidget(int index) {
        String indexId = null;
        if (Config.getInstance().getSelectedOE() == OE.BNL) {
            switch (index) {
                case 0:
                    this.tagFragment("MIBStocksOverview");
                    indexId = "7385442";
                    break;
                case 1:
                    this.tagFragment("Nasdaq100StocksOverview");
                    indexId = "325104";
                    break;
                case 2:
                    this.tagFragment("NYSEStocksOverview");
                    indexId = "10407783";
                    break;
                case 3:
                    this.tagFragment("CAC40StocksOverview");
                    indexId = "324965";
                    break;
                case 4:
                    this.tagFragment("DAXStocksOverview");
                    indexId = "20735";
                    break;
                case 5:
                    this.tagFragment("EUROStocksOverview");
                    indexId = "193736";
                    break;
                case 6:
                    this.tagFragment("STOXX50StocksOverview");
                    indexId = "1544655";
                    break;
                case 7:
                    this.tagFragment("NikkeiStocksOverview");
                indexId = "39992190";
                    break;
                default:
                    LogProvider.logger.w(TAG, "Un-known index[" + index + "] requested in stocks overview");
                indexId = null;
            }
        } else {
            switch (index) {
                case 0:
                    this.tagFragment("CAC40StocksOverview");
                    indexId = "324965";
                    break;
                case 1:
                    this.tagFragment("SBF120StocksOverview");
                    indexId = "325013";
                    break;
                case 2:
                    this.tagFragment("EUROStocksOverview");
                    indexId = "193736";
                    break;
                case 3:
                    this.tagFragment("STOXX50StocksOverview");
                    indexId = "1544655";
                    break;
                case 4:
                    this.tagFragment("CACPMEStocksOverview");
                    indexId = "98420253";
                    break;
                case 5:
                    this.tagFragment("DowJonesStocksOverview");
                    indexId = "324977";
                    break;
                case 6:
                    this.tagFragment("NasdaqCompStocksOverview");
                    indexId = "324985";
                    break;
                case 7:
                    this.tagFragment("NikkeiStocksOverview");
                indexId = "39992190";
                    break;
                default:
                    LogProvider.logger.w(TAG, "Un-known index[" + index + "] requested in stocks overview");
                indexId = null;
            }
        }

        return this.getStocksOverviewFragment(indexId);
    }

    /**
     * Builds a new StocksTopFlop on every call, so returning to a tab rebuilds its fragment
     * instead of reusing the earlier one.
     */
    private Fragment getStocksOverviewFragment(String indexId){
        Bundle bundle = new Bundle();
        Fragment fragment = new StocksTopFlop();
        bundle.putString("STOCKS_OVERVIEW_INDEX_ID", indexId);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Replaces whatever child fragment occupies instrument_vmcs_view. The null check never trips
     * for results of getWidget, which always returns a fragment.
     */
    private void showWidget(Fragment widget) {
        if (widget != null) {
            FragmentManager manager = this.getChildFragmentManager();
            FragmentTransaction ft = manager.beginTransaction();
            ft.replace(R.id.instrument_vmcs_view, widget, null);
            ft.commit();
        }

    }

    @Override
    public boolean hasUserRights() {
        // Rights are granted by default; only a non-null blacklist whose information contains the
        // "stocks" key revokes them.
        boolean result = true;
        CCIBlacklist blackList = ServiceHelper.getCurrentBlacklist();
        if (blackList != null && blackList
                .getBlackListInformation()
                .contains(getBlacklistKey())) {
            result = false;
        }
        return result;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so headers and instrumentHeaderView are already set.
        // headers.get(currentTab) picks the initially selected label, e.g. the SBF 120 label when
        // the arguments chose tab 1 outside BNL.
        InstrumentHeaderAdapter adapter = new InstrumentHeaderAdapter(getActivity(), headers,
                headers.get(currentTab));
        instrumentHeaderView.setAdapter(adapter);
        // Storing the default view lets the first tap return the initially selected header to
        // state 2.
        prevView = adapter.getDefaultView();
        showWidget(getWidget(currentTab));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // The arguments are read before anything else so that currentTab is settled before
        // onActivityCreated uses it.
        if (bundle != null) {
            processBundleArguments(bundle);
        }

        View scrollView = inflater.inflate(R.layout.instrument_navigation_view, container, false);
        this.analytics = AnalyticsRegistry.INSTANCE.getAnalytics();
        this.instrumentHeaderView = (CCIInstrumentPagingScrollView) scrollView.findViewById(R.id.instrument_navigation_button_scroller);
        // Phones show 2 headers per page under BNL and 3 otherwise; tablets always show 4.
        int itemsPerPageBigHeader = Config.getInstance().getSelectedOE() == OE.BNL ? 2 : 3;
        if (CCConfig.isTablet()) {
            this.instrumentHeaderView.setItemsPerPage(4);
        } else {
            this.instrumentHeaderView.setItemsPerPage(itemsPerPageBigHeader);
        }

        // Headers must be built here, because onActivityCreated reads them to create the adapter.
        this.populateWidgetHeaders();
        this.instrumentHeaderView.setOnItemClickListener((parent, view, position) -> {
            // Tapping the tab already shown does nothing, which avoids rebuilding its fragment and
            // sending a duplicate analytics action.
            if (currentTab == position) {
                return;
            }
            showWidget(getWidget(position));
            StateAwareLinearLayout layout = (StateAwareLinearLayout) view;
            // The tapped header and its name text switch to state 1, and the previous header
            // switches to state 2.
            layout.changeState(1);
            ((CCITextView) layout.findViewById(R.id.instrument_header_name)).changeState(1);
            if (prevView != null && prevView != view) {
                prevView.changeState(2);
                ((CCITextView) prevView.findViewById(R.id.instrument_header_name)).changeState(2);
            }
            prevView = layout;
            currentTab = position;

        });

        return scrollView;
    }

    private void processBundleArguments(Bundle bundle) {
        // The empty default keeps equals from failing when the key is absent. Only the SBF120
        // value moves the starting tab to position 1; any other value leaves it at 0.
        String stockTab = bundle.getString("STOCKS_OVERVIEW_TAB_POSITION", "");
        if (stockTab.equals("STOCKS_OVERVIEW_TAB_SBF120")) {
            this.currentTab = 1;
        }
    }

    /**
     * Receives bus events but takes no action on them.
     */
    @Override
    @Subscribe
    public void onEvent(CCIEvent event) {
    }

    @Override
    public String getBlacklistKey() {
        return "stocks";
    }

    /**
     * Sends a "tag" action that combines the fixed screen name and the TabTap action with the
     * given element name. It relies on analytics having been assigned in onCreateView.
     */
    private void tagFragment(String fragment) {
        Map dataMap = ServiceHelper.mapOf("VMC_NAME", "StocksOverview", "ELEMENT_NAME", fragment);
        dataMap.put("ACTION_NAME", "TabTap");
        this.analytics.trackAction("tag", dataMap);
    }

    static {
        // The class name labels the warnings that getWidget logs.
        TAG = StocksScreen.class.getName();
    }
}
