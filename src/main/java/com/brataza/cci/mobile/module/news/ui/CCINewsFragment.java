/*
 * Shows news in a pull-to-refresh expandable list: each group row is a headline, and its single
 * child row shows the article body and a strip of related securities. onCreateView reads the
 * arguments to pick a mode: ISIN news, a news item opened from a snapshot, all news for a
 * security, or the general list from the main menu. onStart and sendRequest show what the news
 * facade already holds, then fire asynchronous server requests whose callbacks post updateNewsList
 * and setView to the UI thread. Scrolling pages in more rows, first from the local store and then
 * from the server, with footer views for progress and retry. mainNewsList is the one list every
 * adapter is built on, so updateNewsList only has to refill it and notify.
 */
package com.brataza.cci.mobile.module.news.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.melretix.cbmd.widget.SpannableTextView;
import com.melretix.cci.mobile.module.core.configuration.Config;
import com.melretix.cci.mobile.module.core.eventbus.CCIEventBus;
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.exception.model.CCIExpTypeEnum;
import com.melretix.cci.mobile.module.core.marketdata.CCSecurity;
import com.melretix.cci.mobile.module.core.news.CCNewsFacade;
import com.melretix.cci.mobile.module.core.news.CCNewsModuleGlobal;
import com.melretix.cci.mobile.module.core.news.model.CCNewsChannel;
import com.melretix.cci.mobile.module.core.news.model.News;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.utilities.CCListScrollInfo;
import com.melretix.cci.mobile.module.core.utilities.CCUtils;
import com.melretix.cci.mobile.module.core.widgets.CCIButton;
import com.melretix.cci.mobile.module.core.widgets.CCIErrorDialog;
import com.melretix.cci.mobile.module.core.widgets.CCIImageView;
import com.melretix.cci.mobile.module.core.widgets.CCIListViewChild;
import com.melretix.cci.mobile.module.core.widgets.CCPullToRefreshExpandableListView;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.core.analytics.Analytics;
import com.melretix.core.analytics.AnalyticsRegistry;
import com.melretix.formatter.date.utils.DateFormatterUtil;
import com.brataza.cci.mobile.module.news.common.imagging.impl.NewsImageLoaderImpl;
import com.brataza.cci.mobile.module.news.util.NewsUtil;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.securityinfo.models.SecurityInfoVm;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.melretix.service.helper.ServiceHelper;

/**
 * Registers itself as the scroll listener in setView to drive paging, and receives filter
 * callbacks and event-bus events that clear the news and reload.
 */
public class CCINewsFragment extends CCINewsBaseFragment implements AbsListView.OnScrollListener, CCNewsFilterInterface {

    /**
     * Used as the tag for every log call in this fragment.
     */
    public String TAG = CCINewsFragment.class.getName();

    /**
     * setView always passes this same object to a new adapter, so the adapter reads it directly;
     * updateNewsList refills it in place instead of replacing it.
     */
    public List<News> mainNewsList = new ArrayList<>();
    public CCPullToRefreshExpandableListView pullToRefereshListView;
    /**
     * Rebuilt on each setView call and null until the first one, which is why updateNewsList
     * checks it before notifying.
     */
    public NewsListRowAdapter adapter;

    public View view;
    public Button tapToRefreshButton;

    public boolean isFromMainMenu;
    public boolean isFromSnapshot;

    /**
     * Argument keys read in onCreateView; the ISIN news mode uses the plain "isin" key instead.
     */
    public static final String ISFROM_MAINMENU_KEY = "isfrom_mainmenu_key";
    public static final String ISFROM_SNAPSHOT_KEY = "isfrom_snapshot_key";
    public static final String ISTO_SHOW_ALL_NEWS = "isToShowAllNews";

    /**
     * Despite the name, the value stored under this key is a serialized News object, read back
     * with a cast.
     */
    public static final String SELECTED_NEWS_POS_KEY = "selected_news_position";

    public static final String SECURITY_NAME_KEY = "security_name_key";

    /**
     * The News passed in through the arguments; in snapshot and all-news modes its ISIN scopes
     * every request, and its unique key locates its row in setView.
     */
    public News newsSelected;

    /**
     * Group position of the expanded row, or -1 when none is expanded; the adapter hides the
     * description of this row.
     */
    public int previousSelectedPos = -1;
    public boolean isToShowAllNews;

    public String securityName = null;

    public ProgressBar graphProgressBar;

    /**
     * Publication date last sent with a load-more request; comparing it with the store's latest
     * value stops the same page from being requested twice.
     */
    public long lastPubDate;
    /**
     * Scroll position captured before the list contents change and restored afterwards, so loading
     * more rows does not jump the list.
     */
    public CCListScrollInfo ccListScrollInfo;

    /**
     * Set during a pull refresh so that showNewsListProgressBar leaves the list visible;
     * hideNewsListProgressBar clears it.
     */
    public boolean isPullRefresh = false;

    public ProgressBar news_list_progress_view;


    /**
     * Progress row added at the bottom of the list while more news loads; inflated once in
     * onCreateView and reused.
     */
    public View footerView;

    /**
     * Guards footerView so showProgressInFooter adds it at most once and hideProgressInFooter
     * removes it only when present.
     */
    public boolean progressFooterAdded = false;

    public CCITextView nodatafound;

    public Analytics analytics;

    /**
     * Stores the bundle as fragment arguments, so the keys above are available again when the
     * fragment is recreated.
     */
    public static CCINewsFragment newInstance(Bundle bundle) {
        CCINewsFragment fragment = new CCINewsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The analytics instance feeds the tracking calls in the group click listener and in the
        // security tiles.
        analytics = AnalyticsRegistry.INSTANCE.getAnalytics();
        // Empties the facade's general news before this fragment issues its first request.
        newsFacade.clearNews();

        CCNewsChannel.getInstance().setChannelSettings();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.cci_news_main_view, container, false);

        nodatafound = (CCITextView) view.findViewById(R.id.nodatafound);

        // No group is expanded when the view is rebuilt, because the list gets a new adapter.
        previousSelectedPos = -1;

        Bundle bundle = getArguments();

        // The "isin" argument wins over every other key: when it is present, none of the snapshot
        // or all-news flags are read.
        if (bundle != null) {
            isin = bundle.getString("isin");
            if (isin != null) {
                isISINNews = true;
            } else {

                // All-news mode needs both this flag and a News under SELECTED_NEWS_POS_KEY;
                // without the News it stays off and only the title changes.
                if (bundle.getBoolean(ISTO_SHOW_ALL_NEWS)) {

                    securityName = bundle.getString(SECURITY_NAME_KEY);

                    if (securityName != null) {

                        getActivity().setTitle(getString(R.string.cci_snap_news_detailed_heading)
                                + " de la valeur " + bundle.getString(SECURITY_NAME_KEY));
                    }

                    // isToShowAllNews is set only together with newsSelected, so the later
                    // newsSelected.getIsin() calls in that mode have an object to read.
                    if (bundle.getSerializable(SELECTED_NEWS_POS_KEY) != null) {
                        newsSelected = (News) bundle.getSerializable(SELECTED_NEWS_POS_KEY);
                        isToShowAllNews = true;
                    }

                } else {
                    // In the general branch, snapshot mode needs both a News and the snapshot
                    // flag; likewise isFromSnapshot never becomes true without newsSelected.
                    isFromMainMenu = bundle.getBoolean(ISFROM_MAINMENU_KEY);

                    if (bundle.getSerializable(SELECTED_NEWS_POS_KEY) != null && bundle.getBoolean(ISFROM_SNAPSHOT_KEY)) {

                        // This repeats the check already made by the enclosing condition, so
                        // newsSelected is set whenever this block runs.
                        if (bundle.getSerializable(SELECTED_NEWS_POS_KEY) != null) {
                            newsSelected = (News) bundle.getSerializable(SELECTED_NEWS_POS_KEY);
                        }

                        isFromSnapshot = bundle.getBoolean(ISFROM_SNAPSHOT_KEY);
                    }
                }
            }
        }

        // Main-menu mode is checked first, so a bundle with both flags set gets the plain news
        // heading.
        if (isFromMainMenu) {

            getActivity().setTitle(R.string.cci_snap_news_heading);

        } else if (isFromSnapshot) {

            if (bundle != null) {
                securityName = bundle.getString(SECURITY_NAME_KEY);
            }

            if (securityName != null) {

                getActivity().setTitle(getString(R.string.cci_snap_news_detailed_heading)
                        + " du " + bundle.getString(SECURITY_NAME_KEY));

            }
        }

        // Both footers are inflated with no parent, so they can later be attached with
        // addFooterView.
        LayoutInflater inflate = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);

        footerView = inflate.inflate(R.layout.cc_load_more_news_progress, null, false);

        tapToRefreshButton = (Button) view.findViewById(R.id.refresh_news_button);

        pullToRefereshListView = (CCPullToRefreshExpandableListView) view.findViewById(R.id.pull_list);

        backToTopImageButton = (CCIImageView) view.findViewById(R.id.back_to_top_button);

        news_list_progress_view = (ProgressBar) view.findViewById(R.id.news_list_progress_bar);

        graphProgressBar = (ProgressBar) view.findViewById(R.id.news_graph_progressBarChart_main);

        // No divider and no group indicator, and groups are clickable so the custom click listener
        // below handles expansion.
        pullToRefereshListView.setDividerHeight(0);

        pullToRefereshListView.setGroupIndicator(null);

        pullToRefereshListView.setClickable(true);

        // A pull refresh clears the expanded row and the refresh button, resets the store paging
        // through resetDbParams, then reloads the data for the current mode.
        pullToRefereshListView.setOnRefreshListener(new CCPullToRefreshExpandableListView.OnRefreshListener() {

            @Override
            public void onRefresh() {

                previousSelectedPos = -1;
                hideNewsRefreshButton();

                resetDbParams();

                // ISIN news bypasses the scheduler and store paging and only re-requests from the
                // server, returning before isPullRefresh is set.
                if (isISINNews) {

                    if (CCUtils.isNetworkAvailable()) {

                        hideNewsListProgressBar();

                        requestNewsFromNewsServer(isin);

                    } else {

                        hideNewsListProgressBar();

                        Toast.makeText(getActivity(), getString(R.string.cci_networkconnectionerrormsg), Toast.LENGTH_LONG).show();
                    }

                    return;
                }

                // Restarts the background polling that later reveals the tap-to-refresh button
                // when newer news exists.
                startSchedular();

                isPullRefresh = true;

                if (isFromSnapshot || isToShowAllNews) {

                    nodatafound.setVisibility(View.GONE);

                    // The server request runs in the background, while the next line shows what
                    // the store already holds for this security.
                    requestNewsFromNewsServer(newsSelected.getIsin());

                    updateNewsList(newsFacade.getAllNews(true));

                } else {

                    // Unlike the snapshot branch, the general branch checks connectivity first and
                    // shows a toast when offline, but still shows stored news below.
                    if (CCUtils.isNetworkAvailable()) {

                        nodatafound.setVisibility(View.GONE);
                        requestNewsFromNewsServer();

                    } else {

                        hideNewsListProgressBar();
                        Toast.makeText(getActivity(), getString(R.string.cci_networkconnectionerrormsg), Toast.LENGTH_LONG).show();

                    }

                    // Shows as many stored general news as dbNewsCount, which resetDbParams may
                    // have changed just before.
                    updateNewsList(newsFacade.getNews(dbNewsCount, true));
                }
            }
        });

        // Shows the newer news found by the scheduler: the store is re-read in full and the
        // adapter rebuilt, then the refresh indicator is stopped.
        tapToRefreshButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                hideNewsRefreshButton();

                resetDbParams();

                dbNewsCount = getTotalDbCount();

                updateNewsList(newsFacade.getAllNews(false));

                setView(mainNewsList);

                pullToRefereshListView.onRefreshComplete();
            }

        });

        // Implements an accordion: at most one group is open, and returning true stops the list
        // from applying its own expand or collapse.
        pullToRefereshListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                Map<String, String> newsTrackMap = ServiceHelper.mapOf("VMC_NAME", "News", "ELEMENT_NAME", "NewsDetails");
                newsTrackMap.put("ACTION_NAME", "ListItemSelect");
                analytics.trackAction("tag", newsTrackMap);

                // Collapsing the open row also clears the news image cache.
                if (pullToRefereshListView.isGroupExpanded(groupPosition)) {

                    previousSelectedPos = -1;

                    NewsImageLoaderImpl.getInstance().clearCache();

                    pullToRefereshListView.collapseGroup(groupPosition);

                } else {

                    // Before opening a new row, the previously open one is collapsed, so only one
                    // child row with its WebView and security strip exists at a time.
                    if (previousSelectedPos != -1) {

                        NewsImageLoaderImpl.getInstance().clearCache();

                        pullToRefereshListView.collapseGroup(previousSelectedPos);

                    }

                    previousSelectedPos = groupPosition;

                    // Read from the adapter's list, which is the same object as mainNewsList.
                    News news = adapter.newsDataList.get(groupPosition);

                    String categeryName = news.getCategery();

                    // titles that need wrapping have no content to expand
                    if (!NewsUtil.checkWrappingNeeded(news.getTitle())) {
                        // Asks for the securities of this item's category; the answer comes back
                        // through fireIsinSpecificMarketData, which fills the child row.
                        requestSecurityInfo(categeryName);

                        pullToRefereshListView.expandGroup(groupPosition, true);

                        // List positions run one ahead of group positions, the same offset used by
                        // back-to-top (position 1) and by setView (selectedIndex + 1), so this
                        // scrolls the opened group to the top.
                        pullToRefereshListView.setSelection(groupPosition + 1);
                    }

                }

                return true;
            }
        });

        // The graph spinner stays visible until setView hides it.
        showGraphListProgressBar();

        // Footer Retry button start
        LayoutInflater retryFooterViewInflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);

        retryFooterView = retryFooterViewInflater.inflate(R.layout.cci_news_retry_footer_view, null, false);

        CCIButton retryFooterButton = (CCIButton) retryFooterView.findViewById(R.id.news_footer_retry_button);

        // Retry removes its own footer, shows the progress footer and repeats the load-more
        // request for the current mode.
        retryFooterButton.setOnClickListener(view -> {

            if (isRetryFooterAdded) {
                pullToRefereshListView.removeFooterView(retryFooterView);
                isRetryFooterAdded = false;
            }

            showProgressInFooter();

            if (isISINNews) {
                // For ISIN news the request asks for 30 more than the ISIN news already stored;
                // for example 40 stored gives 70.
                sendMoreBackGroundRequestForIsinsNews(getTotalIsinNewsCount() + 30);
            } else if (isFromSnapshot || isToShowAllNews) {
                sendMoreBackGroundRequest(fetch, newsSelected.getIsin(), true);
            } else {
                sendMoreBackGroundRequest(fetch, null, false);
            }

        });

        backToTopImageButton.setOnClickListener(v -> {

            pullToRefereshListView.clearFocus();

            // Posting the selection defers it until the list has processed the focus change, so
            // the jump to the first row is not undone.
            pullToRefereshListView.post(() -> {

                pullToRefereshListView.setSelection(1);

            });

        });

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // ISIN mode loads only from the server and returns here, skipping the scheduler and store
        // paging below.
        if (isISINNews) {
            if (CCUtils.isNetworkAvailable()) {

                showNewsListProgressBar();
                requestNewsFromNewsServer(isin);

            } else {

                hideNewsListProgressBar();
                Toast.makeText(getActivity(), getString(R.string.cci_networkconnectionerrormsg), Toast.LENGTH_LONG).show();

            }
            return;
        }


        if (CCUtils.isNetworkAvailable()) {
            startSchedular();
        } else {
            hideNewsListProgressBar();
            Toast.makeText(getActivity(), getString(R.string.cci_networkconnectionerrormsg), Toast.LENGTH_LONG).show();
        }


        // Initial page size for store reads; onScroll grows it by 30 per page.
        fetch = 10;

        dbNewsCount = getTotalDbCount();

        // When the store already holds news, they are shown at once while the server request
        // refreshes them in the background.
        if (dbNewsCount != 0) {

            LogProvider.logger.d(TAG, "dbNewsCount != 0");

            showNewsListProgressBar();

            if (isToShowAllNews) {

                nodatafound.setVisibility(View.GONE);

                // newsSelected is set whenever isToShowAllNews is true, as noted in onCreateView.
                requestNewsFromNewsServer(newsSelected.getIsin());

                updateNewsList(newsFacade.getAllNews(true));

            } else {
                nodatafound.setVisibility(View.GONE);
                requestNewsFromNewsServer(); //non-blocking



                updateNewsList(newsFacade.getNews(dbNewsCount, true));
            }

            // Whichever branch ran above, the shown list is then replaced with every stored
            // general news item and the adapter is built from it; the server callbacks call
            // setView again when they answer.
            dbNewsCount = getTotalDbCount();

            updateNewsList(newsFacade.getAllNews(false));

            setView(mainNewsList);

        } else {
            // With an empty store, only the spinner shows until a server callback calls setView.
            showNewsListProgressBar();

            if (isToShowAllNews) {

                requestNewsFromNewsServer(newsSelected.getIsin());

                updateNewsList(newsFacade.getAllNews(true));

            } else {

                if (CCUtils.isNetworkAvailable()) {

                    requestNewsFromNewsServer(); //non-blocking

                } else {
                    hideNewsListProgressBar();
                    Toast.makeText(getActivity(), getString(R.string.cci_networkconnectionerrormsg), Toast.LENGTH_LONG).show();
                }

                updateNewsList(newsFacade.getNews(dbNewsCount, true));

                // An empty list here does not show the empty message; the server callbacks decide
                // that once they answer.
                if (mainNewsList.size() == 0) {
                    nodatafound.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Reloads the list after a filter change: resets the expanded row and page size, restarts
     * polling and requests fresh news for the current mode.
     */
    public void sendRequest() { //non-blocking

        previousSelectedPos = -1;
        startSchedular();

        fetch = 10;

        dbNewsCount = getTotalDbCount();

        if (dbNewsCount != 0) {

            showNewsListProgressBar();
            showGraphListProgressBar();

            // With stored news, snapshot and all-news modes request by the selected security's
            // ISIN and show its stored news at once.
            if (isFromSnapshot || isToShowAllNews) {
                requestNewsFromNewsServer(newsSelected.getIsin());    // non blocking
                updateNewsList(newsFacade.getAllNews(true));
            } else {
                nodatafound.setVisibility(View.GONE);
                requestNewsFromNewsServer(); //non-blocking
                updateNewsList(newsFacade.getNews(dbNewsCount, true));
            }
        } else {

            // With an empty store, the general request is sent whatever the mode, and nothing is
            // shown until its callback.
            showNewsListProgressBar();
            showGraphListProgressBar();

            nodatafound.setVisibility(View.GONE);
            requestNewsFromNewsServer(); //non-blocking

        }
    }


    /**
     * Rebuilds the adapter from the given list and finishes a refresh; does nothing while the
     * module status is "ABORTED", and sets it to "STOPPED" on completion.
     */
    public void setView(List<News> newsDataList) {

        // The status is checked before any view changes, so an aborted load leaves the spinner and
        // old list as they are.
        if (CCNewsModuleGlobal.status.equals("ABORTED")) {

            LogProvider.logger.d(TAG, CCNewsModuleGlobal.status);
            return;
        } else {
            pullToRefereshListView.setVisibility(View.VISIBLE);
        }

        if (newsDataList != null && newsDataList.size() > 0) {

            dbNewsCount = getTotalDbCount();
            if (CCNewsModuleGlobal.status.equals("ABORTED")) {
                LogProvider.logger.d(TAG, CCNewsModuleGlobal.status);
                return;
            } else {
                LogProvider.logger.d(TAG, CCNewsModuleGlobal.status);
            }

            hideNewsListProgressBar();
            hideGraphListProgressBar();

            // Paging starts only when the store holds news; with an empty store the scroll
            // listener is not registered here.
            if (getTotalDbCount() > 0) {
                pullToRefereshListView.setOnScrollListener(this);
            }

        } else {


            hideNewsListProgressBar();
            hideGraphListProgressBar();
        }


        // A new adapter resets expansion state inside the list view, which is why
        // previousSelectedPos is cleared wherever reloads begin.
        adapter = new NewsListRowAdapter(getActivity(), newsDataList, null);

        pullToRefereshListView.setAdapter(adapter);

        // Stops the pull-to-refresh indicator after every rebuild, including loads that were not
        // started by a pull.
        pullToRefereshListView.onRefreshComplete();


        if (isToShowAllNews) {

            List<News> lly_newsDataList = newsFacade.getNews(getTotalDbCount(), true);

            int size = lly_newsDataList.size();

            for (int index = 0; index < size; index++) {

                News news = lly_newsDataList.get(index);

                LogProvider.logger.e("key", news.getUniqueKey() + "");
                if (news.getUniqueKey() == newsSelected.getUniqueKey()) {
                    lly_newsDataList.indexOf(news);
                }
            }


        }

        // Opens the news item passed in from the snapshot: its index in the store is found by
        // unique key, defaulting to 0, and the last match wins.
        if (isFromSnapshot) {

            int selectedIndex = 0;

            List<News> lly_newsDataList = newsFacade.getNews(getTotalDbCount(), true);

            int size = lly_newsDataList.size();

            for (int index = 0; index < size; index++) {

                News news = lly_newsDataList.get(index);

                LogProvider.logger.e("key", news.getUniqueKey() + "");

                if (news.getUniqueKey() == newsSelected.getUniqueKey()) {
                    // For example, if the selected item is third in the store, selectedIndex is 2
                    // and the click goes to list position 3.
                    selectedIndex = lly_newsDataList.indexOf(news);
                }
            }

            // open the selected news item
            pullToRefereshListView.performItemClick(pullToRefereshListView,
                    selectedIndex + 1, pullToRefereshListView.getItemIdAtPosition(selectedIndex + 1));

        }


        CCNewsModuleGlobal.status = "STOPPED";

    }


    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // The back-to-top button appears once the list has scrolled past its first two positions.
        if (pullToRefereshListView.getFirstVisiblePosition() <= 1)
            backToTopImageButton.setVisibility(View.GONE);
        else
            backToTopImageButton.setVisibility(View.VISIBLE);

        // Guards the paging code below against a null list.
        if (mainNewsList == null)
            mainNewsList = new ArrayList<>();

        // Position just past the last visible row; for example firstVisibleItem 8 with 5 visible
        // rows gives 13.
        int lastInScreen = firstVisibleItem + visibleItemCount;

        // The scroll position is captured on every scroll event so later reloads can restore it.
        ccListScrollInfo = new CCListScrollInfo();
        ccListScrollInfo.setFrom(pullToRefereshListView);

        // for ISIN news, load 30 more items once half of the list is visible
        if (isISINNews) {

            if (!isLoadingMoreNews && ((float) lastInScreen / totalItemCount) > 0.5f
                    && newsFacade.getLastPubDate(true) != null) {

                long isinNewsLastPubDate = newsFacade.getLastPubDate(true);

                // A load starts only when the store's latest ISIN publication date differs from
                // the last one sent, so repeated scroll events ask once per page.
                if (isinNewsLastPubDate != lastPubDate) {

                    lastPubDate = isinNewsLastPubDate;

                    isinNewFetch += 30;
                    isLoadingMoreNews = true;

                    // This adds the progress footer without setting progressFooterAdded; the ISIN
                    // callbacks remove it directly.
                    pullToRefereshListView.addFooterView(footerView);

                    sendMoreBackGroundRequestForIsinsNews(getTotalIsinNewsCount() + 30);
                }
            }
            // ISIN mode uses only the server paging above, never the store paging below.
            return;
        }

        List<News> newsList;

        // When fewer rows are shown than the store holds, the page grows by 30 and is reloaded
        // from the store; for example fetch 10 with 45 stored becomes 40.
        if (totalItemCount < dbNewsCount) {
            fetch += 30;

            if (isFromSnapshot || isToShowAllNews) {

                // The boolean picks the security-scoped news for snapshot and all-news modes and
                // the general news otherwise.
                newsList = newsFacade.getNews(fetch, true);
            } else {
                newsList = newsFacade.getNews(fetch, false);
            }

            if (newsList.size() > 0) {

                updateNewsList(newsList);

                ccListScrollInfo.restoreOn(pullToRefereshListView);

            }
        }
        // to load more 30 news from server
        lastInScreen += 30;

        // For example, with 45 stored news and 16 rows reached, 16 + 30 = 46 reaches the count and
        // a server request starts.
        if (dbNewsCount != 0 && lastInScreen >= dbNewsCount) {

            // requestCount stays above zero until a response brings new rows, so only one server
            // request is in flight from scrolling.
            if (requestCount == 0) {

                Long tmpLastPubDate = newsFacade.getLastPubDate(false);

                // The request goes out only when the store's latest publication date has moved
                // since the last request, recorded in lastPubDate before sending.
                if (lastPubDate != tmpLastPubDate) { // will fire each loadmore request until it fetch last news item in DB
                    requestCount++;

                    try {
                        lastPubDate = newsFacade.getLastPubDate(false);

                        showProgressInFooter();

                        if (isFromSnapshot || isToShowAllNews) {

                            sendMoreBackGroundRequest(fetch, newsSelected.getIsin(), true);

                        } else {

                            if (CCUtils.isNetworkAvailable()) {
                                sendMoreBackGroundRequest(fetch, null, false);
                            } else {
                                CCUtils.showError(getActivity(), getString(R.string.cci_networkconnectionerrormsg));
                                hideNewsListProgressBar();
                            }
                        }

                    } catch (Exception e) {
                        // Failures while starting the request are logged and the scroll continues;
                        // the list is left as it was.
                        LogProvider.logger.e(TAG, e.toString(), e);
                    }

                }
            }
        }

    }

    /**
     * Asks the facade for more news older than lastPubDate, for the selected ISIN when isIsin is
     * true and for general news otherwise; the callbacks run off the UI thread.
     */
    private void sendMoreBackGroundRequest(int newsFetch, String newsIsin, boolean isIsin) {

        newsFacade.requestMoreNews(newsIsin, isIsin, newsFetch, lastPubDate, new CCNewsFacade.UICallback() {

            @Override
            public void onResponseTimeOut() {
            }

            @Override
            public void onResponseRecieve(List<News> tmpNewsList) {

                // A response whose size equals the current store count is treated as bringing
                // nothing new, so only the progress footer is removed.
                if (dbNewsCount == tmpNewsList.size()) {
                    getActivity().runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            hideProgressInFooter();
                        }
                    });

                    return;
                }

                // The store count is refreshed first, so the next onScroll compares against the
                // grown store.
                dbNewsCount = getTotalDbCount();

                // The scroll position is captured before the posted update, so restoreOn puts the
                // list back where it was after the new rows are added.
                ccListScrollInfo = new CCListScrollInfo();
                ccListScrollInfo.setFrom(pullToRefereshListView);

                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {

                        updateNewsList(tmpNewsList);

                        ccListScrollInfo.restoreOn(pullToRefereshListView);
                    }
                });

                // Re-opens scroll-triggered server paging now that new rows have arrived.
                requestCount = 0;
            }

            @Override
            public void onResponseFail() {

                // On failure the list keeps its rows, the progress footer goes, and a retry footer
                // is added once; its button repeats the request.
                getActivity().runOnUiThread(() -> {

                    ccListScrollInfo.restoreOn(pullToRefereshListView);

                    adapter.notifyDataSetChanged();

                    hideProgressInFooter();

                    if (!isRetryFooterAdded) {

                        pullToRefereshListView.addFooterView(retryFooterView);

                        isRetryFooterAdded = true;
                    }
                });
            }
        });
    }

    /**
     * Removes the progress footer when present, so calls without a matching add change nothing.
     */
    private void hideProgressInFooter() {

        if (progressFooterAdded) {

            pullToRefereshListView.removeFooterView(footerView);

            progressFooterAdded = false;
        }
    }

    /**
     * Loads older ISIN news: newsFetch is the total count to ask for, and isLoadingMoreNews blocks
     * further scroll-triggered loads until a callback clears it.
     */
    private void sendMoreBackGroundRequestForIsinsNews(final int newsFetch) {

        newsFacade.requestMoreNews(isin, true, newsFetch, lastPubDate, new CCNewsFacade.UICallback() {

            @Override
            public void onResponseTimeOut() {
                // A timeout only clears the loading flag, so the next scroll past halfway can try
                // again while the progress footer stays.
                isLoadingMoreNews = false;
            }

            @Override
            public void onResponseRecieve(List<News> tmpNewsList) {

                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {

                        // The posted block hides the empty message, shows the returned list,
                        // restores the scroll position and removes the progress footer.
                        nodatafound.setVisibility(View.GONE);

                        updateNewsList(tmpNewsList);

                        ccListScrollInfo.restoreOn(pullToRefereshListView);

                        adapter.notifyDataSetChanged();

                        pullToRefereshListView.removeFooterView(footerView);

                        isLoadingMoreNews = false;
                    }
                });
            }

            @Override
            public void onResponseFail() {

                getActivity().runOnUiThread(() -> {

                    nodatafound.setVisibility(View.GONE);

                    ccListScrollInfo.restoreOn(pullToRefereshListView);

                    adapter.notifyDataSetChanged();

                    // The progress footer was added directly in onScroll, so it is removed here
                    // without checking progressFooterAdded.
                    pullToRefereshListView.removeFooterView(footerView);

                    // The retry footer is added once; the loading flag is cleared in the same
                    // step.
                    if (!isRetryFooterAdded) {

                        pullToRefereshListView.addFooterView(retryFooterView);

                        isRetryFooterAdded = true;

                        isLoadingMoreNews = false;
                    }
                });
            }
        });
    }

    /**
     * Starts the facade's background polling for general news, scoped to the selected security in
     * snapshot and all-news modes; ISIN news does not poll.
     */
    public void startSchedular() { //non-blocking

        if (isISINNews) return;

        // A local variable that hides the field of the same name; it holds the ISIN passed to the
        // scheduler, not a display name.
        String securityName = null;

        if (isFromSnapshot || isToShowAllNews)
            securityName = newsSelected.getIsin();


        newsFacade.startSchedular(securityName, new CCNewsFacade.UICallback() {

            @Override
            public void onResponseTimeOut() {
            }

            @Override
            public void onResponseRecieve(List<News> tmpNewsList) {

                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {

                        // The list itself is not changed here; the user decides when to show the
                        // newer news through the tap-to-refresh button.
                        if (CCNewsModuleGlobal.hasLatestNews)
                            showNewsRefreshButton();
                    }
                });
            }

            @Override
            public void onResponseFail() {
            }
        });
    }

    /**
     * Requests news for one ISIN; both a timeout and a failure show the empty message.
     */
    private void requestNewsFromNewsServer(String sekName) { //non-blocking

        newsFacade.requestNewsFromNewsServer(sekName, true, new CCNewsFacade.UICallback() {

            @Override
            public void onResponseTimeOut() {
                getActivity().runOnUiThread(() -> nodatafound.setVisibility(View.VISIBLE));
            }

            @Override
            public void onResponseRecieve(List<News> tmpNewsList) {

                // This runs on the callback thread. The list update and setView touch what the
                // adapter and views use, so they are posted to the UI thread.
                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {

                        updateNewsList(tmpNewsList);

                        setView(mainNewsList);
                    }
                });
            }

            @Override
            public void onResponseFail() {
                getActivity().runOnUiThread(() -> nodatafound.setVisibility(View.VISIBLE));
            }
        });
    }

    /**
     * Requests general news and shows the spinner first; the empty message is decided from the
     * refreshed list once the response arrives.
     */
    private void requestNewsFromNewsServer() { //non-blocking

        showNewsListProgressBar();

        newsFacade.requestNewsFromNewsServer(null, false, new CCNewsFacade.UICallback() {

            @Override
            public void onResponseTimeOut() {
            }

            @Override
            public void onResponseRecieve(List<News> tmpNewsList) {

                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {

                        updateNewsList(tmpNewsList);

                        // The message reflects the list after the update, so an empty response
                        // shows it and any rows hide it.
                        if (mainNewsList.size() > 0) {

                            nodatafound.setVisibility(View.GONE);

                        } else {

                            nodatafound.setVisibility(View.VISIBLE);
                        }
                        setView(mainNewsList);
                    }
                });
            }

            @Override
            public void onResponseFail() {

                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {

                        // Failures leave the current rows in place and only reveal the empty
                        // message.
                        nodatafound.setVisibility(View.VISIBLE);
                    }
                });

            }
        });
    }

    private void updateNewsList(List<News> newsDataList) { // replace the shown news and refresh the adapter

        // The list is refilled on the calling thread, while the adapter notification is posted to
        // the UI thread, where runOnUiThread runs it straight away if already there.
        mainNewsList.clear();
        mainNewsList.addAll(newsDataList);

        getActivity().runOnUiThread(new Runnable() {

            @Override
            public void run() {

                if (adapter != null)
                    adapter.notifyDataSetChanged();
            }
        });


    }

    /**
     * During a pull refresh the list stays visible with its own refresh indicator; otherwise the
     * list is hidden behind the full-screen spinner until setView shows it again.
     */
    private void showNewsListProgressBar() {

        if (!isPullRefresh) {

            news_list_progress_view.setVisibility(View.VISIBLE);

            pullToRefereshListView.setVisibility(View.GONE);

        } else {

            hideProgressInFooter();
        }
    }

    /**
     * Ends the pull-refresh state as well, so the next show call hides the list again; the list
     * itself is made visible only by setView.
     */
    private void hideNewsListProgressBar() {

        if (isPullRefresh) {
            isPullRefresh = false;
        }

        news_list_progress_view.setVisibility(View.GONE);

    }

    private void showGraphListProgressBar() {
        graphProgressBar.setVisibility(View.VISIBLE);
    }

    private void hideGraphListProgressBar() {
        graphProgressBar.setVisibility(View.GONE);
    }

    private void showNewsRefreshButton() {
        tapToRefreshButton.setVisibility(View.VISIBLE);
    }

    private void hideNewsRefreshButton() {
        tapToRefreshButton.setVisibility(View.GONE);
    }

    /**
     * Adds the progress footer once; progressFooterAdded prevents a second copy.
     */
    private void showProgressInFooter() {

        if (!progressFooterAdded) {

            pullToRefereshListView.addFooterView(footerView);

            progressFooterAdded = true;
        }
    }

    /**
     * Each news item is one group with exactly one child, both backed by the same News from
     * newsDataList; ids are all 0 and not stable, so views are matched by position.
     */
    public class NewsListRowAdapter extends BaseExpandableListAdapter {

        public Context context;
        public List<News> newsDataList;
        public Cursor cursor;
        /**
         * These hold the holders of the most recently bound rows; onDataChange adds securities to
         * childViewHolder, so results go to the child row bound last.
         */
        public GroupViewHolder groupViewHolder;
        public ChildViewHolder childViewHolder;

        /**
         * Set to -1 whenever a child view is inflated, and set to the bound group afterwards.
         */
        public int currentGroupPosition = -1;

        public NewsListRowAdapter(Context context, List<News> newsDataList, Cursor cursor) {
            this.newsDataList = newsDataList;
            this.context = context;
            this.cursor = cursor;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            // The single child of a group is the group's News itself.
            return newsDataList.get(groupPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return 0;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                                 android.view.ViewGroup parent) {

            View rowView = convertView;

            // Recycled child views keep their holder in the view tag, so the lookups run only on
            // first inflation.
            if (convertView == null) {
                childViewHolder = new ChildViewHolder();
                currentGroupPosition = -1;
                LayoutInflater inflater = LayoutInflater.from(context);
                rowView = inflater.inflate(R.layout.cci_news_list_row_chlid_view, parent, false);
                childViewHolder.news_content = (WebView) rowView.findViewById(R.id.cci_news_news_content);
                childViewHolder.newslink = (CCITextView) rowView.findViewById(R.id.cci_news_link);
                childViewHolder.stockOfArticle = (CCITextView) rowView.findViewById(R.id.stock_for_this_article_text_view);
                childViewHolder.horizontalScrollerLayout = (LinearLayout) rowView.findViewById(R.id.news_horizontal_scroll_view_layout);

                rowView.setTag(childViewHolder);
            } else {

                childViewHolder = (ChildViewHolder) rowView.getTag();

            }

            final News news = newsDataList.get(groupPosition);

            // A news item without a category has no securities, so a recycled row's strip is
            // emptied.
            if (newsDataList.get(groupPosition).getCategery() == null) {
                childViewHolder.horizontalScrollerLayout.removeAllViews();
            }

            String content = news.getContent();

            // A null body is shown as an empty page rather than passing null into the HTML
            // composition.
            if (content == null)
                content = "";

            String composedContent = getGeneralNewsContent(null, content);


            childViewHolder.news_content.loadDataWithBaseURL(null, composedContent, "text/html", "UTF-8", "");


            // Tapping the link text opens the article link in the news popup activity; when no
            // activity can handle the intent, an error dialog shows the internal error code.
            childViewHolder.newslink.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    Intent mIntent = new Intent(getActivity(), CCINewsPopupActivity.class);

                    Bundle bundle = new Bundle();

                    bundle.putString("GENERIC_WEB_CONTENTURL", newsDataList.get(groupPosition).getLink());

                    mIntent.putExtras(bundle);

                    try {

                        startActivity(mIntent);

                    } catch (ActivityNotFoundException e) {

                        LogProvider.logger.e(TAG, "news link", e);

                        CCIErrorDialog errorDialog = new CCIErrorDialog();
                        Bundle errorBundle = new Bundle();
                        errorBundle.putString("CCI_ERROR_MESSAGE", context.getString(R.string.cci_internalException) + CCIExpTypeEnum.ERROR_INTERNAL_ACTIVITYNOTFOUNDEXCEPTION.getErrorCode());
                        errorDialog.setArguments(errorBundle);
                        errorDialog.show(getActivity().getSupportFragmentManager(), "CCI_DIALOG_TAG");
                    }

                }
            });

            // Every URL load inside the body is intercepted and returns true, so the WebView never
            // navigates itself; only "custom:hyperlink" opens the popup with the article link.
            WebViewClient webViewClient = new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {

                    if (url.equals("custom:hyperlink")) {
                        Intent mIntent = new Intent(getActivity(), CCINewsPopupActivity.class);

                        Bundle bundle = new Bundle();

                        bundle.putString("GENERIC_WEB_CONTENTURL", newsDataList.get(groupPosition).getLink());

                        mIntent.putExtras(bundle);

                        startActivity(mIntent);
                    }
                    return true;
                }
            };

            childViewHolder.news_content.setWebViewClient(webViewClient);

            String name = newsDataList.get(groupPosition).getType();

            // Text-like types show the web body and video or audio types hide it; any other type
            // keeps the visibility the recycled view had.
            if (name.equalsIgnoreCase("news") || name.equalsIgnoreCase("twitter")) {

                childViewHolder.news_content.setVisibility(View.VISIBLE);
            } else if (name.equalsIgnoreCase("ntv-videos") || name.equalsIgnoreCase("youtube")
                    || name.equalsIgnoreCase("podcast")) {

                childViewHolder.news_content.setVisibility(View.GONE);
            }

            childViewHolder.news_content.invalidate();

            // shown only when an ISIN is found
            childViewHolder.stockOfArticle.setVisibility(hasISINSpecificNewsCategory(news) ? View.VISIBLE : View.GONE);

            // currentGroupPosition is reset whenever a child row is inflated. The ISIN-chart label
            // is set on every bind, including rebinds of the same group.
            if (currentGroupPosition != groupPosition) {

                currentGroupPosition = groupPosition;

                // only if ISIN found
                if (hasISINSpecificNewsCategory(news)) {

                    childViewHolder.stockOfArticle.setVisibility(View.VISIBLE);

                } else {

                    childViewHolder.stockOfArticle.setVisibility(View.GONE);
                }
            }


            return rowView;
        }

        /**
         * Exactly one child per group, which holds the body, link and securities strip.
         */
        @Override

        public int getChildrenCount(int groupPosition) {
            return 1;
        }

        @Override
        public Object getGroup(int groupPosition) {
            // Group data is read from newsDataList by position rather than through getGroup.
            return null;
        }

        @Override
        public int getGroupCount() {
            return newsDataList.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return 0;
        }

        @Override
        public View getGroupView(int groupPosition, boolean expanded, View convertView, android.view.ViewGroup parent) {
            View rowView = convertView;

            if (convertView == null) {
                groupViewHolder = new GroupViewHolder();
                LayoutInflater inflater = LayoutInflater.from(context);
                rowView = inflater.inflate(R.layout.cci_news_list_row_group_view, parent, false);
                groupViewHolder.news_titleView = (SpannableTextView) rowView.findViewById(R.id.news_title);
                groupViewHolder.newsGroupListChild = (CCIListViewChild) rowView.findViewById(R.id.news_group_view);
                groupViewHolder.news_descriptionView = (CCITextView) rowView.findViewById(R.id.news_description);
                groupViewHolder.news_channel = (ImageView) rowView.findViewById(R.id.news_channel);
                groupViewHolder.news_pubDate = (CCITextView) rowView.findViewById(R.id.news_pub_date);
                groupViewHolder.header_time_view = (CCITextView) rowView.findViewById(R.id.header_time);
                groupViewHolder.hopee_buy_sell = (ImageView) rowView.findViewById(R.id.hopee_buy_sell);
                groupViewHolder.news_authorName = (CCITextView) rowView.findViewById(R.id.news_authorname);

                rowView.setTag(groupViewHolder);
            }

            final News news = newsDataList.get(groupPosition);
            final String newsTypeValue = news.getType();
            final String newsAuthorName = news.getAuthorName();
            final String hopeeRecommendationValue = news.getHopeeRecommendationType();
            // The holder is read from the tag after the fields above are taken, so recycled and
            // new rows are handled the same way.
            groupViewHolder = (GroupViewHolder) rowView.getTag();

            // Even and odd rows get different states of the row container; for example position 0
            // gets state 2 and position 1 gets state 1.
            if (groupPosition % 2 == 0) {
                groupViewHolder.newsGroupListChild.changeState(2);
            } else {
                groupViewHolder.newsGroupListChild.changeState(1);
            }

            String newsTitle = news.getTitle();

            if (newsTypeValue.equalsIgnoreCase("news")) {

                // For "news" items a leading "DJ " is removed, so "DJ Markets rise" becomes
                // "Markets rise"; a title starting "DJ" without the space is left as is.
                if (newsTitle.startsWith("DJ"))
                    newsTitle = newsTitle.replaceFirst("DJ ", "");

            }

            boolean needWrapping = NewsUtil.checkWrappingNeeded(newsTitle);

            if (needWrapping) {

                // drop the leading marker character
                newsTitle = newsTitle.substring(1);
            }

            // needWrapping goes to the title view as well, which takes it as a second argument
            // beside the HTML-parsed text.
            groupViewHolder.news_titleView.setText(NewsUtil.fromHtml(newsTitle), needWrapping);

            String newsDescription = filterCrappyChars(news.getNewsDescription());
            groupViewHolder.news_descriptionView.setText(Html.fromHtml(newsDescription));
            groupViewHolder.news_pubDate.setText(news.getPublishTime());


            if (groupViewHolder.header_time_view != null) { //set the header.

                try {
                    // The header date comes from mainNewsList, which is the same list as
                    // newsDataList; any parse or lookup error is caught and logged, leaving the
                    // header as the recycled view had it.
                    if (mainNewsList != null && groupPosition <= mainNewsList.size() && mainNewsList.size() > 0) {

                        String dateFormet = Config.getInstance().getDefaultDateWithoutTimeFormat();
                        String date = mainNewsList.get(groupPosition).getPublishDateWithoutTime();
                        Date cellDate = DateFormatterUtil.getDate(date, dateFormet, Locale.getDefault());
                        long diff = DateFormatterUtil.getDateDiff(cellDate, new Date(System.currentTimeMillis()));
                        // A difference of 0 gives the today label, 1 the yesterday label, and
                        // anything else the raw date string.
                        if (diff == 0) {
                            groupViewHolder.header_time_view.setText(R.string.cci_news_today);
                        } else if (diff == 1) {
                            groupViewHolder.header_time_view.setText(R.string.cci_news_yesturday);
                        } else {
                            groupViewHolder.header_time_view.setText(date);
                        }
                    }
                } catch (Exception e) {

                    LogProvider.logger.e(TAG, "Error on setting header", e);
                }

            }


            groupViewHolder.news_authorName.setText(newsAuthorName);


            // The expanded row hides its description, since the child row shows the full body;
            // rows with wrapped titles never expand, so they keep it.
            if (previousSelectedPos == groupPosition && !needWrapping) {
                groupViewHolder.news_descriptionView.setVisibility(View.GONE);
            } else {
                groupViewHolder.news_descriptionView.setVisibility(View.VISIBLE);
            }

            groupViewHolder.setTimelineImage(newsTypeValue, newsAuthorName, hopeeRecommendationValue);


            return rowView;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Children are not selectable, so taps inside the child row are handled by its own
            // views such as the link and security tiles.
            return false;
        }


        /**
         * Builds one security view, adds it to the current child holder's strip and makes it open
         * that security's snapshot through the event bus.
         */
        private void onBindView(SecurityInfoVm securityInfo) {// add each secinfo in list view

            View inflatedView = createView(securityInfo);

            // A null view from createView adds nothing and gets no listener.
            if (inflatedView != null) {
                if (childViewHolder.horizontalScrollerLayout != null)
                    childViewHolder.horizontalScrollerLayout.addView(inflatedView);
                inflatedView.setTag(securityInfo);

                inflatedView.setOnClickListener(view -> {

                    Map<String, String> newsTrackMap = ServiceHelper.mapOf("VMC_NAME", "News", "ELEMENT_NAME", "News");
                    newsTrackMap.put("ACTION_NAME", "GraphSelect");
                    analytics.trackAction("tag", newsTrackMap);

                    Bundle mBundle = new Bundle();

                    mBundle.putSerializable("BUNDLE", transformSecurityInfo(securityInfo));

                    CCIEventBus.post(new CCIEvent("module.news.newsToSnapshot", mBundle)); // open the snapshot of the tapped security

                });

            }
        }

        /**
         * Replaces the security strip of the child row bound last; with no bound child row it does
         * nothing.
         */
        private void onDataChange(List<SecurityInfoVm> list) {

            if (childViewHolder != null) {

                if (list != null) {

                    childViewHolder.horizontalScrollerLayout.removeAllViews();

                    // A divider is inflated between consecutive items, not after the last: three
                    // securities give two dividers.
                    int nosOfChilds = list.size();
                    int i = 0;
                    for (final SecurityInfoVm el : list) {
                        onBindView(el);
                        if (i < nosOfChilds - 1)
                            LayoutInflater.from(context).inflate(R.layout.cc_news_idms_chart_divider, childViewHolder.horizontalScrollerLayout, true);
                        ++i;
                    }
                } else {

                    // A null list shows one placeholder view with its no-data text visible instead
                    // of security tiles.
                    View inflatedView = LayoutInflater.from(context).inflate(R.layout.cc_news_list_row_charts_view, null, false);
                    CCITextView nodatafoundGraph;
                    nodatafoundGraph = (CCITextView) inflatedView.findViewById(R.id.nodatafoundGraph);

                    nodatafoundGraph.setVisibility(View.VISIBLE);

                    if (childViewHolder.horizontalScrollerLayout != null) {
                        childViewHolder.horizontalScrollerLayout.addView(inflatedView);

                        inflatedView.setTag(list);
                    }
                }

            }
        }

        /**
         * Builds the security passed to the snapshot screen; the id notation fills both the second
         * and last constructor arguments.
         */
        private CCSecurity transformSecurityInfo(SecurityInfoVm securityInfo) {
            String n = securityInfo.getShortName();
            String i = securityInfo.getIdNotation();
            String t = String.valueOf(securityInfo.getSecurityType());
            int st = securityInfo.getSecurityCodeType();
            String o = i;

            CCSecurity tmp = new CCSecurity(n, i, t, st, o);
            return tmp;
        }

    }

    public class ChildViewHolder {
        public WebView news_content;
        public CCITextView newslink;
        public CCITextView stockOfArticle;
        public LinearLayout horizontalScrollerLayout;

        /**
         * The private constructor is reachable from the adapter, which is nested in the same outer
         * class.
         */
        private ChildViewHolder() {
        }
    }

    @Override
    public void fireIsinSpecificMarketData(List<SecurityInfoVm> securityInfoList) {

        // A non-empty list fills the strip and null shows the no-data placeholder; an empty list
        // leaves the strip unchanged.
        if (securityInfoList != null && !securityInfoList.isEmpty()) {
            adapter.onDataChange(securityInfoList);
        } else if (securityInfoList == null) {
            adapter.onDataChange(null);
        }
    }

    @Override
    public void hideNoDataMessage() { // dismiss no data message

        nodatafound.setVisibility(View.GONE);

    }

    /**
     * Clears the general news, shows the spinner, reloads for the current mode through
     * sendRequest, then closes the filter popup.
     */
    @Override
    public void onFilterChange(PopupWindow popupWindow) {
        newsFacade.clearNews();
        showNewsListProgressBar();
        sendRequest();
        popupWindow.dismiss();
    }

    /**
     * Delivered on the main thread, so the handlers can touch views directly.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CCIEvent event) {

        // One event opens the filter popup, with this fragment receiving its onFilterChange
        // callback.
        if ("NEWS_FILTER_TO_LIST".equalsIgnoreCase(event.getEventName())) {
            new CCNewsFilter().showSortPopup(getActivity(), this);
        }

        // The other clears both the ISIN and general news and reloads the list.
        if ("NEWS_FILTER_TO_LIST_ITEM".equalsIgnoreCase(event.getEventName())) {
            newsFacade.clearIsinNews();
            newsFacade.clearNews();
            news_list_progress_view.setVisibility(View.VISIBLE);
            sendRequest();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Aborts the facade's open connection once the view hierarchy is gone, as the callbacks
        // above all post into that hierarchy.
        newsFacade.abortConnection();
    }


}
