/*
 * One page of the pre-login watchlist pager: a row of sortable column labels above a
 * pull-to-refresh list of watchlist items. Construction inflates the layout, sets up the list only
 * when a parent is given, installs the refresh listener, and makes each column label toggle its
 * sort and ask the listener to reload. The owner calls onUpdate, onError, onNoData and
 * showProgress to drive the progress bar, the message and the list. syncHeader sets the labels to
 * match a sort chosen elsewhere. previousIndicatorTextView tracks the active label, so a click on
 * another label clears the old one.
 */
package com.brataza.cci.mobile.module.watchlist.ui.prelogin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.melretix.cbmd.widget.SortingIndicatorTextView;
import com.melretix.cci.mobile.module.core.CCConfig;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.widgets.CCIImageView;
import com.melretix.cci.mobile.module.core.widgets.CCIRecyclerView;
import com.melretix.cci.mobile.module.core.widgets.pull.PullRefreshLayout;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.service.model.SortByType;
import com.brataza.cci.mobile.module.watchlist.ui.prelogin.adapter.WatchlistPreLoginDetailsAdapter;
import com.brataza.cci.mobile.module.watchlist.ui.prelogin.model.WatchlistItemDetailsVm;

import java.util.ArrayList;
import java.util.List;

/**
 * Pre login watchlist page
 */
public class WatchlistPreLoginPage extends FrameLayout {

    public static final String TAG = WatchlistPreLoginPage.class.getSimpleName();
    public WatchlistPreLoginDetailsAdapter detailsAdapter;
    public CCITextView txtNoDataView;
    public ProgressBar progressBar;
    public PullRefreshLayout pullRefreshLayout;
    public WatchlistPreLoginPageListener preLoginPageListener;
    /**
     * Set only by the three-argument constructor, before init; the other constructors leave it 0,
     * so on phones they show the performance column.
     */
    public int pageIndex;
    public SortingIndicatorTextView previousIndicatorTextView;
    /**
     * Order matters: the first id, the name label, becomes the initial active indicator in
     * initView.
     */
    public final int[] watchlistSortingFieldsId = new int[] { R.id.cci_watchlist_pre_login_list_header_name,
            R.id.cci_watchlist_pre_login_list_header_performance,
            R.id.cci_watchlist_pre_login_list_header_ctv };
	public List<SortingIndicatorTextView> sortIndicators = new ArrayList<SortingIndicatorTextView>();

    /**
     * Constructor
     * @param context context object
     */
    public WatchlistPreLoginPage(Context context) {
        super(context);
        // getParent() is still null while the view is being constructed, so these constructors
        // skip the list setup, and pullRefreshLayout stays null.
        init(context, (ViewGroup) getParent());
    }

    public WatchlistPreLoginPage(Context context, ViewGroup parent, int pageIndex) {
        super(context);
        // Assigned before init because initView reads it to pick the visible column and to build
        // the details adapter.
        this.pageIndex = pageIndex;
        init(context, parent);
    }

    public WatchlistPreLoginPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, (ViewGroup) getParent());
    }

    public WatchlistPreLoginPage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, (ViewGroup) getParent());
    }

    /**
     * initView must run first: the refresh listener needs pullRefreshLayout and the sort handlers
     * need the inflated labels.
     */
    private void init(Context context, ViewGroup parent) {
        initView(context, parent);
        setPullRefreshListener();
		initSortFields();
		// Collects the same labels for syncHeader to reset.
		for(int id : watchlistSortingFieldsId) {
			SortingIndicatorTextView sortIndicator = (SortingIndicatorTextView) findViewById(id);
			sortIndicators.add(sortIndicator);
		}
    }
    
    private void initSortFields() {
		for(int id : watchlistSortingFieldsId) {
			final SortingIndicatorTextView sortIndicator = (SortingIndicatorTextView) findViewById(id);
			sortIndicator.setOnClickListener(v -> {
				// A column is identified by the label's tag, which is sent to the listener as the
				// sort column.
				String selectedSortColumn = (String) ((SortingIndicatorTextView)v).getTag();
				SortByType sortByType = null;

				// Toggles the sort: ASC becomes DESC, and DESC or UNSORTED becomes ASC. NO_SORT
				// leaves sortByType null, so nothing is requested. For example, clicking the name
				// label while it shows ASC requests DESCENDING.
				switch (((SortingIndicatorTextView)v).getSortMode()) {
				case ASC:
					((SortingIndicatorTextView)v).setSortMode(SortingIndicatorTextView.SORT_MODES.DESC);
					sortByType = SortByType.DESCENDING;
					break;
				case DESC:
				case UNSORTED:
					((SortingIndicatorTextView)v).setSortMode(SortingIndicatorTextView.SORT_MODES.ASC);
					sortByType = SortByType.ASCENDING;
					break;
				case NO_SORT:
					LogProvider.logger.d(TAG, "SortIndicator Click Listener: Not sortable");
					break;
				default:
					break;
				}
				// When a sort was chosen, shows progress and requests a reload. If a different
				// label was clicked, it also resets the old label to UNSORTED and records the new
				// one.
				if (sortByType != null) {
					progressBar.setVisibility(VISIBLE);
					preLoginPageListener.updateWatchlist(selectedSortColumn, sortByType);
					if (previousIndicatorTextView != ((SortingIndicatorTextView)v)) {
						previousIndicatorTextView.setSortMode(SortingIndicatorTextView.SORT_MODES.UNSORTED);
						previousIndicatorTextView = (SortingIndicatorTextView)v;
					}
				}
			});
		}
	}

    /**
     * Initialize the views
     * @param context the context object
     * @param parent the parent view group
     */
    private void initView(Context context, ViewGroup parent) {
        // Inflated without a root and then added, so the layout becomes this frame's child.
        View view = inflate(context, R.layout.cci_watchlist_prelogin_page, null);
		addView(view);

        View performanceHolder = findViewById(R.id.cci_watchlist_pre_login_list_header_performance);
        View ctvHolder = findViewById(R.id.cci_watchlist_pre_login_list_header_ctv);
		
        // On phones each page shows a single extra column, performance on page 0 and ctv on the
        // others; tablets keep both as inflated.
        if(!CCConfig.isTablet()){
            if(pageIndex == 0){
                performanceHolder.setVisibility(VISIBLE);
                ctvHolder.setVisibility(GONE);
            } else {
                performanceHolder.setVisibility(GONE);
                ctvHolder.setVisibility(VISIBLE);
            }
        }

		// The name label starts as the active indicator, matching the default sort by name.
		previousIndicatorTextView = (SortingIndicatorTextView)findViewById(watchlistSortingFieldsId[0]);
        txtNoDataView = (CCITextView) findViewById(R.id.cci_watchlist_pre_login_details_no_data_err_msg);
        progressBar = (ProgressBar) findViewById(R.id.cci_watchlist_pre_login_details_progressbar);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The refresh header is inflated with the parent's layout parameters, so all of the list
        // setup happens only when a parent was passed.
        if (parent != null) {
			
			LinearLayout preLoginHeader = (LinearLayout) inflater.inflate(R.layout.cci_watchlist_pre_login_details_refresh_header, parent, false);
			CCIImageView cciImageView = (CCIImageView) preLoginHeader.findViewById(R.id.cci_watchlist_pre_login_details_pull_refresh_header_progress_image);
			CCIRecyclerView recyclerView = (CCIRecyclerView) findViewById(R.id.cci_watchlist_pre_login_details_recycler_view);
			// The refresh header's progress image is attached to the recycler view as a keyed tag.
			recyclerView.setTag(R.id.cci_trade_list_image ,cciImageView);
			pullRefreshLayout = (PullRefreshLayout) findViewById(R.id.cci_watchlist_pre_login_details_pull_refresh_layout);
            pullRefreshLayout.addRefreshView(preLoginHeader);
			// The recycler view becomes the pull layout's scrolling child, and the refresh header
			// sits above it.
			pullRefreshLayout.setChild(recyclerView);
			recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        	detailsAdapter = new WatchlistPreLoginDetailsAdapter(context, pageIndex);
			recyclerView.setAdapter(detailsAdapter);
		}
    }

    /**
     * Set pull refresh listener
     */
    private void setPullRefreshListener() {
        // Null when the page was built without a parent; then no refresh listener is installed.
        if (pullRefreshLayout != null) {
            pullRefreshLayout.setOnRefreshListener(() -> {
                // The pull gesture shows its own indicator, so the progress bar is hidden. The
                // reload passes nulls so the owner keeps its current sort.
                progressBar.setVisibility(GONE);
                if (preLoginPageListener!= null) {
                    txtNoDataView.setVisibility(GONE);
                    preLoginPageListener.updateWatchlist(null , null) ;
                }
            });
        }
    }

    /**
     * Show error if data could not be updated
     */
    public void onError() {
        // Same display as onNoData: hides progress, ends any refresh, shows the no-data message
        // and empties the list.
        progressBar.setVisibility(GONE);
        pullRefreshLayout.setRefreshing(false);
        txtNoDataView.setVisibility(VISIBLE);
        txtNoDataView.setText(R.string.cci_no_data);
        if (detailsAdapter != null) {
            detailsAdapter.clearWatchlistItems();
        }
    }

    /**
     * Show no data if watchlist has no items
     */
    public void onNoData() {
        progressBar.setVisibility(GONE);
        pullRefreshLayout.setRefreshing(false);
        txtNoDataView.setVisibility(VISIBLE);
        txtNoDataView.setText(R.string.cci_no_data);
        if (detailsAdapter != null) {
            detailsAdapter.clearWatchlistItems();
        }
    }

    /**
     * Update watchlist items
     * @param watchlistItemDetailsVmList the items to show
     */
    public void onUpdate(List<WatchlistItemDetailsVm> watchlistItemDetailsVmList) {
        // The adapter gets the new list first; then the progress bar, message and refresh
        // indicator are cleared.
        if (detailsAdapter != null) {
            detailsAdapter.notifyDataSetChanged(watchlistItemDetailsVmList);
        }
        progressBar.setVisibility(GONE);
        txtNoDataView.setVisibility(GONE);
        pullRefreshLayout.setRefreshing(false);
    }

    /**
     * Set pre login page listener
     * @param preLoginPagerListener pre login page listener object
     */
    public void setPreLoginPageListener(WatchlistPreLoginPageListener preLoginPagerListener) {
        this.preLoginPageListener = preLoginPagerListener ;
    }

    /**
     * Show progress bar
     */
    public void showProgress() {
        progressBar.setVisibility(VISIBLE);
    }
	
	/**
	 * Finds the label whose tag equals columnTag; an unknown tag changes nothing. Otherwise all
	 * labels are reset to UNSORTED, and the found one shows ASC for ASCENDING and DESC for any
	 * other value, including null.
	 */
	public void syncHeader(String columnTag, SortByType sortMode) {
		SortingIndicatorTextView sortIndicator = (SortingIndicatorTextView)findViewWithTag(columnTag);
		if(sortIndicator != null) {
			for(SortingIndicatorTextView s : sortIndicators) {
				s.setSortMode(SortingIndicatorTextView.SORT_MODES.UNSORTED);
			} 
			if(sortMode == SortByType.ASCENDING) {
				sortIndicator.setSortMode(SortingIndicatorTextView.SORT_MODES.ASC);
			} else {
				sortIndicator.setSortMode(SortingIndicatorTextView.SORT_MODES.DESC);
			}
		}
	}
}
