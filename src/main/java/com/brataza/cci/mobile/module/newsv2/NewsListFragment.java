/*
 * Shows a scrolling list of news for either a single security or a general news widget, and drives
 * it through a NewsPresenter that answers via the NewsView callbacks. onCreate turns the fragment
 * arguments into the request parameters itemCount, mediaType, isin and filter. onCreateView then
 * binds the views, builds the adapter, creates the presenter and asks for the first page.
 * Presenter callbacks run on the UI thread through the captured activity and update the adapter
 * and the visibility of the progress bar, list and no-data text. Further pages come from the
 * scroll listener, guarded by isLoadingMoreNews. Item clicks go back into the presenter, which
 * replies with one of the navigation callbacks.
 */
package com.brataza.cci.mobile.module.newsv2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melretix.cci.mobile.module.core.marketdata.CCSecurity;
import com.melretix.cci.mobile.module.core.presenter.Presenter;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.vmc.AbstractMVPBase;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.melretix.core.widget.InspectableImageView;
import com.brataza.cci.mobile.module.marketoverview.video.viewmodel.VideoInfoVm;
import com.brataza.cci.mobile.module.newsv2.adapter.NewsAdapter;
import com.brataza.cci.mobile.module.newsv2.model.NewsVm;
import com.brataza.cci.mobile.module.newsv2.presenter.NewsPresenter;
import com.brataza.cci.mobile.module.newsv2.view.NewsView;

import java.util.List;

import com.melretix.service.helper.ServiceHelper;

public class NewsListFragment extends AbstractMVPBase implements NewsView {

    /**
     * Fraction of the list that the last visible position must pass before another page is
     * requested.
     */
    public static final float VIEWED_ITEMS_THRESHOLD = 0.5f;
    /**
     * First visible position from which scroll-to-top jumps before it animates, so the animation
     * covers at most this many items.
     */
    public static final int SMOOTH_SCROLL_ITEM_LIMIT = 10;

    public static final String TAG = NewsListFragment.class.getSimpleName();
    /**
     * Prefix joined to the security's ISIN to form the isin value sent to the presenter.
     */
    public static final String ISIN_ = "ISIN_";

    public FragmentActivity activity;
    public RecyclerView recyclerViewNews;
    public ProgressBar newsProgressBar;
    public CCITextView txtNewsNoData;
    public NewsAdapter newsAdapter;
    public NewsPresenter newsPresenter;
    public SwipeRefreshLayout swipeRefreshLayout;
    public LinearLayoutManager layoutManager;
    public InspectableImageView scrollToTopImageView;

    /**
     * Request parameters passed unchanged to every presenter request; "all" and the itemCount of 3
     * stay only when onCreate does not overwrite them.
     */
    public String mediaType = "all", filter, isin;
    public int itemCount = 3;
    /**
     * Set when the scroll listener sends a page request and cleared on success or pull-to-refresh,
     * so scrolling starts only one request at a time.
     */
    public boolean isLoadingMoreNews = false;
    /**
     * True only when the arguments carry no SECURITY entry; it decides whether the paging scroll
     * listener is attached.
     */
    public boolean isInMainNewsWidget;

    public static NewsListFragment newInstance(Bundle args) {
        NewsListFragment newsListFragment = new NewsListFragment();
        newsListFragment.setArguments(args);

        return newsListFragment;
    }

    @Override
    public Presenter getPresenter() {
        return newsPresenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        // With no arguments all defaults stay and the fragment is not in widget mode.
        if (args != null) {
            CCSecurity ccSecurity = (CCSecurity) args.getSerializable("SECURITY");
            // Security path: only isin is set, the other parameters keep their defaults, and the
            // list does not page on scroll.
            if (ccSecurity != null ){
              isin = ISIN_ + ccSecurity.getIsin();
            }
            else {
                // Widget path overwrites every default; Bundle.getInt yields 0 and getString
                // yields null for a missing key.
                itemCount = args.getInt("itemCount");
                mediaType = args.getString("mediaType");
                filter = args.getString("filter");

                String newsIsin = args.getString("isin");
                if (newsIsin != null) {
                    isin = ISIN_.concat(newsIsin);
                }

                isInMainNewsWidget = true;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.cci_news_list_fragment, container, false);
        // The callbacks below use this reference to reach the UI thread, and they skip their work
        // while it is null.
        activity = getActivity();
        // initViews must run first because the next two steps use the views it finds; the
        // presenter comes last so the adapter is ready when results arrive.
        initViews(rootView);
        initRecyclerView();
        initPresenter();

        return rootView;
    }

    @Override
    public void onError(MarketDataServiceException e) {
        if (activity != null) {
            // A failed request is shown the same way as an empty result.
            activity.runOnUiThread(() -> {
                hideProgressBar();
                showNoData();
            });
        }
    }

    @Override
    public void onNavigateToArticleNewsDetails(NewsVm news) {
        final Bundle args = new Bundle();
        // The details dialog gets the selected item as a serializable argument rather than loading
        // it again.
        args.putSerializable("selectedNews", news);

        final NewsDetailsDialog newsDetailsDialog = new NewsDetailsDialog();
        newsDetailsDialog.setArguments(args);

        if (activity != null) {
            newsDetailsDialog.show(activity.getSupportFragmentManager(), NewsDetailsDialog.class.getSimpleName());
        }
    }

    @Override
    public void onNavigateToVideoNewsDetails(VideoInfoVm vm) {
        final Bundle args = new Bundle();
        args.putSerializable("VIDEO_NEWS_DATA", vm);

        // Video items are not opened here; an event carrying the video data is sent through
        // ServiceHelper for another handler.
        ServiceHelper.sendEvent("event.video.teaser.selected", args);
    }

    @Override
    public void onNoDataAvailable() {
        if (activity != null) {
            activity.runOnUiThread(() -> {
                hideProgressBar();
                showNoData();
            });
        }
    }

    @Override
    public void onResponseSuccess(List<NewsVm> lstNews) {
        if (activity != null) {
            activity.runOnUiThread(() -> {
                // Results are appended, so each page extends the list; only pull-to-refresh clears
                // it first.
                newsAdapter.addAll(lstNews);
                hideProgressBar();
                // Lets the scroll listener request the next page again.
                isLoadingMoreNews = false;
                recyclerViewNews.setVisibility(View.VISIBLE);
                LogProvider.logger.d(TAG, "news list fragment - list size: " + newsAdapter.getItemCount());
            });
        }
    }

    @Override
    public void showRetryButton() {
        if (activity != null) {
            // The adapter adds a retry row at the end of the list; clicking it requests the next
            // page again.
            activity.runOnUiThread(() -> newsAdapter.setRetryButtonVisibility(true));
        }
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(activity);
        recyclerViewNews.setLayoutManager(layoutManager);

        newsAdapter = new NewsAdapter(activity);
        initOnItemClickListener(newsAdapter);
        recyclerViewNews.setAdapter(newsAdapter);

        // Only widget mode pages on scroll.
        if (isInMainNewsWidget) {
            recyclerViewNews.setOnScrollListener(recyclerViewOnScrollListener);
        }
    }

    private void initOnItemClickListener(NewsAdapter newsAdapter) {
        newsAdapter.setOnItemClickListener(new NewsAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int pos, boolean isVideoNews) {
                // pos is the adapter position; the presenter maps it to its own data and answers
                // with a navigation callback.
                if (isVideoNews) {
                    newsPresenter.transformVideoNewsData(pos);
                } else {
                    newsPresenter.transformArticleNewsData(pos);
                }
            }

            @Override
            public void onRetryButtonClick() {
                LogProvider.logger.d(TAG, "retry button clicked");
                // The retry row is hidden while the request runs; the presenter can show it again
                // through showRetryButton.
                newsAdapter.setRetryButtonVisibility(false);
                newsPresenter.requestMoreNews(itemCount, mediaType, isin, filter);
            }
        });
    }

    private void initViews(View view) {
        recyclerViewNews = (RecyclerView) view.findViewById(R.id.cci_news_recyclerview);
        newsProgressBar = (ProgressBar) view.findViewById(R.id.cci_news_progressbar);
        txtNewsNoData = (CCITextView) view.findViewById(R.id.cci_news_no_data);
        swipeRefreshLayout = view.findViewById(R.id.cci_news_swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this::pullToRefresh);
        scrollToTopImageView = view.findViewById(R.id.cci_news_scroll_to_top_image_view);
        scrollToTopImageView.setOnClickListener(view1 -> smoothScrollToTop());
    }

    private void initPresenter() {
        // Stays visible until the first callback hides it.
        showProgressBar();

        newsPresenter = new NewsPresenter();
        // The fragment is attached as the view before the first request so the response has
        // somewhere to go.
        newsPresenter.onTakeView(this);

        newsPresenter.requestInitialNews(itemCount, mediaType, isin, filter);
    }

    private void hideProgressBar() {
        newsProgressBar.setVisibility(View.GONE);
    }

    private void showProgressBar() {
        newsProgressBar.setVisibility(View.VISIBLE);
    }

    private void showNoData() {
        recyclerViewNews.setVisibility(View.GONE);
        txtNewsNoData.setVisibility(View.VISIBLE);
    }

    // Loads more news once more than half of the list has been viewed
    public RecyclerView.OnScrollListener recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            int totalItemCount = layoutManager.getItemCount();
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

            if (!isLoadingMoreNews) {
                // The float cast avoids integer division, which would give 0 for every position.
                // With 20 items, last position 10 gives 0.5 and does not trigger, while 11 gives
                // 0.55 and does.
                if ((float) lastVisibleItemPosition / totalItemCount > VIEWED_ITEMS_THRESHOLD) {
                    isLoadingMoreNews = true;
                    newsPresenter.requestMoreNews(itemCount, mediaType, isin, filter);
                }
            }

            // Runs only on vertical movement; the button shows once the first item has scrolled
            // off and hides when it is back at the top.
            if (dy != 0) {
                if (firstVisibleItemPosition > 0) {
                    showScrollToTopButton();
                } else {
                    hideScrollToTopButton();
                }
            }
        }
    };

    private void pullToRefresh() {
        // The swipe spinner stops at once, and the central progress bar shows the reload instead.
        swipeRefreshLayout.setRefreshing(false);

        recyclerViewNews.setVisibility(View.GONE);
        txtNewsNoData.setVisibility(View.GONE);
        showProgressBar();

        // The list, the retry row and the paging flag are reset so the reload fills an empty list
        // and scroll paging works again.
        newsAdapter.clear();
        newsAdapter.setRetryButtonVisibility(false);
        isLoadingMoreNews = false;

        newsPresenter.reloadAllNews(itemCount, mediaType, isin, filter);
    }

    private void showScrollToTopButton() {
        scrollToTopImageView.setVisibility(View.VISIBLE);
    }

    private void hideScrollToTopButton() {
        scrollToTopImageView.setVisibility(View.GONE);
    }

    private void smoothScrollToTop() {
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

        // With first visible position 4 it animates straight to the top; at 50 it jumps to
        // position 10 and then animates only the last ten items.
        if (firstVisibleItemPosition < SMOOTH_SCROLL_ITEM_LIMIT) {
            recyclerViewNews.smoothScrollToPosition(0);
        } else {
            recyclerViewNews.scrollToPosition(SMOOTH_SCROLL_ITEM_LIMIT);
            recyclerViewNews.smoothScrollToPosition(0);
        }
    }
}
