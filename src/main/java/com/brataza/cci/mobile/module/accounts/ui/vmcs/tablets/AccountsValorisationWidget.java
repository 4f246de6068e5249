/*
 * Shows a securities portfolio valuation screen as a fragment built on ValorisationBaseVMC. Phones
 * get an expandable list; tablets get a view flipper that switches between list, card, progress
 * and error panes. onCreateView binds the views, and onViewCreated sets up headers, filters and
 * listeners from Config and CCConfig. Sorting, filtering, paging, refresh and reset all lead to
 * sendRequestFilter or a card view request in the base class, and results come back through
 * onResponseRecieve, which rebuilds the item list, adapter and tablet cards on the UI thread.
 * Expanding a row starts a market data lookup whose answer is written back into that row by
 * position, checked against its ISIN.
 */
package com.brataza.cci.mobile.module.accounts.ui.vmcs.tablets;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;
import android.widget.ViewFlipper;

import com.jallanix.ssc.imb.sf.shell.sdk.models.ShellEvent;
import com.jallanix.ssc.imb.sf.shell.sdk.utils.SDKEventBus;
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback;
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation;
import com.melretix.cci.mobile.module.mdservice.model.serviceparams.ServiceParams;
import com.melretix.cci.mobile.module.mdservice.task.Task;
import com.melretix.cci.tx.ui.config.CCConfig;
import com.melretix.cci.tx.ui.utils.CCUtils;
import com.melretix.cci.tx.ui.utils.DateFormatter;
import com.melretix.cci.tx.ui.widgets.CCISortingSelector;
import com.melretix.cci.tx.ui.widgets.CCITextView;
import com.melretix.cci.tx.ui.widgets.PopoverView;
import com.brataza.cci.mobile.module.accounts.data.filter.category.ValorisationFilterListSelector;
import com.brataza.cci.mobile.module.accounts.data.model.ValorisationVM;
import com.brataza.cci.mobile.module.accounts.data.sort.ValorisationSortingListSelector;
import com.brataza.cci.mobile.module.accounts.ui.vmcs.universal.ValorisationBaseVMC;
import com.brataza.cci.mobile.module.accountsv2.helper.PortfolioErrorDialogHelper;
import com.brataza.cci.mobile.module.accountsv2.viewmodel.PortfolioListVM;
import com.brataza.cci.mobile.module.core.utils.ApplicationContextHolder;
import com.brataza.cci.mobile.module.intelligentorder.models.ProtectionOrderStatus;
import com.brataza.cci.mobile.module.mdservice.facade.MarketDataServiceProvider;
import com.brataza.cci.mobile.module.mdservice.factory.MarketDataServiceFactory;
import com.brataza.cci.mobile.module.transaction.response.accounts.portfolio.PortFolio;
import com.brataza.cci.tx.service.constants.TxConstants;
import com.brataza.cci.tx.service.enums.OE;
import com.brataza.cci.tx.service.enums.PortfolioLayoutOptionsEnum;
import com.brataza.cci.tx.service.logger.Logger;
import com.brataza.cci.tx.service.utilities.Config;

import fr.lorveto.android.common.cci.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * 
 * @description class containing Accounts
 *              - Portfolio view implementation
 *
 */
public class AccountsValorisationWidget extends ValorisationBaseVMC {

    /**
     * Log tag for every Logger call in this class.
     */
    public static final String TAG = "ValorisationWidget";

    /**
     * LIST_VIEW shows flipper child 1 with the column header row visible; CARD_VIEW shows child 0
     * with the header hidden. Only the tablet toggle buttons switch between them.
     */
    public enum ViewModes {
        LIST_VIEW, CARD_VIEW
    }

    public View mainViewParent;

    /**
     * Starts in list mode and changes only in the tablet toggle listener; showView reads it to
     * pick the flipper child.
     */
    public ViewModes currentViewMode = ViewModes.LIST_VIEW;

    /**
     * Child indexes used by this class: 0 is the card scroll view, 1 the list, 2 the progress pane
     * and 3 the error pane (see showCardView, showListView, showProgress and showErrorMessage).
     */
    public ViewFlipper viewFlipper;

    public ExpandableListView listView;

    /**
     * voirButton sits in the list footer and voirButtonGrid in the footer added under the cards;
     * both load the next page and stay hidden until a response reports more data.
     */
    public Button voirButton;
    public Button voirButtonGrid;

    public CCITextView isinBelowLabel;
    public CCITextView qtyBelowCategory;
    public CCITextView purValOrigHeader;
    public CCITextView lastPriceOrigHeader;
    public TextView libelleHeader;
    public CCITextView categorysecurity;
    public CCITextView exchangeRatesecurity;
    public CCITextView lastQuote;
    public ImageView refresh;
    public CCITextView refreshText;
    public CCITextView quantityHeader;
    public CCITextView totalAmount;
    public CCITextView dateText;

    public CCITextView filterLabel;
    public CCITextView filterCategoryText;
    public CCITextView filterDeptText;
    public RelativeLayout categoryFilter;
    public RelativeLayout deptFilter;
    public RelativeLayout sortingIndicator;
    public CCITextView sortingLabel;

    public CCITextView sortText;

    public ImageView filterDeptTextImage;

    /**
     * Snapshot of the category filter map from the base class getter. It is refreshed on header
     * sort clicks and on account change, and handed back through setCategoryfilterRes when a
     * category is picked.
     */
    public HashMap<String,String> categoryfilterResponse;

    /**
     * Same kind of snapshot as categoryfilterResponse, but for the depositary filter map.
     */
    public HashMap<String,String> depositcompanyResponse;
    public CustomCardViewLayout cardViewLayout;
    public ValorisationListAdapter adapter;
    /**
     * sortingSelectedIndex indexes R.array.valorisation_sort_items, and each pair of indexes maps
     * to one sort field. The two filter indexes reopen the popovers on the last choice. count
     * holds the group count after the last load, and counter starts at 1 and grows by one for each
     * response that offers more data.
     */
    public int sortingSelectedIndex = 0, filterCategoryIndex = 0, filterDeptIndex = 0, count, counter = 1;
    /**
     * Replaced as a whole on every non-empty response; the group positions from expand events and
     * lookup bundles are indexes into this list.
     */
    public List<ValorisationVM> valorisationVMList;
    public String accountNo;
    /**
     * Set from every response and passed to the adapters, the card layout and the protection
     * details bundle.
     */
    public String securityAccNumber;
    public String sessionId;
    public View footerViewGrid;
    public LinearLayout errorTextLayout;
    public Button resetButton;
    public CCITextView errorText;
    public String selectedCategoryFilter;
    public String selectedDepositFilter;
    public Button btnSubmit;
    public String selectedItemTag;
    /**
     * Holds the latest security info lookup; starting a new one stops the previous, so no more
     * than one started lookup is kept here.
     */
    public Task suspendedTradableStatusTask;
    public MarketDataServiceProvider serviceProvider;
    public LinearLayout scrollChild;
    public ScrollView scrollView;
    /**
     * Set by submit so that switching back to list mode shows the reset button again and hides the
     * date; cleared by reset and by a tablet refresh.
     */
    public Boolean isReinitializeVisible = false;
    /**
     * Paging offset, read from the inherited getOffsetValue when the fragment is constructed.
     * Load-more clicks increase it and the account change event resets it.
     */
    public int offsetValue = getOffsetValue();

    // Ids of sorting selector textfields.
    public final int[] viewIds = { R.id.vol_header_security_isin, R.id.vol_header_qty_below_category,
            R.id.vol_header_last_price_org, R.id.vol_header_purchaseVal_orig, R.id.vol_header_isin_below_label,
            R.id.vol_header_security_category, R.id.vol_header_security_quantity, R.id.vol_header_exchange_rate,
            R.id.vol_header_total_valorization, R.id.vol_header_security_valorisation_value,
            R.id.vol_header_cost_price, R.id.vol_header_valorisation_performance };

    /**
     * For mia service requests
     */
    public boolean miaRequestEnabled = true;

      /**
       * Set only by a real-time refresh that found adapter items, so the next response takes the
       * real-time branch of onResponseRecieve; cleared when the account number event arrives.
       */
      public boolean initialRequest= false;
    /**
     * Bundle key for the row index, shared by createSuspendedTradableDataBundle and
     * showSuspendedTradableStatus.
     */
    public String TAG_POSITION = "position";
    /**
     * Listener which listens for sorting indicators.
     */
    public final View.OnClickListener sortClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Header clicks do nothing until a response has created the adapter.
            if (adapter != null) {
                // The view tag is the sort field name, set in the layout or by onViewCreated (such
                // as "quantityOwned"); the keyed tag holds the direction the header will apply
                // next, "ASC" or "DESC".
                String sortItemTag = (String) v.getTag();
                String sortItemTagMode = (String) v.getTag(R.id.cci_resource_id_for_tag_key);
 
                CCISortingSelector ccc = (CCISortingSelector) v;
                categoryfilterResponse = getCategoryfilterResponse();
                depositcompanyResponse = getdepositcompanyResponse();
                // Flips the direction. A header whose stored mode is "ASC" now sorts descending
                // with sort mode 1 and stores "DESC", so its next click sorts ascending with mode
                // 0.
                if (sortItemTagMode.equalsIgnoreCase("ASC")) {
                    v.setTag(R.id.cci_resource_id_for_tag_key, "DESC");
                    setSortFiled(sortItemTag);
                    setSortMode(1);
                    if (networkAvailable()) {
                        // miaRequestEnabled starts true, so the first header sort always asks the
                        // server and then clears the flag. Later sorts on the four market data
                        // fields stay local in the adapter.
                        if (isMiaRequestEnabled()) {
                            sendRequestFilter(false);
                            setMiaRequestEnabled(false);
                        } else {
                            // These four fields are sorted by adapter.sortMarketData on data the
                            // adapter holds; any other field needs a server request with the new
                            // sort settings.
                            if (sortItemTag.equalsIgnoreCase("currentQuote")
                                    || sortItemTag.equalsIgnoreCase("valorizationValuation")
                                    || sortItemTag.equalsIgnoreCase("profitLossValorisation")
                                    || sortItemTag.equalsIgnoreCase("profitLossPercentage")) {
                                adapter.sortMarketData(sortItemTag, "DESC");
                                adapter.notifyDataSetChanged();
                            } else {
                                sendRequestFilter(false);
                            }
                        }
                    } else {
                        CCUtils.showError(getActivity().getApplicationContext(),
                                getActivity().getString(R.string.CCITx_cci_networkconnectionerrormsg));
                    }
                    // The arrow on the clicked header changes even when no request could be sent.
                    ccc.setSortMode(CCISortingSelector.SORT_MODES.DESC);
                } else {
                    v.setTag(R.id.cci_resource_id_for_tag_key, "ASC");
                    setSortFiled(sortItemTag);
                    setSortMode(0);

                    if (networkAvailable()) {
                        // Same choice as the descending branch, except that the flag is cleared
                        // before the request is sent rather than after.
                        if (isMiaRequestEnabled()) {
                            setMiaRequestEnabled(false);
                            sendRequestFilter(false);
                        } else {
                            if (sortItemTag.equalsIgnoreCase("currentQuote")
                                    || sortItemTag.equalsIgnoreCase("valorizationValuation")
                                    || sortItemTag.equalsIgnoreCase("profitLossValorisation")
                                    || sortItemTag.equalsIgnoreCase("profitLossPercentage")) {
                                adapter.sortMarketData(sortItemTag, "ASC");
                                adapter.notifyDataSetChanged();
                            } else {
                                sendRequestFilter(false);
                            }
                        }
                    } else {
                        CCUtils.showError(getActivity().getApplicationContext(),
                                getActivity().getString(R.string.CCITx_cci_networkconnectionerrormsg));
                    }
                    ccc.setSortMode(CCISortingSelector.SORT_MODES.ASC);
                }

                // Passes every header id plus the clicked one to the base class so the other
                // headers lose their sort arrows.
                removeSortArrowsFromLabels(mainViewParent, viewIds, v.getId());
            }
        }
    };

    /**
     * Tablet submit button: applies the category and depositary filters chosen in the popovers,
     * which only store the choice. It hides the refresh date and shows reset even when offline.
     */
    public final View.OnClickListener listenerForSubmit = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            isReinitializeVisible = true;
            dateText.setVisibility(View.GONE);
            if (networkAvailable()) {
                sendRequestFilter(false);
            } else {
                CCUtils.showError(getActivity().getApplicationContext(),
                        getActivity().getString(R.string.CCITx_cci_networkconnectionerrormsg));
            }
            resetButton.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Refresh button or text. In real-time mode it refreshes quotes through the current adapter;
     * otherwise it drops both filters and refetches everything, including the filter lists.
     */
    public final View.OnClickListener listenerForRefresh = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (Config.getInstance().isRealTimePortfolio()) {
                // With no adapter items there is nothing to refresh live, so only the progress
                // overlay is hidden.
                if (adapter != null && adapter.getListItems() != null) {
                    setProgress(true);
                    adapter.realTimeDataCall();
                    // Routes the next onResponseRecieve to the real-time branch, which rebuilds
                    // the adapter and restarts real-time data without touching the footers or the
                    // cards.
                    initialRequest=true;
                }else{
                    setProgress(false);
                }
            } else {
                setSelectedCategoryFilter(null);
                setSelectedDepositFilter(null);
                if (networkAvailable()) {
                    // true asks the base class to reload the filter data too, so the category and
                    // depositary maps match the unfiltered result.
                    sendRequestFilter(true);
                } else {
                    CCUtils.showError(getActivity().getApplicationContext(), "Connection failed," + "Please check " + "your " + "network");
                    }
                dateText.setVisibility(View.VISIBLE);
                // Builds "<actualise text> <long date> <alle text> <current time>" from the
                // current clock.
                setDateText(
                        getResources().getString(R.string.cci_date_actualise) + " " + DateFormatter.getLongTimeToString(System.currentTimeMillis()) + " "
                                + getResources().getString(R.string.cci_date_alle) + " " + getCurrentTimeInHourFormat());
                // On tablets the filter labels go back to their defaults to match the cleared
                // filters, and reset is hidden.
                if (CCConfig.isTablet()) {
                    dateText.setVisibility(View.VISIBLE);
                    resetButton.setVisibility(View.GONE);
                    filterCategoryText.setText(getResources().getString(R.string.cci_val_category).toUpperCase());
                    filterDeptText.setText(getResources().getString(R.string.cci_val_depositaire).toUpperCase());
                    isReinitializeVisible = false;
                }
            }
        }
    };

    public final View.OnClickListener listenerForMoreData = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Moves the offset forward by one page, parsed from a string constant. With a page
            // size of 20, offsets go 0, 20, 40; a non-numeric constant would make parseInt throw
            // NumberFormatException.
            offsetValue = offsetValue + Integer.parseInt(TxConstants.UniqueModuleId.OrderDataPerPage);
            setOffsetValue(offsetValue);
            if (networkAvailable()) {
                sendRequestFilter(false);
            } else {
                CCUtils.showError(getActivity().getApplicationContext(),
                        getActivity().getString(R.string.CCITx_cci_networkconnectionerrormsg));
            }

        }
    };

    /**
     * Same paging step as listenerForMoreData, for the footer below the tablet cards.
     */
    public final View.OnClickListener listenerForGridMoreData = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            offsetValue = offsetValue + Integer.parseInt(TxConstants.UniqueModuleId.OrderDataPerPage);
            setOffsetValue(offsetValue);
            if (networkAvailable()) {
                sendRequestFilter(false);
            } else {
                CCUtils.showError(getActivity().getApplicationContext(),
                        getActivity().getString(R.string.CCITx_cci_networkconnectionerrormsg));
            }
        }
    };

    /**
     * Tablet reset: puts the sort and filter labels back, hides reset, clears both filters and
     * refetches the data.
     */
    public final View.OnClickListener listenerForReset = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            sortText.setText(getResources().getStringArray(R.array.valorisation_sort_items)[sortingSelectedIndex].toLowerCase());
            filterCategoryText.setText(getResources().getString(R.string.cci_val_category).toUpperCase());
            filterDeptText.setText(getResources().getString(R.string.cci_val_depositaire).toUpperCase());
            isReinitializeVisible = false;
            resetButton.setVisibility(View.GONE);
            setSelectedCategoryFilter(null);
            setSelectedDepositFilter(null);
            if (networkAvailable()) {
                sendRequestFilter(false);
            } else {
                CCUtils.showError(getActivity().getApplicationContext(),
                        getActivity().getString(R.string.CCITx_cci_networkconnectionerrormsg));
            }
        }
    };

    /**
     * The given bundle becomes the fragment arguments and is not kept anywhere else.
     */
    public static AccountsValorisationWidget newInstance(Bundle savedInstanceState) {
        AccountsValorisationWidget fragment = new AccountsValorisationWidget();
        fragment.setArguments(savedInstanceState);
        return fragment;

    }

    /**
     * Supplies the time that follows the "alle" text in the refresh date line.
     */
    private String getCurrentTimeInHourFormat() {
        return DateFormatter.getCurrentTime();
    }

    /* Builds the protection details bundle for the given item and navigates to the protection details screen. */
    private void handleProtectionButtonClick(ValorisationVM valorisationListItem) {
        // Keys read by the protection details screen on receiving the shell event; "isin" is used
        // directly below.
        final String PORTFOLIO_NAME = "PORTFOLIO_NAME";
        final String ALTERNATE_SECURITY_CODE = "ALTERNATE_SECURITY_CODE";
        final String PROTECTION_ORDER_STATUS = "PROTECTION_ORDER_STATUS";
        final String AVAILABLE_QUANTITY = "AVAILABLE_QUANTITY";
        final String SECURITY_ACC_NUMBER   = "SECURITY_ACC_NUMBER";

        Bundle bundle = new Bundle();
        // A null item or portfolio leaves the bundle empty, but navigation still happens.
        PortFolio portfolio = getPortFolio(valorisationListItem);

        if (portfolio != null) {

            String isin = portfolio.getSecurityCode();
            String portfolioName = portfolio.getSecurityName();
            String protectionOrderStatus = portfolio.getProtectionOrderStatus();
            String alternateSecurityCode = portfolio.getAlternateSecurityCode();
            // Turns the raw status string into the ProtectionOrderStatus enum, which is stored as
            // a Serializable.
            ProtectionOrderStatus orderStatus = ProtectionOrderStatus.value(protectionOrderStatus);
            bundle.putString("isin", isin);
            bundle.putString(PORTFOLIO_NAME, portfolioName);
            bundle.putString(ALTERNATE_SECURITY_CODE, alternateSecurityCode);
            bundle.putString(SECURITY_ACC_NUMBER,securityAccNumber);
            bundle.putSerializable(PROTECTION_ORDER_STATUS, orderStatus);

            BigDecimal quantityOwned = portfolio.getQuantityOwned();
            if (quantityOwned != null) {
                // Stored as the text of a double; a BigDecimal of 12.50 becomes "12.5".
                bundle.putString(AVAILABLE_QUANTITY, String.valueOf(quantityOwned.doubleValue()));
            }
        } else {
            Logger.i(TAG, "PortfolioListVM is null in protection button click callback");
        }

        navigateToProtectionDetails(bundle);
    }

    /**
     * Returns null when the item is null or holds no portfolio, and logs an error only for the
     * null item.
     */
    private PortFolio getPortFolio(ValorisationVM valorisationListItem) {
        PortFolio portfolio = null;

        if (valorisationListItem != null) {
            portfolio = valorisationListItem.getPortFolio();
        } else {
            Logger.e(TAG, "getPortFolio: valorisation list item is null. Portfolio cannot be obtained!");
        }

        return portfolio;
    }

    private void navigateToProtectionDetails(Bundle bundle) {
        // Navigation goes through the shell event bus with the application context, so it needs no
        // Activity reference.
        final String PORTFOLIO_TO_PROTECTION_DETAILS = "module.accounts.portfolioToProtectionDetails";
        Context context = ApplicationContextHolder.getInstance().getApplicationContext();
        SDKEventBus.post(new ShellEvent(PORTFOLIO_TO_PROTECTION_DETAILS, context, bundle));
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        // Uses the views that onCreateView bound to fields, so it must run after onCreateView, as
        // the Fragment lifecycle ensures.
        super.onViewCreated(view, savedInstanceState);
        // Filter, submit, reset and extra header views are bound only on tablets, and the error
        // views only on phones; later code reaches each set only behind a CCConfig.isTablet()
        // check of the same kind.
        if (CCConfig.isTablet()) {
            scrollView = (ScrollView) mainViewParent.findViewById(R.id.valorization_gridview);

            filterCategoryText = (CCITextView) mainViewParent.findViewById(R.id.val_filter_category_Text_View);
            filterDeptText = (CCITextView) mainViewParent.findViewById(R.id.val_filter_dept_Text_View);
            filterDeptTextImage = (ImageView) mainViewParent.findViewById(R.id.val_filter_dept_by_spinner_image);

            filterLabel = (CCITextView) mainViewParent.findViewById(R.id.val_filter_text_static);
            categoryFilter = (RelativeLayout) mainViewParent.findViewById(R.id.val_filter_category_by_spinner_view_parent);
            deptFilter = ((RelativeLayout) mainViewParent.findViewById(R.id.val_filter_dept_by_spinner_view_parent));
            filterCategoryText.setText(getResources().getString(R.string.cci_val_category).toUpperCase());
            filterDeptText.setText(getResources().getString(R.string.cci_val_depositaire).toUpperCase());
            resetButton = (Button) mainViewParent.findViewById(R.id.portfolio_reset_button);
            btnSubmit = (Button) mainViewParent.findViewById(R.id.portfolio_submit_button);
            btnSubmit.setOnClickListener(listenerForSubmit);
            btnSubmit.setVisibility(View.VISIBLE);
            isinBelowLabel = (CCITextView) mainViewParent.findViewById(R.id.vol_header_isin_below_label);
            qtyBelowCategory = (CCITextView) mainViewParent.findViewById(R.id.vol_header_qty_below_category);
            quantityHeader = (CCITextView) mainViewParent.findViewById(R.id.vol_header_security_quantity);
            purValOrigHeader = (CCITextView) mainViewParent.findViewById(R.id.vol_header_purchaseVal_orig);
            lastPriceOrigHeader = (CCITextView) mainViewParent.findViewById(R.id.vol_header_last_price_org);

            // LAYOUT3 shows the extra sub-labels under the ISIN and category columns and the
            // original price headers; other layouts hide them.
            if (Config.getInstance().isPortfolioLayoutStyle() == PortfolioLayoutOptionsEnum.LAYOUT3) {
                isinBelowLabel.setVisibility(View.VISIBLE);
                qtyBelowCategory.setVisibility(View.VISIBLE);
                purValOrigHeader.setVisibility(View.VISIBLE);
                lastPriceOrigHeader.setVisibility(View.VISIBLE);
            } else {
                isinBelowLabel.setVisibility(View.GONE);
                qtyBelowCategory.setVisibility(View.GONE);
                purValOrigHeader.setVisibility(View.GONE);
                lastPriceOrigHeader.setVisibility(View.GONE);
            }
        } else {
            // On phones the loading overlay starts hidden, and the empty-data views are bound for
            // onResponseFail.
            setProgress(false);
            errorTextLayout = (LinearLayout) mainViewParent.findViewById(R.id.val_data_empty_view);
            errorText = (CCITextView) mainViewParent.findViewById(R.id.val_data_empty_text);
        }

        // LAYOUT3 uses a text refresh control and hides the depositary filter label on tablets;
        // other layouts use the refresh icon and show it.
        if (Config.getInstance().isPortfolioLayoutStyle() == PortfolioLayoutOptionsEnum.LAYOUT3) {
            refresh.setVisibility(View.GONE);
            refreshText.setVisibility(View.VISIBLE);
            refreshText.setOnClickListener(listenerForRefresh);
            if (CCConfig.isTablet()) {
                filterDeptText.setVisibility(View.GONE);
                filterDeptTextImage.setVisibility(View.GONE);
            }
        } else {
            refresh.setVisibility(View.VISIBLE);
            refreshText.setVisibility(View.GONE);
            refresh.setOnClickListener(listenerForRefresh);
            if (CCConfig.isTablet()) {
                filterDeptText.setVisibility(View.VISIBLE);
                filterDeptTextImage.setVisibility(View.VISIBLE);
            }
        }

        // Both load-more buttons stay hidden until a response sets lodeMore.
        voirButton.setVisibility(View.GONE);
        voirButtonGrid.setVisibility(View.GONE);

        // Tablets start in list mode, where the sort dropdown is not used, so it is made
        // invisible.
        if (CCConfig.isTablet()) {
            hideSortingSelector();
        }
        // The selected OE decides whether submit and reset appear on tablets; any other OE value
        // keeps the visibility set so far. Reset is hidden again further down for every tablet.
        if (Config.getInstance().getSelectedOE() == OE.BNL) {
            if (CCConfig.isTablet()) {
                btnSubmit.setVisibility(View.GONE);
                resetButton.setVisibility(View.GONE);
            }
        } else if (Config.getInstance().getSelectedOE() == OE.BDDF || Config.getInstance().getSelectedOE() == OE.FORTIS) {
            if (CCConfig.isTablet()) {
                btnSubmit.setVisibility(View.VISIBLE);
                resetButton.setVisibility(View.VISIBLE);
            }
        }

        // Header texts and tags depend on filtering and layout. Each tag set here is the sort
        // field name that sortClickListener reads from v.getTag(), so changing a tag changes what
        // that column sorts by.
        if (CCConfig.isTablet()) {
            if (Config.getInstance().isFilterEnable()) {
                if (Config.getInstance().isPortfolioLayoutStyle() == PortfolioLayoutOptionsEnum.LAYOUT2) {
                    showFilteringSelector();
                    libelleHeader.setText(getResources().getString(R.string.cci_val_label_or_isin));
                    categorysecurity.setText(getResources().getString(R.string.cci_val_category_header_text));

                    quantityHeader.setText(getResources().getString(R.string.cci_val_quantity_header_text));
                    quantityHeader.setTag("quantityOwned");

                    exchangeRatesecurity.setText(getResources().getString(R.string.cci_val_string_pamp_header_text));
                    exchangeRatesecurity.setTag("averagePrice");

                    lastQuote.setText(getResources().getString(R.string.cci_val_rate_header_text));
                    lastQuote.setTag("currentQuote");

                    totalAmount.setText(getResources().getString(R.string.cci_val_development_header_text));
                } else if (Config.getInstance().isPortfolioLayoutStyle() == PortfolioLayoutOptionsEnum.LAYOUT3) {
                    showFilteringSelector();
                    libelleHeader.setText(getResources().getString(R.string.cci_val_label_or_name));
                    categorysecurity.setText(getResources().getString(R.string.cci_val_category_header_text));
                    quantityHeader.setText(getResources().getString(R.string.cci_val_string_pamp_header_text));
                    quantityHeader.setTag("averagePrice");
                    exchangeRatesecurity.setText(getResources().getString(R.string.cci_val_string_lastPrice_header_text));
                    exchangeRatesecurity.setTag("currentQuote");
                    lastQuote.setText(getResources().getString(R.string.cci_val_purValEur_header_text));
                    lastQuote.setTag("purchaseValueEuro");
                    totalAmount.setText(getResources().getString(R.string.cci_val_lastValEur_header_text));
                }
            } else if (Config.getInstance().isPortfolioLayoutStyle() == PortfolioLayoutOptionsEnum.LAYOUT1) {
                hideFilteringSelector();
                libelleHeader.setText(getResources().getString(R.string.cci_val_label_or_isin));
                categorysecurity.setText(getResources().getString(R.string.cci_val_securityplace));
                categorysecurity.setTag(getResources().getString(R.string.cci_val_bnl_market_place));

                quantityHeader.setText(getResources().getString(R.string.cci_val_quantity_header_text));
                quantityHeader.setTag("quantityOwned");

                exchangeRatesecurity.setText(getResources().getString(R.string.cci_val_string_pamp_header_text));
                exchangeRatesecurity.setTag("averagePrice");

                lastQuote.setText(getResources().getString(R.string.cci_val_rate_header_text));
                lastQuote.setTag("currentQuote");

                totalAmount.setText(getResources().getString(R.string.cci_val_development_header_text));
            }
            // Reset starts hidden on tablets whatever the OE; only submit, or switching back to
            // list mode after a submit, shows it.
            resetButton.setVisibility(View.GONE);
        } else {
            // On phones only the header texts change, chosen by whether the layout is LAYOUT3.
            if (Config.getInstance().isPortfolioLayoutStyle() == PortfolioLayoutOptionsEnum.LAYOUT3) {
                categorysecurity.setText(getResources().getString(R.string.cci_val_category_header_text));
                exchangeRatesecurity.setText(getResources().getString(R.string.cci_val_string_pamp_header_text));
                lastQuote.setText(getResources().getString(R.string.cci_val_rate_header_lastQuote_text));
                totalAmount.setText(getResources().getString(R.string.cci_val_rate_header_totalAmt_text));
            } else {
                categorysecurity.setText(getResources().getString(R.string.cci_val_securityplace));
                categorysecurity.setTag(getResources().getString(R.string.cci_val_bnl_market_place));
                exchangeRatesecurity.setText(getResources().getString(R.string.cci_val_string_exchangeRate_header_text));
                lastQuote.setText(getResources().getString(R.string.cci_val_rate_header_lastQuote_text));
                totalAmount.setText(getResources().getString(R.string.cci_val_rate_header_totalAmt_text));
            }
        }

        // Attaches sortClickListener to each header id in viewIds.
        setListenerForUISortFields(mainViewParent, viewIds, sortClickListener);

        // Keeps at most one group expanded and fetches suspended and tradable status for the group
        // being opened. previousGroup starts at -1 because nothing is open yet.
        listView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            public int previousGroup = -1;

            @Override
            public void onGroupExpand(int groupPosition) {
                // groupPosition indexes valorisationVMList, the list the adapter was last built
                // from.
                ValorisationVM valorisationVM = valorisationVMList.get(groupPosition);
                PortFolio portfolio = valorisationVM.getPortFolio();

                // Any status other than SUCCESS, meaning never asked or failed before, shows the
                // row spinner and asks again; a successful answer is reused on later expansions.
                if (valorisationVM.getQueryStatus() != ValorisationVM.SuspendedTradableQueryStatus.SUCCESS) {
                    valorisationVM.setHideProgressView(false);
                    adapter.notifyDataSetChanged();
                    getSecuritySuspendedOrTradableStatus(groupPosition, portfolio.getSecurityCode());
                }

                // Expanding group 2 and then group 5 collapses 2 and remembers 5; expanding 5
                // again collapses nothing.
                if (groupPosition != previousGroup) {
                    listView.collapseGroup(previousGroup);
                }
                previousGroup = groupPosition;
            }
        });

        // Wires the tablet list and card toggles and the reset button, and shows the list pane.
        onToggleButtonSelection();

        voirButton.setOnClickListener(listenerForMoreData);
        voirButtonGrid.setOnClickListener(listenerForGridMoreData);

        // The sort dropdown is shown only in tablet card mode and drives card view requests rather
        // than header sorts.
        final ValorisationSortingListSelector sortingSelector = new ValorisationSortingListSelector(getActivity());
        sortingIndicator.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sortingSelector.showDevelopment(v, sortingSelectedIndex);
            }
        });

        sortingSelector.setOnSortingListener(new ValorisationSortingListSelector.OnSortingListener() {
            @Override
            public void onSortingByDevelopment(int index, int sortMode, String sortPropertyName) {
                sortingSelectedIndex = index;
                sortText.setText(getResources().getStringArray(R.array.valorisation_sort_items)[sortingSelectedIndex].toUpperCase());
                if (sortingSelectedIndex == 0 || sortingSelectedIndex == 1) {
                    selectedItemTag = "securityName";
                } else if (sortingSelectedIndex == 2 || sortingSelectedIndex == 3) {
                    selectedItemTag = "category";
                } else if (sortingSelectedIndex == 4 || sortingSelectedIndex == 5) {
                    selectedItemTag = "quantityOwned";
                } else if (sortingSelectedIndex == 6 || sortingSelectedIndex == 7) {
                    selectedItemTag = "averagePrice";
                } else if (sortingSelectedIndex == 8 || sortingSelectedIndex == 9) {
                    selectedItemTag = "currentQuote";
                } else if (sortingSelectedIndex == 10 || sortingSelectedIndex == 11) {
                    selectedItemTag = "valorizationValuation";
                } else if (sortingSelectedIndex == 12 || sortingSelectedIndex == 13) {
                    selectedItemTag = "profitLossValorisation";
                } else if (sortingSelectedIndex == 14 || sortingSelectedIndex == 15) {
                    selectedItemTag = "profitLossPercentage";
                }
                setSortFiled(selectedItemTag);
                setSortMode(sortMode);
                if (networkAvailable()) {
                    // Card mode uses the base class card view request instead of
                    // sendRequestFilter.
                    requestForCardVIewValorisationData();
                } else {
                    CCUtils.showError(getActivity().getApplicationContext(),
                            getActivity().getString(R.string.CCITx_cci_networkconnectionerrormsg));
                }
            }

            @Override
            public void onSortingPopShow(PopoverView pop) {
                // Keeps the shown popover in the inherited sortPopOverView field.
                sortPopOverView = pop;
            }

            @Override
            public void onSortingByObservation(int index) {
            }
        });

        if (CCConfig.isTablet()) {
            // Picking a filter only stores the value and label; the request is sent when submit is
            // pressed.
            final ValorisationFilterListSelector valorisationFilterListSelector = new ValorisationFilterListSelector(getActivity());
            categoryFilter.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    // The popover opens only once the base class has a category map.
                    if (getCategoryfilterResponse() != null) {
                        valorisationFilterListSelector.showDevelopment(v, filterCategoryIndex, getCategoryfilterResponse());
                        setCategoryfilterRes(getCategoryfilterResponse());
                    }
                }
            });

            valorisationFilterListSelector.setOnFilterListener(new ValorisationFilterListSelector.OnFilterListener() {

                @Override
                public void onFilterCategoryByDevelopment(String category, String categoryName, int index) {

                    // The index is remembered so the popover reopens with this entry selected.
                    filterCategoryIndex = index;
                    setSelectedCategoryFilter(category);
                    filterCategoryText.setText(categoryName.toLowerCase());
                    // Hands back the field snapshot taken at the last sort click or account
                    // change, not a freshly fetched map.
                    setCategoryfilterRes(categoryfilterResponse);

                }
            });

            // Same pattern for the depositary filter, with its own selector, index and map.
            final ValorisationFilterListSelector valorisationFilterDeptListSelector = new ValorisationFilterListSelector(getActivity());
            deptFilter.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    if (getdepositcompanyResponse() != null) {
                        valorisationFilterDeptListSelector.showDevelopment(v, filterDeptIndex, getdepositcompanyResponse());
                        setdepositcompanyRes(getdepositcompanyResponse());
                    }
                }
            });
            valorisationFilterDeptListSelector.setOnFilterListener(new ValorisationFilterListSelector.OnFilterListener() {

                @Override
                public void onFilterCategoryByDevelopment(String category, String categoryName, int index) {

                    filterDeptIndex = index;
                    setSelectedDepositFilter(category);
                    filterDeptText.setText(categoryName.toLowerCase());
                    setdepositcompanyRes(depositcompanyResponse);

                }
            });

        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
            mainViewParent = inflater.inflate(R.layout.cci_accounts_valorisation_details_main_view, container, false);
        viewFlipper = (ViewFlipper) mainViewParent.findViewById(R.id.val_view_flipper);
        listView = (ExpandableListView) mainViewParent.findViewById(R.id.val_item_list_view);
        // Two footers are inflated from one layout because a view can have only one parent: one
        // goes under the list and one under the tablet cards.
        final View footerView = inflater.inflate(R.layout.cci_accounts_portfolio_list_footer, null);
        footerViewGrid = inflater.inflate(R.layout.cci_accounts_portfolio_list_footer, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, 100);
        // The list footer is added as non-selectable, so only its button reacts.
        listView.addFooterView(footerView, null, false);
        // Sets the default sort field before any request is made.
        setSortFiled(TxConstants.UniqueModuleId.PORTFOLIOSORTITEM);
        libelleHeader = (TextView) mainViewParent.findViewById(R.id.vol_header_security_isin);
        sortingLabel = (CCITextView) mainViewParent.findViewById(R.id.val_sort_text_static);
        sortingIndicator = (RelativeLayout) mainViewParent.findViewById(R.id.val_sort_by_spinner_view_parent);
        sortText = (CCITextView) mainViewParent.findViewById(R.id.val_sort_Text_View);
        // The sort label starts on the first entry of valorisation_sort_items.
        sortText.setText(getResources().getStringArray(R.array.valorisation_sort_items)[sortingSelectedIndex].toUpperCase());
        // The container for card layout and grid footer; onResponseRecieve refills it and puts it
        // inside scrollView.
        scrollChild = new LinearLayout(getActivity());
        categorysecurity = (CCITextView) mainViewParent.findViewById(R.id.vol_header_security_category);
        exchangeRatesecurity = (CCITextView) mainViewParent.findViewById(R.id.vol_header_cost_price);
        lastQuote = (CCITextView) mainViewParent.findViewById(R.id.vol_header_exchange_rate);
        totalAmount = (CCITextView) mainViewParent.findViewById(R.id.vol_header_total_valorization);
        dateText = (CCITextView) mainViewParent.findViewById(R.id.new_text_view);
        voirButton = (Button) footerView.findViewById(R.id.val_portfolio_list_button);
        voirButtonGrid = (Button) footerViewGrid.findViewById(R.id.val_portfolio_list_button);
        refresh = (ImageView) mainViewParent.findViewById(R.id.cci_acc_portfolio_refresh);
        refreshText = (CCITextView) mainViewParent.findViewById(R.id.cci_acc_portfolio_refresh_text);
        // Provider for the security info lookups made when a row expands.
        serviceProvider = MarketDataServiceFactory.getInstance().getMarketDataServiceProvider();
        return mainViewParent;
    }

    @Override
    public void onResponseFail(String errorMsg) {

        setProgress(false);
        if (CCConfig.isTablet()) {
            showErrorMessage();
        } else {
            errorTextLayout.setVisibility(View.VISIBLE);
            errorText.setText(errorMsg);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    @Override
    public void onResponseRecieve(final List<PortFolio> data, final Boolean lodeMore, final String securityAccNumber) throws Exception {
        this.securityAccNumber = securityAccNumber;
        if (data != null && data.size() > 0) {
            // Drops the response when the fragment is no longer attached to an activity.
            if (getActivity() == null) {
                return;
            }
            // Wraps each PortFolio in a fresh ValorisationVM, which resets the status lookup state
            // of every row.
            valorisationVMList = new ArrayList<>();
            for (PortFolio port : data) {
                ValorisationVM vValorisationVM = new ValorisationVM();
                vValorisationVM.setPortFolio(port);
                valorisationVMList.add(vValorisationVM);
            }
            // After a real-time refresh, only the adapter is rebuilt and real-time data restarted;
            // footers, counters and cards are left as they were.
            if (Config.getInstance().isRealTimePortfolio() && initialRequest) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The adapter receives the current sort field and mode along with the
                        // account number and this fragment.
                        adapter = new ValorisationListAdapter(valorisationVMList, getContextActivity(), getActivity()
                                , AccountsValorisationWidget.this.securityAccNumber,AccountsValorisationWidget.this,  getSortFiled(), getSortMode());
                        adapter.setAdapterListener(new ValorisationListAdapter.AdapterListener() {
                            @Override
                            public void onAlertIconClick(PortfolioListVM.MifidAlertType alertType) {
                                showWarningDialog(alertType);
                            }

                            @Override
                            public void onListUpdate(List<ValorisationVM> updatedList) {
                                // On tablets a list update redraws the cards from
                                // valorisationVMList, sized by the measured width of the scroll
                                // view parent, which must be a LinearLayout for the cast.
                                if (CCConfig.isTablet()) {
                                    int parentWidth = ((LinearLayout) scrollView.getParent()).getMeasuredWidth();
                                    cardViewLayout.removeAllViews();
                                    cardViewLayout.setAdapter(valorisationVMList, parentWidth);
                                }
                            }

                            @Override
                            public void onProtectionButtonClick(ValorisationVM valorisationVMItem) {
                                handleProtectionButtonClick(valorisationVMItem);
                            }
                        });
                        listView.setAdapter(adapter);
                        // Starts the real-time quote fetch for the new adapter.
                        adapter.realTimeDataCall();
                    }
                });

            } else {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter = new ValorisationListAdapter(valorisationVMList, getContextActivity(), getActivity()
                                , AccountsValorisationWidget.this.securityAccNumber,AccountsValorisationWidget.this,  getSortFiled(), getSortMode());
                        adapter.setAdapterListener(new ValorisationListAdapter.AdapterListener() {
                            @Override
                            public void onAlertIconClick(PortfolioListVM.MifidAlertType alertType) {
                                showWarningDialog(alertType);
                            }

                            @Override
                            public void onListUpdate(List<ValorisationVM> updatedList) {
                                if (CCConfig.isTablet()) {
                                    int parentWidth = ((LinearLayout) scrollView.getParent()).getMeasuredWidth();
                                    cardViewLayout.removeAllViews();
                                    cardViewLayout.setAdapter(valorisationVMList, parentWidth);
                                }
                            }

                            @Override
                            public void onProtectionButtonClick(ValorisationVM valorisationVMItem) {
                                handleProtectionButtonClick(valorisationVMItem);
                            }
                        });

                        listView.setAdapter(adapter);
                        // Kept in count after the adapter is set.
                        count = adapter.getGroupCount();
                        // lodeMore decides both footers: true shows the load-more buttons and
                        // bumps counter, false hides them.
                        if (lodeMore.equals(true)) {
                            voirButton.setVisibility(View.VISIBLE);
                            counter += 1;
                            if (CCConfig.isTablet()) {
                                voirButtonGrid.setVisibility(View.VISIBLE);
                            }
                        } else {
                            voirButton.setVisibility(View.GONE);
                            if (CCConfig.isTablet()) {
                                voirButtonGrid.setVisibility(View.GONE);
                            }
                        }
                        Logger.e(TAG, "" + adapter.getGroupCount());
                        // Tablets rebuild the card layout on every response and stack it above the
                        // grid footer inside the scroll view.
                        if (CCConfig.isTablet()) {                            
                            scrollChild.setOrientation(LinearLayout.VERTICAL);
                            cardViewLayout = new CustomCardViewLayout(getActivity(), securityAccNumber);
                            int parentWidth = ((LinearLayout) scrollView.getParent()).getMeasuredWidth();
                            cardViewLayout.setAdapter(
                                    valorisationVMList,
                                    parentWidth);

                            cardViewLayout.setAdapterListener(new ValorisationListAdapter.AdapterListener() {
                                @Override
                                public void onProtectionButtonClick(ValorisationVM valorisationVMItem) {

                                }
                                @Override
                                public void onAlertIconClick(PortfolioListVM.MifidAlertType alertType) {
                                    showWarningDialog(alertType);
                                }

                                @Override
                                public void onListUpdate(List<ValorisationVM> updatedList) {

                                }
                            });

                            // scrollChild and scrollView are emptied first because each view can
                            // have only one parent, and cards and footer are re-added on every
                            // response.
                            scrollChild.removeAllViews();
                            scrollChild.addView(cardViewLayout);
                            scrollChild.addView(footerViewGrid);
                            scrollView.removeAllViews();
                            scrollView.addView(scrollChild);
                            // Shows the pane for the current mode, or progress while the base
                            // class STATUS is not STOPPED.
                            showView(currentViewMode);
                        } else {
                            // Phones have no card pane; they show the list and hide the overlay.
                            hideLodingProgress();
                        }
                    }
                });
            }
        } else {
            // Null or empty data clears the adapter rows and the tablet cards, hides progress and
            // reports the no-data text through onResponseFail.
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (adapter != null && adapter.getListItems() != null) {
                            adapter.getListItems().clear();
                            adapter.notifyDataSetChanged();
                            voirButton.setVisibility(View.GONE);
                        }
                        if (CCConfig.isTablet()) {
                            if (scrollChild != null) {
                                scrollChild.removeAllViews();
                            }
                        }

                        hideLodingProgress();
                        onResponseFail(getActivity().getResources().getString(R.string.cci_portfolio_no_data));
                    }
                });

            }
        }
    }

    /**
     * Shared request path for header sorts, submit, reset, paging, refresh and events. Tablets
     * flip to the progress pane; phones hide the list and show the overlay until
     * hideLodingProgress runs.
     */
    private void sendRequestFilter(boolean refreshFilterData) {
        if (networkAvailable()) {
            if (CCConfig.isTablet()) {
                showProgress();
            } else {
                listView.setVisibility(View.GONE);
                setProgress(true);
            }
            // The flag tells the base class whether the filter lists should be refreshed as well;
            // only the non-real-time refresh passes true.
            requestForFilterValorisationData(refreshFilterData);
        } else {
            CCUtils.showError(getActivity().getApplicationContext(),
                    getActivity().getString(R.string.CCITx_cci_networkconnectionerrormsg));
        }
    }

    @Override
    public void onEvent(ShellEvent event) {
        // Handles two shell events, each taking the account number from its bundle and requesting
        // data again.
        String eventName = event.getEventName();    

        // Arrival from the demo module resets the sort to the default field in ascending mode (0)
        // and keeps the current offset.
        if (null != eventName && (eventName.equals("module.demo.demoToPortfolio"))) {
            if (event.getBundle().getSerializable("PORTFOLIOSECURITYACCOUNTNO") != null) {
                setAccountNo(event.getBundle().getSerializable("PORTFOLIOSECURITYACCOUNTNO").toString());
            }
            setSortFiled(TxConstants.UniqueModuleId.PORTFOLIOSORTITEM);
            setSortMode(0);
            if (networkAvailable()) {
                sendRequestFilter(false);
            } else {
                CCUtils.showError(getActivity().getApplicationContext(),
                        getActivity().getString(R.string.CCITx_cci_networkconnectionerrormsg));
            }
        } else if (null != eventName && (eventName.equalsIgnoreCase("event.accout.accountheader.accountno"))) {

            if (event.getBundle().getSerializable("ACCOUNT_NO") != null) {
                setAccountNo(event.getBundle().getSerializable("ACCOUNT_NO").toString());
            }
            offsetValue = Integer.parseInt(TxConstants.UniqueModuleId.OrderOffsetValue);
            setOffsetValue(offsetValue);

            if (networkAvailable()) {
                categoryfilterResponse = getCategoryfilterResponse();
                depositcompanyResponse = getdepositcompanyResponse();
                initialRequest= false;
                sendRequestFilter(false);
            } else {
                CCUtils.showError(getActivity().getApplicationContext(),
                        getActivity().getString(R.string.CCITx_cci_networkconnectionerrormsg));
            }
        }
    }

    /**
     * Wires the tablet list/card view toggle buttons.
     */
    private void onToggleButtonSelection() {
        // Phones have no toggle buttons or reset button, so nothing is wired there.
        if (CCConfig.isTablet()) {
            final ToggleButton gridViewSelectorButton = (ToggleButton) mainViewParent.findViewById(R.id.val_image_list_button);
            final ToggleButton cardViewSelectorButton = (ToggleButton) mainViewParent.findViewById(R.id.val_image_grid_button);
            View.OnClickListener tabletAccountValorisationToggleButtonListener = new View.OnClickListener() {
                @Override
                public void onClick(final View view) {

                    int viewId = ((ToggleButton) view).getId();
                    // The button held in gridViewSelectorButton has the list id
                    // val_image_list_button, so this branch handles the list toggle.
                    if (viewId == R.id.val_image_list_button) {
                        hideSortingSelector();
                        showFilteringSelector();
                        // Coming from card mode: shows the header row, unchecks the card toggle
                        // and sets the category header text according to filtering.
                        if (currentViewMode == ViewModes.CARD_VIEW) {
                            mainViewParent.findViewById(R.id.valorization_header_layout_id).setVisibility(View.VISIBLE);
                            currentViewMode = ViewModes.LIST_VIEW;
                            // Selector buttons.
                            cardViewSelectorButton.setChecked(false);
                            if (Config.getInstance().isFilterEnable()) {
                                showFilteringSelector();
                                categorysecurity.setText(getResources().getString(R.string.cci_val_category));
                            } else {
                                hideFilteringSelector();
                                categorysecurity.setText(getResources().getString(R.string.cci_val_securityplace));
                            }
                            showView(currentViewMode);
                        } else {
                            // Switch selector buttons.
                            gridViewSelectorButton.setChecked(true);
                            // Already in list mode: clicking a ToggleButton flips its checked
                            // state, so the list toggle was set back to checked just above and
                            // only the header text is refreshed.
                            if (Config.getInstance().isFilterEnable()) {
                                showFilteringSelector();
                                categorysecurity.setText(getResources().getString(R.string.cci_val_category_header_text));
                            } else {
                                hideFilteringSelector();
                                categorysecurity.setText(getResources().getString(R.string.cci_val_securityplace));
                            }
                        }

                        // With filtering on, submit comes back, and so does reset when a submit
                        // had made it visible, in which case the date line is hidden.
                        if (Config.getInstance().isFilterEnable()) {
                            btnSubmit.setVisibility(View.VISIBLE);
                            if (isReinitializeVisible) {
                                resetButton.setVisibility(View.VISIBLE);
                                dateText.setVisibility(View.GONE);
                            }
                        }

                    } else {
                        // Card toggle: shows the sort dropdown and hides the filters, as card mode
                        // sorts through the dropdown.
                        showSortingSelector();
                        hideFilteringSelector();
                        // Coming from list mode: hides the header row and unchecks the list
                        // toggle; an already selected card toggle is just set back to checked.
                        if (currentViewMode == ViewModes.LIST_VIEW) {
                            mainViewParent.findViewById(R.id.valorization_header_layout_id).setVisibility(View.GONE);
                            currentViewMode = ViewModes.CARD_VIEW;
                            showSortingSelector();
                            hideFilteringSelector();
                            
                            // Switch selector buttons.
                            gridViewSelectorButton.setChecked(false);
                            showView(currentViewMode);
                        } else {
                            cardViewSelectorButton.setChecked(true);
                            showSortingSelector();
                            hideFilteringSelector();
                        }
                        // Submit and reset only apply to list filters, so card mode hides them.
                        resetButton.setVisibility(View.GONE);
                        btnSubmit.setVisibility(View.GONE);
                    }
                }
            };

            // One listener serves both toggles and tells them apart by view id.
            gridViewSelectorButton.setOnClickListener(tabletAccountValorisationToggleButtonListener);
            cardViewSelectorButton.setOnClickListener(tabletAccountValorisationToggleButtonListener);
            resetButton.setOnClickListener(listenerForReset);
            showListView();
        }
    }

    @Override
    public void onPause() {
        // Stops the live queries of the adapter and the card layout before the fragment pauses;
        // either may still be null if no response has arrived.
        if (adapter != null) {
            adapter.stopQuery();
        }
        if (cardViewLayout != null) {
            cardViewLayout.stopQuery();
        }
        super.onPause();
    }

    /**
     * A null alert type is ignored; the two known types open their warning dialogs, and any other
     * type is only logged.
     */
    private void showWarningDialog(PortfolioListVM.MifidAlertType alertType) {
        if (alertType == null) {
            return;
        }

        switch (alertType) {
            case NON_LIQUID_VALUE: {
                PortfolioErrorDialogHelper.showNonLiquidValueWarningDialog(getActivity(), onPositiveClickListener);
                break;
            }
            case FALLEN_VALUE: {
                PortfolioErrorDialogHelper.showFallenValueWarningDialog(getActivity(), onPositiveClickListener);
                break;
            }
            default: {
                Logger.i(TAG, "Alert icon click listener : alertType is " + alertType.getValue() + ". Invalid or default case");
            }
        }
    }

    /**
     * Shared by both warning dialogs; the positive button only closes the dialog.
     */
    public DialogInterface.OnClickListener onPositiveClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    };

    /**
     * Shows the filter label and both filter controls, which the tablet views bound in
     * onViewCreated must provide.
     */
    private void showFilteringSelector() {
        filterLabel.setVisibility(View.VISIBLE);
        categoryFilter.setVisibility(View.VISIBLE);
        deptFilter.setVisibility(View.VISIBLE);
    }

    private void hideFilteringSelector() {
        filterLabel.setVisibility(View.GONE);
        categoryFilter.setVisibility(View.GONE);
        deptFilter.setVisibility(View.GONE);
    }

    private void showSortingSelector() {
        sortingLabel.setVisibility(View.VISIBLE);
        sortingIndicator.setVisibility(View.VISIBLE);
    }

    /**
     * Uses INVISIBLE rather than GONE, so the sort controls keep their space in the layout while
     * hidden.
     */
    private void hideSortingSelector() {
        sortingLabel.setVisibility(View.INVISIBLE);
        sortingIndicator.setVisibility(View.INVISIBLE);
    }

    public void setDateText(String datetext) {
        dateText.setText(datetext);
    }

    /**
     * The overlay lives in the main layout. On phones showing it also hides the error layout, so a
     * new load replaces an earlier empty-data message.
     */
    public void setProgress(boolean show) {
        if (show) {
            mainViewParent.findViewById(R.id.val_loading_progress_parent).setVisibility(View.VISIBLE);
            if (!CCConfig.isTablet()) {
                errorTextLayout.setVisibility(View.GONE);
            }
        } else {
            mainViewParent.findViewById(R.id.val_loading_progress_parent).setVisibility(View.GONE);
        }
    }

    /**
     * Flipper child 1 is the list.
     */
    public void showListView() {
        viewFlipper.setDisplayedChild(1);
    }

    private void showCardView() {
        viewFlipper.setDisplayedChild(0);
    }

    /**
     * Does nothing once the fragment is detached; otherwise posts the switch to the progress pane
     * (child 2) to the UI thread.
     */
    private void showProgress() {
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    viewFlipper.setDisplayedChild(2);
                }
            });
        }
    }

    /**
     * Same guard and posting as showProgress, for the error pane (child 3).
     */
    private void showErrorMessage() {
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    viewFlipper.setDisplayedChild(3);
                }
            });
        }
    }

    /**
     * The parameter shadows the field of the same name. When the base class STATUS is STOPPED, the
     * pane is shown and an analytics action is recorded; otherwise progress is shown.
     */
    private void showView(ViewModes currentViewMode) {

        if (currentViewMode == ViewModes.LIST_VIEW) {
            if (STATUS == RequestStatus.STOPPED) {
                showListView();
                // Analytics Changes
                Map<String, Object> map = new Hashtable<String, Object>();
                map.put("VMC_NAME", "Portfolio");
                map.put("ELEMENT_NAME", "Portfolio");
                map.put("ACTION_NAME", "ListItemSelect");

                analyticsHook.trackAction(getActivity(), "tag", map);
            } else {
                showProgress();
            }
        } else {
            if (STATUS == RequestStatus.STOPPED) {
                showCardView();
                // Analytics Changes
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("VMC_NAME", "Portfolio");
                map.put("ELEMENT_NAME", "Portfolio");
                map.put("ACTION_NAME", "GridItemSelect");
                analyticsHook.trackAction(getActivity(), "tag", map);
            } else {
                showProgress();
            }
        }
    }

    /**
     * Switches panes from the field without checking STATUS and without analytics.
     */
    public void showView() {
        if (currentViewMode == ViewModes.LIST_VIEW) {
            viewFlipper.setDisplayedChild(1);
        } else {
            viewFlipper.setDisplayedChild(0);
        }
    }

    /**
     * Posts to the UI thread through getActivity, so it should only be reached while the fragment
     * is attached.
     */
    public void hideLodingProgress() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listView.setVisibility(View.VISIBLE);
                setProgress(false);
            }
        });

    }

    @Override
    public String getSelectedCategoryFilter() {
        return selectedCategoryFilter;
    }

    @Override
    public String getSelectedDepositFilter() {
        return selectedDepositFilter;
    }

    public void setSelectedCategoryFilter(String selectedCategoryFilter) {
        this.selectedCategoryFilter = selectedCategoryFilter;
    }

    public void setSelectedDepositFilter(String selectedDepositFilter) {
        this.selectedDepositFilter = selectedDepositFilter;
    }

     
    /**
     * The method returns whether mia request is enabled or not.
     */
    public boolean isMiaRequestEnabled(){
        // Starts true and is cleared by the first header sort; nothing else in this class sets it.
        return this.miaRequestEnabled;
    }

    public void setMiaRequestEnabled(boolean miaRequestEnabled) {
        this.miaRequestEnabled = miaRequestEnabled;
    }

 
    /**
     * Called when a status lookup fails. It shows a connection error and marks the row FAILURE
     * with its spinner hidden, so expanding the row again retries the lookup.
     */
    public void showSuspendedTradableStatusResponseError(final int groupPosition) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CCUtils.showConnectionError(
                            getString(R.string.CCITx_cci_unexpected_error_text),
                            getFragmentManager());

                    // The position is checked against the current list, since the list may have
                    // been replaced while the lookup ran.
                    if (valorisationVMList != null && groupPosition < valorisationVMList.size()) {
                        ValorisationVM valorisationListItem = valorisationVMList.get(groupPosition);
                        valorisationListItem.setQueryStatus(ValorisationVM.SuspendedTradableQueryStatus.FAILURE);
                        valorisationListItem.setHideProgressView(true);
                        adapter.notifyDataSetChanged();
                    }

                    // Tablets redraw the cards so the card view matches the updated rows.
                    if (CCConfig.isTablet()) {
                        int parentWidth = ((LinearLayout) scrollView.getParent()).getMeasuredWidth();
                        cardViewLayout.removeAllViews();
                            cardViewLayout.setAdapter(
                                    valorisationVMList,
                                    parentWidth);
                    }
                }
            });
        }
    }
    
    /**
     * Applies the received suspended/tradable status to the list item at the bundled position.
     * 
     * @param data
     */
    public void showSuspendedTradableStatus(Bundle data) {
        // Applies a lookup answer only when the bundle, the position and the row are still valid.
        if (data == null) {
            return;
        }

        int groupPosition = data.getInt(TAG_POSITION);
        if (valorisationVMList == null || groupPosition < 0 || groupPosition >= valorisationVMList.size()) {
            return;
        }

        // groupPosition is the index from the expand event. The answer is only applied while that
        // index still holds the security that was looked up.
        ValorisationVM valorisationListItem = valorisationVMList.get(groupPosition);
        // If the row at this index no longer holds the looked-up ISIN, for example after a new
        // response, the answer is dropped; a bundle without an ISIN skips this check.
        String requestedIsin = data.getString("isin");
        if (requestedIsin != null && (valorisationListItem.getPortFolio() == null
                || !requestedIsin.equals(valorisationListItem.getPortFolio().getSecurityCode()))) {
            return;
        }
        valorisationListItem.setIsSuspended(data.getInt("suspended"));
        valorisationListItem.setIsTradable(data.getInt("tradable"));
        // SUCCESS stops further lookups for this row on later expansions.
        valorisationListItem.setQueryStatus(ValorisationVM.SuspendedTradableQueryStatus.SUCCESS);
        valorisationListItem.setHideProgressView(true);
        adapter.notifyDataSetChanged();

        if (CCConfig.isTablet()) {
            int parentWidth = ((LinearLayout) scrollView.getParent()).getMeasuredWidth();
            cardViewLayout.removeAllViews();
            cardViewLayout.setAdapter(
                    valorisationVMList,
                    parentWidth);
        }
    }

    /**
     * Stops any earlier lookup, starts a security info request by ISIN and routes the answer or
     * the error back by group position.
     */
    public void getSecuritySuspendedOrTradableStatus(final int groupPosition, final String isinCode) {
        try {
            stopSuspendedTradableStatusTask();
            suspendedTradableStatusTask = serviceProvider.getSecurityInfo(isinCode, ServiceParams.SecurityCodeType.ISIN, new RequestCallback<SecurityInformation>() {

                            @Override
                            public void onError(MarketDataServiceException error) {
                                stopSuspendedTradableStatusTask();
                                showSuspendedTradableStatusResponseError(groupPosition);
                            }

                            @Override
                            public void onDataChanged(SecurityInformation data) {
                                // The task is stopped once an answer arrives; the ISIN is added to
                                // the bundle so showSuspendedTradableStatus can check that the row
                                // still matches.
                                stopSuspendedTradableStatusTask();
                                Bundle bundle = createSuspendedTradableDataBundle(groupPosition, data);
                                bundle.putString("isin", isinCode);
                                showSuspendedTradableStatus(bundle);

                            }
                        });

            if (suspendedTradableStatusTask != null) {
                suspendedTradableStatusTask.start();
            }

        } catch (Exception e) {
            showSuspendedTradableStatusResponseError(groupPosition);
        }

    }

    private void stopSuspendedTradableStatusTask() {
        if (suspendedTradableStatusTask != null) {
            suspendedTradableStatusTask.stop();
        }
    }

    /**
     * Packs the row index and the two status codes. A null SecurityInformation gives suspended 0
     * and tradable 1.
     */
    private Bundle createSuspendedTradableDataBundle(final int groupPosition, SecurityInformation securityInfo) {
        Bundle bundle = new Bundle();
        bundle.putInt(TAG_POSITION, groupPosition);

        int suspended = 0;
        int tradable = 1;
        if (securityInfo != null) {
            suspended = securityInfo.getIdSuspended();
            tradable = securityInfo.getIdIstradable();
        }
        bundle.putInt("suspended", suspended);
        bundle.putInt("tradable", tradable);

        return bundle;

    }

    /**
     * Makes the phone list visible again after sendRequestFilter hid it.
     */
    public void showSpListView() {
        listView.setVisibility(View.VISIBLE);
    }
}
