/*
 * Runs a paged search within one security category and shows the results gathered so far in a
 * list. Arguments read in onCreate set the category, the header label, the starting text and the
 * alert-center or watchlist mode. onCreateView builds the views, sends the first request and only
 * then attaches the listeners. Requests go through requestSearchSuggestions, and responses come
 * back through onSearchSuggestionResponse, which appends a page to searchSuggestions and rebuilds
 * the adapter. Scrolling to the last row raises offset to ask for the next page. Typing, or
 * leaving by back or the header, writes the current text into the all-search widget's arguments
 * and sets SearchModuleGlobal.isBackPressedFromCategorySearch.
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
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.melretix.cci.mobile.module.core.CCConfig;
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.market.model.CCSecTypeEnum;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.utilities.CCListScrollInfo;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import q0.m.a.i;

public class CCCategorySearchFragment extends AbstractSearch implements AbsListView.OnScrollListener {
    public static final String CATEGORY_SEARCH_BACK_STACK_ID = "category_search_back_stack_id";
    public static final String TAG_CATEGORY_SEARCH_FRAGMENT = "TAG_CATEGORY_SEARCH_FRAGMENT";
    public final String TAG = CCCategorySearchFragment.class.getName();
    public View searchFragmentView;
    public ListView searchListView;
    public Button searchButton;
    public ProgressBar searchProgressBar;
    public ProgressBar searchMoreProgressBar;

    public EditText searchEditText;
    public LinearLayout categoryHeaderLayout;
    public TextView categoryHeader;
    public LinearLayout searchHeaderLayout;
    public TextView searchHeader;
    public LinearLayout allSearchCloseLayout;
    public ImageView allSearchCloseImage;
    public ImageView categorySectionHeaderImage;
    public ImageView clearSearch;

    /**
     * Page counter sent as the request offset. startCategorySearch resets it to 0 and onScroll
     * raises it by one for each further page. setSearchView accepts a response only when the first
     * suggestion's offset value matches it.
     */
    public int offset;
    public int securityType;
    public String searchText;
    public String headerLabel;
    public View footerView;
    public List<SecurityInformation> informationList = new ArrayList<>();
    /**
     * Every page loaded for the current search. startCategorySearch clears it, and the adapter and
     * the click handlers read it by list position.
     */
    public List<SearchSuggestion> searchSuggestions = new ArrayList<>();
    public InstantSearchAdapter instantSearchAdapter;
    /**
     * True while a page is awaited. setSearchView clears it once it appends a matching response,
     * so a repeated response for the same offset is not appended twice.
     */
    public boolean isOffset = true;
    /**
     * Set by the global layout listener in onCreateView; startCategorySearch hides the keyboard
     * only when it is true.
     */
    public boolean isKeyboardVisible;
    public long selectedWatchlistId;
    public boolean isAlertCenterSecuritySearch;
    public boolean isAddWatchlistSecuritySearch;
    public CCITextView emptyView;
    public CCListScrollInfo ccListScrollInfo;
    public Analytics analytics;

    public static CCCategorySearchFragment newInstance(final Bundle arguments) {
        final CCCategorySearchFragment fragment = new CCCategorySearchFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here, before initHistorySettings and before onCreateView, which shows
        // searchText and sends securityType in the first request.
        processBundleArguments(getArguments());
        initHistorySettings();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        analytics = AnalyticsRegistry.INSTANCE.getAnalytics();
        searchFragmentView = inflater.inflate(R.layout.cci_search_fragment_view, container, false);
        footerView = inflater.inflate(R.layout.cci_search_footer_view, null, false);
        // initViews sets the saved text before the TextWatcher exists, so the starting text does
        // not trigger afterTextChanged. startCategorySearch needs the views already found, and the
        // listeners are attached last.
        initViews();
        startCategorySearch();
        initListeners();
        searchFragmentView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            // The root view is taller than this fragment's view by the space the keyboard covers.
            // A difference above 100 pixels counts as the keyboard being shown; for example, a
            // root of 1920 and a view of 1100 give 820, so the keyboard counts as visible.
            int heightDiff =
                    searchFragmentView.getRootView().getHeight() - searchFragmentView.getHeight();
            //check for keyboard popup
            isKeyboardVisible = heightDiff > 100;
        });
        return searchFragmentView;
    }

    /**
     * A missing key falls back to 0, null or false, and a null bundle leaves every field at its
     * default.
     */
    private void processBundleArguments(final Bundle bundle) {
        if (bundle != null) {
            securityType = bundle.getInt("securityType");
            searchText = bundle.getString("searchText");
            headerLabel = bundle.getString("headerLabel");
            isAlertCenterSecuritySearch = bundle.getBoolean("KEY_ALERT_CENTER_SECURITY_SEARCH",
                    false);
            isAddWatchlistSecuritySearch = bundle.getBoolean("KEY_WATCHLIST_SECURITY_SEARCH",
                    false);
            selectedWatchlistId = bundle.getLong("KEY_WATCHLIST_ID", 0);
        }
    }

    private void initViews() {
        searchListView = (ListView) searchFragmentView.findViewById(R.id.search_listview);
        searchButton = (Button) searchFragmentView.findViewById(R.id.btn_search);
        searchProgressBar = (ProgressBar) searchFragmentView.findViewById(R.id.progressBarSearch);
        searchEditText = searchFragmentView.findViewById(R.id.edt_search_item);
        searchEditText.setText(searchText);

        categoryHeaderLayout = searchFragmentView.findViewById(R.id.layout_header);
        categoryHeader = searchFragmentView.findViewById(R.id.txt_category_header);
        searchHeaderLayout = searchFragmentView.findViewById(R.id.search_header);
        searchHeader = searchFragmentView.findViewById(R.id.txt_search_header);
        clearSearch = searchFragmentView.findViewById(R.id.clear_search_img);
        categorySectionHeaderImage = searchFragmentView.findViewById(R.id
                .category_search_static_header_image);
        emptyView = searchFragmentView.findViewById(R.id.empty_view);
        // Input passes through an all-caps filter, so letters reach the request upper-cased.
        searchEditText.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        // The close controls exist only in the tablet layout. On phones these fields stay null,
        // and every later use of them sits behind the same isTablet check.
        if (CCConfig.isTablet()) {
            allSearchCloseLayout = searchFragmentView.findViewById(R.id.all_search_close_layout);
            allSearchCloseImage = searchFragmentView.findViewById(R.id
                    .all_search_close_button_image);
        }
        // The footer holds the load-more spinner. It is added as not selectable, so a tap on it
        // gives no item click.
        searchListView.addFooterView(footerView, null, false);
        searchMoreProgressBar = footerView.findViewById(R.id.search_footerview_loading_view);
        TextView footerText = footerView.findViewById(R.id.footerText);
        footerText.setVisibility(View.GONE);

        // Stores the list's scroll position. setSearchView restores it after each adapter rebuild,
        // and onScroll refreshes it before loading a page.
        ccListScrollInfo = new CCListScrollInfo();
        ccListScrollInfo.setFrom(searchListView);

    }

    private void initListeners() {
        searchEditText.setOnClickListener(view -> tagSearchEditTextClickEvent());

        if (CCConfig.isTablet()) {
            allSearchCloseImage.setOnClickListener(view -> searchEditText.setText(""));
        }

        categoryHeaderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                navigateToAllSearch();
            }
        });

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
            }

            @Override
            public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
            }

            @Override
            public void afterTextChanged(final Editable editable) {
                SearchModuleGlobal.isBackPressedFromCategorySearch = false;
                final i fm = getFragmentManager();
                final Fragment fragment = fm.a(SearchVMC.SEARCH_WIDGET);

                final Bundle args = fragment.getArguments();
                args.putString(SearchVMC.SEARCH_STRING, searchEditText.getText().toString());
                args.putBoolean(SearchVMC.SEARCH_INSTANT, true);
                fm.d();
            }
        });

        searchEditText.setOnKeyListener((v, keyCode, event) -> {
            // Back returns to all search and consumes the key. Enter, D-pad centre and search
            // start a new search only when searchText, the trimmed text of the previous request,
            // has at least 3 characters. Otherwise the case falls through to default and the key
            // is not consumed.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        navigateToAllSearch();
                        return true;
                    case KeyEvent.KEYCODE_DPAD_CENTER:
                    case KeyEvent.KEYCODE_ENTER:
                    case KeyEvent.KEYCODE_SEARCH:
                        if (searchText != null && searchText.length() >= 3) {
                            startCategorySearch();
                            return true;
                        }
                    default:
                        break;
                }
            }
            return false;
        });

        searchButton.setOnClickListener(view -> {
            tagSearchButtonClickEvent();
            startCategorySearch();
        });

        searchListView.setOnItemClickListener((AdapterView<?> parent, View itemView, int position,
                                               long id) -> {
            // Taps are ignored when the category is the rate type. Alert-center searches pass the
            // whole list to handleAlertSearchItemClick; other modes go through
            // handleSearchItemClick.
            if (securityType != CCSecTypeEnum.SECURITY_TYPE_RATE.getIndex()) {
                tagSearchListItemClickEvent();
                if (isAlertCenterSecuritySearch) {
                    handleAlertSearchItemClick(position, searchSuggestions);
                } else {
                    handleSearchItemClick(position);
                }
            }
        });

        // setText fires afterTextChanged first, so the widget's arguments get the empty text
        // before the views are reset. searchSuggestions and offset are kept until the next
        // startCategorySearch.
        clearSearch.setOnClickListener(view -> {
            searchEditText.setText("");
            clearSearch.setVisibility(View.INVISIBLE);
            resetFields();
            displaySearchHistoryOnEmptySearchField();
        });
    }


    /**
     * Handles search item click
     *
     * @param position position of the list item clicked
     */
    private void handleSearchItemClick(final int position) {
        // The position indexes searchSuggestions directly, which matches because this fragment
        // adds no header views. The group type string becomes the numeric security type: null
        // gives 0, and a non-numeric value throws NumberFormatException. A missing home code is
        // replaced by the localized ISIN label plus the ISIN, so label L and ISIN X give "L X".
        // The suggestion then goes to updateInstantSearch and to handleNavigation with the
        // watchlist mode and id.
        if (searchSuggestions != null && !searchSuggestions.isEmpty()) {
            final SearchSuggestion searchSuggestion = searchSuggestions.get(position);
            if (searchSuggestion != null) {
                final String searchType = searchSuggestion.getIdGroupType();
                final String ISIN = searchSuggestion.getIsin();
                searchSuggestion.setIdSecurityType(searchType != null ? Integer.parseInt
                        (searchType) : 0);
                searchSuggestion.setSecurityCodeType(0);
                final String homeCode = searchSuggestion.getHomeCode();
                final String isinString = getResources().getString(R.string
                        .cci_search_isin_string);
                final String homeCodeString = homeCode == null ? isinString + " " + ISIN : homeCode;
                searchSuggestion.setHomeCode(homeCodeString);
                updateInstantSearch(searchSuggestion);
                handleNavigation(searchSuggestion, isAddWatchlistSecuritySearch, selectedWatchlistId);
            } else {
                LogProvider.logger.e(TAG, "showSnapShot : Security info is null");
            }
        }
    }

    private void startCategorySearch() {
        // Starts a fresh search from page 0. The button stays disabled and the edit-text spinner
        // shows until onSearchResponse. Old results and the adapter are dropped, and isOffset is
        // set so the first page is accepted. The scroll listener is attached again after
        // resetFields removed it, but onScroll does nothing until an adapter with items is set.
        searchButton.setEnabled(false);
        showSearchProgressBarInEditText();
        resetFields();
        offset = 0;
        isOffset = true;
        searchSuggestions.clear();
        searchListView.setOnScrollListener(this);
        searchListView.setAdapter(null);
        if (isKeyboardVisible) {
            CCKeyBoardStatus.hideKeyBoard(getActivity());
        }
        requestSearchSuggestions(getSearchRequestBm());
    }


    private SearchRequestBm getSearchRequestBm() {
        // Alert-center searches send search type 3 and every other mode sends 1. The searchText
        // field is refreshed here from the trimmed editor text, so the header and the key listener
        // see the text of the last request.
        int searchType =
                isAlertCenterSecuritySearch ?
                        3 :
                        1;
        final SearchRequestBm searchRequestBm = new SearchRequestBm();
        searchText = searchEditText.getText().toString().trim();
        searchRequestBm.setSearchText(searchText);
        searchRequestBm.setSearchType(searchType);
        searchRequestBm.setInstrumentType(securityType);
        searchRequestBm.setOffsetValue(offset);
        searchRequestBm.setCategorySearch(true);
        return searchRequestBm;
    }

    private void displaySearchHistoryOnEmptySearchField() {
        hideSearchProgressBarInEditText();
        // The instant adapter is null until setInstantSearchView has run, hence the check.
        if (instantSearchAdapter != null) {
            instantSearchAdapter.clear();
        }
    }

    /**
     * Hides the headers and the empty view and removes both the scroll listener and the adapter,
     * so no load-more can fire between a reset and the next response. blank_data becomes the empty
     * view until onSearchResponse swaps in emptyView for a result with nothing found.
     */
    private void resetFields() {
        categoryHeaderLayout.setVisibility(View.GONE);
        if (CCConfig.isTablet()) {
            allSearchCloseImage.setVisibility(View.GONE);
            allSearchCloseLayout.setVisibility(View.GONE);
            categorySectionHeaderImage.setVisibility(View.GONE);
        }
        searchHeaderLayout.setVisibility(View.GONE);
        searchListView.setOnScrollListener(null);
        searchListView.setEmptyView(searchFragmentView.findViewById(R.id.blank_data));
        emptyView.setVisibility(View.GONE);
        searchListView.setAdapter(null);
    }


    private void showFooterSearchProgressBar() {
        searchMoreProgressBar.setVisibility(View.VISIBLE);
    }

    private void showSearchProgressBarInEditText() {
        searchProgressBar.setVisibility(View.VISIBLE);
    }

    private void hideSearchProgressBarInEditText() {
        searchProgressBar.setVisibility(View.GONE);
    }

    private void hideFooterView() {
        // Removes the footer only if one is attached. Nothing here adds it back, so after removal
        // this view shows no footer spinner for later pages.
        final int footerCount = searchListView.getFooterViewsCount();
        if (footerCount > 0) {
            searchListView.removeFooterView(footerView);
        }
    }


    /**
     * Navigate to all search widget
     */
    private void navigateToAllSearch() {
        // Marks a back navigation and writes the current text, with instant false, into the
        // all-search widget's arguments. It has the same precondition as the text watcher: that
        // fragment and its arguments bundle must exist.
        SearchModuleGlobal.isBackPressedFromCategorySearch = true;
        final i fragmentManager = getFragmentManager();
        final Fragment fragment = fragmentManager.a(SearchVMC.SEARCH_WIDGET);
        final Bundle args = fragment.getArguments();
        args.putString(SearchVMC.SEARCH_STRING, searchEditText.getText().toString());
        args.putBoolean(SearchVMC.SEARCH_INSTANT, false);
        fragmentManager.d();
    }

    private void setSearchView(final List<SearchSuggestion> searchSuggestions) {
        // A page is appended only if its first item's offset value equals the requested offset and
        // no page was taken for it yet; for example, after a scroll raises offset to 2, a late
        // response with offset value 1 is not appended. The adapter is rebuilt over the whole
        // list, and only while the fragment is attached, since it needs the activity. The scroll
        // listener and the saved position are restored along with it.
        if (offset == searchSuggestions.get(0).getOffsetValue() && isOffset) {
            isOffset = false;
            this.searchSuggestions.addAll(searchSuggestions);
        }
        if (isAdded()) {
            final SearchAdapter adapter = new SearchAdapter(getActivity(), this.searchSuggestions);
            adapter.setCategorySearch(true);
            adapter.setIdSecurityType(securityType);
            searchListView.setAdapter(adapter);
            searchListView.setOnScrollListener(this);
            ccListScrollInfo.restoreOn(searchListView);
        }
        adjustHeaderAndFooter(searchSuggestions);
    }

    private void adjustHeaderAndFooter(final List<SearchSuggestion> searchSuggestions) {
        // The header reads label, search text and the response's total; label L, text ABC and
        // total 57 give "L - ABC (57)". visibleItemCount is 2 for any non-empty page. A page of
        // exactly 2 items removes the footer, and a page of any other size only hides its spinner.
        final int partialResultAmount = searchSuggestions.size();
        final int visibleItemCount = partialResultAmount > 0 ?
                2 : 0;
        if (visibleItemCount > 0) {
            final String headerResultTotal = String.format("%s - %s (%s)", headerLabel, searchText, searchSuggestions.get(0).getTotalAmount());
            categoryHeader.setText(headerResultTotal);
            if (visibleItemCount == partialResultAmount) {
                hideFooterView();
            } else {
                searchMoreProgressBar.setVisibility(View.GONE);
            }
        }
    }


    private void setCategoryHeader(final List<SearchSuggestion> searchSuggestionRespBm) {
        // Shows the category header and, on tablets, the close controls before the header text is
        // filled. Each non-empty response reaches adjustHeaderAndFooter twice: once here and once
        // from setSearchView.
        categoryHeaderLayout.setVisibility(View.VISIBLE);
        if (CCConfig.isTablet()) {
            allSearchCloseLayout.setVisibility(View.VISIBLE);
            allSearchCloseImage.setVisibility(View.VISIBLE);
            categorySectionHeaderImage.setVisibility(View.VISIBLE);
        }
        adjustHeaderAndFooter(searchSuggestionRespBm);

    }

    private void setSearchHeader(final String searchType) {
        searchHeaderLayout.setVisibility(View.VISIBLE);
        searchHeader.setText(searchType);
    }


    private void setInstantSearchView() {
        // Shows informationList through an instant adapter flagged as history, in place of the
        // suggestion adapter.
        instantSearchAdapter = new InstantSearchAdapter(getActivity(), informationList);
        instantSearchAdapter.setIsHistorySearch(true);
        searchListView.setAdapter(instantSearchAdapter);
        instantSearchAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (searchEditText != null) {
            searchEditText.requestFocus();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stopSearchSuggestionTask();
    }


    @Override
    public void onStart() {
        super.onStart();
        // The clear icon shows only for non-empty trimmed text, so text of spaces alone keeps it
        // hidden.
        if (searchEditText.getText().toString().trim().length() != 0) {
            clearSearch.setVisibility(View.VISIBLE);
        } else {
            clearSearch.setVisibility(View.INVISIBLE);
        }
        searchEditText.requestFocus();
    }

    @Override
    public void onDestroyView() {
        // Sets the same back flag as navigateToAllSearch whenever the view is torn down.
        SearchModuleGlobal.isBackPressedFromCategorySearch = true;
        super.onDestroyView();
    }

    @Override
    public void onInstantSearchResponse(final List<SecurityInformation> securityInformation) {
    }

    @Override
    public void onSearchSuggestionResponse(final List<SearchSuggestion> searchSuggestions) {
        // Load-more pages arrive here too and take the same path as the first page.
        onSearchResponse(searchSuggestions);
        stopSearchSuggestionTask();
    }

    public void onSearchResponse(final List<SearchSuggestion> searchSuggestions) {
        // Any response, empty or not, ends the loading state. A null or empty list removes the
        // footer and makes emptyView the list's empty view; results already shown stay in the
        // list.
        hideSearchProgressBarInEditText();
        searchButton.setEnabled(true);
        if (searchSuggestions != null && !searchSuggestions.isEmpty()) {
            setCategoryHeader(searchSuggestions);
            setSearchView(searchSuggestions);
        } else {
            hideFooterView();
            searchListView.setEmptyView(emptyView);
        }
    }

    @Override
    public void onSearchHistoryResponse(final List<SecurityInformation> items) {
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, final int scrollState) {
        // empty
    }

    @Override
    public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
        // Loads the next page when the last row, footer included, is visible and fewer suggestions
        // are held than the first item's total amount, for example 20 of 57. The listener is
        // removed first, so later scroll callbacks cannot ask for the same page before
        // setSearchView attaches it again. The scroll position is saved for restoreOn.
        final ListAdapter adapter = searchListView.getAdapter();
        if (adapter != null && adapter.getCount() != 0) {
            if (firstVisibleItem + visibleItemCount == totalItemCount) {
                if (searchSuggestions.size() < searchSuggestions.get(0).getTotalAmount()) {
                    searchListView.setOnScrollListener(null);
                    ccListScrollInfo.setFrom(searchListView);
                    showFooterSearchProgressBar();
                    offset++;
                    doMoreSearch();
                }
            }
        }
    }

    @Override
    @Subscribe
    public void onEvent(CCIEvent event) {
        //empty
    }

    /**
     * Call search moreSearch when user scroll up to the bottom of listview
     */
    private void doMoreSearch() {
        // Sets isOffset again so setSearchView accepts the page for the raised offset. The request
        // rebuilds its text from the editor, so edits made since the first page change the text
        // sent.
        isOffset = true;
        requestSearchSuggestions(getSearchRequestBm());
    }

    /**
     * Each tag method sends action "tag" with the same fixed view and element names and a
     * different action name.
     */
    private void tagSearchButtonClickEvent() {
        Map<String, String> params = new HashMap<>();
        params.put("VMC_NAME", "InstrumentSearch");
        params.put("ELEMENT_NAME", "InstrumentSearch");
        params.put("ACTION_NAME", "ButtonTap");
        analytics.trackAction("tag", params);
    }

    private void tagSearchListItemClickEvent() {
        Map<String, String> params = new HashMap<>();
        params.put("VMC_NAME", "InstrumentSearch");
        params.put("ELEMENT_NAME", "InstrumentSearch");
        params.put("ACTION_NAME", "ListItemSelect");
        analytics.trackAction("tag", params);
    }

    private void tagSearchEditTextClickEvent() {
        Map<String, String> params = new HashMap<>();
        params.put("VMC_NAME", "InstrumentSearch");
        params.put("ELEMENT_NAME", "InstrumentSearch");
        params.put("ACTION_NAME", "EditTextSelect");
        analytics.trackAction("tag", params);
    }
}
