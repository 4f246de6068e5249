/*
 * Shows a security account's portfolio positions in an expandable, pull-to-refresh list and keeps
 * it in step with account selection, sort choices and paging. An account number arrives through a
 * sticky SecurityAccountSelectedEvent or a shell event, and that triggers
 * sendPortfolioDetailsRequest. The inherited request methods answer through bindPortfolioList or
 * showPortfolioResponseError, and bindData then rebuilds the row view models and the adapter from
 * the response. The selected account, sort column, sort direction and page offset are fields read
 * by every request, so changing one and then requesting again yields the updated list. Expanding a
 * row starts a per-row suspended/tradable status query, and its answer is matched back to the row
 * through pendingStatusRows.
 */
package com.brataza.cci.mobile.module.accountsv2.vmc;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.jallanix.ssc.imb.sf.shell.sdk.models.ShellEvent;
import com.jallanix.ssc.imb.sf.shell.sdk.utils.SDKEventBus;
import com.melretix.cci.mobile.module.core.marketdata.CCSecurity;
import com.melretix.cci.mobile.module.core.service.events.PortfolioSnapshotSelectedEvent;
import com.melretix.cci.mobile.module.core.service.events.SecurityAccountSelectedEvent;
import com.melretix.cci.tx.ui.utils.CCIAnimationUtils;
import com.melretix.cci.tx.ui.utils.CCIEventBus;
import com.melretix.cci.tx.ui.utils.CCUtils;
import com.melretix.cci.tx.ui.utils.ErrorMessageClicked;
import com.melretix.cci.tx.ui.widgets.CCIButton;
import com.melretix.cci.tx.ui.widgets.CCITextView;
import com.melretix.cci.tx.ui.widgets.PullRefreshLayout;
import com.brataza.cci.mobile.module.accountsv2.adapters.PortfolioListAdapter;
import com.brataza.cci.mobile.module.accountsv2.helper.PortfolioErrorDialogHelper;
import com.brataza.cci.mobile.module.accountsv2.helper.PortfolioListHelper;
import com.brataza.cci.mobile.module.accountsv2.utils.AccountsUtils;
import com.brataza.cci.mobile.module.accountsv2.utils.PortfolioComparator;
import com.brataza.cci.mobile.module.accountsv2.viewmodel.PortfolioListVM;
import com.brataza.cci.mobile.module.core.utils.ApplicationContextHolder;
import com.brataza.cci.mobile.module.intelligentorder.models.ProtectionOrderStatus;
import com.brataza.cci.mobile.module.transaction.request.accountsv2.businessmodel.PortfolioDetailsRequestBM;
import com.brataza.cci.mobile.module.transaction.response.accountsv2.businessmodel.PortfolioBM;
import com.brataza.cci.mobile.module.transaction.response.accountsv2.businessmodel.PortfolioResponseBM;
import com.brataza.cci.mobile.module.transaction.response.common.businessmodel.ErrorMessageBM;
import com.brataza.cci.tx.service.enums.PortfolioListResponseFieldId;
import com.brataza.cci.tx.service.logger.Logger;
import com.brataza.cci.tx.service.utilities.Config;
import com.brataza.cci.tx.service.utilities.PortfolioListViewToServiceFieldReference;

import fr.lorveto.android.common.cci.R;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PortfolioListVMC extends AbstractPortfolio implements PortfolioSortingDialog.SortingDialogListener, PortfolioListAdapter.NavigationListener {

    public static final String TAG = PortfolioListVM.class.getName();

    public ExpandableListView portfolioListView;
    public PortfolioListAdapter portfolioListAdapter;
    public CCIButton btnShowMore;
    public RelativeLayout progressViewLayout;
    public PortfolioListHelper listHelper;
    /**
     * Row view models built by listHelper from portfolioBMs. The whole list is replaced on each
     * bind or local re-sort, and it is null until the first bind.
     */
    public List<PortfolioListVM> portfolioListVMs;
    public PullRefreshLayout pullRefreshLayout;
    public PortfolioSortingDialog portfolioSortingDialog;
    /**
     * Records whether onResume registered with the event bus, so onPause unregisters only in that
     * case.
     */
    public boolean isStickyEventRegistered;
    /**
     * Key into PortfolioListViewToServiceFieldReference.hashMap. getSelectedSortColumn turns it
     * into the service column label. It defaults to Config's value or "NAME".
     */
    public String selectedMenuId;
    public boolean isAscendingOrder = true;
    public CCITextView txtNoDataAvailable;
    public static final int FIRST_ITEM = 0;

    public TextView mRefreshViewText;
    public TextView mRefreshViewLastUpdated;
    public ImageView mRefreshImageView;
    /**
     * Group position of the row expanded last. -1 means no row has been expanded yet.
     */
    public int lastExpandedPosition = -1;
    public static final int OFFSET_COUNT = 30;
    /**
     * Page offset sent with every request. It starts at 30 and grows by OFFSET_COUNT on each Show
     * More click (30, 60, 90…). It is never reset here, so later refreshes and re-sorts keep the
     * larger value.
     */
    public int showMoreOffset = OFFSET_COUNT;
    public boolean isRealTimePortfolio;
    /**
     * Raw positions from the last response. doClientSideSorting reorders this list in place.
     */
    public List<PortfolioBM> portfolioBMs;
    /**
     * Set by pull-to-refresh. For a real-time portfolio, once this is true every request goes
     * through requestRealTimeData, and numeric sorts are done locally.
     */
    public boolean isAlreadyRealTimeDataBinded;

    /**
     * Milliseconds the last-updated time stays visible before the refresh header is reset.
     */
    public int lastUpdateDelay = 3000;

    /**
     * Empty until an account event supplies ACCOUNT_NO. Requests carry whatever value it holds.
     */
    public String selectedAccNo = "";
    public CCIEventBus cciEventBus;
    public static final String SPACE = " ";
    /**
     * True only while a pull-to-refresh cycle is in progress. It is cleared by bindData and by the
     * null-response and error paths.
     */
    public boolean isRefresh = false;
    /**
     * Once an account event carrying ACCOUNT_NO has been handled, onResume stops registering for
     * sticky events, so the same selection is not replayed on every resume.
     */
    public boolean isAccSelectedStickyEventHandled;
    /**
     * Bundle key under which a status reply carries the group position it belongs to.
     */
    public String TAG_POSITION = "position";
    /**
     * Rows waiting for a suspended/tradable reply, keyed by group position. An entry is removed
     * when its reply or error arrives, and a new query for the same position overwrites the old
     * entry.
     */
    private final Map<Integer, PortfolioListVM> pendingStatusRows = new HashMap<Integer, PortfolioListVM>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflates the layout, wires the footer, header and list listeners, and reads the default
        // sort and the real-time flag from Config before any request can be sent.
        View rootView = inflater.inflate(R.layout.cci_acc_v2_portfolio_list_main_view, container, false);
        LinearLayout headerLayout = (LinearLayout) rootView.findViewById(R.id.cci_acc_v2_portfolio_list_header_main_layout);
        portfolioListView = (ExpandableListView) rootView.findViewById(R.id.cci_acc_v2_portfolio_listview);
        pullRefreshLayout = (PullRefreshLayout) rootView.findViewById(R.id.cci_acc_v2_portfolio_refresh_layout);
        progressViewLayout = (RelativeLayout) rootView.findViewById(R.id.cci_acc_v2_portfolio_progress_view_layout);
        txtNoDataAvailable = (CCITextView) rootView.findViewById(R.id.cci_acc_v2_portfolio_no_data_available_text);

        View footerView = inflater.inflate(R.layout.cci_acc_v2_portfolio_list_view_footer, null);
        btnShowMore = (CCIButton) footerView.findViewById(R.id.cci_acc_v2_portfolio_list_btn_show_more);
        // The footer is added as non-selectable, so the Show More row does not behave as a list
        // item.
        portfolioListView.addFooterView(footerView, null, false);
        portfolioListView.setOnGroupExpandListener(listItemExpandListener);
        btnShowMore.setOnClickListener(btnShowMoreListener);
        headerLayout.setOnClickListener(headerClickListener);
        cciEventBus = CCIEventBus.getInstance();
        portfolioSortingDialog = new PortfolioSortingDialog();
        portfolioSortingDialog.setItemClickListener(this);
        listHelper = new PortfolioListHelper();
        selectedMenuId = Config.getInstance().getDefaultSortBy();
        // Falls back to sorting by name when Config supplies no default.
        selectedMenuId = selectedMenuId == null ? "NAME" : selectedMenuId;
        isRealTimePortfolio = Config.getInstance().isRealTimePortfolio();

        /* Adding PullToRefresh ViewGroup */
        LinearLayout refreshHeaderLayout = (LinearLayout) inflater.inflate(R.layout.cci_acc_v2_portfolio_pull_to_refresh_header, container, false);
        mRefreshViewText = (TextView) refreshHeaderLayout.findViewById(R.id.pull_to_refresh_text);
        mRefreshViewLastUpdated = (TextView) refreshHeaderLayout.findViewById(R.id.pull_to_refresh_updated_at);
        mRefreshImageView = (ImageView) refreshHeaderLayout.findViewById(R.id.pull_to_refresh_image);
        mRefreshImageView.setVisibility(View.VISIBLE);

        pullRefreshLayout.addRefreshView(refreshHeaderLayout);
        // Attaches the header layout to the list view under a fixed tag key before the list
        // becomes the refresh layout's child.
        portfolioListView.setTag(1238987612, headerLayout);
        pullRefreshLayout.setChild(portfolioListView);
        // Runs last, because it needs pullRefreshLayout to be already found.
        setRefreshListener();

        return rootView;
    }

    /**
     * Sets both flags before the request. sendPortfolioDetailsRequest then routes a real-time
     * portfolio to requestRealTimeData and skips the full-screen progress, and bindData later
     * shows the last-updated time. A refresh is the only caller that asks for real-time quotes.
     */
    private void setRefreshListener() {
        pullRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                isAlreadyRealTimeDataBinded = true;
                sendPortfolioDetailsRequest(true);
            }
        });
    }

    /**
     * Expand / Collapse given portfolio list view item
     *
     * @param listItemPosition position of item need to expand
     * @param isExpand         expand or collapse state of given list item position
     */
    private void expandOrCollapsePortfolioListItem(int listItemPosition, boolean isExpand) {
        // Positions at or beyond the list size are only logged. This needs portfolioListVMs to be
        // already built by bindData.
        if (portfolioListVMs.size() > listItemPosition) {
            // A true isExpand collapses the group and a false one expands it.
            if (isExpand) {
                portfolioListView.collapseGroup(listItemPosition);
            } else {
                portfolioListView.expandGroup(listItemPosition);
            }
        } else {
            Logger.i(TAG, "Given position is larger than array size. Array size : " + portfolioListVMs.size() + " Item position : " + listItemPosition);
        }
    }

//Expand / Collapse - Listview Group Click Listener

    /**
     * Portfolio List View Group expand listener.
     * Expand one list item at time
     */
    public ExpandableListView.OnGroupExpandListener listItemExpandListener = new ExpandableListView.OnGroupExpandListener() {

        @Override
        public void onGroupExpand(int groupPosition) {

            // A row whose status query has not succeeded (never sent or failed) shows its progress
            // view and is recorded under its position. The query then starts, and its answer comes
            // back through showSuspendedTradableStatus or
            // showSuspendedTradableStatusResponseError.
            PortfolioListVM portfolioListVM = portfolioListVMs.get(groupPosition);
            if (portfolioListVM.getQueryStatus() != PortfolioListVM.SuspendTradableQueryStatus.SUCCESS) {
                portfolioListVM.setHideProgressView(false);
                portfolioListAdapter.notifyDataSetChanged();
                pendingStatusRows.put(groupPosition, portfolioListVM);
                requestSecuritySuspendedStatus(groupPosition, portfolioListVM.getIsin());
            }
            // Collapses the previously expanded group so only one row stays open. Expanding the
            // same position again does not collapse it.
            if (groupPosition != lastExpandedPosition)
                portfolioListView.collapseGroup(lastExpandedPosition);
            lastExpandedPosition = groupPosition;
        }
    };

    /**
     * Portfolio List Show More button click event listener
     */
    public View.OnClickListener btnShowMoreListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setProgress(true);

            // The offset is widened before the request is built, so the next request carries the
            // larger page offset, for example 60 after the first click.
            showMoreOffset = showMoreOffset + OFFSET_COUNT;

            sendPortfolioDetailsRequest(false);
        }
    };

    /**
     * Portfolio List header click event listener
     */
    public View.OnClickListener headerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opens the sort dialog preset to the current column and direction. The user's choice
            // returns through onSortingItemClick or onAscendingCheckClick.
            FragmentManager fragmentManager = getFragmentManager();
            portfolioSortingDialog.setSelectedMenuId(selectedMenuId);
            portfolioSortingDialog.setAscendingOrder(isAscendingOrder);
            portfolioSortingDialog.show(fragmentManager, "PortfolioSortDialogFragment");
        }
    };

    /**
     * Binds the portfolio response to the portfolio list view
     *
     * @param response portfolio response
     */
    private void bindData(PortfolioResponseBM response) {

        // Replaces the stored positions with the response list. An empty list shows the no-data
        // text but still goes on to build an empty adapter.
        portfolioBMs = response.getPortFolioDetailsList();

        // The default last-updated time is now. A real-time pull refresh with at least one
        // position uses the first position's performance date instead, when that date is set.
        String currentTimeInMillis = AccountsUtils.formatDateTimeWithoutSec(System.currentTimeMillis());
        if (portfolioBMs.isEmpty()) {
            txtNoDataAvailable.setVisibility(View.VISIBLE);
        } else {
            txtNoDataAvailable.setVisibility(View.GONE);
        }
        if (isRealTimePortfolio && isRefresh && !portfolioBMs.isEmpty()) {
            Date lastUpdatedAt = portfolioBMs.get(FIRST_ITEM).getPerfDate();
            if (lastUpdatedAt != null) {
                currentTimeInMillis = AccountsUtils.formatDateTimeWithoutSec(lastUpdatedAt.getTime());
            }
        }

        // For an already bound RealTime Portfolio list, perform sorting at client side.
        if (isRealTimePortfolio && isAlreadyRealTimeDataBinded) {
            // Sorting happens before the view models are built, so the rows follow the locally
            // chosen order.
            doClientSideSorting();
        }
        // The response's more-data flag alone decides whether Show More is visible.
        boolean isDataPresent = response.isMoreData();

        // A fresh adapter is built and set on every bind, replacing all rows together with their
        // expanded state.
        portfolioListVMs = listHelper.getPortfolioListData(portfolioBMs);
        portfolioListAdapter = new PortfolioListAdapter(portfolioListVMs, getActivity(), selectedAccNo);
        portfolioListAdapter.setNavigationListener(this);
        portfolioListView.setAdapter(portfolioListAdapter);
        btnShowMore.setVisibility(isDataPresent ? View.VISIBLE : View.GONE);

        ErrorMessageBM errorMessage = response.getErrorMessage();
        // Any error message carried inside an otherwise successful response is shown through
        // CCUtils. The click callback does nothing.
        CCUtils.processErrorMessageBM(errorMessage, getFragmentManager(), new ErrorMessageClicked() {
            @Override
            public void onClick(ErrorMessageBM.Severity btnId) {

            }
        });

        // Only a pull refresh updates the header with the time, but the flag is cleared in every
        // case.
        if (isRefresh) {
            setRefreshing(false, currentTimeInMillis);
        }
        isRefresh = false;
    }

    /**
     * Creates the portfolio details request model, based on input values
     *
     * @return portfolioDetailsRequestBM
     */
    private PortfolioDetailsRequestBM createPortfolioDetailsRequestBM(boolean realtimeQuotes) {
        // Builds the request from the current field values, so it must be called after the
        // account, sort and offset have been updated. Direction is sent as "asc" or "desc".
        PortfolioDetailsRequestBM portfolioDetailsRequestBM = new PortfolioDetailsRequestBM();
        portfolioDetailsRequestBM.setRealtimeQuotes(realtimeQuotes);
        portfolioDetailsRequestBM.setSecurityAccountNumber(selectedAccNo);
        portfolioDetailsRequestBM.setUserId(Config.getInstance().getUserid());
        portfolioDetailsRequestBM.setSortColumn(getSelectedSortColumn());
        portfolioDetailsRequestBM.setSortType(isAscendingOrder ? "asc" : "desc");
        portfolioDetailsRequestBM.setPageOffset(showMoreOffset);
        return portfolioDetailsRequestBM;
    }

    /**
     * Sends the portfolio details request, based on input values
     */
    private void sendPortfolioDetailsRequest(boolean realtimeQuotes) {
        // Without a network connection only an error is shown and no request is sent.
        if (CCUtils.isNetworkAvailable()) {
            PortfolioDetailsRequestBM portfolioDetailsRequestBM = createPortfolioDetailsRequestBM(realtimeQuotes);
            // A real-time portfolio uses the real-time request once a refresh is in progress or
            // real-time data has been bound before. Otherwise the ordinary details request is
            // used.
            if (isRealTimePortfolio && (isRefresh || isAlreadyRealTimeDataBinded)) {
                requestRealTimeData(portfolioDetailsRequestBM);
            } else {
                requestPortfolioDetails(portfolioDetailsRequestBM);
            }
            // The full-screen progress is shown only for non-refresh requests, because
            // pull-to-refresh has its own indicator.
            if (!isRefresh) {
                setProgress(true);
            }
        } else {
            CCUtils.showConnectionError(getString(R.string.CCITx_cci_networkconnectionerrormsg), getFragmentManager());
        }
    }


    /**
     * Do the sorting based on selected menu id using Collection.Sort function
     */
    private void doClientSideSorting() {

        // Maps the service column label to a comparator id for four numeric columns only. Any
        // other column sets no id here, and sorting runs only when the comparator reports an id.
        // Descending order is made by sorting ascending and then reversing. It does nothing when
        // no positions have been bound.
        if (portfolioBMs != null) {
            PortfolioComparator comparator = new PortfolioComparator();
            String sortName = getSelectedSortColumn();
            if (sortName.equalsIgnoreCase(PortfolioListResponseFieldId.CURRENT_QUOTE.getLabel())) {
                comparator.setMenuId("CURRENT_PRICE");
            } else if (sortName.equalsIgnoreCase(PortfolioListResponseFieldId.VALORIZATION_VALUATION.getLabel())) {
                comparator.setMenuId("VALORISATION");
            } else if (sortName.equalsIgnoreCase(PortfolioListResponseFieldId.PROFIT_LOSS_VALORISATION.getLabel())) {
                comparator.setMenuId("PROFIT_LOSS");
            } else if (sortName.equalsIgnoreCase(PortfolioListResponseFieldId.PROFIT_LOSS_PERCENTAGE.getLabel())) {
                comparator.setMenuId("PROFIT_LOSS_PER");
            }
            if (comparator.getMenuId() != null) {
                Collections.sort(portfolioBMs, comparator);
                if (!isAscendingOrder) {
                    Collections.reverse(portfolioBMs);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering as sticky delivers the last posted account-selection event straight away.
        // After one has been handled, later resumes skip registration.
        if (!isAccSelectedStickyEventHandled) {
            cciEventBus.registerSticky(this);
            isStickyEventRegistered = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregisters only when onResume registered, keeping the two calls paired.
        if (isStickyEventRegistered) {
            cciEventBus.unregister(this);
            isStickyEventRegistered = false;
        }
    }

    public void setProgress(boolean isToShow) {
        if (isToShow) {
            progressViewLayout.setVisibility(View.VISIBLE);
        } else {
            progressViewLayout.setVisibility(View.GONE);
        }
    }

    /**
     * onEvent(SecurityAccountSelectedEvent event)
     * Broadcast callback method, to handle security account selection changes and populate the security
     * account details in UI
     */
    @SuppressWarnings("unused")
    public void onEvent(SecurityAccountSelectedEvent event) {
        // Only a bundle containing ACCOUNT_NO counts. It marks the sticky event as handled, stores
        // the account and requests the list without real-time quotes.
        if (event != null) {
            Bundle securityAccountDataBundle = event.getData();

            if (securityAccountDataBundle != null && securityAccountDataBundle.containsKey("ACCOUNT_NO")) {
                isAccSelectedStickyEventHandled = true;
                selectedAccNo = securityAccountDataBundle.getString("ACCOUNT_NO");
                sendPortfolioDetailsRequest(false);
            }
        }
    }

    @Override
    public void navigateToSnapshot(CCSecurity security) {

        // Wraps the security in a PortfolioSnapshotSelectedEvent inside a bundle and posts it as a
        // shell navigation event. A null security does nothing.
        if (security != null) {
            Bundle bundle = new Bundle();
            PortfolioSnapshotSelectedEvent event = new PortfolioSnapshotSelectedEvent(security);
            bundle.putSerializable("PORTFOLIO_TO_SNAPSHOT_BUNDLE", event);

            SDKEventBus.post(new ShellEvent("module.accounts.portfolioToSnapshot",
                    ApplicationContextHolder.getInstance().getApplicationContext(), bundle));
        }
    }

    private void performSorting() {
        // For a real-time portfolio that has already been refreshed, the four numeric columns are
        // re-sorted locally from portfolioBMs and rebound without a network call. For example,
        // choosing current quote sorts locally, while choosing name sends a request. A
        // non-real-time portfolio always asks the service.
        if (isRealTimePortfolio && isAlreadyRealTimeDataBinded) {
            String sortName = getSelectedSortColumn();
            if (sortName.equalsIgnoreCase(PortfolioListResponseFieldId.CURRENT_QUOTE.getLabel())
                    || sortName.equalsIgnoreCase(PortfolioListResponseFieldId.VALORIZATION_VALUATION.getLabel())
                    || sortName.equalsIgnoreCase(PortfolioListResponseFieldId.PROFIT_LOSS_PERCENTAGE.getLabel())
                    || sortName.equalsIgnoreCase(PortfolioListResponseFieldId.PROFIT_LOSS_VALORISATION.getLabel())) {
                doClientSideSorting();
                portfolioListVMs = listHelper.getPortfolioListData(portfolioBMs);
                portfolioListAdapter = new PortfolioListAdapter(portfolioListVMs, getActivity(), selectedAccNo);
                portfolioListAdapter.setNavigationListener(this);
                portfolioListView.setAdapter(portfolioListAdapter);
            } else {
                // Other sortings (for example by name) are done by the service
                sendPortfolioDetailsRequest(false);
            }
        } else {
            sendPortfolioDetailsRequest(false);
        }
    }

    private String getSelectedSortColumn() {
        // selectedMenuId must be a key of the map, because the looked-up value is dereferenced
        // directly.
        PortfolioListResponseFieldId sortMenuItem = PortfolioListViewToServiceFieldReference.hashMap.get(selectedMenuId);
        return sortMenuItem.getLabel();
    }

    @Override
    public void onSortingItemClick(String menuId) {
        // State is updated before performSorting, so both local sorting and the request see the
        // new column.
        selectedMenuId = menuId;
        performSorting();
    }

    @Override
    public void onAscendingCheckClick(boolean isAscending) {
        // The same ordering rule applies here: the direction is stored first, then the sort is
        // performed.
        isAscendingOrder = isAscending;
        performSorting();
    }

    @Override
    public void bindPortfolioList(final PortfolioResponseBM portfolioResponseBM) {
        // The response may arrive off the UI thread, so the work is posted to it. Nothing happens
        // once the fragment has no activity.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setProgress(false);
                    if (portfolioResponseBM != null) {
                        bindData(portfolioResponseBM);
                    } else {
                        // A null response ends any refresh in progress and shows the no-data
                        // message instead of binding.
                        if (isRefresh) {
                            pullRefreshLayout.setRefreshing(false);
                            isRefresh = false;
                        }
                        CCUtils.showConnectionError(getString(R.string.CCITx_cci_no_data), getFragmentManager());
                    }

                }
            });
        }
    }

    @Override
    public void showPortfolioResponseError(final String exceptionType, final String errorMessage) {
        // Hides the progress and shows the exception on the UI thread. Any refresh in progress is
        // ended too. When a list was already shown, its rows are cleared and the no-data text
        // appears.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setProgress(false);
                    CCUtils.showException(getFragmentManager(), exceptionType, errorMessage);
                    if (isRefresh) {
                        pullRefreshLayout.setRefreshing(false);
                        isRefresh = false;
                    }
                    if (portfolioListAdapter != null) {
                        portfolioListAdapter.clearAdapter();
                        txtNoDataAvailable.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    @Override
    public void showSnapshotResponseError() {
        // Uses the same no-data message that a null portfolio response shows.
        CCUtils.showConnectionError(getString(R.string.CCITx_cci_no_data), getFragmentManager());
    }

    public void setRefreshing(final boolean refreshing, CharSequence lastUpdated) {
        // For a finished refresh, the last-updated time is shown at once. After lastUpdateDelay
        // (3000 ms), the layout stops refreshing and the text is cleared. new Handler() binds to
        // the calling thread's looper, so this must run on the UI thread, as bindData does.
        if (!refreshing) {
            setLastUpdated(lastUpdated);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!refreshing) {
                        pullRefreshLayout.setRefreshing(refreshing, false);
                        setLastUpdated(null);
                    }
                }
            }, lastUpdateDelay);
        } else {
            if (!refreshing) {
                pullRefreshLayout.setRefreshing(refreshing, false);
            }
        }
    }

    public void setLastUpdated(CharSequence lastUpdated) {
        // A non-null value hides the arrow image and animates the time and label open over 500 ms.
        // A null value clears both texts and collapses them.
        if (lastUpdated != null) {
            mRefreshImageView.setVisibility(View.GONE);
            mRefreshViewLastUpdated.setVisibility(View.VISIBLE);
            mRefreshViewLastUpdated.setText(lastUpdated);
            mRefreshViewText.setText(R.string.cci_acc_v2_pull_to_refresh_last_update_label);
            CCIAnimationUtils.expand(mRefreshViewLastUpdated, 500L);
            CCIAnimationUtils.expand(mRefreshViewText, 500L);
        } else {
            mRefreshViewLastUpdated.setText("");
            mRefreshViewText.setText("");
            CCIAnimationUtils.collapse(mRefreshViewLastUpdated, 500L);
            CCIAnimationUtils.collapse(mRefreshViewText, 500L);
            mRefreshViewLastUpdated.setVisibility(View.GONE);
            mRefreshViewText.setVisibility(View.GONE);
        }

        // Each call installs a new end-of-animation callback that stops the refresh layout and
        // restores the arrow image.
        CCIAnimationUtils.AnimationProperties animationProperties = new CCIAnimationUtils.AnimationProperties() {
            @Override
            public void onAnimationEnd(Animation animation) {
                pullRefreshLayout.setRefreshing(false);
                mRefreshImageView.setVisibility(View.VISIBLE);
            }

        };

        CCIAnimationUtils.setAnimationProperties(animationProperties);

    }

    @Override
    public void onProtectionButtonClick(PortfolioListVM portfolioListVM) {

        // Copies the row's security fields and the selected account into the bundle. A null row is
        // logged and still navigates, with an empty bundle.
        Bundle bundle = new Bundle();
        if (portfolioListVM != null) {
            String isin = portfolioListVM.getIsin();
            String portfolioName = portfolioListVM.getName();
            String alternateSecurityCode = portfolioListVM.getAlternateSecurityCode();
            ProtectionOrderStatus protectionOrderStatus = portfolioListVM.getProtectionOrderStatus();
            String availableQuantity = portfolioListVM.getQuantity();

            bundle.putString("isin", isin);
            bundle.putString("PORTFOLIO_NAME", portfolioName);
            bundle.putString("SECURITY_ACC_NUMBER", selectedAccNo);
            bundle.putString("ALTERNATE_SECURITY_CODE", alternateSecurityCode);
            bundle.putSerializable("PROTECTION_ORDER_STATUS", protectionOrderStatus);
            bundle.putString("AVAILABLE_QUANTITY", availableQuantity);
        } else {
            Logger.i(TAG, "PortfolioListVM is null in protection button click callback");
        }
        navigateToProtectionDetails(bundle);
    }

    private void navigateToProtectionDetails(Bundle bundle)
    {
        Context applicationContext = ApplicationContextHolder.getInstance().getApplicationContext();
        SDKEventBus.post(new ShellEvent("module.accounts.portfolioToProtectionDetails",
                applicationContext, bundle));
    }

    @Override
    public void onSnapshotButtonClick(PortfolioListVM portfolioListVM) {
        // Delegates to the inherited snapshot request. A failure comes back through
        // showSnapshotResponseError.
        requestSnapshotGraphData(portfolioListVM);
    }

    @Override
    public void onSecurityNameOrAlertIconClick(PortfolioListVM.MifidAlertType alertType, boolean isAlertIconClick, int listItemPosition, boolean isExpand) {
        // An alert icon click shows the matching warning dialog. A click on the name toggles the
        // row at that position.
        if (isAlertIconClick) {
            showWarningDialog(alertType);
        } else {
            expandOrCollapsePortfolioListItem(listItemPosition, isExpand);
        }

    }

    /**
     * @param mifidAlertType - Alert type of security name field
     * @purpose - To show alert type specific warning dialog fragment
     */
    private void showWarningDialog(PortfolioListVM.MifidAlertType mifidAlertType) {

        // A null alert type is ignored. Only FALLEN_VALUE and NON_LIQUID_VALUE have dialogs, and
        // any other type is just logged.
        if (mifidAlertType == null) {
            return;
        }

        switch (mifidAlertType) {

            case FALLEN_VALUE:
                PortfolioErrorDialogHelper.showFallenValueWarningDialog(getActivity(), onPositiveClickListener);
                break;
            case NON_LIQUID_VALUE:
                PortfolioErrorDialogHelper.showNonLiquidValueWarningDialog(getActivity(), onPositiveClickListener);
                break;
            default:
                Logger.i(TAG, "Alert icon click listener : alertType is " + mifidAlertType.getValue());
        }
    }

    @Override
    @SuppressWarnings("unused")
    public void onEvent(ShellEvent shellEvent) {
        // Reacts only to the default account-number event. Unlike the sticky account event, it
        // leaves isAccSelectedStickyEventHandled unchanged, and it expects the event to carry a
        // bundle.
        String shellEventName  = shellEvent.getEventName();
        if(shellEventName != null && shellEventName.equals("event.accountsv2.accountheader.accno.default")) {
            Bundle dataBundle = shellEvent.getBundle();
             if (dataBundle.containsKey("ACCOUNT_NO")) {
                 selectedAccNo =dataBundle.getString("ACCOUNT_NO");
                 sendPortfolioDetailsRequest(false);
             }
        }
    }

    /**
     * The warning dialogs' positive button only dismisses the dialog.
     */
    public DialogInterface.OnClickListener onPositiveClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();

        }
    };

    @Override
    public void showSuspendedTradableStatus(Bundle suspendTradableBundle) {

        if (suspendTradableBundle != null) {

            // The reply names the group position it was requested for, and that position is used
            // as the key into pendingStatusRows.
            int position = suspendTradableBundle.getInt(TAG_POSITION);

            // The list can be empty or not yet built when a late status response arrives; the
            // row is the one recorded for this position when the request was sent.
            if (portfolioListVMs == null || portfolioListVMs.isEmpty()) {
                return;
            }
            PortfolioListVM portfolioListVM = pendingStatusRows.remove(position);
            if (portfolioListVM == null) {
                return;
            }
            // The row recorded at request time gets the suspended and tradable values, and is
            // marked SUCCESS so a later expand does not query again. Its progress view is then
            // hidden.
            portfolioListVM.setIsSuspended(suspendTradableBundle.getInt("suspended"));
            portfolioListVM.setIsTradable(suspendTradableBundle.getInt("tradable"));
            portfolioListVM.setQueryStatus(PortfolioListVM.SuspendTradableQueryStatus.SUCCESS);
            portfolioListVM.setHideProgressView(true);
            portfolioListAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void showSuspendedTradableStatusResponseError( final int position) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The error is shown first, even when the list is no longer available.
                    CCUtils.showConnectionError(getString(R.string.CCITx_cci_unexpected_error_text), getFragmentManager());

                    if (portfolioListVMs == null || portfolioListVMs.isEmpty()) {
                        return;
                    }
                    PortfolioListVM portfolioListVM = pendingStatusRows.remove(position);
                    if (portfolioListVM == null) {
                        return;
                    }
                    // Marking the row FAILURE rather than SUCCESS makes the next expand of that
                    // row send the query again.
                    portfolioListVM.setQueryStatus(PortfolioListVM.SuspendTradableQueryStatus.FAILURE);
                    portfolioListVM.setHideProgressView(true);
                    portfolioListAdapter.notifyDataSetChanged();
                }
            });
        }
    }

}
