/*
 * Abstract base fragment for a watchlist screen. It loads the user's watchlists into a paging
 * selector, keeps one of them selected, and fills a value-and-performance header from a repeating
 * overview task. It also offers create, rename, delete and add-security actions through an arc
 * menu or, for OE.BDDF, a separate action box. onCreateView binds the views of the subclass
 * layout, attaches the details pager child fragment, then loads either the default watchlist or
 * one passed in the arguments. Each load, create, rename or delete ends in onTabChange, which
 * updates the selection, calls the subclass hook and refreshes the menu; the overview task stops
 * in onPause and restarts in onResume.
 */
package com.brataza.cci.mobile.module.watchlist.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.melretix.cci.mobile.module.core.CCConfig;
import com.melretix.cci.mobile.module.core.configuration.Config;
import com.brataza.cci.tx.service.enums.OE;
import com.melretix.cci.mobile.module.core.eventbus.CCIEventBus;
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.marketdata.CCSecurity;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextViewUtils;
import com.melretix.cci.mobile.module.core.service.common.utils.CurrencyFormatter;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.utilities.CCUtils;
import com.melretix.cci.mobile.module.core.utilities.UiUtility;
import com.melretix.cci.mobile.module.core.vmc.BaseVmc;
import com.melretix.cci.mobile.module.core.widgets.CCIImageView;
import com.melretix.cci.mobile.module.core.widgets.CCPagingScrollView;
import com.melretix.cci.mobile.module.core.widgets.PopoverView;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback;
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.melretix.cci.mobile.module.mdservice.factory.ServiceFactory;
import com.melretix.core.analytics.Analytics;
import com.melretix.core.analytics.AnalyticsRegistry;
import com.melretix.service.blacklist.CCIBlacklistInfo;
import com.melretix.service.blacklist.model.CCIBlacklist;
import com.melretix.service.model.business.request.watchlist.WatchlistModelRequestBM;
import com.melretix.service.model.business.response.watchlist.DefaultWatchListResponseBM;
import com.melretix.service.model.business.response.watchlist.WatchListOverview;
import com.melretix.service.model.business.response.watchlist.WatchlistModelResponseBM;
import com.melretix.service.model.business.response.watchlist.WatchlistResponseBM;
import com.melretix.service.persistence.SharedPreferenceUtils;
import com.brataza.cci.mobile.module.utils.helper.StreamingQuoteUtility;
import com.brataza.cci.mobile.module.watchlist.compositer.WatchlistCompositer;
import com.brataza.cci.mobile.module.watchlist.listener.DialogDismissListener;
import com.brataza.cci.mobile.module.watchlist.listener.WatchlistInteractionListener;
import com.brataza.cci.mobile.module.watchlist.model.ArcMenuItem;
import com.brataza.cci.mobile.module.watchlist.model.LocalWatchlistItem;
import com.brataza.cci.mobile.module.watchlist.model.WatchlistVM;
import com.brataza.cci.mobile.module.watchlist.ui.adapters.WatchlistSelectorArrayAdapter;
import com.brataza.cci.mobile.module.watchlist.ui.smartphone.WatchlistItemModifyFragment;
import com.brataza.cci.mobile.module.watchlist.ui.widgets.ArcMenuUtil;
import com.brataza.cci.mobile.module.watchlist.ui.widgets.WatchlistSelectorWidget;
import com.brataza.cci.mobile.module.watchlist.ui.widgets.menu.ArcLayout;
import com.brataza.cci.mobile.module.watchlist.ui.widgets.menu.ArcMenu;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.ArrayUtils;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

import q0.m.a.i;
import q0.m.a.s;

import com.melretix.service.helper.ServiceHelper;

/**
 * hasUserRights checks the key returned by getBlacklistKey against the service blacklist, which is
 * how this screen answers the CCIBlacklistInfo contract.
 */
public abstract class WatchlistBaseVMC extends BaseVmc implements CCIBlacklistInfo {

    public static final String TAG = "WatchlistBaseVMC";

    public static final String SPACE = " ";
    public static final String PERC_SYMBOL = "%";
    public static final String EUR = "EUR";
    public static final int ITEM_KEY = 654213543; //newly created item key for LinearLayout container of menu items
    public static final int MENU_ITEM_WITH_LISTNER_TAG = 823123123;//newly created menu item's image tag for adding listners on it


    /**
     * Taken from the WatchlistCompositer singleton in onCreate and used for the overview task, the
     * cloud watchlist fetch and saving the filter choice, so every call below needs onCreate to
     * have run first.
     */
    public WatchlistCompositer watchlistCompositer;

    public CCITextView watchListTotalWorth;
    public CCITextView watchListNetChangePercentage;
    public CCITextView watchListName;
    public CCITextView watchlistPerfLabel;
    public CCITextView watchlistErrorView;
    public ProgressBar watchListProgress;
    public View watchListSelectorParent;
    public ArcMenu arcMenu;
    public LinearLayout watchlistActionBox; // BDDF watchlist operations box view
    public CCIImageView watchlistEditImageView;// BDDF edit icon view
    public CCIImageView watchlistDeleteImageView;// BDDF delete icon view
    /**
     * Selector strip that shows the adapter's watchlists, two per page on phones and four on
     * tablets; its first child is read in scrollToPosition to find tab widths.
     */
    public WatchlistSelectorWidget ccPagingScrollView;
    /**
     * Holds the WatchlistVM list shown in the selector; its selected position is what onTabChange,
     * the delete callback and the revealer click use as the current tab, and it is re-sorted by
     * name after every add or rename.
     */
    public WatchlistSelectorArrayAdapter adapter;
    public WatchlistDetailsPagerFragment watchlistDetailsPagerFragment;
    /**
     * Last filter popover that was opened; kept so an item click and onDestroy can dismiss it.
     */
    public PopoverView popOverWindow;

    /**
     * Boolean indicates if the device is a tablet
     */
    public boolean isTablet;

    /**
     * Read from Config in onCreate; it is passed to the details pager fragment and, together with
     * isTablet, makes the header show the intraday change instead of the total change.
     */
    public boolean pagedWatchlistVisible;

    /**
     * Order matters: getMenuItems takes index 0 for create, 1 for edit, 2 for add-security and 3
     * for delete, and resolves each through CCUtils.getDefaultResourceId into a drawable id.
     */
    public final int[] DEFAULT_ATTRS = {
            R.attr.attr_cci_watchlist_menu_add_new_wl_img,
            R.attr.attr_cci_watchlist_menu_edit_wl_img,
            R.attr.attr_cci_watchlist_menu_add_wl_item_img,
            R.attr.attr_cci_watchlist_menu_delete_wl_img
    };
    /**
     * These values are both the view ids given to the arc menu item containers and the cases of
     * handleMenuOption; initArcMenu also skips any item whose id is already found inside the arc
     * menu.
     */
    public final int ADD_NEW_WL_ID = 1234;
    public final int EDIT_WL_ID = 1235;
    public final int DELETE_WL_ID = 1236;
    public final int ADD_ITEM_TO_WL_ID = 1238;
    /**
     * Null until the first onTabChange; the edit and delete dialogs and the filter refresh do
     * nothing without it.
     */
    public WatchlistVM selectedWatchlist;
    /**
     * Zero means no newly created watchlist is waiting to be selected; the add callback sets it
     * and moveToNewWatchlist clears it once the tab is found.
     */
    public long newlyAddedWLId = 0L;
    public View mainView;

    /**
     * Read only inside onCreateView, so showHeader(boolean) must be called before the view is
     * created to change whether the name header is visible.
     */
    public boolean showHeader = true;
    /**
     * Passed on to updateWatchlistSecurityList when the filter changes.
     */
    public boolean isListView = true;
    /**
     * Fixed when the instance is built: true only when the selected OE is BNL, which switches both
     * the filter names and the filter ids to their _bnl resource arrays.
     */
    public boolean showFutureInFilterList = Config.getInstance().getSelectedOE() == OE.BNL;

    /**
     * Set by the selector scroll listener: true only when the reported x is -1. While true,
     * overview updates skip rewriting the intraday values in the adapter.
     */
    public boolean watchlistCarouselScrolling = false;


    /**
     * Looks up the display name of the saved filter by using the position from getFilterPosition
     * as an index into the name array that matches the id array. For example, if the saved id is
     * the third entry of the id array, the third name is returned.
     */
    private String getFilterName() {
        String currentFilter = "";
        if (showFutureInFilterList) {
            final String[] filter = getResources().getStringArray(R.array.watchlist_filter_options_bnl);
            currentFilter = filter[getFilterPosition()];
        } else {
            final String[] filter = getResources().getStringArray(R.array.watchlist_filter_options);
            currentFilter = filter[getFilterPosition()];
        }
        return currentFilter;
    }

    /**
     * Maps the filter id stored under the "WATCHLIST_FILTER" preference to its index in the id
     * resource array; ArrayUtils.indexOf returns -1 when the id is not in the array.
     */
    private int getFilterPosition() {
        int filterOption = SharedPreferenceUtils.getIntPref("WATCHLIST_FILTER");
        int filterPos;
        if (showFutureInFilterList) {
            final int[] filter = getResources().getIntArray(R.array.watchlist_filter_options_id_bnl);
            filterPos = ArrayUtils.indexOf(filter, filterOption);
        } else {
            final int[] filter = getResources().getIntArray(R.array.watchlist_filter_options_id);
            filterPos = ArrayUtils.indexOf(filter, filterOption);
        }
        return filterPos;
    }

    /**
     * Starts the compositer's overview task; called from onResume.
     */
    public void startWatchListOverViewRequest() {

        watchlistCompositer.startWatchlistOverviewTask();
    }

    /**
     * Stops the compositer's overview task; called from onPause, before a new task is set up, and
     * after a delete.
     */
    public void stopWatchListOverViewRequest() {

        watchlistCompositer.stopWatchlistOverviewTask();
    }

    /**
     * Replaces the overview task with one for the given watchlist. The old task is stopped first
     * so its callback cannot keep updating the header for a watchlist that is no longer selected.
     */
    public void initializeQueryControllers(long watchlistId) {
        stopWatchListOverViewRequest();
        watchlistCompositer.initWatchListOverviewTask(watchlistId, new RequestCallback<WatchListOverview>() {
            @Override
            public void onError(MarketDataServiceException e) {
                LogProvider.logger.e(TAG, "initWatchListOverviewTask onError: ", e);
            }

            @Override
            public void onDataChanged(WatchListOverview watchlistOverview) {
                // Null data and callbacks that arrive after the fragment is detached are only
                // logged, so the views and adapter are never touched in those cases.
                if (watchlistOverview != null) {
                    if (isAdded()) {
                        /**if watchlist overview selection is not from carousel scrolling update the watchlist intraday array as well*/
                        if (!watchlistCarouselScrolling) {
                            // The intraday value is written into the adapter before the header
                            // update, and the selector is redrawn so the new percentage appears on
                            // its tab.
                            updateWatchlistIntraday(watchlistOverview.getWatchlistId(), watchlistOverview.getIntradayPercentageChange());
                            adapter.notifyDataSetChanged();
                        }
                        updateWatchListOverview(watchlistOverview);
                    } else {
                        LogProvider.logger.e(TAG, "initWatchListOverviewTask onDataChanged: isAdded() failed");
                    }

                } else {
                    LogProvider.logger.e(TAG, "initWatchListOverviewTask onDataChanged: no data");
                }
            }
        });
    }

    /**
     * Gives the adapter entry with the given id the plain string form of the change, for example
     * 1.50 becomes "1.50", and blanks every other entry, so at most one tab shows an intraday
     * value.
     */
    private void updateWatchlistIntraday(long watchlistId, BigDecimal intradayPercentageChange) {

        for (int i = 0; i < adapter.getItemCount(); i++) {
            WatchlistVM watchlistVM = adapter.getItem(i);

            if (watchlistVM.getWatchlistId() == watchlistId) {
                watchlistVM.setIntradayChangePerc(intradayPercentageChange.toPlainString());
            } else {
                watchlistVM.setIntradayChangePerc("");
            }
        }

    }

    /**
     * Subclasses supply the layout here. onCreateView then looks up fixed ids in it and calls
     * methods on the results without null checks, so the returned view must contain them.
     */
    abstract public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so the compositer, the paging flag and the tablet flag are set
        // before any view code reads them.
        watchlistCompositer = WatchlistCompositer.getInstance();
        pagedWatchlistVisible = Config.getInstance().isPagedWatchlistVisible();
        isTablet = CCConfig.isTablet();
    }

    public Analytics analytics;

    /**
     * Final so that subclasses hook in only through onCreateViewImpl; the binding order below is
     * what the later callbacks depend on.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fetched before any listener is set, because the click handlers and menu handlers all
        // send tracking events through this field.
        analytics = AnalyticsRegistry.INSTANCE.getAnalytics();
        mainView = onCreateViewImpl(inflater, container, savedInstanceState);
        watchListTotalWorth = (CCITextView) mainView.findViewById(R.id.cci_watchlist_overview_value);
        watchlistPerfLabel = (CCITextView) mainView.findViewById(R.id.cci_watchlist_performance_total_change);
        watchListNetChangePercentage = (CCITextView) mainView.findViewById(R.id.cci_watchlist_performance_change_percentage);
        // Sets up the percentage field to show signed values with the % symbol and no arrow.
        CCITextViewUtils.setSignedValueWithoutArrow(watchListNetChangePercentage, PERC_SYMBOL, true);

        watchListName = (CCITextView) mainView.findViewById(R.id.cci_watchlist_description);

        watchlistErrorView = (CCITextView) mainView.findViewById(R.id.no_data_found);
        // The pager child fragment is attached before the rest of the binding, so the details
        // container exists when watchlists begin loading.
        loadWatchlistDetailsPagerFragment();

        setWatchlistPerfLabelVisibility();

        watchListProgress = (ProgressBar) mainView.findViewById(R.id.cci_watchlist_list_progress);
        ccPagingScrollView = (WatchlistSelectorWidget) mainView.findViewById(R.id.cci_watchlist_selector);

        // Tablets show four watchlist tabs per page and phones show two.
        if (isTablet) {
            ccPagingScrollView.setItemsPerPage(4);
        } else {
            ccPagingScrollView.setItemsPerPage(2);
        }

        // Starts empty; the load callbacks fill it later, so it must exist before loadWatchlist
        // runs.
        adapter = new WatchlistSelectorArrayAdapter(getContext(),
                -1,
                new ArrayList<WatchlistVM>(0));
        // The adapter's add-watchlist entry opens the same create dialog as the arc menu.
        adapter.setAddWatchlistItemClickListener(() -> showAddNewWLDialog());
        ccPagingScrollView.setAdapter(adapter);
        ImageView watchListSelectorParentRevealer = (ImageView) mainView.findViewById(R.id.cci_watchlist_selector_parent_revealer);
        watchListSelectorParent = mainView.findViewById(R.id.cci_watchlist_selector_parent);

        // Toggles the selector panel between VISIBLE and GONE and tracks the direction as
        // SliderUpSelect or SliderDownSelect. On reveal it scrolls to the selected tab, because
        // offsets could not be applied while the panel was hidden.
        watchListSelectorParentRevealer.setOnClickListener(view -> {
            if (watchListSelectorParent.getVisibility() == View.VISIBLE) {
                watchListSelectorParent.setVisibility(View.GONE);
                Map<String, String> trackingVal = new Hashtable<String, String>();
                trackingVal.put("VMC_NAME", "Watchlist");
                trackingVal.put("ELEMENT_NAME", "Watchlist");
                trackingVal.put("ACTION_NAME", "SliderUpSelect");
                analytics.trackAction("tag", trackingVal);


            } else {
                Map<String, String> trackingVal = new Hashtable<String, String>();
                trackingVal.put("VMC_NAME", "Watchlist");
                trackingVal.put("ELEMENT_NAME", "Watchlist");
                trackingVal.put("ACTION_NAME", "SliderDownSelect");
                analytics.trackAction("tag", trackingVal);

                watchListSelectorParent.setVisibility(View.VISIBLE);
                scrollToPosition(adapter.getSelectedPosition());
            }
        });
        ccPagingScrollView.setOnItemClickListener((scrollView, v, tabLabel) -> {

            // For OE.BDDF, a click whose index equals the adapter's item count and whose entry
            // shows the plus icon returns early, so it neither tracks an event nor changes the
            // selection.
            if (Config.getInstance().getSelectedOE() == OE.BDDF) {
                if (tabLabel == adapter.getItemCount()) {
                    WatchlistVM watchlistVM = adapter.getItem(tabLabel);
                    if (watchlistVM != null && watchlistVM.isShowPlusIcon())
                        return;
                }
            }

            Map<String, String> trackingVal = new Hashtable<String, String>();
            trackingVal.put("VMC_NAME", "Watchlist");
            trackingVal.put("ELEMENT_NAME", "Watchlist");
            trackingVal.put("ACTION_NAME", "SelectorItemSelect");
            analytics.trackAction("tag", trackingVal);

            // Every other click selects that tab, which updates the header, calls the subclass
            // hook and refreshes the menu.
            onTabChange(tabLabel);
        });

        ccPagingScrollView.setOnScrollListener(new CCPagingScrollView.OnScrollListener() {

            @Override
            public void onScrollChanged(int newX, @NotNull View v) {
                watchlistCarouselScrolling = newX == -1;
            }
        });

        // Starts the asynchronous fetch; its callbacks use adapter and selectedWatchlist, which
        // are already set up at this point.
        loadWatchlist();
        arcMenu = (ArcMenu) mainView.findViewById(R.id.cci_watchlist_arc_menu);
        // OE.BDDF hides the arc menu and uses the edit and delete action box further down instead.
        if (Config.getInstance().getSelectedOE() == OE.BDDF) {
            arcMenu.setVisibility(View.GONE);
        }
        // Both branches build the menu from the same items; onTabChange rebuilds it again after a
        // selection.
        if (selectedWatchlist != null) {
            initArcMenu(getMenuItems());
        } else {
            initArcMenu(getMenuItems());
        }
        CCITextView watchlistFilterSortingOptionView = (CCITextView) mainView.findViewById(R.id.cci_watchlist_sorting_option_text_view);
        // Shows the name of the currently saved filter, and tapping it opens the filter popover.
        watchlistFilterSortingOptionView.setText(getFilterName());
        watchlistFilterSortingOptionView.setOnClickListener(view -> {
            showWatchlistFilterPopover(view);
        });

        // INVISIBLE rather than GONE keeps the header's space in the layout when it is hidden.
        if (showHeader) {
            mainView.findViewById(R.id.cci_watchlist_name).setVisibility(View.VISIBLE);
        } else {
            mainView.findViewById(R.id.cci_watchlist_name).setVisibility(View.INVISIBLE);
        }

        //Initialize Streaming quote
        initStreamingQuoteUI();

        watchlistActionBox = (LinearLayout) mainView.findViewById(R.id.cci_watchlist_action_box);
        watchlistEditImageView = (CCIImageView) mainView.findViewById(R.id.cci_watchlist_action_edit);
        watchlistDeleteImageView = (CCIImageView) mainView.findViewById(R.id.cci_watchlist_action_delete);

        // The action box and its edit and delete handlers exist only for OE.BDDF, and they open
        // the same dialogs as the arc menu items.
        if (Config.getInstance().getSelectedOE() == OE.BDDF) {
            watchlistActionBox.setVisibility(View.VISIBLE);
            watchlistEditImageView.setOnClickListener(v -> showEditWLDialog());
            watchlistDeleteImageView.setOnClickListener(v -> showDeleteWatchlistDialog());

        } else {
            watchlistActionBox.setVisibility(View.GONE);
        }

        return mainView;
    }

    private void initStreamingQuoteUI() {
        final View streamingQuoteLabel = mainView.findViewById(R.id.watchlist_streaming_quote_label);
        final CheckBox streamingQuoteToggle = (CheckBox) mainView.findViewById(R.id.watchlist_streaming_quote_toggle_button);

        // The streaming quote toggle and label are wired with the list progress bar, so
        // watchListProgress must be bound before this runs.
        StreamingQuoteUtility.initStreamingQuoteUI(
                getContext(), streamingQuoteLabel, streamingQuoteToggle,
                watchListProgress);
    }

    /**
     * Reuses the pager fragment registered under "WATCHLIST_VMC_TAG" if the child manager still
     * holds one, for example after the view is recreated; otherwise it builds a new one. In both
     * cases the interaction listener is set again so it refers to this instance.
     */
    private void loadWatchlistDetailsPagerFragment() {
        i fragmentManager = getChildFragmentManager();
        watchlistDetailsPagerFragment = (WatchlistDetailsPagerFragment) fragmentManager.a("WATCHLIST_VMC_TAG");

        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);

        // The screen width is handed to the new pager fragment, which receives it only when
        // created.
        int displayWidth = wm.getDefaultDisplay().getWidth();
        if (watchlistDetailsPagerFragment == null) {
            // The column layout is enabled for every OE except BNL.
            boolean watchlistColumnLayoutVisible = Config.getInstance().getSelectedOE() != OE.BNL;
            watchlistDetailsPagerFragment = WatchlistDetailsPagerFragment.Companion.newInstance(pagedWatchlistVisible, WatchlistCompositer.getInstance(), displayWidth,
                    watchlistColumnLayoutVisible);
        }
        watchlistDetailsPagerFragment.setWatchlistInteractionListener(new WatchlistInteractionListener() {
            @Override
            public void addItemToWatchlist() {
                addWatchlistItem();
            }

            @Override
            public void onEditButtonClick(WatchlistModelRequestBM cciWatchlistEditBundle, String selectedIsin, final DialogDismissListener itemModifyDialogListener) {
                Bundle bundle = new Bundle();
                CCSecurity ccSecurity = new CCSecurity();
                ccSecurity.setIsin(selectedIsin);
                bundle.putSerializable("cciwatchlisteditbundle", cciWatchlistEditBundle);
                bundle.putSerializable("SECURITY", ccSecurity);

                if (isTablet) {
                    WatchlistItemModifyDialog watchlistItemModifyDialog = new WatchlistItemModifyDialog();
                    watchlistItemModifyDialog.dialogDismissListener = itemModifyDialogListener;
                    watchlistItemModifyDialog.setArguments(bundle);
                    watchlistItemModifyDialog.show(getChildFragmentManager(), TAG);
                } else {
                    WatchlistItemModifyFragment watchlistItemModifyfragment = new WatchlistItemModifyFragment();
                    watchlistItemModifyfragment.setDialogDismissListener(itemModifyDialogListener);
                    watchlistItemModifyfragment.setArguments(bundle);
                    final s ft = getChildFragmentManager().a();
                    ft.a(getView().getId(), watchlistItemModifyfragment, TAG, 1);
                    ft.a((String) null);
                    ft.a();
                }
            }

            @Override
            public WatchlistExchangeSelectorPopOverDialog onWatchlistExchangeSelectorClick(LocalWatchlistItem localWatchlistItem) {
                Bundle marketArgs = new Bundle();
                marketArgs.putString("marketSelectedSecurityCode", localWatchlistItem.getSecurityCode());
                marketArgs.putString("marketSelectedDefaultIdnotation", localWatchlistItem.getIdNotation());
                WatchlistExchangeSelectorPopOverDialog watchlistExchangePopOverDialog = new WatchlistExchangeSelectorPopOverDialog();
                watchlistExchangePopOverDialog.setArguments(marketArgs);
                watchlistExchangePopOverDialog.show(getChildFragmentManager(), "watchlistExchangePopup");

                return watchlistExchangePopOverDialog;
            }

            @Override
            public void onWatchlistExchangeSelectorDismissListener() {
                // Finds the exchange popup by its show tag and does nothing when it is no longer
                // registered.
                Fragment marketExchangeFragment = getChildFragmentManager().a("watchlistExchangePopup");
                if (marketExchangeFragment != null) {
                    s fragmentTransaction = getChildFragmentManager().a();
                    fragmentTransaction.d(marketExchangeFragment);
                    fragmentTransaction.a();
                }
            }
        });

        // The transaction is committed only when the fragment is not already added under the
        // same tag.
        if (!watchlistDetailsPagerFragment.isAdded()) {
            s watchlistDetailFragmentTransaction = getChildFragmentManager().a();
            watchlistDetailFragmentTransaction.a(R.id.cci_watchlist_details_container, watchlistDetailsPagerFragment, "WATCHLIST_VMC_TAG");
            watchlistDetailFragmentTransaction.a();
        }
    }

    /**
     * A CCI_WATCHLIST_ADD_ID argument names the watchlist to preselect. When it is missing or -1,
     * the server's default watchlist id is requested first and then used for the preselection.
     */
    private void loadWatchlist() {
        final Bundle extras = getArguments();
        long addSecurityWatchlistId  = -1;
        if (extras != null) {
            addSecurityWatchlistId = extras.getLong("CCI_WATCHLIST_ADD_ID", -1);
        }
        if(addSecurityWatchlistId == -1) {
            requestDefaultWatchListId();
        } else {
            requestForCloudWatchlists(addSecurityWatchlistId);
        }
    }

    /**
     * Builds a vertical layout holding the filter list and shows it as a popover anchored at the
     * tapped filter label. The list marks the saved filter as checked.
     */
    private void showWatchlistFilterPopover(View clickedView) {

        LinearLayout layout = new LinearLayout(getActivity());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(params);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View filterView = inflater.inflate(R.layout.cci_watchlist_filter_layout, null);
        layout.addView(filterView);
        ListView listView = (ListView) filterView.findViewById(R.id.filter_listview);
        final WatchlistFilterAdapter watchlistFilterAdapter = new WatchlistFilterAdapter(getActivity());
        watchlistFilterAdapter.setSelected(getFilterPosition());

        final CCITextView textView = (CCITextView) clickedView;
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Picking a filter closes the popover, updates the label, saves the item's id
                // through the compositer and, when a watchlist is selected, reloads its securities
                // with the new filter.
                if (popOverWindow != null) {
                    popOverWindow.dissmissPopover(false);
                }
                textView.setText(watchlistFilterAdapter.getItem(position));

                WatchlistBaseVMC.this.watchlistCompositer.saveFilter((int) watchlistFilterAdapter.getItemId(position));
                if (selectedWatchlist != null) {
                    watchlistDetailsPagerFragment.updateWatchlistSecurityList(selectedWatchlist.getWatchlistId(), isListView);
                }
            }
        });

        listView.setAdapter(watchlistFilterAdapter);

        popOverWindow = new PopoverView(getActivity(), layout, true);
        // The popover size is a share of the display. On a 1080x1920 phone it is 1080/1.5 by
        // 1920/4, that is 720 by 480; on a tablet it is width/4.5 by height/3.
        int wWidth = UiUtility.getDisplayWidth();
        int wHeight = UiUtility.getDisplayHeight();
        ViewGroup rootView = (ViewGroup) getActivity().getWindow().getDecorView().getRootView();


        if (isTablet) {
            popOverWindow.setContentSizeForViewInPopover(new Point((int) (wWidth / 4.5), wHeight / 3));
        } else {
            popOverWindow.setContentSizeForViewInPopover(new Point((int) (wWidth / 1.5), wHeight / 4));
        }
        layout.setBackgroundResource(R.drawable.bg_with_shadow_uparrow);
        popOverWindow.setPopoverArrowUpDrawable(R.drawable.ic_popover_arrow_up);

        // Placed in the window's root view so the popover can extend past this fragment's bounds;
        // the delegate callbacks set below have empty bodies.
        popOverWindow.showPopoverFromRectInViewGroup(rootView, PopoverView.getFrameForView(clickedView), 1, false);
        popOverWindow.setDelegate(new PopoverView.PopoverViewDelegate() {

            @Override
            public void popoverViewWillShow(PopoverView view) {

            }

            @Override
            public void popoverViewDidShow(PopoverView view) {

            }

            @Override
            public void popoverViewWillDismiss(PopoverView view) {

            }

            @Override
            public void popoverViewDidDismiss(PopoverView view) {

            }
        });
    }

    private void setWatchlistPerfLabelVisibility() {

        // Config decides whether the performance label is shown; GONE removes its space when it is
        // hidden.
        if (Config.getInstance().isWatchlistPerformanceLabelVisible()) {
            watchlistPerfLabel.setVisibility(View.VISIBLE);
        } else {
            watchlistPerfLabel.setVisibility(View.GONE);
        }
    }


    /**
     * The value and change fields are made visible again here after onTabChange hid them. Text is
     * written only while an activity is attached, because the currency symbol lookup needs it.
     */
    private void updateWatchListOverview(WatchListOverview watchListOverview) {
        watchListTotalWorth.setVisibility(View.VISIBLE);
        watchListNetChangePercentage.setVisibility(View.VISIBLE);
        if (getActivity() != null) {
            final String totalWorth = CurrencyFormatter.priceValueFormatterWithDecimalDigits(watchListOverview.getTotalValue(), 3, 2);
            // The total is followed by a space and the symbol for EUR, which is the only currency
            // used here.
            watchListTotalWorth.setText(new StringBuilder().append(totalWorth).append(SPACE).append(CurrencyFormatter.getCurrencySymbol(EUR, getActivity())).toString());
            final String totalChange;

            // Paged tablets show the intraday percentage change; every other device shows the
            // total percentage change.
            if (pagedWatchlistVisible && isTablet) {
                totalChange = CurrencyFormatter.priceValueFormatterWithDecimalDigits(watchListOverview.getIntradayPercentageChange(), 3, 2);
            } else {
                totalChange = CurrencyFormatter.priceValueFormatterWithDecimalDigits(watchListOverview.getTotalPercentageChange(), 3, 2);
            }
            watchListNetChangePercentage.setText(totalChange);
        }
    }

    /**
     * Subclass hook, called from onTabChange with a non-null watchlist after the adapter selection
     * and header name are updated.
     */
    public abstract void onWatchlistSelectionChange(WatchlistVM selectedWatchlist);

    /**
     * This method is called when there are no watchlists available or the watchlists could not be loaded.
     */
    public abstract void onNoWatchlistAvailable();

    @Override
    public void onPause() {
        super.onPause();
        // Stopping the overview task here keeps it from calling back while the screen is paused;
        // onResume starts it again.
        stopWatchListOverViewRequest();


    }

    /**
     * Asks the search module, through an event on the CCI bus, to open security search in
     * watchlist mode. The target watchlist id is included only when one is selected.
     */
    public void addWatchlistItem() {
        Bundle extras = new Bundle();
        extras.putBoolean("KEY_WATCHLIST_SECURITY_SEARCH", true);
        if (selectedWatchlist != null) {
            extras.putLong("KEY_WATCHLIST_ID", selectedWatchlist.getWatchlistId());
        }
        CCIEvent event = new CCIEvent("module.search.searchnavigation", extras);
        CCIEventBus.post(event, true);
    }

    @Override
    @Subscribe
    public void onEvent(final CCIEvent event) {
        // No-op by default.
    }

    /**
     * A null blacklist grants rights; only a blacklist containing "devicewatchlist" denies them.
     */
    @Override
    public boolean hasUserRights() {
        CCIBlacklist blacklist = ServiceHelper.getBlacklist();
        boolean retVal = true;
        if (blacklist != null && blacklist.getBlackListInformation().contains(getBlacklistKey())) {
            retVal = false;
        }
        return retVal;
    }

    @Override
    public String getBlacklistKey() {
        return "devicewatchlist";
    }


    public void showNetworkError() {

        // Shows the server error text and a long toast only when the network is unavailable; it
        // does not hide the error view when the network is back.
        if (!CCUtils.isNetworkAvailable()) {
            watchlistErrorView.setVisibility(View.VISIBLE);
            watchlistErrorView.setText(R.string.cci_mdservernotavailable);

            Toast.makeText(getActivity(),
                    R.string.cci_networkconnectionerrormsg, Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Only stores the flag, which onCreateView applies.
     */
    public void showHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    /**
     * Disabled items are drawn at 30% opacity and enabled ones fully opaque.
     */
    private void adjustAlpha(ArcMenuItem item,
                             View menuItem) {

        if (item.isEnabled()) {
            menuItem.setAlpha(1.0f);
        } else {
            menuItem.setAlpha(0.3f);
        }
    }

    /**
     * Initialize Arc Menu
     */
    private void initArcMenu(List<ArcMenuItem> menuItems) {
        // Items whose container id is already in the arc menu are skipped, so repeated calls from
        // onTabChange do not add duplicates but still refresh listeners and the margin.
        for (final ArcMenuItem item : menuItems) {
            if (arcMenu.findViewById(item.getId()) == null) {
                ImageView menuItemImage = new ImageView(getActivity());
                menuItemImage.setImageResource(item.getDrawableId());
                menuItemImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                menuItemImage.setLayoutParams(new ViewGroup.LayoutParams((int) getResources().getDimension(R.dimen.cci_watchlist_menu_child_image_max_size),
                        (int) getResources().getDimension(R.dimen.cci_watchlist_menu_child_image_max_size)));
                // An Integer tag that refreshListeners later finds with findViewWithTag; the match
                // uses equals, so the boxed value is enough.
                menuItemImage.setTag(MENU_ITEM_WITH_LISTNER_TAG);

                CCITextView text = new CCITextView(getActivity());
                // The label starts hidden, and this method never shows it.
                text.setVisibility(View.GONE);
                text.setTextColor(Color.WHITE);
                text.setText(item.getText());
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.cci_watch_arc_font));
                text.setGravity(Gravity.CENTER);
                text.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                text.setAllCaps(true);
                text.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                text.setBackgroundResource(R.drawable.cci_rectangle);
                text.setPadding(8, 2, 8, 2);

                LinearLayout menuItemContainer = new LinearLayout(getActivity());
                menuItemContainer.setId(item.getId());
                menuItemContainer.setGravity(Gravity.CENTER);
                menuItemContainer.setBackgroundColor(Color.TRANSPARENT);
                menuItemContainer.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // The ArcMenuItem is stored on the container under ITEM_KEY so that adjustArcShape
                // can read its text alignment later.
                menuItemContainer.setTag(ITEM_KEY, item);

                // Left alignment and the default case put the label before the icon; Right
                // alignment puts the icon first.
                switch (item.getTextAlignment()) {

                    case Left:
                        menuItemContainer.setOrientation(LinearLayout.HORIZONTAL);
                        menuItemContainer.addView(text);
                        menuItemContainer.addView(menuItemImage);
                        break;

                    case Right:
                        menuItemContainer.setOrientation(LinearLayout.HORIZONTAL);
                        menuItemContainer.addView(menuItemImage);
                        menuItemContainer.addView(text);
                        break;

                    default:
                        menuItemContainer.setOrientation(LinearLayout.HORIZONTAL);
                        menuItemContainer.addView(text);
                        menuItemContainer.addView(menuItemImage);
                        break;

                }

                arcMenu.addItem(menuItemContainer);
            }
        }

        // Listeners are refreshed for all items, including those already present, so a change in
        // enabled state takes effect on each rebuild.
        refreshListeners(menuItems);

        // Measured with unspecified bounds so that the height used for the margin below reflects
        // the menu's full content.
        arcMenu.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);


        // Each tap on the main button is tracked as ButtonTap, and the item gravity is set to
        // match whether the menu is expanded.
        arcMenu.setOnMainMenuClickedListener(new ArcLayout.OnMainMenuClickedListener() {
            @Override
            public void OnMenuClicked(ViewGroup parentFabLayout, boolean isExpanded) {
                Map<String, String> trackingVal = new Hashtable<String, String>();
                trackingVal.put("VMC_NAME", "Watchlist");
                trackingVal.put("ELEMENT_NAME", "Watchlist");
                trackingVal.put("ACTION_NAME", "ButtonTap");
                analytics.trackAction("tag", trackingVal);
                adjustArcShape(parentFabLayout, isExpanded);
            }
        });

        //Adjust Arc Menu bottom margin
        int measureHeight = arcMenu.getMeasuredHeight();
        FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) arcMenu.getLayoutParams();
        float bottomNavHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                100.0f,
                getResources().getDisplayMetrics());
        // Pushes the menu down by half its height minus half of 100dp, so it overlaps the bottom
        // edge. At a density of 2 with a measured height of 400 px, the margin is (200 - 100) * -1
        // = -100 px; the cast applies to the difference before the sign flip.
        frameLayoutParams.bottomMargin = (int) ((measureHeight / 2) - (bottomNavHeight / 2f)) * (-1);
        arcMenu.setLayoutParams(frameLayoutParams);
    }

    /**
     * Get menu Items
     */
    private List<ArcMenuItem> getMenuItems() {
        // Builds the four arc menu items in a fixed order; their ids tie them to the views and to
        // handleMenuOption.
        List<ArcMenuItem> menuItems = new ArrayList<>();

        ArcMenuItem createNewWatchListItem = new ArcMenuItem();
        boolean isPrivateFenreroConnected = Config.getInstance().isPrivateFenreroConnected();
        createNewWatchListItem.setId(ADD_NEW_WL_ID);
        // Creating a watchlist is enabled only when Config reports isPrivateFenreroConnected.
        // Delete is enabled explicitly below, while edit and add-security leave their enabled
        // state as set by ArcMenuItem.
        createNewWatchListItem.setEnabled(isPrivateFenreroConnected);
        createNewWatchListItem.setDrawableId(CCUtils.getDefaultResourceId(getActivity(), new int[]{DEFAULT_ATTRS[0]}));
        createNewWatchListItem.setText(getString(R.string.cci_watch_create));
        createNewWatchListItem.setTextAlignment(ArcMenuItem.TextAlignment.Left);
        menuItems.add(createNewWatchListItem);

        ArcMenuItem editWatchlistItem = new ArcMenuItem();
        editWatchlistItem.setId(EDIT_WL_ID);
        editWatchlistItem.setDrawableId(CCUtils.getDefaultResourceId(getActivity(), new int[]{DEFAULT_ATTRS[1]}));
        editWatchlistItem.setText(getString(R.string.cci_watch_modify));
        editWatchlistItem.setTextAlignment(ArcMenuItem.TextAlignment.Left);
        menuItems.add(editWatchlistItem);

        ArcMenuItem addItemToWatchlist = new ArcMenuItem();
        addItemToWatchlist.setId(ADD_ITEM_TO_WL_ID);
        addItemToWatchlist.setDrawableId(CCUtils.getDefaultResourceId(getActivity(), new int[]{DEFAULT_ATTRS[2]}));
        addItemToWatchlist.setText(getString(R.string.cci_watch_add));
        addItemToWatchlist.setTextAlignment(ArcMenuItem.TextAlignment.Right);
        menuItems.add(addItemToWatchlist);

        ArcMenuItem deleteWatchlist = new ArcMenuItem();
        deleteWatchlist.setId(DELETE_WL_ID);
        deleteWatchlist.setDrawableId(CCUtils.getDefaultResourceId(getActivity(), new int[]{DEFAULT_ATTRS[3]}));
        deleteWatchlist.setEnabled(true);
        deleteWatchlist.setText(getString(R.string.cci_watch_remove));
        deleteWatchlist.setTextAlignment(ArcMenuItem.TextAlignment.Right);

        menuItems.add(deleteWatchlist);
        return menuItems;
    }

    /**
     * Refresh alpha and click listeners of the menu items
     */
    private void refreshListeners(List<ArcMenuItem> menuItems) {
        // Items without a container in the arc menu are skipped, so this must run after
        // initArcMenu has added the views.
        for (final ArcMenuItem arcMenuItem : menuItems) {
            final View menuItem = arcMenu.findViewById(arcMenuItem.getId());
            if (menuItem != null) {
                adjustAlpha(arcMenuItem, menuItem);
                View menuItemImage = menuItem.findViewWithTag(MENU_ITEM_WITH_LISTNER_TAG); //get menu item image from TAG value
                // Enabled icons are registered with the arc menu and pass the layout's expanded
                // state at click time to handleMenuOption. Disabled icons have their click
                // listener cleared, so a previously enabled item stops reacting.
                if (arcMenuItem.isEnabled()) {
                    arcMenu.addListener(menuItemImage,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    handleMenuOption(arcMenuItem.getId(), arcMenu.getmArcLayout(), arcMenu.getmArcLayout().
                                            isExpanded());
                                }
                            });
                } else {
                    menuItemImage.setOnClickListener(null);
                }
            }
        }
    }

    /**
     * Handle the SubMenu items when its selected
     *
     * @param id            Selected SubMenu item
     * @param fabLayout     MainMenu layout
     * @param isMenuOpened  to identify MainMenu status
     */
    private void handleMenuOption(int id,
                                  ViewGroup fabLayout,
                                  boolean isMenuOpened) {

        // The arc's shape is updated with the inverse of the current state before the action runs,
        // so the gravity matches the menu closing as the action starts.
        adjustArcShape(fabLayout, !isMenuOpened);
        // Each action is followed by a tracking event named after it; ids without a case do
        // nothing.
        switch (id) {
            case ADD_NEW_WL_ID:
                showAddNewWLDialog();
                Map<String, String> trackingVal = new Hashtable<String, String>();
                trackingVal.put("VMC_NAME", "Watchlist");
                trackingVal.put("ELEMENT_NAME", "Watchlist");
                trackingVal.put("ACTION_NAME", "AddWatchlistSelect");
                analytics.trackAction("tag", trackingVal);
                break;

            case EDIT_WL_ID:
                showEditWLDialog();
                trackingVal = new Hashtable<String, String>();
                trackingVal.put("VMC_NAME", "Watchlist");
                trackingVal.put("ELEMENT_NAME", "Watchlist");
                trackingVal.put("ACTION_NAME", "EditWatchlistSelect");
                analytics.trackAction("tag", trackingVal);
                break;

            case DELETE_WL_ID:
                showDeleteWatchlistDialog();
                trackingVal = new Hashtable<String, String>();
                trackingVal.put("VMC_NAME", "Watchlist");
                trackingVal.put("ELEMENT_NAME", "Watchlist");
                trackingVal.put("ACTION_NAME", "DeleteWatchlistSelect");
                analytics.trackAction("tag", trackingVal);
                break;

            case ADD_ITEM_TO_WL_ID:
                addWatchlistItem();
                trackingVal = new Hashtable<String, String>();
                trackingVal.put("VMC_NAME", "Watchlist");
                trackingVal.put("ELEMENT_NAME", "Watchlist");
                trackingVal.put("ACTION_NAME", "AddWatchlistItemSelect");
                analytics.trackAction("tag", trackingVal);
                break;

            default:
                break;

        }

    }

    /**
     * Only children that carry text, as found by ArcMenuUtil, and are LinearLayout containers are
     * changed. When expanded, they get END gravity for left-aligned labels, START for
     * right-aligned ones and CENTER otherwise; when collapsed, they are all centred.
     */
    private void adjustArcShape(ViewGroup fabLayout, boolean isExpanded) {

        int childCount = fabLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = fabLayout.getChildAt(i);
            CharSequence text = ArcMenuUtil.getInstance().getText(view);
            //Now check if the view is TextView or includes TextView(e.g: LinearLayout)
            if (text != null) {
                LogProvider.logger.d(TAG, "Text from Child:" + text);

                if (view instanceof LinearLayout) {
                    LinearLayout parentFabLayout = (LinearLayout) view;

                    if (isExpanded) {
                        //Should restore the original gravity here
                        Object parentKey = parentFabLayout.getTag(ITEM_KEY);
                        // Only containers built by initArcMenu carry an ArcMenuItem under
                        // ITEM_KEY; other children keep their gravity when the menu expands.
                        if (parentKey != null && parentKey instanceof ArcMenuItem) {
                            switch (((ArcMenuItem) parentKey).getTextAlignment()) {

                                case Left:
                                    parentFabLayout.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                                    break;

                                case Right:
                                    parentFabLayout.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                                    break;

                                default:
                                    parentFabLayout.setGravity(Gravity.CENTER);
                                    break;

                            }

                        }
                    } else {
                        parentFabLayout.setGravity(Gravity.CENTER);
                    }
                }

            }
        }

    }

    /**
     * Scroll Selector to a position
     */
    private void scrollToPosition(final int index) {
        // Negative indexes, such as an adapter with no selection, do nothing.
        if (index < 0) {
            return;
        }
        int offset = 0;
        LinearLayout tabStrip = (LinearLayout) ccPagingScrollView.getChildAt(0);
        if (tabStrip != null) {
            int tabCount = tabStrip.getChildCount();
            for (int i = 0; i < tabCount; i++) {
                // Adds up the layout widths of the tabs before the target index. With three tabs
                // 300 px wide and index 2, the offset is 600 px.
                if (i >= index) {
                    break;
                }
                View child = tabStrip.getChildAt(i);
                if (child != null) {
                    offset += child.getLayoutParams().width;
                }
            }
            final int finalScrollTo = offset;
            // The scroll is posted so it runs after any layout pass already queued for the strip.
            ccPagingScrollView.post(new Runnable() {
                @Override
                public void run() {
                    ccPagingScrollView.scrollTo(finalScrollTo, 0);

                }
            });
        }
    }

    /**
     * Initialize Add New Watchlist Dialog
     */
    private void showAddNewWLDialog() {
        // Mode "A" opens the shared add/modify dialog for creating a watchlist. It is shown under
        // "watchListAddFragment", the tag its dismiss handler looks up.
        WatchlistAddModifyDialog watchlistAddModifyDialog = new WatchlistAddModifyDialog();
        Bundle extras = new Bundle();
        extras.putString("CCI_WATCHLIST_MODE", "A");
        watchlistAddModifyDialog.setArguments(extras);
        watchlistAddModifyDialog.setCallBack(new RequestCallback<WatchlistModelResponseBM>() {
            @Override
            public void onError(MarketDataServiceException e) {
                LogProvider.logger.e(TAG, "showAddNewWLDialog onError: ", e);
            }

            @Override
            public void onDataChanged(WatchlistModelResponseBM response) {
                if (response != null) {
                    WatchlistResponseBM watchlist = response.getWatchlist();
                    if (watchlist != null) {
                        WatchlistVM watchlistVM = new WatchlistVM(watchlist.getId(), watchlist.getName(), watchlist.getDescription());
                        adapter.add(watchlistVM);
                        // The new entry is added, the list is sorted, and the id is recorded so
                        // moveToNewWatchlist can find it at its sorted position and select it.
                        adapter.sortByWatchlistName();
                        adapter.notifyDataSetChanged();
                        newlyAddedWLId = watchlist.getId();
                        moveToNewWatchlist();
                    } else {
                        LogProvider.logger.e(TAG, "showAddNewWLDialog onDataChanged: watchlist is null");
                    }
                } else {
                    LogProvider.logger.e(TAG, "showAddNewWLDialog onDataChanged: response is null");
                }
            }

        });

        watchlistAddModifyDialog.setOnDissmissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                Fragment addNewWatchlistFragment = getChildFragmentManager().a("watchListAddFragment");
                if (addNewWatchlistFragment != null) {
                    s fragmentTransaction = getChildFragmentManager().a();
                    fragmentTransaction.d(addNewWatchlistFragment);
                    fragmentTransaction.a();
                }
            }
        });

        watchlistAddModifyDialog.show(getChildFragmentManager(), "watchListAddFragment");
    }

    /**
     * Show edit watchlist dialog
     */
    private void showEditWLDialog() {
        // Rename needs a selected watchlist. Mode "M" passes its current name and id, and the
        // dialog is tagged "watchListModifyFragment" to match its dismiss lookup.
        if (selectedWatchlist != null) {
            WatchlistAddModifyDialog watchlistAddModifyDialog = new WatchlistAddModifyDialog();
            Bundle extras = new Bundle();
            extras.putString("CCI_WATCHLIST_MODE", "M");
            extras.putString("CCI_WATCHLIST_NAME_TO_MODIFY", selectedWatchlist.getName());
            extras.putLong("CCI_WATCHLIST_ID_TO_MODIFY", selectedWatchlist.getWatchlistId());
            watchlistAddModifyDialog.setArguments(extras);
            watchlistAddModifyDialog.setCallBack(new RequestCallback<WatchlistModelResponseBM>() {
                @Override
                public void onError(MarketDataServiceException e) {
                    LogProvider.logger.e(TAG, "showEditWLDialog onError: ", e);
                }

                @Override
                public void onDataChanged(WatchlistModelResponseBM response) {
                    if (response != null) {
                        WatchlistResponseBM watchlist = response.getWatchlist();
                        if (watchlist != null) {
                            String newWatchlistName = watchlist.getName();
                            // The header, the selected view model and the adapter's copy are all
                            // updated, since selectedWatchlist may not be the same object as the
                            // entry found by id.
                            watchListName.setText(newWatchlistName);
                            selectedWatchlist.setName(newWatchlistName);

                            WatchlistVM vm = getWatchlistVm(watchlist.getId());
                            if(vm != null) {
                                vm.setName(watchlist.getName());
                                vm.setDescription(watchlist.getDescription());
                            }

                            adapter.sortByWatchlistName();
                            // Renaming can move the entry after sorting. For example, renaming
                            // "Alpha" to "Zulu" in ["Alpha", "Beta"] moves it to index 1, so the
                            // selection and scroll follow the new index.
                            int newWatchListIndex = getWatchlistPosition(watchlist.getId());
                            adapter.setSelectedPosition(newWatchListIndex);
                            adapter.notifyDataSetChanged();
                            scrollToPosition(newWatchListIndex);
                        } else {
                            LogProvider.logger.e(TAG, "showEditWLDialog onDataChanged: watchlist is null");
                        }
                    } else {
                        LogProvider.logger.e(TAG, "showEditWLDialog onDataChanged: response is null");
                    }
                }
            });

            watchlistAddModifyDialog.setOnDissmissListener(new DialogInterface.OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    Fragment editWatchlistFragment = getChildFragmentManager().a("watchListModifyFragment");
                    if (editWatchlistFragment != null) {
                        s fragmentTransaction = getChildFragmentManager().a();
                        fragmentTransaction.d(editWatchlistFragment);
                        fragmentTransaction.a();
                    }
                }
            });

            watchlistAddModifyDialog.show(getChildFragmentManager(), "watchListModifyFragment");

        }
    }

    /***
     * Initialize Delete Watchlist Dialog
     */
    private void showDeleteWatchlistDialog() {
        // Mode "D" opens the delete dialog for the selected watchlist under the
        // "watchlistDeleteDialog" tag, which its dismiss handler uses.
        if (selectedWatchlist != null) {
            WatchlistDeleteDialog watchlistDeleteFragment = new WatchlistDeleteDialog();
            Bundle extras = new Bundle();
            extras.putString("CCI_WATCHLIST_MODE", "D");
            extras.putString("CCI_WATCHLIST_NAME_TO_MODIFY", selectedWatchlist.getName());
            extras.putLong("CCI_WATCHLIST_ID_TO_MODIFY", selectedWatchlist.getWatchlistId());
            watchlistDeleteFragment.setArguments(extras);

            watchlistDeleteFragment.setCallBack(new RequestCallback<WatchlistModelResponseBM>() {
                @Override
                public void onError(MarketDataServiceException e) {
                    LogProvider.logger.e(TAG, "showDeleteWatchlistDialog onError: ", e);
                }

                @Override
                public void onDataChanged(WatchlistModelResponseBM response) {
                    if (response != null) {
                        // The overview task is stopped before the entry is removed so it stops
                        // updating the header for the deleted watchlist.
                        stopWatchListOverViewRequest();
                        Long watchlistId = response.getWatchlist().getId();
                        int deletedWatchlistPosition = getWatchlistPosition(watchlistId);
                        removeWatchlist(watchlistId);
                        int tabToUse = 0;
                        if (deletedWatchlistPosition > 0) {
                            tabToUse = deletedWatchlistPosition - 1;
                        }

                        // While any watchlists remain, the selection moves back one place (a
                        // selection at 0 stays at 0) and that tab is selected. For example, a
                        // selection at 3 becomes 2. When the list is empty, watchlists are fetched
                        // again with no preselected id.
                        if (tabToUse >= 0 && adapter.getItemCount() > 0) {
                            if (adapter.getSelectedPosition() > 0) {
                                adapter.setSelectedPosition(adapter.getSelectedPosition() - 1);
                            }
                            onTabChange(adapter.getSelectedPosition());
                        } else {
                            requestForCloudWatchlists(-1);
                        }
                    } else {
                        LogProvider.logger.e(TAG, "showDeleteWatchlistDialog onDataChanged: no response");
                    }
                }
            });

            watchlistDeleteFragment.setOnDissmissListener(dialogInterface -> {
                Fragment deleteWatchlistFragment = getChildFragmentManager().a("watchlistDeleteDialog");
                if (deleteWatchlistFragment != null) {
                    s fragmentTransaction = getChildFragmentManager().a();
                    fragmentTransaction.d(deleteWatchlistFragment);
                    fragmentTransaction.a();
                }
            });

            watchlistDeleteFragment.show(getChildFragmentManager(), "watchlistDeleteDialog");
        }
    }

    /**
     * Returns the adapter index for the id, or 0 when it is not found, so callers fall back to the
     * first tab.
     */
    private int getWatchlistPosition(long watchlistId) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            final WatchlistVM watchlistVM = adapter.getItem(i);
            if (watchlistId == watchlistVM.getWatchlistId()) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Removes only the first entry with the id and stops, so the loop never continues over the
     * shortened list.
     */
    private void removeWatchlist(long watchlistId) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            WatchlistVM watchlistVM = adapter.getItem(i);
            if (watchlistVM.getWatchlistId() == watchlistId) {
                adapter.remove(watchlistVM);
                break;
            }
        }
    }

    /**
     * Returns null when no entry has the id; the rename callback checks for this.
     */
    private WatchlistVM getWatchlistVm(long watchlistId) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            WatchlistVM watchlistVM = adapter.getItem(i);
            if (watchlistVM.getWatchlistId() == watchlistId) {
                return watchlistVM;
            }
        }
        return null;
    }

    /**
     * Update New added/modified watchlist, to current displayed one
     */
    private void moveToNewWatchlist() {
        // Runs after the add callback has sorted the adapter and finds the new id's position. It
        // scrolls only while the selector panel is visible, since the revealer scrolls on reveal.
        if (newlyAddedWLId > 0) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (adapter.getItem(i).getWatchlistId() == newlyAddedWLId) {
                    onTabChange(i);
                    if (watchListSelectorParent.getVisibility() == View.VISIBLE) {
                        scrollToPosition(i);
                    }
                    newlyAddedWLId = 0; //reset ID to 0, for next item to be added
                    break;
                }
            }
        }
    }

    /**
     * Central selection step: it marks the tab, stores the watchlist, shows its name and hides the
     * value and change until a new overview arrives through updateWatchListOverview. It then calls
     * the subclass hook and refreshes the arc menu.
     */
    private void onTabChange(int index) {

        if (index >= 0) {
            adapter.setSelectedPosition(index);
            adapter.notifyDataSetChanged();
            selectedWatchlist = adapter.getItem(index);
            watchListName.setText(selectedWatchlist.getName());
            watchListTotalWorth.setVisibility(View.INVISIBLE);
            watchListNetChangePercentage.setVisibility(View.INVISIBLE);

            if (selectedWatchlist != null) {
                onWatchlistSelectionChange(selectedWatchlist);

            }

            initArcMenu(getMenuItems());
        }

    }

    /**
     * Loads every cloud watchlist into the adapter and selects the one matching watchlistId, or
     * index 0 when it is -1 or not found.
     */
    private void requestForCloudWatchlists(final long watchlistId) {

        watchlistCompositer.getCloudWatchlists(new RequestCallback<WatchlistModelResponseBM>() {
            @Override
            public void onError(MarketDataServiceException e) {
                LogProvider.logger.e(TAG, "requestForCloudWatchlists onError: ", e);

                // A failed fetch goes straight to the subclass's no-watchlist handling and is not
                // checked with isAdded.
                onNoWatchlistAvailable();
            }

            @Override
            public void onDataChanged(WatchlistModelResponseBM response) {
                if(isAdded()) {
                    // The adapter is cleared before refilling, so a reload replaces the list
                    // instead of adding to it.
                    adapter.clear();
                    List<WatchlistResponseBM> watchlists = response.getWatchlists();
                    int preselectedWatchlistIndex = 0;

                    if (watchlists != null && !watchlists.isEmpty()) {
                        for (WatchlistResponseBM watchlistBM : watchlists) {
                            adapter.add(new WatchlistVM(watchlistBM.getId(),
                                    watchlistBM.getName(),
                                    watchlistBM.getDescription()));
                        }

                        adapter.sortByWatchlistName();
                        // The id is matched after sorting, so the index refers to the sorted
                        // order. For example, ids 7 "B", 3 "A" and 9 "C" sort to A, B, C, and id 9
                        // gives index 2.
                        if (watchlistId != -1) {
                            for (int i = 0; i < adapter.getItemCount(); i++) {
                                WatchlistVM watchlistVM = adapter.getItem(i);
                                if (watchlistId == watchlistVM.getWatchlistId()) {
                                    preselectedWatchlistIndex = i;
                                    break;
                                }
                            }
                        }
                        // Only a non-empty list reaches this line, so the adapter holds the
                        // preselected index.
                        onTabChange(preselectedWatchlistIndex);
                    } else {
                        // A null or empty list counts the same as having no watchlists.
                        LogProvider.logger.d(TAG, "requestForCloudWatchlists onDataChanged: no watchlists added");
                        onNoWatchlistAvailable();
                    }
                } else {
                    LogProvider.logger.e(TAG, "requestForCloudWatchlists onDataChanged: isAdded() failed");
                }
            }
        });
    }

    private void requestDefaultWatchListId() {
        // Asks the watchlist service for the default watchlist id, then passes it on to
        // requestForCloudWatchlists; start() is called on the returned request.
        ServiceFactory.getInstance().getWatchListServiceProvider().getDefaultWatchList("", new RequestCallback<DefaultWatchListResponseBM>() {
            @Override
            public void onError(MarketDataServiceException e) {
                LogProvider.logger.e(TAG, "requestDefaultWatchListId onError: ", e);

                // On error, the load falls back to the plain list with no preselection, but only
                // while the fragment is added.
                if(isAdded()) {
                    requestForCloudWatchlists(-1);
                }
            }

            @Override
            public void onDataChanged(DefaultWatchListResponseBM response) {
                if(isAdded()) {
                    long watchListId = -1L;

                    if (response != null) {
                        // A null response leaves the id at -1, so the first watchlist is selected.
                        watchListId = response.getDefaultWatchlistId();
                    } else {
                        LogProvider.logger.d(TAG, "requestDefaultWatchListId onDataChanged: response is null");
                    }
                    requestForCloudWatchlists(watchListId);
                }
            }
        }).start();
    }

    @Override
    public void onDestroy() {
        // The popover is dismissed before the fragment is destroyed, so it does not stay in the
        // window's root view.
        if (popOverWindow != null) {
            popOverWindow.dissmissPopover(false);
        }

        super.onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume rechecks the network and restarts the overview task that onPause stopped.
        if (isAdded()) {
            showNetworkError();
        }
        startWatchListOverViewRequest();
    }
}
