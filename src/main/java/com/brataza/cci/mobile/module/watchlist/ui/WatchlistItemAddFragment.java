/*
 * Adds the current security to one of the user's cloud watchlists, with a quantity, an amount of
 * fees and, when offered, an exchange to quote it on. On view creation the fragment wires its
 * widgets and loads the watchlists, either straight away or after fetching the default watchlist
 * id when none was preselected. The loaded list fills the paging selector, and the preselected
 * entry is scrolled to and selected. Exchange taps record marketposition, and a text watcher keeps
 * isquantValid in step with the quantity field. The validate button builds an add-item request
 * from the security, the chosen exchange and the fields; on success it shows a confirmation
 * fragment, and non-tradable instruments with a single watchlist are submitted without any tap.
 */
package com.brataza.cci.mobile.module.watchlist.ui;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.melretix.cci.tx.ui.widgets.CCIHorizontalSelectionScrollView;
import com.melretix.cbmd.widget.StateAwareLinearLayout;
import com.melretix.cbmd.widget.edittext.ClearableEditText;
import com.melretix.cci.mobile.module.core.CCConfig;
import com.melretix.cci.mobile.module.core.market.model.CCSecTypeEnum;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.utilities.CCUtils;
import com.melretix.cci.mobile.module.core.widgets.CCIButton;
import com.melretix.cci.mobile.module.core.widgets.CCKeyBoardStatus;
import com.melretix.cci.mobile.module.core.widgets.CCPagingScrollView;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback;
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.melretix.cci.mobile.module.mdservice.factory.ServiceFactory;
import com.melretix.core.analytics.Analytics;
import com.melretix.core.analytics.AnalyticsRegistry;
import com.melretix.formatter.date.DefaultDateFormatter;
import com.melretix.service.blacklist.model.CCIBlacklist;
import com.melretix.service.model.business.request.watchlist.CCIWatchlistRequestTypeEnum;
import com.melretix.service.model.business.request.watchlist.WatchlistBM;
import com.melretix.service.model.business.request.watchlist.WatchlistItemRequestBM;
import com.melretix.service.model.business.request.watchlist.WatchlistModelRequestBM;
import com.melretix.service.model.business.response.MarketSelectionResponseBM;
import com.melretix.service.model.business.response.watchlist.DefaultWatchListResponseBM;
import com.melretix.service.model.business.response.watchlist.WatchlistModelResponseBM;
import com.melretix.service.model.business.response.watchlist.WatchlistResponseBM;
import com.brataza.cci.mobile.module.watchlist.compositer.WatchlistCompositer;
import com.brataza.cci.mobile.module.watchlist.model.LocalWatchlistItem;
import com.brataza.cci.mobile.module.watchlist.model.WatchlistVM;
import com.brataza.cci.mobile.module.watchlist.ui.adapters.AddtoWatchlistSelectorAdapter;
import com.brataza.cci.mobile.module.watchlist.ui.adapters.MarketPlaceArrayAdapter;
import com.brataza.cci.mobile.module.watchlist.ui.smartphone.WatchlistConfirmationVMC;
import com.brataza.cci.mobile.module.watchlist.ui.widgets.AddItemWatchlistSelector;
import com.brataza.cci.mobile.module.watchlist.ui.widgets.CustomToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.apache.commons.lang.StringUtils;

import q0.m.a.s;

import com.melretix.service.helper.ServiceHelper;

/**
 * Reads security, selectedWatchlistId and the market selection start and stop calls from its base
 * class; none of them are declared here.
 */
public class WatchlistItemAddFragment extends WatchListItemAddModifyBaseFragment
{

    public static final String TAG = WatchlistItemAddFragment.class.getSimpleName();
    /**
     * Used as the fees value when the fees field is empty, as the prefilled quantity, and as the
     * digit put in front of a leading decimal separator.
     */
    public static final String ZERO = "0";

    /**
     * The exchange item currently drawn as selected, so the next tap on another item can return it
     * to its unselected state; it starts as the adapter's default item once market data arrives.
     */
    public StateAwareLinearLayout prevView;
    public ClearableEditText feesAmountEditText;
    public ClearableEditText quantityEditText;
    public CCIButton validerButton;
    public AddtoWatchlistSelectorAdapter watchlistSelectorAdapter;
    public ProgressBar progressBar;
    public AddItemWatchlistSelector ccPagingScrollView;
    /**
     * One instance is reused for every submission and never reset. A field that a submit does not
     * overwrite keeps its earlier value, for example the purchase quotation when the ask is zero,
     * or the nominal amount when the quantity is empty.
     */
    public final LocalWatchlistItem localWatchlistItem = new LocalWatchlistItem();
    public MarketPlaceArrayAdapter marketPlaceArrayAdapter;
    public RelativeLayout mainLayout;
    public ProgressBar mainProgress;
    public WatchlistCompositer watchlistCompositer;
    public LinearLayout cloudDependentLayout;
    public LinearLayout marketLinearlayout;
    /**
     * Set once in onCreateView from the security type. When false, the quantity check is skipped,
     * the cloud-dependent part of the form stays hidden, and a single watchlist is submitted
     * automatically.
     */
    public boolean instrumentTradable;
    /**
     * Tidies a decimal field when it loses focus. A trailing separator is dropped and a leading
     * one gets a zero in front, so ",5" becomes "0,5" and "12." becomes "12". The replace calls
     * for a leading separator act on every occurrence of the separator, not only the first one.
     */
    public final View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener()
    {
        @Override
        public void onFocusChange(View view, boolean hasFocus)
        {
            // Only a field that loses focus is tidied; gaining focus takes the keyboard branch
            // below.
            if (!hasFocus)
            {
                if (view instanceof ClearableEditText) {
                    ClearableEditText editTextField = (ClearableEditText) view;
                    String editText = editTextField.getText().toString();
                    if (editText != null) {
                        // Only one trailing separator is removed, so "12,," becomes "12,".
                        if (editText.endsWith(",")) {
                            editText = editText.substring(0, editText.length() - 1);
                        } else if (editText.endsWith(".")) {
                            editText = editText.substring(0, editText.length() - 1);
                        }

                        if (editText.startsWith(",")) {
                            editText = editText.replace(",", ZERO + ",");
                        } else if (editText.startsWith(".")) {
                            editText = editText.replace(".", ZERO + ".");
                        }
                        editTextField.setText(editText);
                    }
                }
            }
            else
            {
                // When either field gains focus, the keyboard is hidden for both fields and then
                // shown again for the activity.
                CCKeyBoardStatus.hideKeyBoard(quantityEditText);
                CCKeyBoardStatus.hideKeyBoard(feesAmountEditText);
                CCKeyBoardStatus.showKeyBoard(getActivity());
            }
        }
    };
    /**
     * Written only by the quantity text watcher and false until the quantity text first changes;
     * addSecurityToWatchlist reads it to accept or reject a tradable instrument.
     */
    public boolean isquantValid = false;
    /**
     * Stays -1 until onItemSelected copies the id of a chosen watchlist; it is sent as both the
     * item's and the request's watchlist id.
     */
    public long requestwatchListId = -1;
    public String watchlistname = "";
    /**
     * Index into marketPlaceArrayAdapter, updated by exchange taps. It stays 0 when the user never
     * taps, so the first exchange is used.
     */
    public int marketposition = 0;

    public Analytics analytics;
    /**
     * Set through showHeader before the view is created. It toggles the add-to-watchlist header on
     * phones only and is passed on to the confirmation fragment.
     */
    public boolean showHeader = true;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Both are fetched once per fragment creation and later used by the click handlers and by
        // the watchlist load.
        analytics = AnalyticsRegistry.INSTANCE.getAnalytics();
        watchlistCompositer = WatchlistCompositer.getInstance();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        View layout = inflater.inflate(R.layout.cci_watchlist_add_to_watchlist_view, container, false);
        // getSecurityType returns the unknown type when the security type is null, empty or not
        // numeric.
        instrumentTradable = CCUtils.isInstrumentTradable(getSecurityType());
        mainLayout = layout.findViewById(R.id.cci_watchlist_add_main_view);
        mainProgress = layout.findViewById(R.id.cci_watchlist_add_view_progress);
        // A tradable instrument shows the form at once. Otherwise the form is left as the layout
        // defines it until onLoadFinished or a load error makes it visible.
        if (instrumentTradable)
        {
            mainLayout.setVisibility(View.VISIBLE);
            mainProgress.setVisibility(View.GONE);
        }
        ccPagingScrollView = layout.findViewById(R.id.scroll_selector_list);

        if (CCConfig.isTablet())
        {
            // On tablets the selector gets the screen width divided by 1.1: a 1100 px wide display
            // gives 2200.0 / 2.2 = 1000 px.
            double x = getDisplayWidth() * 2.00;
            ccPagingScrollView.setDisplayWidth((int) (x / 2.20));
        }
        else
        {
            ccPagingScrollView.setDisplayWidth(getDisplayWidth());
        }

        CCIHorizontalSelectionScrollView horizontalSelectionScrollView = layout.findViewById(R.id.market_place__layout);
        validerButton = layout.findViewById(R.id.valider_button);
        CCIButton cancelButton = layout.findViewById(R.id.annuler_button);
        progressBar = layout.findViewById(R.id.progress);
        feesAmountEditText = layout.findViewById(R.id.fraisEditText);
        feesAmountEditText.setCustomTextColor(getResources().getColor(R.color.light_grey));
        quantityEditText = layout.findViewById(R.id.qauntEditText);
        quantityEditText.setCustomTextColor(getResources().getColor(R.color.light_grey));
        cloudDependentLayout = layout.findViewById(R.id.cloud_dependent_layout);
        marketLinearlayout = layout.findViewById(R.id.market_place__layout_linear_layout);

        // Shared by both edit fields; it adds ACTION_NAME only when the tapped view is the
        // quantity or the fees field.
        View.OnClickListener dummyTrackActionOnclickListener = new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Map<String, String> variables = ServiceHelper.mapOf("VMC_NAME", "Watchlist", "ELEMENT_NAME", "Watchlist");
                if (view.getId() == R.id.qauntEditText)
                {
                    variables.put("ACTION_NAME", "QuantityTextFieldTap");
                }
                else if (view.getId() == R.id.fraisEditText)
                {
                    variables.put("ACTION_NAME", "FeesTextFieldTap");
                }
                analytics.trackAction("tag", variables);
            }
        };

        // Runs before the text watcher below is attached, so the watcher does not see this
        // prefilled text.
        initializeQuantityEditText();

        quantityEditText.setOnClickListener(dummyTrackActionOnclickListener);
        feesAmountEditText.setOnClickListener(dummyTrackActionOnclickListener);

        quantityEditText.setOnFocusChangeListener(focusChangeListener);
        feesAmountEditText.setOnFocusChangeListener(focusChangeListener);

        // The small progress bar stays visible until the watchlists load (onLoadFinished) or the
        // load fails.
        progressBar.setVisibility(View.VISIBLE);

        cancelButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Cancel records the analytics action, hides the keyboard for both fields, then
                // sends the cancel event with an empty bundle.
                onButtonClick(false);
                CCKeyBoardStatus.hideKeyBoard(quantityEditText);
                CCKeyBoardStatus.hideKeyBoard(feesAmountEditText);
                ServiceHelper.sendEvent("event.snapshot.addtowatchlist.cancel", new Bundle());
            }
        });

        // Tablets show four watchlists and four exchanges per page, phones show two; the header
        // toggle applies only on phones.
        if (CCConfig.isTablet())
        {
            ccPagingScrollView.setItemsPerPage(4);
            horizontalSelectionScrollView.setItemsPerPage(4);
        }
        else
        {
            ccPagingScrollView.setItemsPerPage(2);
            horizontalSelectionScrollView.setItemsPerPage(2);
            if (showHeader)
            {
                layout.findViewById(R.id.add_to_wl_layout).setVisibility(View.VISIBLE);
            }
            else
            {
                layout.findViewById(R.id.add_to_wl_layout).setVisibility(View.GONE);
            }

        }

        // Starts with no data; onDataChange fills it when market selection results arrive.
        marketPlaceArrayAdapter = new MarketPlaceArrayAdapter(getActivity(), null);
        horizontalSelectionScrollView.setAdapter(marketPlaceArrayAdapter);

        horizontalSelectionScrollView.setOnItemClickListener((parent, view, position) -> {
            Map<String, String> variables = ServiceHelper.mapOf("VMC_NAME", "Watchlist", "ELEMENT_NAME", "Watchlist");
            variables.put("ACTION_NAME", "WatchlistExchangeTap");
            analytics.trackAction("tag", variables);

            // The tapped exchange is moved to state 1 together with its labels; a different item
            // that was selected before goes to state 2.
            marketposition = position;
            StateAwareLinearLayout currentView = (StateAwareLinearLayout) view;
            currentView.changeState(1);
            changeTextColor(currentView, 1);
            // The identity check keeps a second tap on the same item from being switched back to
            // state 2 right after it was selected.
            if (prevView != null && prevView != currentView)
            {
                prevView.changeState(2);
                changeTextColor(prevView, 2);
            }
            prevView = currentView;
        });

        quantityEditText.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count)
            {

            }

            @Override
            public void afterTextChanged(final Editable s)
            {
                // Reads the field's full text rather than the Editable argument and normalises a
                // copy for parsing; the field itself is not changed.
                String quanit = quantityEditText.getText().toString();

                // Commas become dots and a leading dot gets a zero, so ",5" turns into "0.5" and
                // parses as 0.5 (valid), while "-3" parses but is negative (invalid).
                if (quanit.contains(","))
                {
                    quanit = quanit.replace(",", ".");
                }
                if (quanit.startsWith("."))
                {
                    quanit = "0" + quanit;
                }
                if (quanit.endsWith("."))
                {
                    quanit = ServiceHelper.append(quanit, 0);
                }

                // An empty quantity, or a negative one, is invalid. Zero counts as valid. Text
                // that is still not a number, such as "1.2.3" or "-", is invalid too.
                try
                {
                    if ((quanit.length() <= 0) || (Double.valueOf(quanit) < 0))
                    {
                        isquantValid = false;
                    }
                    else
                    {
                        isquantValid = true;
                    }
                }
                catch (NumberFormatException e)
                {
                    isquantValid = false;
                }

            }

            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after)
            {

            }
        });

        // Tapping a watchlist records the analytics action and then selects that watchlist, which
        // also clears both input fields.
        ccPagingScrollView.setOnItemClickListener(new CCPagingScrollView.OnItemClickListener()
        {
            @Override
            public void onItemClick(final CCPagingScrollView parent, final View view, final int position)
            {
                Map<String, String> variables = ServiceHelper.mapOf("VMC_NAME", "Watchlist", "ELEMENT_NAME", "AddToWatchlist");
                variables.put("ACTION_NAME", "WatchlistItemTap");
                analytics.trackAction("tag", variables);

                onItemSelected(position);
            }
        });

        validerButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The button is disabled before submitting so a second tap cannot send another
                // request while one is pending. It is enabled again on an invalid quantity, on
                // unparsable fees, and when the request reports an error or succeeds.
                validerButton.setEnabled(false);
                onButtonClick(true);
                addSecurityToWatchlist();
                CCKeyBoardStatus.hideKeyBoard(quantityEditText);
                CCKeyBoardStatus.hideKeyBoard(feesAmountEditText);
            }

        });

        // -1 means no watchlist was preselected, so the default watchlist id is fetched first and
        // the watchlist load follows it.
        if (selectedWatchlistId == -1)
        {
            requestDefaultWatchListId();
        }
        else
        {
            requestForCloudWatchlists();
        }
        return layout;
    }

    /**
     * Currencies and indices start with a quantity of "0", with the cursor placed after it.
     */
    private void initializeQuantityEditText() {
        int securityType = getSecurityType();
        if (isCurrencyType(securityType) || isIndicesType(securityType)) {
            quantityEditText.changeText(ZERO);
            quantityEditText.setSelection(quantityEditText.getText().length());
        }
    }

    private boolean isIndicesType(final int securityType) {
        //Indices get a default quantity of 0, see #initializeQuantityEditText()
        return securityType == CCSecTypeEnum.SECURITY_TYPE_INDICE.getIndex();
    }

    private boolean isCurrencyType(final int securityType) {
        //Currencies get a default quantity of 0, see #initializeQuantityEditText()
        return securityType == CCSecTypeEnum.SECURITY_TYPE_CURRENCY.getIndex();
    }

    /**
     * Each fallback to the unknown type is logged with its reason; a value that parses is returned
     * even if it matches no enum entry.
     */
    private int getSecurityType() {
        int securityTypeID = CCSecTypeEnum.SECURITY_TYPE_UNKNOWN.getIndex();
        if(security != null) {
            String securityTypeStr = security.getSecurityType();
            if (securityTypeStr != null && !securityTypeStr.isEmpty()) {
                try {
                    securityTypeID = Integer.parseInt(securityTypeStr);
                } catch (NumberFormatException e) {
                    LogProvider.logger.e(TAG, "getSecurityType: parse error. securityType is " + securityTypeStr);
                }
            } else {
                LogProvider.logger.e(TAG, "getSecurityType: securityType is " + (securityTypeStr == null ? "null" : "empty"));
            }
        } else {
            LogProvider.logger.e(TAG, "getSecurityType: security is null");
        }
        return securityTypeID;
    }

    /**
     * Applies the same state to the seven labels of one exchange item, so the item layout must
     * contain every one of these ids.
     */
    private void changeTextColor(StateAwareLinearLayout currentView, final int state) {
        CCITextView marketNameText = currentView.findViewById(R.id.exchange_name);
        CCITextView marketValueText = currentView.findViewById(R.id.cours);
        CCITextView marketQuantityText = currentView.findViewById(R.id.exchange_rate);
        CCITextView marketBuyText = currentView.findViewById(R.id.buy_rate);
        CCITextView marketSellText = currentView.findViewById(R.id.sell_rate);
        CCITextView marketBuyHeaderText = currentView.findViewById(R.id.cci_watchlist_stockexchange_buy_header);
        CCITextView marketSellHeaderText = currentView.findViewById(R.id.cci_watchlist_stockexchange_sell_header);

        marketNameText.changeState(state);
        marketValueText.changeState(state);
        marketQuantityText.changeState(state);
        marketBuyText.changeState(state);
        marketSellText.changeState(state);
        marketBuyHeaderText.changeState(state);
        marketSellHeaderText.changeState(state);
    }

    /**
     * Returns the width in pixels of the activity's default display; it needs the fragment to be
     * attached to an activity.
     */
    private int getDisplayWidth()
    {
        Display display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    /**
     * Replaces the exchange list and takes the adapter's default item as the selected one, so the
     * first tap on another exchange resets that default.
     */
    @Override
    public void onDataChange(List<MarketSelectionResponseBM> marketSelectionResponseBMList)
    {
        marketPlaceArrayAdapter.updateData(marketSelectionResponseBMList);
        prevView = marketPlaceArrayAdapter.getDefaultCciLinearLayout();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Paired with the start call in onResume, so the market selection request is started and
        // stopped together with the fragment's resumed state.
        stopMarketSelectionRequest();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        startMarketSelectionRequest();
    }

    /**
     * Builds and sends the add-item request. The security code, currency, exchange and purchase
     * quotation come from the selected exchange when one exists and fall back to the security's
     * own values; the fees and the quantity come from the fields.
     */
    private void addSecurityToWatchlist()
    {
        // A tradable instrument needs a valid quantity. A non-tradable one is always accepted,
        // whatever the quantity field holds.
        if ((!instrumentTradable) || (isquantValid))
        {
            localWatchlistItem.setSecurityName(security.getName());

            // The purchase date is the current moment, formatted in the device's default time
            // zone.
            Date date = Calendar.getInstance().getTime();
            String dateString = DefaultDateFormatter.INSTANCE.format(date, TimeZone.getDefault());

            localWatchlistItem.setPurchaseDate(dateString);

            // The notation id wins. An ISIN is used only when it is non-empty and not "n.a." or
            // "nc" (case ignored). If neither applies, the code fields keep their previous values.
            if (security.getIdNotation() != null)
            {
                localWatchlistItem.setSecurityCode(security.getIdNotation());
                localWatchlistItem.setSecurityCodeType("ID_NOTATION");
            }
            else if (security.getIsin() != null
                    && !security.getIsin().equalsIgnoreCase("n.a.")
                    && !security.getIsin().equalsIgnoreCase("nc")
                    && !StringUtils.isEmpty(security.getIsin()))
            {
                localWatchlistItem.setSecurityCode(security.getIsin());
                localWatchlistItem.setSecurityCodeType("ISIN");
            }
            if (isquantValid || !instrumentTradable)
            {
                // Empty fees count as "0" and a comma counts as the decimal point, so "2,5" is
                // sent as 2.5. Text that still does not parse stops the submit with nothing sent.
                String fees = feesAmountEditText.getText().toString();
                if (!fees.isEmpty())
                {
                    if (fees.contains(","))
                    {
                        fees = fees.replace(",", ".");
                    }
                }
                else
                {
                    fees = ZERO;
                }
                try
                {
                    localWatchlistItem.setFeesAmount(Double.parseDouble(fees));
                }
                catch (NumberFormatException e)
                {
                    LogProvider.logger.e(TAG, "Error on parsing fees value", e);
                    validerButton.setEnabled(true);
                    return;
                }
                // Sent as -1 when no watchlist has been selected yet.
                localWatchlistItem.setWatchlistId(requestwatchListId);
                // With exchanges loaded, the item at marketposition supplies the values; an
                // exchange's notation id replaces the code chosen above.
                if (marketPlaceArrayAdapter != null && marketPlaceArrayAdapter.getCount() > 0)
                {
                    MarketSelectionResponseBM marketSelectionBM = marketPlaceArrayAdapter.getItem(marketposition);
                    if (marketSelectionBM.getIdNotation() != null)
                    {
                        localWatchlistItem.setSecurityCode(marketSelectionBM.getIdNotation());
                        localWatchlistItem.setSecurityCodeType("ID_NOTATION");
                    }
                    // When the exchange has no currency, the security's currency and home market
                    // are used. The market-code check below can then set the exchange id again.
                    if (marketSelectionBM.getCurrency() != null && marketSelectionBM.getCurrency().length() > 0)
                    {
                        localWatchlistItem.setCurrency(marketSelectionBM.getCurrency());
                    }
                    else
                    {
                        localWatchlistItem.setCurrency(security.getCurrency());
                        localWatchlistItem.setStockExchangeId(security.getMarketHomeCode());
                    }
                    if (marketSelectionBM.getMarketCode() != null && marketSelectionBM.getMarketCode().length() > 0)
                    {
                        localWatchlistItem.setStockExchangeId(marketSelectionBM.getMarketCode());
                    }
                    else
                    {
                        // Without a market code, both the currency and the exchange id are taken
                        // from the security, which overrides a currency taken from the exchange
                        // just above.
                        localWatchlistItem.setCurrency(security.getCurrency());
                        localWatchlistItem.setStockExchangeId(security.getMarketHomeCode());
                    }
                    // A present ask is parsed. A zero ask, or one that does not parse, leaves the
                    // purchase quotation unchanged, and the security's quote is not consulted in
                    // that case.
                    String ask = marketSelectionBM.getAsk();
                    if (ask != null)
                    {
                        Double dAsk;
                        try
                        {
                            dAsk = Double.parseDouble(ask);
                            if(dAsk != 0) {
                                localWatchlistItem.setPurchaseQuotation(dAsk);
                            }
                        }
                        catch (NumberFormatException e)
                        {
                            LogProvider.logger.e(TAG, "Error on parsing ask value", e);
                        }
                    }
                    else if (security.getQuote() != null)
                    {
                        String quote = security.getQuote();
                        Double dQuote = null;
                        try
                        {
                            dQuote = Double.valueOf(quote);
                            localWatchlistItem.setPurchaseQuotation(dQuote);
                        }
                        catch (Exception e)
                        {
                            // quote cannot be parsed, fall back to 1.0
                            localWatchlistItem.setPurchaseQuotation(1.0);
                        }
                    }
                    else
                    {
                        // no quote available, use 1.0 instead
                        localWatchlistItem.setPurchaseQuotation(1.0);
                    }
                }
                else if (security.getQuote() != null)
                {
                    // No exchanges are loaded, so the currency, the exchange id and the quotation
                    // all come from the security.
                    String quote = security.getQuote();
                    localWatchlistItem.setCurrency(security.getCurrency());
                    localWatchlistItem.setStockExchangeId(security.getMarketHomeCode());

                    Double dQuote = null;
                    try
                    {
                        dQuote = Double.valueOf(quote);
                        localWatchlistItem.setPurchaseQuotation(dQuote);
                    }
                    catch (Exception e)
                    {
                        // quote cannot be parsed, fall back to 1.0
                        localWatchlistItem.setPurchaseQuotation(1.0);
                    }
                }
                else
                {
                    // no quote available, use 1.0 instead
                    localWatchlistItem.setCurrency(security.getCurrency());
                    localWatchlistItem.setStockExchangeId(security.getMarketHomeCode());
                    localWatchlistItem.setPurchaseQuotation(1.0);
                }
                // The quantity is parsed the same way as the fees. When it is empty the nominal
                // amount keeps its earlier value.
                String quantity = quantityEditText.getText().toString();
                if (!quantity.isEmpty())
                {
                    if (quantity.contains(","))
                    {
                        quantity = quantity.replace(",", ".");
                    }
                    localWatchlistItem.setNominalAmount(Double.parseDouble(quantity));
                }

                // The request carries the watchlist id and name plus one item copied field by
                // field from localWatchlistItem.
                WatchlistBM watchlist = new WatchlistBM();
                watchlist.setId(requestwatchListId);
                watchlist.setName(watchlistname);

                WatchlistModelRequestBM watchlistBM = new WatchlistModelRequestBM();
                watchlistBM.setWatchlist(watchlist);
                WatchlistItemRequestBM watchlistItemBM = new WatchlistItemRequestBM();
                watchlistItemBM.setInstrumentId(localWatchlistItem.getSecurityCode());
                watchlistItemBM.setInstrumentIdType(localWatchlistItem.getSecurityCodeType());
                watchlistItemBM.setCurrency(localWatchlistItem.getCurrency());
                watchlistItemBM.setFeeAmount(localWatchlistItem.getFeesAmount());
                watchlistItemBM.setStockExchangeId(localWatchlistItem.getStockExchangeId());
                watchlistItemBM.setPurchaseQuotation(localWatchlistItem.getPurchaseQuotation());
                watchlistItemBM.setPurchaseDate(localWatchlistItem.getPurchaseDate());
                watchlistItemBM.setSecurityNominalAmount(localWatchlistItem.getNominalAmount());

                watchlistBM.setWatchlistItem(watchlistItemBM);
                watchlistBM.setCciWatchlistRequestType(CCIWatchlistRequestTypeEnum.ADD_WATCHLIST_ITEM);
                LogProvider.logger.e("request Model----", watchlistBM.toString());
                // The callbacks check isAdded and post their UI work through runOnUiThread, since
                // they change views and use the activity.
                ServiceFactory.getInstance().getWatchListServiceProvider().sendWatchlistRequest(watchlistBM, new RequestCallback<WatchlistModelResponseBM>()
                {
                    @Override
                    public void onError(final MarketDataServiceException exception)
                    {
                        // Shows an error toast and enables the button again only while the
                        // fragment is attached; the error is logged in either case.
                        if(isAdded()) {
                            getActivity().runOnUiThread(() -> {
                                CustomToast.show(CustomToast.ToastMode.ERROR, getActivity(), "Watchlist item not added, Please try again");
                                validerButton.setEnabled(true);
                            });
                        }
                        LogProvider.logger.e(TAG, "onError: ", exception);
                    }

                    @Override
                    public void onDataChanged(final WatchlistModelResponseBM watchlistModelResponseBM)
                    {
                        LogProvider.logger.e("requestDidSucceed-----", watchlistModelResponseBM.toString());
                        if(isAdded()) {
                            getActivity().runOnUiThread(() -> {
                                // The confirmation screen receives the watchlist name, its id
                                // under CCI_WATCHLIST_ADD_ID, and the same header flag as this
                                // screen.
                                WatchlistConfirmationVMC fragment = new WatchlistConfirmationVMC();
                                Bundle bundle = new Bundle();
                                bundle.putString("watchlistname", watchlistname);
                                bundle.putLong("CCI_WATCHLIST_ADD_ID", requestwatchListId);
                                fragment.setArguments(bundle);
                                fragment.showHeader(showHeader);
                                if(!instrumentTradable){
                                    getFragmentManager().d();
                                }
                                s ft = getFragmentManager().a();
                                ft.a(getId(), fragment, "WatchlistConfirmationVMC");
                                ft.a((String)null);
                                ft.a();
                                validerButton.setEnabled(true);
                            });
                        }
                    }
                });
            }
        }
        else
        {
            // A tradable instrument with an invalid quantity puts the quantity field into its
            // error state and enables the button again.
            quantityEditText.setErrorState(getString(R.string.cci_add_watchlist_error_invalid_quantity), true);
            validerButton.setEnabled(true);
        }
    }

    /**
     * True when no blacklist is available or its information does not contain "devicewatchlist".
     */
    public boolean hasUserRights()
    {
        final CCIBlacklist ccBlacklist = ServiceHelper.getBlacklist();
        return ccBlacklist == null || !ccBlacklist.getBlackListInformation().contains("devicewatchlist");

    }

    /**
     * Tracks the validate or cancel press with the same VMC and element names as the field taps.
     */
    private void onButtonClick(final boolean isValider)
    {
        Map<String, String> variables = ServiceHelper.mapOf("VMC_NAME", "Watchlist", "ELEMENT_NAME", "Watchlist");
        if (isValider)
        {
            variables.put("ACTION_NAME", "ValidateButtonPress");
        }
        else
        {
            variables.put("ACTION_NAME", "CancelButtonPress");
        }
        analytics.trackAction("tag", variables);
    }

    /**
     * Called for user taps and, through scrollToPosition, for the initial selection. It updates
     * the selected watchlist's id, name and highlight, and clears both fields.
     */
    private void onItemSelected(final int position)
    {
        if(!instrumentTradable){
            setCloudDependentLayoutVisibility();
        }
        else{
            // The exchange list is shown only when the ISIN is present and is not exactly "n.a."
            // (case-sensitive here); otherwise a toast says the default market will be used.
            if (security.getIsin() != null && !security.getIsin().equals("n.a.")) {
                marketLinearlayout.setVisibility(View.VISIBLE);
            } else {
                marketLinearlayout.setVisibility(View.GONE);
                Toast.makeText(getActivity(), "ISIN not available, Default market will be selected", Toast.LENGTH_SHORT).show();
            }
            cloudDependentLayout.setVisibility(View.VISIBLE);
        }

        // Without a loaded adapter the previous id and name are kept.
        if (watchlistSelectorAdapter != null && watchlistSelectorAdapter.getCount() > 0)
        {
            WatchlistVM vmCloud = watchlistSelectorAdapter.getItem(position);
            requestwatchListId = vmCloud.getWatchlistId();
            watchlistname = vmCloud.getName();
            watchlistSelectorAdapter.setSelectedPosition(position);
            watchlistSelectorAdapter.notifyDataSetChanged();
        }

        // Clearing the quantity triggers the text watcher, which turns isquantValid false because
        // the text is empty.
        feesAmountEditText.setText(StringUtils.EMPTY);
        quantityEditText.setText(StringUtils.EMPTY);
    }

    /**
     * Sends message 1 to a new Handler bound to the calling thread's looper, so
     * addSecurityToWatchlist runs on a later pass of that looper rather than right away.
     */
    private void callWatchlistConfirmation() {
        Handler handler = new Handler()
        {
            @Override
            public void handleMessage(final Message msg) {
                switch (msg.what) {
                    case 1:
                        addSecurityToWatchlist();
                        break;

                    default:
                        break;
                }

            }
        };
        handler.sendEmptyMessage(1); // for "auto confirmation", the handler will send this message to itself
    }

    /**
     * Tablets collapse the layout with GONE; phones use INVISIBLE, which keeps its space in the
     * layout.
     */
    private void setCloudDependentLayoutVisibility() {
        int visibility;
        if (CCConfig.isTablet()) {
            visibility = View.GONE;
        } else {
            visibility = View.INVISIBLE;
        }
        cloudDependentLayout.setVisibility(visibility);
    }

    /**
     * Builds a fresh adapter from the response, selects and scrolls to the preselected watchlist,
     * and hides the small progress bar.
     */
    private void onLoadFinished(WatchlistModelResponseBM watchlistBMCloud) {
        watchlistSelectorAdapter = new AddtoWatchlistSelectorAdapter(getContext(), new ArrayList<WatchlistVM>());
        for (WatchlistResponseBM watchlist : watchlistBMCloud.getWatchlists()) {
            WatchlistVM vm = new WatchlistVM(watchlist.getId(), watchlist.getName(), watchlist.getDescription());
            watchlistSelectorAdapter.add(vm);
        }

        // Resolved before the adapter is attached, so the highlight is already set when the
        // selector first draws.
        int selectedPosition = getSelectedIdPosition();
        watchlistSelectorAdapter.setSelectedPosition(selectedPosition);
        watchlistSelectorAdapter.notifyDataSetChanged();
        progressBar.setVisibility(View.GONE);
        ccPagingScrollView.setAdapter(watchlistSelectorAdapter);
        scrollToPosition(selectedPosition);

        // For a non-tradable instrument, a single watchlist is submitted at once. Otherwise the
        // form is shown with the cloud-dependent part hidden.
        if (!instrumentTradable)
        {
            if (watchlistSelectorAdapter.getCount() == 1)
            { // In case user has only one watchlist !
                callWatchlistConfirmation();
            } else {
                mainProgress.setVisibility(View.GONE);
                mainLayout.setVisibility(View.VISIBLE);
                setCloudDependentLayoutVisibility();
            }
        }
    }

    /**
     * Returns the first index whose id equals selectedWatchlistId, or 0 when nothing matches or
     * the list is empty. For example, ids [5, 9, 12] with 9 selected give 1.
     */
    private int getSelectedIdPosition() {
        for (int i = 0; i < watchlistSelectorAdapter.getCount(); i++) {
            if (watchlistSelectorAdapter.getItem(i).getWatchlistId() == selectedWatchlistId) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Both outcomes go on to load the watchlists. A successful response updates
     * selectedWatchlistId only if it is not null and the fragment is still attached.
     */
    private void requestDefaultWatchListId() {
        ServiceFactory.getInstance().getWatchListServiceProvider().getDefaultWatchList(StringUtils.EMPTY, new RequestCallback<DefaultWatchListResponseBM>() {
            @Override
            public void onError(final MarketDataServiceException e) {
                if (e != null) {
                    LogProvider.logger.e(TAG, "requestDefaultWatchListId getDefaultWatchList", e);
                }
                requestForCloudWatchlists();
            }

            @Override
            public void onDataChanged(final DefaultWatchListResponseBM defaultWatchListResponseBM) {
                if(isAdded()) {
                    if (defaultWatchListResponseBM != null) {
                        selectedWatchlistId = defaultWatchListResponseBM.getDefaultWatchlistId();
                    }
                    requestForCloudWatchlists();
                } else {
                    LogProvider.logger.e(TAG, "requestDefaultWatchListId onDataChanged: isAdded() failed");
                }
            }
        }).start();
    }

    /**
     * An error still reveals the form and hides both progress bars, but no selector adapter is
     * set. Data is used only while the fragment is attached.
     */
    private void requestForCloudWatchlists() {
        watchlistCompositer.getCloudWatchlists(new RequestCallback<WatchlistModelResponseBM>()
        {
            @Override
            public void onError(final MarketDataServiceException e)
            {
                LogProvider.logger.e(TAG, "requestForCloudWatchlists onError: ", e);
                if(isAdded()) {
                    getActivity().runOnUiThread(() -> {
                        progressBar.setVisibility(View.GONE);
                        mainProgress.setVisibility(View.GONE);
                        mainLayout.setVisibility(View.VISIBLE);
                    });
                }
            }

            @Override
            public void onDataChanged(final WatchlistModelResponseBM watchlistBMCloud)
            {
                if(isAdded()) {
                    onLoadFinished(watchlistBMCloud);
                } else {
                    LogProvider.logger.e(TAG, "requestForCloudWatchlists onDataChanged: isAdded() failed");
                }
            }
        });
    }

    /**
     * Scrolls the selector so the item at position starts at the left edge. It returns early for a
     * negative position or when the selector has no child layout, and in that case no item is
     * selected.
     */
    private void scrollToPosition(final int position)
    {
        if (position < 0)
        {
            return;
        }

        HorizontalScrollView scrollview = ccPagingScrollView;
        LinearLayout linearLayout = (LinearLayout) scrollview.getChildAt(0);

        if (linearLayout == null)
        {
            return;
        }

        int sum = 0;
        int childCount = linearLayout.getChildCount();
        // The offset is the sum of the layout widths of the items before position; with 540 px
        // items, position 2 gives 1080.
        for (int i = 0; i < childCount && i < position; i++)
        {
            View childItem = linearLayout.getChildAt(i);

            if (childItem != null)
            {
                sum += childItem.getLayoutParams().width;
            }
        }

        final int finalsum = sum;
        // Posted to the view's queue, so the scroll and the selection run after the current work
        // on that queue, once the new adapter has been attached.
        scrollview.post(new Runnable()
        {
            @Override
            public void run()
            {
                ccPagingScrollView.scrollTo(finalsum, 0);
                onItemSelected(position);
            }
        });

    }

    /**
     * Takes effect only if called before onCreateView, which reads the flag to show or hide the
     * phone header.
     */
    public void showHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }
}
