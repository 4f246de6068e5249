/*
 * Shows one market-overview list widget. Arguments read in onCreateView choose either a top/flop
 * request or a predefined-watchlist request, and the callbacks of that request feed bindData.
 * bindData maps the securities into view models for the list adapter and switches the header,
 * list, no-data text and show-all button. The request task is stopped on pause and restarted on
 * resume or when a streaming-quote event arrives, and each restart hides the show-all button until
 * data comes back. Spinner and scroll-state signals travel as "event.marketoverview.ui" events on
 * the shared event bus, which this widget both posts and handles, and tapping a row tracks an
 * analytics action and posts snapshot navigation for that security.
 */
package com.brataza.cci.mobile.module.marketoverview.ui.vmcs.universal;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.melretix.cci.mobile.module.core.CCConfig;
import com.melretix.cci.mobile.module.core.configuration.Config;
import com.melretix.cci.mobile.module.core.eventbus.CCIEventBus;
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.marketdata.CCSecurity;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.vmc.BaseVmc;
import com.melretix.cci.mobile.module.core.widgets.CCIErrorDialog;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback;
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.melretix.cci.mobile.module.mdservice.factory.ServiceFactory;
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation;
import com.melretix.cci.mobile.module.mdservice.task.Task;
import com.melretix.cci.mobile.module.transaction.ConfigProvider;
import com.melretix.cci.mobile.module.transaction.blacklist.navigation.CCIBlacklistNavigationBus;
import com.melretix.core.analytics.Analytics;
import com.melretix.core.analytics.AnalyticsRegistry;
import com.melretix.service.blacklist.model.CCIBlacklist;
import com.melretix.service.facade.OverviewsServiceProvider;
import com.melretix.service.model.business.request.MarketOverviewRequestBm;
import com.brataza.cci.mobile.module.marketoverview.data.messaging.CCUIEvent;
import com.brataza.cci.mobile.module.marketoverview.mapper.MarketOverviewTopFlopVMMapper;
import com.brataza.cci.mobile.module.marketoverview.models.MarketOverviewTopFlopVm;
import com.brataza.cci.mobile.module.marketoverview.ui.adapter.MarketOverviewArrayAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CCMarketOverviewListWidgets extends BaseVmc {

    public static final String TAG = CCMarketOverviewListWidgets.class.getName();
    public TextView header;
    public CCITextView moNoData;
    public View headerView;
    public ListView listview;
    public LinearLayout showAllButton;
    /**
     * Assigned once by initRequestTask; while it is null, startRequestTask and stopRequestTask do
     * nothing.
     */
    public Task marketOverviewRequestTask;
    public OverviewsServiceProvider serviceProvider;
    public MarketOverviewArrayAdapter marketOverviewArrayAdapter;
    public FragmentActivity activity;
    public String marketDataType;
    /**
     * A value of 1 posts snapshot navigation straight to the event bus; it is read with getInt, so
     * it is 0 when the argument is absent.
     */
    public int navigationType;
    public String securityType;
    /**
     * True selects the top/flop request and the filter-dependent header text; false selects the
     * predefined watchlist named by watchlistName.
     */
    public boolean isRequestTopFlop;
    public String watchlistName;
    public String widgetHeaderText;
    /**
     * Empty string when the argument is absent; a non-empty value makes the show-all button appear
     * once data arrives and decides where that button navigates.
     */
    public String componentType;
    public Analytics analytics = AnalyticsRegistry.INSTANCE.getAnalytics();

    /**
     * Called by both request callbacks for each data update. The spinner is hidden first, so it
     * also goes away on empty data. A non-empty list replaces the adapter contents and clears the
     * error text; an empty one hides the header and list and shows the no-data message. Exceptions
     * are logged and not rethrown.
     */
    private void bindData(final List<SecurityInformation> list) {
        try {
            postEvent(CCUIEvent.UI_EVENT_TYPE.HIDE_SPINNING_WHEEL);
            if (!list.isEmpty()) {
                final MarketOverviewTopFlopVMMapper marketOverviewTopFlopVMMapper = new MarketOverviewTopFlopVMMapper(activity, marketDataType);
                List<MarketOverviewTopFlopVm> vmList = marketOverviewTopFlopVMMapper.transform(list);
                marketOverviewArrayAdapter.updateVmList(vmList);
                showHeaderAndList(true);
                setErrorMessage(null);

                // if request type is component check is not empty then we shows show all button
                if (!componentType.isEmpty())
                    showShowAllButton();
            } else {
                showHeaderAndList(false);
                setErrorMessage(getString(R.string.cci_no_data));
            }
        } catch (Exception e) {
            LogProvider.logger.e(TAG, watchlistName + ": " + "Error occurred on requesting list : ", e);
        }
    }

    private void hideShowAllButton() {
        showAllButton.setVisibility(View.GONE);
    }

    /**
     * Creates the adapter with an empty list and attaches it; with a null context no adapter is
     * created, which the null checks in onEvent allow for. For top/flop widgets the callback
     * formats a non-null filter value into one of two header strings, chosen by component type; in
     * every other case it shows the plain widget header text.
     */
    private void initAdapter(final Context context) {
        if (context != null) {
            marketOverviewArrayAdapter = new MarketOverviewArrayAdapter(context, new ArrayList<>(), (filterBy) -> {
                if (filterBy != null && isRequestTopFlop) {
                    String headerText;
                    if (componentType.equals("COMPONENT_STOCKS_SECONDARY_TOP_FLOP")) {
                        headerText = getString(R.string.cci_marketoverview_secondary_topflop_header, filterBy);
                    } else {
                        headerText = getString(R.string.cci_marketoverview_fonds_topflops, filterBy);
                    }
                    header.setText(headerText);
                } else {
                    header.setText(widgetHeaderText);
                }
            });
            listview.setAdapter(marketOverviewArrayAdapter);
        }
    }

    /**
     * Builds one request task, choosing the service call by isRequestTopFlop, and starts it at
     * once. Both callbacks send data to bindData; their error paths only hide the spinner and log,
     * so the views are left as they were.
     */
    private void initRequestTask() {
        serviceProvider = ServiceFactory.getInstance().getOverviewsServiceProvider();
        if (isRequestTopFlop) {
            int topFilopCount = Config.getInstance().getItemCountForMarketOverviewTopFlop();
            // A configured count of 0 is treated as unset: tablets then ask for 5 rows, phones for
            // 4.
            if (topFilopCount == 0) {
                if (CCConfig.isTablet()) {
                    topFilopCount = 5;
                } else {
                    topFilopCount = 4;
                }
            }
            final MarketOverviewRequestBm marketOverviewRequestBm = new MarketOverviewRequestBm();
            marketOverviewRequestBm.setWatchlistName(watchlistName);
            marketOverviewRequestBm.setBlockSize(topFilopCount);
            // Only the secondary top/flop component adds a request parameter; other components
            // send none.
            if (componentType.equals("COMPONENT_STOCKS_SECONDARY_TOP_FLOP")) {
                marketOverviewRequestBm.setReqParam("325013");
            }
            marketOverviewRequestTask = serviceProvider.getTopFlopDetails(marketOverviewRequestBm, new RequestCallback<List<SecurityInformation>>() {
                @Override
                public void onError(final MarketDataServiceException e) {
                    postEvent(CCUIEvent.UI_EVENT_TYPE.HIDE_SPINNING_WHEEL);
                    LogProvider.logger.e(TAG, "Request For MarketOverview TopFlop: Error occurred on requesting TopFlop list : ", e);
                }

                @Override
                public void onDataChanged(final List<SecurityInformation> list) {
                    bindData(list);
                }
            });

        } else { // predefined watchlist
            marketOverviewRequestTask = serviceProvider.getPredefinedWatchlist(watchlistName, new RequestCallback<List<SecurityInformation>>() {
                @Override
                public void onError(final MarketDataServiceException e) {
                    postEvent(CCUIEvent.UI_EVENT_TYPE.HIDE_SPINNING_WHEEL);
                    LogProvider.logger.e(TAG, watchlistName + ": " + "Error occurred on requesting list : ", e);
                }

                @Override
                public void onDataChanged(final List<SecurityInformation> list) {
                    bindData(list);
                }
            });
        }
        startRequestTask();
    }

    /**
     * Navigation needs a short name, a notation id and a security type; if any of them is null or
     * empty, an error dialog is shown instead. The ISIN is not checked and is set on the security
     * as it comes.
     */
    private void navigateToSnapShot(MarketOverviewTopFlopVm marketOverviewTopFlopVm) {

        String securityName = marketOverviewTopFlopVm.getShortName();
        String securityNotationId = marketOverviewTopFlopVm.getIdNotation();
        String isin = marketOverviewTopFlopVm.getIsin();

        FragmentActivity activity = getActivity();

        if (StringUtils.isEmpty(securityName) || StringUtils.isEmpty(securityNotationId) || StringUtils.isEmpty(securityType)) {
            CCIErrorDialog dialog = new CCIErrorDialog();
            Bundle bundle = new Bundle();
            bundle.putString("CCI_ERROR_MESSAGE", activity.getString(R.string.unable_to_proceed));
            dialog.setArguments(bundle);
            dialog.show(activity.getSupportFragmentManager(), "CCI_DIALOG_TAG");
        } else {

            CCSecurity ccSecurity = new CCSecurity(securityName, securityNotationId, securityType, 3, securityNotationId);
            ccSecurity.setIsin(isin);
            ccSecurity.setIsValidFetch(false);
            Bundle bundle = new Bundle();
            bundle.putSerializable("BUNDLE", ccSecurity);
            CCIEvent event = new CCIEvent("module.snapshot.snapshotnavigation", bundle);
            // Navigation type 1 posts the snapshot event directly; any other value goes through
            // the blacklist bus, or is posted directly when no blacklist is available.
            if (navigationType == 1) {
                CCIEventBus.post(event);
            } else {
                CCIBlacklist blacklist = GeneratedOutlineSupport.a();
                if (blacklist != null) {
                    new CCIBlacklistNavigationBus(blacklist.getBlackListInformation()).manageAndPostEvent(event, ccSecurity);
                } else {
                    CCIEventBus.post(event);
                }
            }


        }
    }

    public static CCMarketOverviewListWidgets newInstance() {
        return new CCMarketOverviewListWidgets();
    }

    /**
     * Puts the UI event type in the bundle under "UI_EVENT_TYPE", the key that onEvent reads back.
     */
    private void postEvent(CCUIEvent.UI_EVENT_TYPE ui_event_type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("UI_EVENT_TYPE", ui_event_type);
        CCIEventBus.post(new CCIEvent("event.marketoverview.ui", bundle));
    }

    /**
     * Missing string arguments become null, the int becomes 0 and the boolean false; only
     * componentType gets an explicit default of empty string, which the isEmpty checks elsewhere
     * rely on.
     */
    private void processBundleArgs(final Bundle bundle) {
        marketDataType = bundle.getString("MARKET_TYPE");
        securityType = bundle.getString("SECURITY_TYPE");
        watchlistName = bundle.getString("WATCHLIST_NAME");
        widgetHeaderText = bundle.getString("WIDGET_HEADER_TEXT");
        navigationType = bundle.getInt("NAVIGATION_TYPE");
        isRequestTopFlop = bundle.getBoolean("REQUEST_TYPE");
        componentType = bundle.getString("SHOW_ALL_COMPONENT_TAG", "");


    }

    private void showShowAllButton() {
        showAllButton.setVisibility(View.VISIBLE);
    }

    /**
     * Calls stop before start, so each caller (initRequestTask, onResume and the streaming-quote
     * event) gets a restart whether or not the task was already running.
     */
    private void startRequestTask() {
        if (marketOverviewRequestTask != null) {
            hideShowAllButton();
            marketOverviewRequestTask.stop();
            marketOverviewRequestTask.start();
        }
    }

    private void stopRequestTask() {
        if (marketOverviewRequestTask != null) {
            marketOverviewRequestTask.stop();
        }
    }

    /**
     * Arguments are read before the views are wired because componentType decides how the show-all
     * button is set up. The optional header view is added to the list before initAdapter sets the
     * adapter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        Bundle arguments = getArguments();
        if (arguments != null) {
            processBundleArgs(arguments);
        }
        final View view = inflater.inflate(R.layout.cci_market_overview_content_securities_widget, container, false);
        header = (TextView) view.findViewById(R.id.marketdata_list_header);
        moNoData = (CCITextView) view.findViewById(R.id.cci_mo_no_data);
        listview = (ListView) view.findViewById(R.id.listview);
        // The item is read through listview.getAdapter() rather than the field, so that positions
        // stay aligned when a header view is present, since that adapter also counts the header
        // row.
        listview.setOnItemClickListener((parent, view1, position, id) -> {
            Map dimensions = new HashMap();
            dimensions.put("VMC_NAME", "GlobalMarketOverview");
            dimensions.put("ELEMENT_NAME", "GlobalMarketOverview");
            dimensions.put("ACTION_NAME", "ListItemSelect");
            analytics.trackAction("tag", dimensions);
            navigateToSnapShot((MarketOverviewTopFlopVm) listview.getAdapter().getItem(position));
        });
        showAllButton = (LinearLayout) view.findViewById(R.id.show_all_button);

        if (componentType.isEmpty()) {
            showAllButton.setVisibility(View.GONE);
        } else {
            // The two stock top/flop components open the stocks overview on different tabs, and
            // currencies opens the currencies overview; any other value only logs an error and
            // posts nothing.
            showAllButton.setOnClickListener(v -> {
                LogProvider.logger.d(TAG, "onCreateView: " + componentType + " show all button clicked.");
                CCIEvent event = null;
                switch (componentType) {
                    case "COMPONENT_STOCKS_SECONDARY_TOP_FLOP":
                        Bundle bundle = new Bundle();
                        bundle.putString("STOCKS_OVERVIEW_TAB_POSITION", "STOCKS_OVERVIEW_TAB_SBF120");
                        event = new CCIEvent("event.stocksoverview", bundle);
                        break;
                    case "COMPONENT_STOCKS_TOP_FLOP":
                        bundle = new Bundle();
                        bundle.putString("STOCKS_OVERVIEW_TAB_POSITION", "STOCKS_OVERVIEW_TAB_DEFAULT");
                        event = new CCIEvent("event.stocksoverview", bundle);
                        break;
                    case "COMPONENT_CURRENCIES":
                        event = new CCIEvent("event.currenciesoverview", null);
                        break;
                    default:
                        LogProvider.logger.e(TAG, "onCreateView: invalid component type");
                }
                if (event != null)
                    CCIEventBus.post(event);
            });
        }
        // The header row is added as not selectable, so taps on it are not delivered as item
        // clicks.
        if (ConfigProvider.getInstance().getVisibleUtility().isMarketOverHeaderEnabled()) {
            headerView = LayoutInflater.from(view.getContext()).inflate(R.layout.cci_market_overview_content_securities_widget_header_item, null);
            listview.addHeaderView(headerView, null, false);
        }
        initRequestTask();
        initAdapter(activity);
        return view;
    }

    /**
     * Event names are matched ignoring case. STOP_UI_UPDATES marks the adapter as scrolling and
     * START_UI_UPDATES clears that mark; every other UI event type, including the spinner events
     * this class posts, also clears it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(CCIEvent event) {
        if (event.getEventName().equalsIgnoreCase("event.marketoverview.ui")) {
            final Bundle bundle = event.getBundle();
            final CCUIEvent.UI_EVENT_TYPE uieventType = (CCUIEvent.UI_EVENT_TYPE) bundle.get("UI_EVENT_TYPE");
            switch (uieventType) {
                case STOP_UI_UPDATES:
                    if (marketOverviewArrayAdapter != null)
                        marketOverviewArrayAdapter.setScrolling(true);
                    break;
                case START_UI_UPDATES:
                    if (marketOverviewArrayAdapter != null)
                        marketOverviewArrayAdapter.setScrolling(false);
                    break;
                default:
                    if (marketOverviewArrayAdapter != null)
                        marketOverviewArrayAdapter.setScrolling(false);
                    break;
            }
        }
        if (event.getEventName().equalsIgnoreCase("event.streamingquote.enabled")) {
            startRequestTask();
        }
    }

    /**
     * Stopping here means no updates are requested while paused; onResume starts the task again.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopRequestTask();
    }

    /**
     * The spinner is shown before any check. When the service is not connected, the list is hidden
     * and a server-unavailable message is shown, but the task is still restarted, and a later
     * non-empty update from bindData hides the spinner and restores the list.
     */
    @Override
    public void onResume() {
        super.onResume();
        postEvent(CCUIEvent.UI_EVENT_TYPE.SHOW_SPINNING_WHEEL);
        if (!serviceProvider.isConnected()) {
            showHeaderAndList(false);
            setErrorMessage(getString(R.string.cci_md_sever_n_a));
        }
        startRequestTask();
    }

    /**
     * A null argument hides the message view; any other text, including an empty string, shows it.
     */
    public void setErrorMessage(final String txt) {
        if (txt == null) {
            moNoData.setVisibility(View.GONE);
        } else {
            moNoData.setVisibility(View.VISIBLE);
            moNoData.setText(txt);
        }
    }

    /**
     * The optional header view follows the list's visibility; it is null when the header setting
     * is off.
     */
    public void showHeaderAndList(final boolean show) {

        final int visibility = show ? View.VISIBLE : View.GONE;
        if (headerView != null)
            headerView.setVisibility(visibility);

        listview.setVisibility(visibility);
        header.setVisibility(visibility);
    }
}
