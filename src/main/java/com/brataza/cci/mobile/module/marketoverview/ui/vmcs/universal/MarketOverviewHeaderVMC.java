/*
 * A header fragment that shows a paged strip of index cards loaded from the predefined watchlist
 * named in WATCHLIST_NAME. onCreate builds the watchlist task, and onCreateView inflates the
 * layout, fixes its height to one card and wires the paging scroll view to the adapter. The task
 * is started in onResume and stopped in onPause, and each data callback maps the securities into
 * view models, hides the loading view and refreshes the adapter. Scroll-state changes post bus
 * events that pause or resume card updates. Tapping a card records an analytics action and posts a
 * snapshot navigation event, routed through the blacklist bus when a blacklist exists.
 */
package com.brataza.cci.mobile.module.marketoverview.ui.vmcs.universal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melretix.cbmd.widget.LoadingIndicatorFrameLayout;
import com.melretix.cci.mobile.module.core.CCConfig;
import com.melretix.cci.mobile.module.core.configuration.Config;
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.marketdata.CCSecurity;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.utilities.CCUtils;
import com.melretix.cci.mobile.module.core.utilities.UiUtility;
import com.melretix.cci.mobile.module.core.vmc.BaseVmc;
import com.melretix.cci.mobile.module.core.widgets.CCIErrorDialog;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback;
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.melretix.cci.mobile.module.mdservice.factory.ServiceFactory;
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation;
import com.melretix.cci.mobile.module.mdservice.task.Task;
import com.melretix.cci.mobile.module.mdservice.transform.DateFormatter;
import com.melretix.cci.mobile.module.transaction.blacklist.navigation.CCIBlacklistNavigationBus;
import com.melretix.core.analytics.Analytics;
import com.melretix.core.analytics.AnalyticsRegistry;
import com.melretix.formatter.date.utils.DateFormatterUtil;
import com.melretix.service.blacklist.model.CCIBlacklist;
import com.melretix.service.facade.OverviewsServiceProvider;
import com.brataza.cci.mobile.module.marketoverview.data.messaging.CCUIEvent;
import com.brataza.cci.mobile.module.marketoverview.mapper.PredefinedIndicesVMMapper;
import com.brataza.cci.mobile.module.marketoverview.models.PredefinedIndicesVM;
import com.brataza.cci.mobile.module.marketoverview.ui.adapter.MarketOverViewIndicesAdapter;
import com.brataza.cci.mobile.module.marketoverview.ui.widgets.MarketOverviewPagingScrollView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.melretix.service.helper.ServiceHelper;

public class MarketOverviewHeaderVMC extends BaseVmc
        implements MarketOverviewPagingScrollView.OnScrollListener, MarketOverviewPagingScrollView.OnItemClickListener {
    public static final String TAG = MarketOverviewHeaderVMC.class.getSimpleName();
    public static final String WATCHLIST_NAME = "IndicesHeaderMarketOverview";

    public OverviewsServiceProvider overviewsServiceProvider;
    /**
     * Handle returned by getPredefinedWatchlist; it stays null until requestForIndices runs, and
     * the start and stop helpers do nothing while it is null.
     */
    public Task indicesTask;

    public MarketOverviewPagingScrollView mPagingScrollView;
    public LoadingIndicatorFrameLayout mRootView;

    public MarketOverViewIndicesAdapter marketOverViewIndicesAdapter;
    public Analytics analytics;


    public static MarketOverviewHeaderVMC newInstance(final Bundle bundle) {
        MarketOverviewHeaderVMC fragment = new MarketOverviewHeaderVMC();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The analytics instance is taken from the registry before super.onCreate, and onItemClick
        // uses it later.
        analytics = AnalyticsRegistry.INSTANCE.getAnalytics();
        super.onCreate(savedInstanceState);
        // Only the request is built here. It runs between onResume and onPause, and its callback
        // uses mRootView and the adapter, which onCreateView creates.
        requestForIndices(WATCHLIST_NAME);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = (LoadingIndicatorFrameLayout) inflater.inflate(R.layout.cci_market_overview_header, container, false);
        // This card view is inflated without a parent only so it can be measured; its height
        // becomes the header's fixed height.
        View v = inflater.inflate(R.layout.cci_market_overview_security_trading_item_view, null);
        mPagingScrollView = (MarketOverviewPagingScrollView) mRootView.findViewById(R.id.paging_scrollview);
        marketOverViewIndicesAdapter = new MarketOverViewIndicesAdapter(getActivity(), new ArrayList<PredefinedIndicesVM>());
        // The second element of the measured dimensions is used as the height.
        int viewHeight = UiUtility.getMeasuredDimensions(v)[1];
        mRootView.setMinimumHeight(viewHeight);
        // Layout params are not null here because the root was inflated against container, even
        // though it was not attached.
        ViewGroup.LayoutParams params = mRootView.getLayoutParams();
        params.height = viewHeight;
        mRootView.setLayoutParams(params);
        setPagingScrollView();
        return mRootView;
    }

    private void setPagingScrollView() {
        mPagingScrollView.setOnScrollListener(this);
        // A page holds four cards on tablets and two on other devices.
        mPagingScrollView.setItemsPerPage(CCConfig.isTablet() ? 4 : 2);
        mPagingScrollView.setOnItemClickListener(this);
        mPagingScrollView.setAdapter(marketOverViewIndicesAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The loading view is shown on every resume and hidden only by the task callback, on data
        // or on error.
        mRootView.showLoadingView();
        startIndicesTask();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping here keeps updates from arriving while the fragment is paused; onResume
        // restarts the same task without building a new one.
        stopIndicesTask();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CCIEvent event) {
        // The event type is read from the bundle under UI_EVENT_TYPE: STOP_UI_UPDATES calls
        // stopUpdate(true), START_UI_UPDATES calls stopUpdate(false).
        if (event.getEventName().equalsIgnoreCase("event.marketoverview.ui")) {
            Object object = event.getBundle().get("UI_EVENT_TYPE");
            switch ((CCUIEvent.UI_EVENT_TYPE) object) {
                case STOP_UI_UPDATES:
                    mPagingScrollView.stopUpdate(true);
                    break;
                case START_UI_UPDATES:
                    mPagingScrollView.stopUpdate(false);
                    break;
            }
        } if (event.getEventName().equals("event.streamingquote.enabled")) {
            startIndicesTask();
        }
    }

    @Override
    public void onScrollChanged(int state, View v) {
        // Only states -1 and -2 are handled, and any other value is ignored. -1 posts
        // STOP_UI_UPDATES, and -2 posts START_UI_UPDATES and redraws the cards through the
        // adapter.
        switch (state) {
            case -1:
                postEvent(CCUIEvent.UI_EVENT_TYPE.STOP_UI_UPDATES);
                break;
            case -2:
                postEvent(CCUIEvent.UI_EVENT_TYPE.START_UI_UPDATES);
                marketOverViewIndicesAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onItemClick(MarketOverviewPagingScrollView adapter, View view, int index) {
        // getItem can return null for the index, and then the click is ignored with no analytics
        // sent.
        PredefinedIndicesVM item = marketOverViewIndicesAdapter.getItem(index);
        if (item == null) {
            return;
        }

        // Builds the analytics map with VMC_NAME and ELEMENT_NAME, then adds ACTION_NAME as a
        // third entry.
        Map params = ServiceHelper.buildMap("VMC_NAME", "GlobalMarketOverview", "ELEMENT_NAME", "GlobalMarketOverview");
        params.put("ACTION_NAME", "CardItemSelect");
        analytics.trackAction("tag", params);

        // Cards with the short name "N.A." (in any case) still record the analytics action but do
        // not navigate.
        if (!item.getShortName().equalsIgnoreCase("N.A.")) {
            navigateToSnapshot(item);
        }
    }

    private void requestForIndices(String watchListName) {
        if (overviewsServiceProvider == null) {
            overviewsServiceProvider = ServiceFactory.getInstance().getOverviewsServiceProvider();
        }

        // Any earlier task is stopped before the field is replaced, so the old task is not left
        // running unreferenced.
        stopIndicesTask();

        indicesTask = overviewsServiceProvider.getPredefinedWatchlist(watchListName, new RequestCallback<List<SecurityInformation>>() {
            @Override
            public void onDataChanged(List<SecurityInformation> data) {
                try {
                    // On each update a time formatter is built from the resource pattern with an
                    // English locale and used by the mapper.
                    DateFormatter timeWithoutSec = DateFormatterUtil.getDateFormatter(getString(R.string.cci_default_time_without_sec), Locale.ENGLISH);
                    List<PredefinedIndicesVM> indicesVMList = new PredefinedIndicesVMMapper(timeWithoutSec).transform(data);
                    // Any exception in mapping or display is logged, and the catch below also hides
                    // the loading view if the failure happens before this line.
                    mRootView.hideLoadingView();
                    marketOverViewIndicesAdapter.updateIndicesList(indicesVMList);
                    // The quote quality label is set only when the configuration enables real-time
                    // or delayed quotation.
                    if(Config.getInstance().isRealTimeOrDelayedQuatationEnabled()){
                        setQuoteText(data);
                    }
                } catch (Exception e) {
                    LogProvider.logger.e(TAG,"requestForIndices: Error occurred on requesting indices list",e);
                    mRootView.hideLoadingView();
                }
            }

            @Override
            public void onError(MarketDataServiceException e) {
                LogProvider.logger.e(TAG,"requestForIndices: Error occurred on requesting indices list",e);
                mRootView.hideLoadingView();
            }
        });
    }

    private void setQuoteText(List<SecurityInformation> data){
        try {
            // Null or empty data, or a null first element, leaves the label as it was.
            if(data != null && !data.isEmpty()){
                SecurityInformation first = data.get(0);
                if(first != null) {
                    // The first item's quality is the default, and any item coded "RLT" overrides
                    // it; for example, if the first item has another code and the third has "RLT",
                    // the label gets "RLT".
                    String quality = first.getCodeQuality();
                    if (getActivity() != null) {
                        // Both views are looked up in the hosting activity, not in this fragment's
                        // own root view.
                        View q = getActivity().findViewById(R.id.market_overview_quote_value);
                        View qContainer = getActivity().findViewById(R.id.market_overview_quote_layout);
                        for (SecurityInformation securityInformation : data) {
                            if ("RLT".equalsIgnoreCase(securityInformation.getCodeQuality())) {
                                quality = "RLT";
                            }
                        }
                        CCUtils.setQuoteQualityText((CCITextView) q, quality,getContext());
                        // The container is shown only when the quote value view was found in the
                        // activity.
                        if(q != null) {
                            qContainer.setVisibility(View.VISIBLE);
                        }else{
                            qContainer.setVisibility(View.GONE);
                        }

                    }
                }
            }
        }catch (Exception e){
            // Failures here are only logged, and the adapter has already received the new list by
            // this point.
            LogProvider.logger.e(TAG,"Error on setQuoteText",e);
        }
    }

    private void startIndicesTask() {
        if (indicesTask != null) {
            indicesTask.start();
        }
    }

    private void stopIndicesTask() {
        if (indicesTask != null) {
            indicesTask.stop();
        }
    }

    private void postEvent(CCUIEvent.UI_EVENT_TYPE uiEvent) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("UI_EVENT_TYPE", uiEvent);
        // The event name is the one onEvent checks, and the bundle key is the one it reads the
        // type from.
        ServiceHelper.postBusEvent("event.marketoverview.ui", bundle);
    }

    private void navigateToSnapshot(PredefinedIndicesVM selectedindice) {

        String shortname = selectedindice.getShortName();
        String idnotation = selectedindice.getIdNotation();
        String idsecuritytype = selectedindice.getIdSecurityType();
        String isin = selectedindice.getIsin();
        // Short name, notation id and security type are required, but ISIN is not. If any required
        // field is null or empty, an error dialog opens instead of navigation.
        if(StringUtils.isEmpty(shortname) || StringUtils.isEmpty(idnotation) || StringUtils.isEmpty(idsecuritytype)){
            CCIErrorDialog errorDialog = new CCIErrorDialog();
            Bundle bundle = new Bundle();
            bundle.putString("CCI_ERROR_MESSAGE", getActivity().getString(R.string.unable_to_proceed));
            errorDialog.setArguments(bundle);
            errorDialog.show(getActivity().getSupportFragmentManager(), "CCI_DIALOG_TAG");
            return;
        }

        // send event to load details fragment
        final CCSecurity security= new CCSecurity(shortname, idnotation,idsecuritytype, 3, idnotation);
        security.setIsin(isin);
        security.setIsValidFetch(false);

        Bundle bundle = new Bundle();
        bundle.putSerializable("BUNDLE", security);
        CCIEvent openDetailPageEvent = new CCIEvent("module.snapshot.snapshotnavigation", bundle);
        CCIBlacklist blacklist = ServiceHelper.getBlacklist();
        // Without a blacklist the navigation event is posted directly.
        if (blacklist != null) {
            // The blacklist information goes into a new navigation bus, which receives both the
            // event and the security it refers to.
            CCIBlacklistNavigationBus navigationBus = new CCIBlacklistNavigationBus(blacklist.getBlackListInformation());
            navigationBus.manageAndPostEvent(openDetailPageEvent, security);
        } else {
            EventBus.getDefault().post(openDetailPageEvent);
        }
    }

}
