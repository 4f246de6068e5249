/*
 * Drives an instrument search screen in which one edit field feeds three result modes into a
 * single ListView: a history of last visited instruments while the field is empty, instant results
 * while the user types, and a grouped full search started by the button or a key. The current mode
 * is read from which adapter is installed: instantSearchAdapter is non-null only while history or
 * instant rows show, and resetFields clears it and installs an empty SearchAdapter, which also
 * decides how list taps are dispatched. Arguments switch to an alert center or watchlist variant
 * that skips history and, for alert searches, instant search. Group header taps open a category
 * search fragment in the same container, and the shared
 * SearchModuleGlobal.isBackPressedFromCategorySearch flag tells onResume and the text watcher to
 * replay the previous grouped search on return. Request and task methods come from AbstractSearch,
 * and the overrides here render the lists they deliver.
 */
package com.brataza.cci.mobile.module.search.ui.vmcs;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.melretix.cci.mobile.module.core.CCConfig;
import com.melretix.cci.mobile.module.core.configuration.Config;
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.marketdata.CCSecurity;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.service.events.SearchItemsSelectedEvents;
import com.melretix.cci.mobile.module.core.utilities.CCListScrollInfo;
import com.melretix.cci.mobile.module.core.utilities.CCUtils;
import com.melretix.cci.mobile.module.core.widgets.CCKeyBoardStatus;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation;
import com.melretix.core.analytics.Analytics;
import com.melretix.core.analytics.AnalyticsRegistry;
import com.melretix.service.model.business.request.search.SearchRequestBm;
import com.melretix.service.model.business.response.SearchSuggestion;
import com.brataza.cci.mobile.module.search.data.SearchModuleGlobal;
import com.brataza.cci.mobile.module.search.ui.vmcs.adapters.InstantSearchAdapter;
import com.brataza.cci.mobile.module.search.ui.vmcs.adapters.SearchAdapter;
import com.brataza.cci.mobile.module.search.ui.widgets.CCPopoverView;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Becomes its own scroll listener only while a grouped result is shown, and is the SearchAdapter
 * item listener so group header taps reach onGroupHeaderClick.
 */
public class CCAllSearchFragment extends AbstractSearch
        implements
        AbsListView.OnScrollListener,
        SearchAdapter.SearchListItemListener{

    public static final String TAG = CCAllSearchFragment.class.getName();

    public static final String SPACE = " ";

    /**
     * Search type sent when Config enables tradeable-only search; getSearchRequestBm replaces it
     * with 2 in alert center mode.
     */
    public static final int ALL_SEARCH_TRADABLE_ONLY = 4;

    /**
     * SEARCH_HISTORY and SEARCH_SUGGESTION are the values searchStatus takes, and they choose the
     * ELEMENT_NAME reported for list item taps.
     */
    public static final String SEARCH_HISTORY = "SEARCH_HISTORY";

    public static final String SEARCH_SUGGESTION = "SEARCH_SUGGESTION";

    /**
     * Tag under which onResume looks up the all-search fragment to read its SEARCH_INSTANT and
     * SEARCH_KEY arguments.
     */
    public static final String TAG_ALL_SEARCH_FRAGMENT = "TAG_ALL_SEARCH_FRAGMENT";

    public ListView searchListView;

    /**
     * Non-null only while history or instant rows are shown; resetFields sets it to null, and the
     * item click handler uses that to choose how a tapped row is resolved.
     */
    public InstantSearchAdapter instantSearchAdapter;

    /**
     * Replaced by an empty adapter on every resetFields and by a grouped adapter in setSearchView.
     */
    public SearchAdapter regularSearchAdapter;

    public ProgressBar searchProgressBar;

    public EditText searchEditText;

    /**
     * Trimmed field text with each percent sign doubled, for example " ab%c " becomes "ab%%c";
     * refreshed by both text watchers and by getSearchRequestBm.
     */
    public String searchText;

    public TextView txtStaticSectionHeader;

    public LinearLayout staticSectionHeaderLayout;

    public LinearLayout searchHeaderLayout;

    public TextView searchHeader;

    public ImageView clearSearch;

    /**
     * Saved list position that onSearchResponse restores, so a grouped search rerun after
     * returning from category search lands on the same row.
     */
    public CCListScrollInfo ccListScrollInfo;

    /**
     * Last grouped result; positions from clicks, scrolling and the sticky header index into it
     * directly, so it must match the rows currently shown.
     */
    public List<SearchSuggestion> searchSuggestionList;

    /**
     * Names indexed by security type id; callers index it only with positive ids, or in onScroll
     * with the absolute value.
     */
    public String[] securityTypeNames;

    public Button searchButton;

    public CCITextView emptyView;

    public CCITextView blankData;

    public long selectedWatchlistId;

    /**
     * Set by the global layout listener from onCreateView; read before hiding the keyboard on
     * search button and group header taps.
     */
    public boolean isKeyboardVisible;

    public View searchFragmentView;

    private OnGlobalLayoutListener keyboardLayoutListener;

    public Analytics analytics;

    public TextView txtError;

    /**
     * Null after the search button is tapped, otherwise SEARCH_HISTORY or SEARCH_SUGGESTION
     * depending on which list loaded last.
     */
    public String searchStatus;

    /**
     * Minimum trimmed length at which typing sends an instant request; key-started searches need
     * three characters instead.
     */
    public int SEARCH_RESTRICT = 2;

    /**
     * Cleared in onCreate for alert center searches before onCreateView runs, so initListeners
     * installs the plain watcher rather than the instant one.
     */
    public boolean instantSearchEnabled = true;

    public boolean isAddWatchlistSecuritySearch;

    public boolean isAlertCenterSecuritySearch;

    /**
     * Tablet-only views, looked up only when CCConfig.isTablet() is true and null otherwise; every
     * access to them sits behind the same check.
     */
    public LinearLayout allSearchCloseLayout;

    public ImageView allSearchCloseImage;

    /**
     * Arguments are read in onCreate (alert flag, watchlist flag, watchlist id) and later in
     * switchToCategorySearch (alertCount, maxCount).
     */
    public static CCAllSearchFragment newInstance(Bundle bundle) {
        CCAllSearchFragment fragment = new CCAllSearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run first, because the alert flag it sets decides below whether instant search is
        // disabled or history settings are initialised.
        processBundleArguments();

        securityTypeNames = getActivity().getResources().getStringArray(R.array.search_security_type_name);

        // Alert search does not load history
        if(isAlertCenterSecuritySearch) {
            instantSearchEnabled = false;
        } else {
            initHistorySettings();
        }

        //Receive All Search Active status - true
        super.alwaysListen(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {

        // Fetched before initListeners so the click handlers it installs can tag events.
        analytics = AnalyticsRegistry.INSTANCE.getAnalytics();

        searchFragmentView = inflater.inflate(R.layout.cci_search_fragment_view, container, false);
        initViews();
        initListeners();

        final View activityRootView = searchFragmentView;
        keyboardLayoutListener = new OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Compares the whole window height with this view's height; a 1920 px root with a
                // 1100 px view gives 820, above 100, so the keyboard is taken as shown.
                int heightDiff = activityRootView.getRootView().getHeight() - activityRootView.getHeight();
                isKeyboardVisible = heightDiff > 100;
            }
        };
        // Removed again in onDestroyView so it does not keep firing for a destroyed view.
        searchFragmentView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);

        return searchFragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Without network the screen shows an error and skips restoring text, focus, cursor and
        // keyboard state.
        if(!CCUtils.isNetworkAvailable()){
            CCUtils.showError(getActivity(), getActivity().getString(R.string.cci_networkconnectionerrormsg));
            return;
        }

        // The found fragment's arguments select three cases: a preset instant search, a return
        // from category search, or a plain resume.
        Fragment newFragment = getFragmentManager().findFragmentByTag(TAG_ALL_SEARCH_FRAGMENT);
        if (newFragment != null && newFragment.getArguments() != null) {

            Bundle bundle = newFragment.getArguments();
            if (bundle.getBoolean("SEARCH_INSTANT")) {
                // The flag is cleared before setText, so the instant watcher treats the new text
                // as typing and sends a request for it.
                SearchModuleGlobal.isBackPressedFromCategorySearch = false;

                searchEditText.setText(bundle.getString("SEARCH_KEY"));
                stopSearchSuggestionTask();

                // Reset the flag
                bundle.putBoolean("SEARCH_INSTANT", false);

            } else if (SearchModuleGlobal.isBackPressedFromCategorySearch) {

                //back from category search.
                if (ccListScrollInfo == null)
                    ccListScrollInfo = new CCListScrollInfo();

                // The back flag is still set here, so the instant watcher ignores this setText;
                // performClick then runs the full grouped search and the flag is cleared only
                // afterwards.
                searchEditText.setText(bundle.getString("SEARCH_KEY"));
                stopSearchSuggestionTask();

                //auto click
                searchButton.performClick();
                SearchModuleGlobal.isBackPressedFromCategorySearch = false;

                // Reset the flag
                bundle.putBoolean("SEARCH_INSTANT", false);

            } else {
                ccListScrollInfo = new CCListScrollInfo();
                // Existing text keeps the clear icon visible; empty text hides it and reloads the
                // last visited instruments.
                if (searchEditText.getText().toString().length() != 0) {
                    clearSearch.setVisibility(View.VISIBLE);
                } else {
                    //Loading historic data's
                    clearSearch.setVisibility(View.INVISIBLE);
                    loadLastVisitedInstrument();
                }

                // If instant or history rows were showing, the same adapter is reattached and the
                // grouped-search header and tablet close button are hidden.
                if (instantSearchAdapter != null) {
                    staticSectionHeaderLayout.setVisibility(View.GONE);
                    if (CCConfig.isTablet()){
                        allSearchCloseImage.setVisibility(View.GONE);
                        allSearchCloseLayout.setVisibility(View.GONE);
                    }
                    searchListView.setAdapter(instantSearchAdapter);
                }

                searchEditText.requestFocus();
            }
        }
        // Runs for every resume that passes the network check, placing the cursor after the last
        // character and hiding the keyboard.
        searchEditText.requestFocus();
        searchEditText.setSelection(searchEditText.getText().toString().length());
        CCKeyBoardStatus.hideKeyBoard(searchFragmentView);
    }

    private void processBundleArguments() {
        Bundle arguments = getArguments();
        if(arguments != null){
            // Missing arguments leave both flags false and the watchlist id at 0.
            isAlertCenterSecuritySearch = arguments.getBoolean("KEY_ALERT_CENTER_SECURITY_SEARCH", false);
            isAddWatchlistSecuritySearch = arguments.getBoolean("KEY_WATCHLIST_SECURITY_SEARCH", false);
            selectedWatchlistId = arguments.getLong("KEY_WATCHLIST_ID", 0);
        }
    }

    private void initViews() {
        searchListView = (ListView) searchFragmentView.findViewById(R.id.search_listview);
        searchButton = (Button) searchFragmentView.findViewById(R.id.btn_search);
        emptyView = (CCITextView) searchFragmentView.findViewById(R.id.empty_view);
        // Stays disabled until a text watcher sees non-empty text.
        searchButton.setEnabled(false);
        searchProgressBar = (ProgressBar) searchFragmentView.findViewById(R.id.progressBarSearch);
        searchEditText = (EditText) searchFragmentView.findViewById(R.id.edt_search_item);
        staticSectionHeaderLayout = (LinearLayout) searchFragmentView.findViewById(R.id.static_section_header_layout);
        txtStaticSectionHeader = (TextView) searchFragmentView.findViewById(R.id.textView_Section_header);
        searchHeaderLayout = (LinearLayout)  searchFragmentView.findViewById(R.id.search_header);
        searchHeader = (TextView) searchFragmentView.findViewById(R.id.txt_search_header);
        clearSearch = (ImageView) searchFragmentView.findViewById(R.id.clear_search_img);
        txtError = (TextView) searchFragmentView.findViewById(R.id.empty_list_view_mdata);
        // AllCaps turns typed letters upper case before the watchers read them, so requests and
        // the ISIN comparison use upper case text.
        searchEditText.setFilters(new InputFilter[] { new InputFilter.AllCaps() });
        blankData = (CCITextView) searchFragmentView.findViewById(R.id.blank_data);

        if(CCConfig.isTablet()) {
            allSearchCloseLayout = (LinearLayout) searchFragmentView.findViewById(R.id.all_search_close_layout);
            allSearchCloseImage = (ImageView) searchFragmentView.findViewById(R.id.all_search_close_button_image);
            // Clearing the text also fires the active text watcher; resetFields then leaves an
            // empty result list.
            allSearchCloseImage.setOnClickListener(v -> {
                searchEditText.setText("");
                resetFields();
            });
        }

    }

    private void initListeners() {

        searchEditText.setOnClickListener(view -> tagSearchEditTextClickEvent());

        // The whole header layout opens the category search, not only the section header text
        staticSectionHeaderLayout.setOnClickListener(view -> {
            // Uses the first visible row to find the group behind the sticky header; the position
            // indexes searchSuggestionList directly, so that list must be the one shown.
            int currentTopElementPosition = searchListView.getFirstVisiblePosition();
            SearchSuggestion searchSuggestion = searchSuggestionList.get(currentTopElementPosition);

            if (searchSuggestion != null) {
                int idSecurityType = searchSuggestion.getIdSecurityType();
                // Only positive ids index securityTypeNames; zero or a negative id shows a toast
                // instead.
                if(idSecurityType >  0){
                    String headerLabel = securityTypeNames[idSecurityType];
                    CCKeyBoardStatus.hideKeyBoard(view);
                    //Check for the network availability.
                    if (CCUtils.isNetworkAvailable()) {
                        switchToCategorySearch(idSecurityType, headerLabel, searchText);
                    } else {
                        //No network. Display error message
                        CCUtils.showError(getActivity(), getActivity().getString(R.string.cci_networkconnectionerrormsg));
                    }
                } else {
                    Toast.makeText(getActivity(), "Invalid Security type", Toast.LENGTH_SHORT).show();
                }
            }
        });


        searchEditText.setOnKeyListener((v, keyCode, event) -> {

            // Only key down events are handled, so each press acts once and key up events return
            // false.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_ENTER:
                    case KeyEvent.KEYCODE_DPAD_CENTER:
                    case KeyEvent.KEYCODE_SEARCH:
                        // With three or more characters the key starts a full search and is
                        // consumed; shorter or null text falls through into the KEYCODE_BACK case.
                        if (searchText != null && searchText.length() >= 3) {
                            startAllSearch();
                            return true;
                        }
                    case KeyEvent.KEYCODE_BACK:
                        CCPopoverView popoverView = (CCPopoverView) getActivity().findViewById(R.id.pop_over_view);
                        // On tablets a present popover is dismissed and the key consumed;
                        // otherwise the event is left to the system.
                        if (CCConfig.isTablet() && popoverView != null) {
                            popoverView.dissmissPopover(true);
                            return true;
                        }
                        return false;
                    default:
                        return false;
                }
            }
            return false;
        });

        // instantSearchEnabled is false only in alert center mode, as set in onCreate before this
        // runs.
        if(instantSearchEnabled){
            //Used for instant Search
            searchEditText.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    //If backbutton is press from category search screen this is not required
                    if (SearchModuleGlobal.isBackPressedFromCategorySearch) {
                        return;
                    }

                    searchText = searchEditText.getText().toString().trim().replace("%", "%%");

                    if (!searchText.isEmpty()) {
                        searchButton.setEnabled(true);
                        clearSearch.setVisibility(View.VISIBLE);
                        // With SEARCH_RESTRICT at 2, "A" hides the spinner and stops any instant
                        // task, while "AB" sends a request.
                        if (searchText.length() >= SEARCH_RESTRICT) {
                            sendInstantSearchBackgroundRequest();
                        } else {
                            hideSearchProgressBarInEditText();
                            stopInstantSearchTask();
                        }
                    } else { // Here string is empty. We are making emptyView invisible to show search history when the string is empty
                        emptyView.setVisibility(View.GONE);
                        clearSearch.setVisibility(View.INVISIBLE);
                        // Cancel, if there is any pending instant search requests
                        resetFields();
                        displaySearchHistoryOnEmptySearchField();
                    }

                }
            });
        } else {
            // Alert center mode hides the tablet close button and only toggles the button and
            // clear icon; its searches start from the button or a key.
            hideAllSearchCloseButton();
            //Text watcher for alert center security search
            searchEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    searchText = searchEditText.getText().toString().trim().replace("%", "%%");

                    if (!searchText.isEmpty()) {
                        searchButton.setEnabled(true);
                        clearSearch.setVisibility(View.VISIBLE);
                    } else {
                        // Unlike the instant watcher, empty text disables the search button here.
                        searchButton.setEnabled(false);
                        clearSearch.setVisibility(View.INVISIBLE);
                    }
                }
            });
        }

        // searchStatus is reset before searching so a later row tap is reported as a search
        // result.
        searchButton.setOnClickListener(view -> {
            tagSearchButtonClickEvent();
            //Set Search text status as null once clicking the search tab
            searchStatus = null;
            startAllSearch();
            if(isKeyboardVisible)
                CCKeyBoardStatus.hideKeyBoard(view);
        });

        // A non-null instantSearchAdapter means the row comes from the instant or history adapter;
        // otherwise the position indexes searchSuggestionList and is handled by the alert or
        // watchlist path.
        searchListView.setOnItemClickListener((parent, view, position, id) -> {
            tagSearchListItemClickEvent();
            if (instantSearchAdapter != null) {
                showInstanceSearchSnapShot(position);
            } else if (isAlertCenterSecuritySearch) {
                handleAlertSearchItemClick(position, searchSuggestionList);
            } else {
                handleWatchlistSearchItemClick(position);
            }
        });

        // Mirrors the empty-text branch of the instant watcher; setText also fires whichever
        // watcher is installed.
        clearSearch.setOnClickListener(view -> {
            searchEditText.setText("");
            clearSearch.setVisibility(View.INVISIBLE);
            resetFields();
            displaySearchHistoryOnEmptySearchField();

        });
    }

    /**
     * When the search text field is empty, the search history is loaded if enabled.
     */
    private void displaySearchHistoryOnEmptySearchField() {
        // The spinner is hidden first; loadLastVisitedInstrument shows it again when it asks for
        // history.
        searchProgressBar.setVisibility(View.GONE);
        if (isSearchHistoryEnabled) {
            loadLastVisitedInstrument();
        } else {
            if (instantSearchAdapter != null) {
                instantSearchAdapter.clear();
            }
        }
    }

    private void sendInstantSearchBackgroundRequest() {
        // The scroll listener is removed because the sticky group header applies only to grouped
        // results.
        searchListView.setOnScrollListener(null);
        staticSectionHeaderLayout.setVisibility(View.GONE);
        hideAllSearchCloseButton();
        showSearchProgressBarInEditText();
        resetFields();
        if (CCUtils.isNetworkAvailable()) {
            // If the layout has no empty_view id, no request is sent and txtError becomes the
            // list's empty view.
            if (searchFragmentView.findViewById(R.id.empty_view) == null) {
                hideSearchProgressBarInEditText();
                searchListView.setEmptyView(txtError);
                txtError.setVisibility(View.VISIBLE);
            } else {
                requestInstantSearchData(searchText);
            }
        } else {
            // No network. Display error message
            CCUtils.showError(getActivity(), getActivity().getString(R.string.cci_networkconnectionerrormsg));
            hideSearchProgressBarInEditText();
        }
    }

    private void loadLastVisitedInstrument() {

        // Alert center and watchlist searches show no history, so the list is left unchanged.
        if (isAlertCenterSecuritySearch || isAddWatchlistSecuritySearch) {
            return;
        }

        resetFields();
        searchListView.setOnScrollListener(null);

        staticSectionHeaderLayout.setVisibility(View.GONE);
        hideAllSearchCloseButton();

        showSearchProgressBarInEditText();
        requestSearchHistory();
    }

    /**
     * Hide the all search close button on tablets.
     */
    private void hideAllSearchCloseButton() {
        if (CCConfig.isTablet()) {
            allSearchCloseLayout.setVisibility(View.GONE);
            allSearchCloseImage.setVisibility(View.GONE);
        }
    }

    /**
     * Method to reset the fields.
     */
    private void resetFields() {

        staticSectionHeaderLayout.setVisibility(View.GONE);
        hideAllSearchCloseButton();
        //Stop Instant Search executor
        stopInstantSearchTask();
        // With this reference cleared, list taps use the grouped search path until
        // setInstantSearchView installs an adapter again.
        instantSearchAdapter = null;
        searchHeaderLayout.setVisibility(View.GONE);
        searchListView.setEmptyView(blankData);
        emptyView.setVisibility(View.GONE);

        // An empty SearchAdapter replaces any previous rows, so blankData shows as the empty view.
        regularSearchAdapter = new SearchAdapter(getActivity(), null);
        searchListView.setAdapter(regularSearchAdapter);
    }

    private SearchRequestBm getSearchRequestBm() {

        // With tradeable search enabled and alert mode the type is 2, with tradeable search alone
        // it is 4, with neither it is 0; instrument type and offset are always 0.
        int searchType = 0;

        if (Config.getInstance().isTradeableSearchEnabled()) {
            searchType = ALL_SEARCH_TRADABLE_ONLY;
        }

        // alert center security search
        if (isAlertCenterSecuritySearch) {
            searchType = 2;
        }

        SearchRequestBm searchRequestBm = new SearchRequestBm();
        // Refreshed from the field here, so the request and any later category search use the
        // current text.
        searchText = searchEditText.getText().toString().trim().replace("%", "%%");

        searchRequestBm.setSearchText(searchText);
        searchRequestBm.setSearchType(searchType);
        searchRequestBm.setInstrumentType(0);
        searchRequestBm.setOffsetValue(0);

        return searchRequestBm;
    }

    @Override
    public void onSearchHistoryResponse(List<SecurityInformation> securityInformationList) {

        // Skipped when the fragment is detached, because getString needs an attached context.
        if (isAdded()) {
            hideSearchProgressBarInEditText();
            blankData.setVisibility(View.GONE);
            searchListView.setEmptyView(emptyView);
            emptyView.setText(getString(R.string.cci_empty_last_instruments_header_string));

            setSearchHeader(getString(R.string.cci_last_instruments_header_string));
            searchStatus = SEARCH_HISTORY;
            setInstantSearchView(securityInformationList, true);
        }

    }

    /**
     * Saves the current scroll position so onSearchResponse can restore it when the grouped search
     * is rerun after the user returns from category search.
     */
    @Override
    public void onGroupHeaderClick(int securityType) {
        //Current screen list displaying top element position.
        ccListScrollInfo = new CCListScrollInfo();
        ccListScrollInfo.setFrom(searchListView);

        // Only positive ids index securityTypeNames; others show a toast.
        if(securityType > 0){
            String headerLabel = securityTypeNames[securityType];
            if(isKeyboardVisible)
                CCKeyBoardStatus.hideKeyBoard(getActivity());
            switchToCategorySearch(securityType, headerLabel, searchText);
        } else {
            Toast.makeText(getActivity(), "Invalid Security type", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onInstantSearchResponse(List<SecurityInformation> securityInformationList) {
        blankData.setVisibility(View.GONE);
        hideSearchProgressBarInEditText();

        // Only a non-empty list replaces the rows; null or empty shows emptyView with blank text.
        if (null != securityInformationList && !securityInformationList.isEmpty()) {

            // Header and status need resources, so they are set only while attached;
            // setInstantSearchView checks the activity itself.
            if(isAdded()){
                setSearchHeader(getResources().getString(R.string.cci_top_hits));
                searchStatus = SEARCH_SUGGESTION;
            }
            stopInstantSearchTask();
            setInstantSearchView(securityInformationList, false);
        } else {
            searchListView.setEmptyView(emptyView);
            emptyView.setText("");
        }
    }

    public void onSearchResponse(List<SearchSuggestion> searchSuggestionList) {
        hideSearchProgressBarInEditText();
        // Re-enables the button that startAllSearch disabled.
        searchButton.setEnabled(true);

        // Collects distinct security type ids in order of first appearance, for example types 2,
        // 2, 5, 2, 7 give [2, 5, 7], which the adapter receives as header ids.
        if (null != this.searchSuggestionList && !searchSuggestionList.isEmpty()) {
            ArrayList<Integer> firstThreeElements = new ArrayList<>();

            for (SecurityInformation suggestion : searchSuggestionList) {
                if (suggestion != null) {
                    int firstElement = suggestion.getIdSecurityType();

                    if (!firstThreeElements.contains(firstElement)) {
                        firstThreeElements.add(firstElement);
                    }
                }
            }

            if(getActivity() != null) {
                //Setting search view to the listview.
                setSearchView(searchSuggestionList, firstThreeElements);
            }

            // Returns the list to the row saved in onGroupHeaderClick or kept by onResume.
            if (ccListScrollInfo != null) {
                ccListScrollInfo.restoreOn(searchListView);
            }

        } else {
            // An empty result shows the no-data text; the activity check guards against a detached
            // fragment.
            searchListView.setEmptyView(emptyView);
            if(getActivity() != null){
                emptyView.setText(getActivity().getResources().getString(R.string.cci_no_data_search));
            }
        }

    }

    @Override
    public void onSearchSuggestionResponse(List<SearchSuggestion> searchSuggestionList) {
        // Alert center and watchlist searches always show the grouped list.
        if (isAlertCenterSecuritySearch || isAddWatchlistSecuritySearch) {
            this.searchSuggestionList = searchSuggestionList;
            onSearchResponse(searchSuggestionList);
        } else {
            // Otherwise a single result whose ISIN equals the typed text skips the list: a
            // CCSecurity is built from it and posted as a searchToSnapshot event.
            if (searchSuggestionList != null && searchSuggestionList.size() == 1 && (searchEditText.getText().toString().equals(searchSuggestionList.get(0).getIsin()))) {
                SecurityInformation securityInformation = searchSuggestionList.get(0);
                int idSecurityType = securityInformation.getIdSecurityType();
                CCSecurity security = createCCSecurity(securityInformation.getIsin(),
                        securityInformation.getIdNotation(),
                        securityInformation.getIdInstrument(),
                        idSecurityType,
                        String.valueOf(idSecurityType),
                        securityInformation.getSecurityCodeType(),
                        securityInformation.getName(),
                        securityInformation.getHomeCode(),
                        securityInformation.getNameSubSecurityType());
                Bundle bundle = new Bundle();
                bundle.putSerializable("SECURITY", new SearchItemsSelectedEvents(security));
                CCIEvent event = new CCIEvent("module.search.searchToSnapshot", bundle);
                manageAndPostEvent(security, event);
            } else {
                // Stored before rendering because the header, scroll and click handlers read this
                // field by position.
                this.searchSuggestionList = searchSuggestionList;
                onSearchResponse(searchSuggestionList);
            }
        }
        // Runs after every response, whichever branch was taken.
        stopSearchSuggestionTask();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * Updates the sticky header only when the first visible row starts a new group.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        //Update controls
        if (searchSuggestionList != null && !searchSuggestionList.isEmpty()) {
            SearchSuggestion currentVisibleItem = searchSuggestionList.get(firstVisibleItem);
            if (currentVisibleItem != null) {
                int idSecurityType = currentVisibleItem.getIdSecurityType();
                String currentIdSecurityType = String.valueOf(idSecurityType);
                String getTotalAmount = String.valueOf(currentVisibleItem.getTotalAmount());

                // For example -3 becomes 3 for the name lookup, while currentIdSecurityType keeps
                // "-3" for the group comparison.
                if (idSecurityType <= 0) { // non-positive type ids use their absolute value
                    idSecurityType = Math.abs(idSecurityType);
                }

                // Row 0 has no predecessor, so the empty string always differs and the header is
                // set.
                String previousIdSecurityType = "";
                //Prevent list header from updating when scroll.
                if (firstVisibleItem != 0) {
                    SecurityInformation prevVisibleItem = searchSuggestionList.get(firstVisibleItem - 1);
                    if (prevVisibleItem != null) {
                        previousIdSecurityType = String.valueOf(prevVisibleItem.getIdSecurityType());
                    }
                }
                // With types [3, 3, 5], first visible row 2 compares "3" with "5" and sets the
                // name for 5 plus the total in parentheses; row 1 compares "3" with "3" and keeps
                // the header.
                if (!previousIdSecurityType.equalsIgnoreCase(currentIdSecurityType)) {
                    String sTxt = securityTypeNames[idSecurityType] + " (" + getTotalAmount + ")";
                    txtStaticSectionHeader.setText(sTxt);
                }
            }

        }
    }

    /**
     * Hide search progress bar in edit text.
     */
    private void hideSearchProgressBarInEditText() {
        searchProgressBar.setVisibility(View.GONE);
    }

    /**
     * Show search progress bar in edit text.
     */
    private void showSearchProgressBarInEditText() {
        searchProgressBar.setVisibility(View.VISIBLE);
    }

    private void setInstantSearchView(List<SecurityInformation> securityInformationList, boolean isSearchHistory) {
        if (getActivity() != null) {
            // A new adapter is built for each response; assigning it makes instantSearchAdapter
            // non-null, which routes list taps to showInstanceSearchSnapShot.
            instantSearchAdapter = new InstantSearchAdapter(getActivity(), securityInformationList);
            instantSearchAdapter.setIsHistorySearch(isSearchHistory);
            searchListView.setAdapter(instantSearchAdapter);
            instantSearchAdapter.notifyDataSetChanged();
        }
    }

    private void setSearchHeader(String header) {
        searchHeaderLayout.setVisibility(View.VISIBLE);
        searchHeader.setText(header);

    }

    private void setSearchView(List<SearchSuggestion> searchSuggestionList, ArrayList<Integer> firstThreeElements) {

        // The adapter gets this fragment as item listener so group header taps reach
        // onGroupHeaderClick.
        regularSearchAdapter = new SearchAdapter(getActivity(), searchSuggestionList);
        regularSearchAdapter.setSecurityTypeNames(securityTypeNames);
        regularSearchAdapter.setListItemListener(this);
        regularSearchAdapter.setFirstThreeHeaderIds(firstThreeElements);

        searchListView.setAdapter(regularSearchAdapter);
        // The fragment becomes the scroll listener that keeps the sticky header in step with the
        // first visible row.
        searchListView.setOnScrollListener(this);

        staticSectionHeaderLayout.setVisibility(View.VISIBLE);
        if(CCConfig.isTablet()) {
            allSearchCloseLayout.setVisibility(View.VISIBLE);
            allSearchCloseImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Method to start all search
     */
    private void startAllSearch() {
        /*
         * Disabling the search button to avoid multiple clicking
         */
        searchButton.setEnabled(false);
        // The button stays disabled until onSearchResponse or the no-network branch enables it
        // again.
        showSearchProgressBarInEditText();
        resetFields();
        // After resetFields the list is left with no adapter until the response arrives.
        searchListView.setAdapter(null);
        stopInstantSearchTask();
        CCKeyBoardStatus.hideKeyBoard(getActivity());

        // Check for network availability
        if (CCUtils.isNetworkAvailable()) {
            requestSearchSuggestions(getSearchRequestBm());
        } else {
            // No network. Display error message
            CCUtils.showError(getActivity(), getActivity().getString(R.string.cci_networkconnectionerrormsg));
            searchProgressBar.setVisibility(View.GONE);
            // Without network no response will come, so the button is enabled again here.
            searchButton.setEnabled(true);
        }
    }

    /**
     * Method to show snapshot when item in instant search picked.
     *
     * @param position of list item
     */
    private void showInstanceSearchSnapShot(int position) {
        CCKeyBoardStatus.hideKeyboardFocus(getActivity());
        // Reads the row from the attached adapter, which holds SecurityInformation items in
        // instant and history mode.
        SecurityInformation securityInformation = (SecurityInformation) searchListView.getAdapter().getItem(position);

        if (securityInformation != null) {
            int idSecurityType = securityInformation.getIdSecurityType();

            securityInformation.setIdSecurityType(idSecurityType);
            // false: instant and history picks are not passed to updateInstantSearch.
            saveSecuritySearch(securityInformation, false);

            handleNavigation(securityInformation,  isAddWatchlistSecuritySearch, selectedWatchlistId);

        } else {
            LogProvider.logger.e(TAG, "showInstanceSearchSnapShot : Security info is null");

        }
    }

    /**
     * Method to show snapshot when item in all search picked
     *
     * @param position of list item
     */
    private void handleWatchlistSearchItemClick(int position) {
        CCKeyBoardStatus.hideKeyboardFocus(getActivity());

        if (this.searchSuggestionList != null && !this.searchSuggestionList.isEmpty()) {
            SearchSuggestion securityInformation = this.searchSuggestionList.get(position);
            if (securityInformation != null) {

                String groupType = securityInformation.getIdGroupType();
                // A null group type counts as 0; a non-numeric one makes Integer.parseInt throw
                // NumberFormatException.
                int securityType = groupType != null ? Integer.parseInt(groupType) : 0;
                securityInformation.setIdSecurityType(securityType);
                // true: grouped-search picks are passed to updateInstantSearch after their
                // identifier is normalised.
                saveSecuritySearch(securityInformation, true);
                handleNavigation(securityInformation,  isAddWatchlistSecuritySearch, selectedWatchlistId);

            } else {
                LogProvider.logger.e(TAG, "showSnapShot : Security info is null");
            }
        }
    }

    private void saveSecuritySearch(SecurityInformation securityInformation, boolean needToSaveInAllSearchList) {
        if (securityInformation != null) {
            // 0: none, 1: ISIN, 3: notation id
            int securityCodeType = 0;

            String isin = securityInformation.getIsin();
            String idNotation = securityInformation.getIdNotation();
            String idInstrument = securityInformation.getIdInstrument();

            String identification = null;
            // A blank IdNotation is treated as missing
            if ((idNotation != null) && idNotation.equalsIgnoreCase("")) {
                idNotation = null;
            }

            // An ISIN always wins when present; with an empty ISIN and IdNotation "" the
            // instrument id stays as identification with code type 0.
            if (isin != null && !isin.isEmpty()) {
                identification = isin;
                securityCodeType = 1;
            } else if (idNotation != null) {
                identification = idNotation;
                securityCodeType = 3;
            } else {
                identification = idInstrument;
            }

            // The chosen identifier overwrites idInstrument, so the object passed on carries it in
            // that field.
            securityInformation.setIdInstrument(identification);
            securityInformation.setSecurityCodeType(securityCodeType);

            String homeCode = securityInformation.getHomeCode();

            // A missing home code is built from the ISIN label resource, a space and the ISIN.
            if (homeCode == null) {
                homeCode = getResources().getString(R.string.cci_search_isin_string) + SPACE + isin;
            }

            securityInformation.setHomeCode(homeCode);

            if (needToSaveInAllSearchList) {
                // To save and maintain the list of latest visited instruments
                updateInstantSearch(securityInformation);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Clears the shared flag so a later instance does not take the back-from-category path.
        SearchModuleGlobal.isBackPressedFromCategorySearch = false;
        if (searchFragmentView != null && keyboardLayoutListener != null) {
            // Detaches the keyboard listener added in onCreateView.
            searchFragmentView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SearchModuleGlobal.isBackPressedFromCategorySearch = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // All three tasks are stopped on each pause.
        stopInstantSearchTask();
        stopSearchSuggestionTask();
        stopLastVisitedTask();
    }

    public void switchToCategorySearch(int securityType, String headerLabel, String searchText) {

        // getArguments must be non-null here; absent alertCount and maxCount read as 0.
        final int alertCount = getArguments().getInt("alertCount");
        final int maxCount = getArguments().getInt("maxCount");
        SearchModuleGlobal.isBackPressedFromCategorySearch = false;
        Bundle bundle = new Bundle();
        bundle.putInt("securityType", securityType);
        bundle.putString("searchText", searchText);
        bundle.putString("headerLabel", headerLabel);
        bundle.putBoolean("KEY_ALERT_CENTER_SECURITY_SEARCH", isAlertCenterSecuritySearch);
        bundle.putInt("alertCount", alertCount);
        bundle.putInt("maxCount", maxCount);
        bundle.putBoolean("KEY_WATCHLIST_SECURITY_SEARCH", isAddWatchlistSecuritySearch);
        bundle.putLong("KEY_WATCHLIST_ID", selectedWatchlistId);

        Fragment newFragment = getFragmentManager().findFragmentByTag("TAG_CATEGORY_SEARCH_FRAGMENT");

        // The category fragment goes into the container that holds this fragment's view, with a
        // back stack entry so back navigation removes it.
        int idOfFragmentContainer = ((ViewGroup)getView().getParent()).getId();

        // If a fragment already exists under the category tag, nothing is added and the new
        // arguments are dropped.
        if (newFragment == null) {
            newFragment = CCCategorySearchFragment.newInstance(bundle);
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.add(idOfFragmentContainer, newFragment, "TAG_CATEGORY_SEARCH_FRAGMENT");
            transaction.addToBackStack("category_search_back_stack_id");
            transaction.commit();
        }
    }

    private void tagSearchListItemClickEvent() {
        Map<String, String> trackingData = new Hashtable<>();
        trackingData.put("VMC_NAME", "InstrumentSearch");
        // SEARCH_SUGGESTION maps to the suggestion element, SEARCH_HISTORY to the history element,
        // and null or any other value to the search result element.
        if (searchStatus != null && searchStatus.equalsIgnoreCase(SEARCH_SUGGESTION)) {
            trackingData.put("ELEMENT_NAME", "InstrumentSearchSuggestion");
        } else if (searchStatus != null && searchStatus.equalsIgnoreCase(SEARCH_HISTORY)) {
            trackingData.put("ELEMENT_NAME", "InstrumentSearchHistory");
        } else {
            trackingData.put("ELEMENT_NAME", "InstrumentSearchResult");
        }
        trackingData.put("ACTION_NAME", "ListItemSelect");
        analytics.trackAction("tag", trackingData);
    }

    /**
     * Sent on each tap of the edit field.
     */
    private void tagSearchEditTextClickEvent() {
        Map<String, String> trackingData = new Hashtable<>();
        trackingData.put("VMC_NAME", "InstrumentSearch");
        trackingData.put("ELEMENT_NAME", "InstrumentSearch");
        trackingData.put("ACTION_NAME", "EditTextSelect");
        analytics.trackAction("tag", trackingData);
    }

    /**
     * Sent before each search started with the button, including the performClick in onResume.
     */
    private void tagSearchButtonClickEvent() {
        Map<String, String> trackingData = new Hashtable<>();
        trackingData.put("VMC_NAME", "InstrumentSearch");
        trackingData.put("ELEMENT_NAME", "InstrumentSearch");
        trackingData.put("ACTION_NAME", "ButtonTap");
        analytics.trackAction("tag", trackingData);
    }
}
