/*
 * Shows a horizontally scrolling selector of the stock exchanges available for one security in the
 * order mask, and reports the selected exchange's order types, expirations, quotation, rate and
 * currency to an OnExchangeListener. The exchange list arrives through stockExchangeListData or an
 * "event.ordermask.stockexchange.list" bus event. Both paths store the list, pick a default
 * position and build the adapter in onExchangeResponseRecieve. sendRequestWithIds then asks the
 * market-data provider about the usable exchange ids. Its callback builds
 * exchangeDetailsesResponse with one entry per exchange in list order, posts it on the event bus
 * and sends the order-book and header requests for the default exchange. Tapping an item later
 * repeats those requests for the tapped position.
 */
package com.brataza.cci.mobile.module.ordermask.ui.vmcs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jallanix.ssc.imb.sf.shell.sdk.models.ShellEvent;
import com.jallanix.ssc.imb.sf.shell.sdk.utils.SDKEventBus;
import com.melretix.cci.mobile.module.core.service.events.ExchangeAdapterEvent;
import com.melretix.cci.mobile.module.core.service.events.ExchangeDetails;
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback;
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityMarketInformation;
import com.melretix.cci.mobile.module.mdservice.task.Task;
import com.melretix.cci.tx.ui.config.CCConfig;
import com.melretix.cci.tx.ui.utils.CCUtils;
import com.melretix.cci.tx.ui.widgets.CCIHorizontalSelectionScrollView;
import com.melretix.cci.tx.ui.widgets.CCILinearLayout;
import com.melretix.cci.tx.ui.widgets.CCITextView;
import com.brataza.cci.mobile.module.mdservice.facade.MarketDataServiceProvider;
import com.brataza.cci.mobile.module.mdservice.factory.MarketDataServiceFactory;
import com.brataza.cci.mobile.module.ordermask.data.BaseVMC;
import com.brataza.cci.mobile.module.ordermask.data.ExchangeAdapter;
import com.brataza.cci.mobile.module.transaction.response.order.securityaccountdetail.SiiExpirations;
import com.brataza.cci.mobile.module.transaction.response.order.securityaccountdetail.SiiOrderTypes;
import com.brataza.cci.mobile.module.transaction.response.order.securityaccountdetail.SiiStockExchanges;
import com.brataza.cci.tx.service.logger.Logger;
import com.brataza.cci.tx.service.utilities.Config;

import fr.lorveto.android.common.cci.R;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import q0.m.a.s;

/**
 * @info: Displays StockExchange list.
 */
public class ExchangeViewfragment extends BaseVMC {

    // Declaration
    public static final String TAG = "ExchangeViewfragment";
    /**
     * Placeholder written into every ExchangeDetails field when the market response has no entry
     * for an exchange. In the click handler, an idNotation equal to it (ignoring case) counts as
     * missing.
     */
    public static final String EMPTY_STRING = "NA";
    /**
     * Index of the first exchange flagged as default, written by onEvent and
     * stockExchangeListData; it stays 0 when no entry carries the flag.
     */
    public int defaultExchangePosition = 0;
    public View mainView;
    public List<SiiStockExchanges> siiStockExchangeses;
    /**
     * Filled with "reqcodemarket" (the comma-joined usable ids) and "isin" by sendRequestWithIds.
     */
    public HashMap<String, Object> queryParameters = new HashMap<String, Object>();
    public List<String> exchangeIds;
    /**
     * sendRequestWithIds appends one id/name entry per exchange on each call and keeps the entries
     * from earlier calls.
     */
    public List<ExchangeDetails> exchangeDetailses = new ArrayList<ExchangeDetails>();

    public OrderBookFragment orderBookFragment;
    /**
     * True once the default order-book or header request has been handled for the current list. A
     * new list resets it to false so the next market response sends those requests again.
     */
    public boolean orderbookEvent = false;
    /**
     * Last position reported by the selector's item-change listener.
     */
    public int previousExchangePosition = 0;
    public CCITextView exchange_nodata;

    public String isinValue;
    public String repeatStockExchangeId;
    /**
     * Built from the market-data response with the same indexes as siiStockExchangeses. It is null
     * until the first response, which is why the click handler checks it before indexing.
     */
    public List<ExchangeDetails> exchangeDetailsesResponse;
    public ExchangeAdapter adapter;
    /**
     * Lets the repeat exchange id override the default selection on the first processed list only;
     * later lists fall back to the default flag.
     */
    public boolean isSetRepeatStockExchange = false;
    public boolean isRepeat = false;
    public OnExchangeListener onExchangeListener;
    public CCIHorizontalSelectionScrollView pagescrollExchangeSelector;
    /**
     * Current market-information request. It is stopped before a replacement is created and again
     * in onPause.
     */
    public Task securityMarketInfoTask;
    /**
     * Currently highlighted item. It is set to the adapter's default view when a list loads and to
     * each tapped item afterwards, so that the previous item can be switched back to state 2.
     */
    public CCILinearLayout prevExchange;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mainView = inflater.inflate(R.layout.cci_ordermask_exchange_fragment_view, container, false);
        pagescrollExchangeSelector = (CCIHorizontalSelectionScrollView) mainView.findViewById(R.id.ordermask_pagescroll_exchangeselector);
        exchange_nodata = (CCITextView) mainView.findViewById(R.id.cci_ordermask_exchange_nodata);
        // Tablets show four exchanges per page and phones show two.
        if (CCConfig.isTablet()) {
            pagescrollExchangeSelector.setItemsPerPage(4);
        } else {
            pagescrollExchangeSelector.setItemsPerPage(2);
        }
        pagescrollExchangeSelector.setOnItemChangeListener(new CCIHorizontalSelectionScrollView.OnItemChangeListener() {
            @Override
            public void onItemChange(int position) {
                // Both branches store the new position, so any position that differs from the
                // stored one is recorded.
                if (position > previousExchangePosition) {
                    previousExchangePosition = position;
                } else if (position < previousExchangePosition) {
                    previousExchangePosition = position;
                }
            }
        });
        // A new OrderBookFragment is created on every view creation and registered with
        // R.id.orderbook_frame. sendOrderBook, onExchangeV3Response and noMarketData call into
        // this instance.
        orderBookFragment = new OrderBookFragment();
        s transection = getFragmentManager().a();
        transection.a(R.id.orderbook_frame, orderBookFragment, null);
        transection.a();
        pagescrollExchangeSelector.setOnItemClickListener(new CCIHorizontalSelectionScrollView.OnItemClickListener() {
            @Override
            public void onItemClick(CCIHorizontalSelectionScrollView view, View itemView, int position) {

                // The tapped item and its text views switch to state 1. The previous item reverts
                // to state 2 unless the same item was tapped again.
                CCILinearLayout layout = (CCILinearLayout) itemView;
                layout.changeState(1);
                setColorChangeRec(layout, true);
                if (prevExchange != null) {
                    if (prevExchange != itemView) {
                        prevExchange.changeState(2);
                        setColorChangeRec(prevExchange, false);
                    }
                }
                prevExchange = layout;
                // A failure here, such as a list that has not loaded yet or a null listener, is
                // logged and does not stop the order-book and header steps below.
                try {
                    List<SiiOrderTypes> siiOrderTypes = getSiiStockExchangeses().get(position).getSiiOrderTypes();
                    List<SiiExpirations> siiExpirations =
                            getSiiStockExchangeses().get(position).getSiiExpirations();
                    onExchangeListener.onExchangeSetListener(siiOrderTypes,
                            getSiiStockExchangeses().get(position),
                            getExpirationTypeLable(siiExpirations));
                } catch (Exception e) {
                    Logger.e(TAG, "", e);
                }
                try {
                    // An order book is requested only for a usable id (not null, empty, "EMPTY" or
                    // "BST") whose market entry at this position has an idNotation other than
                    // "NA".
                    String stockExchangeId = getSiiStockExchangeses().get(position).getStockExchangeId();
                    if (stockExchangeId != null && stockExchangeId.length() != 0 && !stockExchangeId.equalsIgnoreCase("EMPTY") && !stockExchangeId.equalsIgnoreCase("BST")) {
                        String idNotation = null;
                        if (exchangeDetailsesResponse != null && exchangeDetailsesResponse.get(position) != null && exchangeDetailsesResponse.get(position).getIdNotation() != null && !exchangeDetailsesResponse.get(position).getIdNotation().equalsIgnoreCase(EMPTY_STRING)) {
                            idNotation = exchangeDetailsesResponse.get(position).getIdNotation();
                            sendOrderBook(idNotation);
                        }
                    }
                    List<SiiExpirations> siiExpirations = getSiiStockExchangeses().get(position).getSiiExpirations();
                    // Expirations are pushed only when the exchange has some and the
                    // validity-calendar option is off.
                    if (siiExpirations != null && siiExpirations.size() > 0 && !Config.getInstance().isValidityCalenderOption()) {
                        onExchangeListener.onExipirationChange(siiExpirations);
                    }

                    if (onExchangeListener != null) {
                        // Zero quotation, zero rate and "eur" are used for missing values. For
                        // example, an exchange with rate 1.1 and no quotation or currency reports
                        // (0, 1.1, "eur").
                        BigDecimal quot = new BigDecimal(BigInteger.ZERO);
                        BigDecimal rate = new BigDecimal(BigInteger.ZERO);
                        String currency = "eur";
                        if (getSiiStockExchangeses().get(position) != null) {
                            if (getSiiStockExchangeses().get(position).getExchangeRate() != null) {
                                rate = getSiiStockExchangeses().get(position).getExchangeRate();
                            }
                            if (getSiiStockExchangeses().get(position).getQuotation() != null) {
                                quot = getSiiStockExchangeses().get(position).getQuotation();
                            }
                            if (getSiiStockExchangeses().get(position).getCurrency() != null) {
                                currency = getSiiStockExchangeses().get(position).getCurrency();
                            }
                            onExchangeListener.onExchangeSelection(quot, rate, currency);
                            // For a usable id, the header request uses the idNotation with
                            // isNotation true, or a market-data error is reported when the
                            // idNotation is missing or "NA". Nothing happens if no market response
                            // has arrived yet. For an unusable id the ISIN is sent with isNotation
                            // false.
                            if (stockExchangeId != null && stockExchangeId.length() != 0 && !stockExchangeId.equalsIgnoreCase("EMPTY") && !stockExchangeId.equalsIgnoreCase("BST")) {
                                if (exchangeDetailsesResponse != null && exchangeDetailsesResponse.get(position) != null) {
                                    if (exchangeDetailsesResponse.get(position).getIdNotation() != null && !exchangeDetailsesResponse.get(position).getIdNotation().equalsIgnoreCase(EMPTY_STRING)) {
                                        onExchangeListener.sendOrderHeaderRequest(true, exchangeDetailsesResponse.get(position).getIdNotation());
                                    } else {
                                        onExchangeListener.onExchangeMarketDataError();
                                    }
                                }
                            } else {
                                if (getIsinValue() != null) {
                                    onExchangeListener.sendOrderHeaderRequest(false, getIsinValue());
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    Logger.e(TAG, "", e);
                }
            }
        });
        return mainView;
    }

    /**
     * Walks the view tree depth-first. Every non-group CCITextView gets state 1 when colorChange
     * is true and state 2 otherwise; other leaf views are left unchanged.
     */
    private void setColorChangeRec(ViewGroup group, boolean colorChange) {
        int childCount = group.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = group.getChildAt(i);
            if (view instanceof ViewGroup) {
                setColorChangeRec((ViewGroup) view, colorChange);
            } else if (view instanceof CCITextView) {
                int colorState = (colorChange) ? 1 : 2;
                CCITextView textView = (CCITextView) view;
                textView.changeState(colorState);
            }
        }
    }

    @Override
    public void onEvent(ShellEvent pEvent) {
        // Runs the same steps as stockExchangeListData, but leaves the repeat settings unchanged.
        // The list must be serialized as an ArrayList under "stock_exchange_list" because the
        // payload is cast to that type.
        if (pEvent.getEventName().equals("event.ordermask.stockexchange.list")) {
            setSiiStockExchangeses((ArrayList<SiiStockExchanges>) pEvent.getBundle().getSerializable("stock_exchange_list"));
            for (int i = 0; i < getSiiStockExchangeses().size(); i++) {
                if (getSiiStockExchangeses().get(i).isDefaultStockExchange()) {
                    defaultExchangePosition = i;
                    break;
                }
            }
            onExchangeResponseRecieve();
            // The reset comes after the adapter is built, so the next market response sends the
            // default order-book and header requests.
            orderbookEvent = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the running market-information request. A new one starts only through
        // sendMDRequestForMarketInfo.
        if (securityMarketInfoTask != null) {
            securityMarketInfoTask.stop();
        }
    }

    private void onExchangeResponseRecieve() {
        // Picks the first default-flagged position and gives the adapter a shallow copy of the
        // list, so the adapter holds its own list object with the same elements.
        int defaultExchange = getDefaultPostion();
        List<SiiStockExchanges> siiStockExchangeses = new ArrayList<SiiStockExchanges>();
        for (int i = 0; i < getSiiStockExchangeses().size(); i++) {
            siiStockExchangeses.add(getSiiStockExchangeses().get(i));
        }
        if (getActivity() != null) {
            // In repeat mode, the first list matches the repeat id ignoring case. For example,
            // [A(default), B, C] with repeat id "c" selects position 2. Without a match, the
            // default position stays.
            if (isRepeat() && !isSetRepeatStockExchange) {
                if (getRepeatStockExchangeId() != null) {
                    int position = 0;
                    for (SiiStockExchanges stockExchanges : siiStockExchangeses) {
                        // Entries with a null exchange id are skipped.
                        if (stockExchanges.getStockExchangeId() != null && stockExchanges.getStockExchangeId().equalsIgnoreCase(getRepeatStockExchangeId())) {
                            defaultExchange = position;
                            break;
                        }
                        position++;
                    }
                }
                // Set even when the repeat id is null or matches nothing, so the override is
                // attempted once only.
                isSetRepeatStockExchange = true;
            }
            if (getSiiStockExchangeses() != null) {
                // The adapter receives the id of the chosen exchange along with the list.
                adapter = new ExchangeAdapter(getActivity(), siiStockExchangeses, getSiiStockExchangeses().get(defaultExchange).getStockExchangeId());
            }

            // Expirations are reported on the calling thread, before the UI work below is posted.
            List<SiiExpirations> siiExpirations = getSiiStockExchangeses().get(defaultExchange).getSiiExpirations();
            if (siiExpirations != null && siiExpirations.size() > 0 && !Config.getInstance().isValidityCalenderOption()) {
                onExchangeListener.onExipirationChange(siiExpirations);
            }

            final int finalDefaultExchange = defaultExchange;
            // Attaching the adapter and reporting the selection run on the UI thread.
            // finalDefaultExchange carries the chosen position into the Runnable.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    pagescrollExchangeSelector.setAdapter(adapter);
                    // Starting from the adapter's default view lets the first tap un-highlight the
                    // preselected item.
                    prevExchange = adapter.getDefaultView();
                    List<SiiOrderTypes> siiOrderTypes = getSiiStockExchangeses().get(finalDefaultExchange).getSiiOrderTypes();
                    List<SiiExpirations> siiExpirations =
                            getSiiStockExchangeses().get(finalDefaultExchange).getSiiExpirations();
                    // Unlike the click handler, this call null-guards the expirations before
                    // deriving the GTD label.
                    onExchangeListener.onExchangeSetListener(siiOrderTypes,
                            getSiiStockExchangeses().get(finalDefaultExchange),
                            siiExpirations != null ? getExpirationTypeLable(siiExpirations) : null);
                    if (onExchangeListener != null) {
                        BigDecimal quot = new BigDecimal(BigInteger.ZERO);
                        BigDecimal rate = new BigDecimal(BigInteger.ZERO);
                        if (getSiiStockExchangeses().get(finalDefaultExchange) != null) {
                            if (getSiiStockExchangeses().get(finalDefaultExchange).getExchangeRate() != null) {
                                rate = getSiiStockExchangeses().get(finalDefaultExchange).getExchangeRate();
                            }
                            if (getSiiStockExchangeses().get(finalDefaultExchange).getQuotation() != null) {
                                quot = getSiiStockExchangeses().get(finalDefaultExchange).getQuotation();
                            }
                            String currency = "eur";
                            if (getSiiStockExchangeses().get(finalDefaultExchange).getCurrency() != null) {
                                currency = getSiiStockExchangeses().get(finalDefaultExchange).getCurrency();
                            }
                            onExchangeListener.onExchangeSelection(quot, rate, currency);
                        }
                    }
                }
            });
        }
    }

    /**
     * Returns the label of the last entry whose type equals "GTD" ignoring case, or null when
     * there is none. For example, [DAY, GTD(label X), GTD(label Y)] gives Y. An entry with a null
     * type throws.
     */
    private String getExpirationTypeLable(List<SiiExpirations> siiExpirations) {
        String expirationVlaue = null;
        for (SiiExpirations siiExpirations1 : siiExpirations) {
            if (siiExpirations1.getExpirationType().equalsIgnoreCase("GTD")) {
                expirationVlaue = siiExpirations1.getExpirationTypeLabel();
            }
        }
        return expirationVlaue;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a network connection, the no-data text is shown if the fragment is attached.
        // Otherwise the text is hidden with INVISIBLE, which keeps its layout space.
        if (!CCUtils.isNetworkAvailable()) {
            if (isAdded()) {
                noDataAvailable(getResources().getString(R.string.CCITx_cci_no_data));
            }
        } else {
            exchange_nodata.setVisibility(View.INVISIBLE);
        }

    }

    private void noDataAvailable(String error) {
        exchange_nodata.setText(error);
        exchange_nodata.setVisibility(View.VISIBLE);
    }

    /**
     * codeMarket is the comma-joined id list built in sendRequestWithIds. A disconnected provider
     * only shows a message; the request is still created and started.
     */
    private void sendMDRequestForMarketInfo(final String codeMarket, final String isin) {

        MarketDataServiceProvider marketDataServiceProvider = MarketDataServiceFactory.getInstance().getMarketDataServiceProvider();
        if (!marketDataServiceProvider.isConnected()) {
            noDataAvailable(getResources().getString(R.string.CCITx_cci_md_sever_n_a));
        }
        // Only one task is tracked, so any earlier request is stopped before it is replaced.
        if (securityMarketInfoTask != null) {
            securityMarketInfoTask.stop();
        }
        securityMarketInfoTask = marketDataServiceProvider.getSecurityMarketInformation(isin, codeMarket, new RequestCallback<List<SecurityMarketInformation>>() {
            @Override
            public void onError(MarketDataServiceException e) {
                Logger.e(TAG, "sendMDRequestForMarketInfo onError: " + e);
            }

            @Override
            public void onDataChanged(List<SecurityMarketInformation> data) {
                // A null or empty answer marks every exchange as a market-data error; otherwise
                // the entries are matched to exchanges.
                if (data == null || data.isEmpty()) {
                    Logger.i("MarketSelection", "No Data");
                    noMarketData();
                } else {
                    onExchangeV3Response(data);
                }
            }
        });

        // The returned task is started only after it is stored, so onPause or the next request can
        // stop it.
        if (securityMarketInfoTask != null) {
            securityMarketInfoTask.start();
        }
    }

    /**
     * Matches each exchange to the first response entry whose codeMarket equals its id, ignoring
     * case. perfDate is stored as epoch milliseconds in string form.
     */
    private void onExchangeV3Response(List<SecurityMarketInformation> list) {
        exchangeDetailsesResponse = new ArrayList<ExchangeDetails>();
        exchange_nodata.setVisibility(View.GONE);
        boolean exchangeFound = false;
        for (SiiStockExchanges parameter : getSiiStockExchangeses()) {
            exchangeFound = false;
            for (SecurityMarketInformation dataSet : list) {
                if (dataSet.getCodeMarket().equalsIgnoreCase(parameter.getStockExchangeId())) {
                    ExchangeDetails setdata = new ExchangeDetails();
                    setdata.setAsk(dataSet.getAsk());
                    setdata.setBid(dataSet.getBid());
                    setdata.setPerfdate(Long.toString(dataSet.getPerfDate().getTime()));
                    setdata.setPerfvalue(dataSet.getPerfValue());
                    setdata.setPerfpercent(dataSet.getPerfPercent());
                    setdata.setIdNotation(dataSet.getIdNotation());
                    setdata.setPrice(dataSet.getPrice());
                    setdata.setMarketStatus(dataSet.getOpenCloseStatus());
                    exchangeDetailsesResponse.add(setdata);
                    exchangeFound = true;
                    break;
                }
            }
            // The placeholder entry keeps the result indexes aligned with siiStockExchangeses,
            // which the click handler relies on.
            if (!exchangeFound) {
                // No market information for this exchange: fill with placeholders
                ExchangeDetails setdata = new ExchangeDetails();
                setdata.setAsk(EMPTY_STRING);
                setdata.setBid(EMPTY_STRING);
                setdata.setPerfdate(EMPTY_STRING);
                setdata.setPerfvalue(EMPTY_STRING);
                setdata.setPerfpercent(EMPTY_STRING);
                setdata.setIdNotation(EMPTY_STRING);
                setdata.setPrice(EMPTY_STRING);
                setdata.setMarketStatus(EMPTY_STRING);
                exchangeDetailsesResponse.add(setdata);
            }
        }
        // The default requests are sent only for the first response after a list loads. The
        // position comes from getDefaultStockExchangePosition, which uses the repeat id or the
        // default flag.
        if (!orderbookEvent) {
            int position = getDefaultStockExchangePosition(getSiiStockExchangeses());
            int exchangePositon = position;
            if (exchangePositon <= exchangeDetailsesResponse.size()) {
                String stockExchangeId = getSiiStockExchangeses().get(exchangePositon).getStockExchangeId();
                if (stockExchangeId != null && stockExchangeId.length() != 0 && !stockExchangeId.equalsIgnoreCase("EMPTY") && !stockExchangeId.equalsIgnoreCase("BST")) {
                    String idNotation = exchangeDetailsesResponse.get(exchangePositon).getIdNotation();

                    try {
                        // A non-empty idNotation different from the CCITx_cci_invalid_string
                        // resource requests the order book and a header with isNotation true. Any
                        // other value notifies both the order book and the listener that market
                        // data is missing.
                        if (idNotation != null && idNotation.length() != 0 && !idNotation.equalsIgnoreCase(getActivity().getApplicationContext().getString(R.string.CCITx_cci_invalid_string))) {
                            orderBookFragment.sendOrderBookRequest(idNotation);
                            if (onExchangeListener != null) {
                                onExchangeListener.sendOrderHeaderRequest(true, idNotation);
                            }
                        } else {
                            Logger.e(TAG, "No information found in the default stock exchange details");
                            if (orderBookFragment != null) {
                                orderBookFragment.onExchangeNoMarketData();
                            }
                            if (onExchangeListener != null) {
                                onExchangeListener.onExchangeMarketDataError();
                            }
                        }
                    } catch (Exception e) {
                        Logger.e(TAG, "error", e);
                    }
                    // For a usable id the flag is set whether or not a request went out. In the
                    // ISIN branch it is set only when an ISIN exists.
                    orderbookEvent = true;
                } else {
                    if (getIsinValue() != null) {
                        onExchangeListener.sendOrderHeaderRequest(false, getIsinValue());
                        orderbookEvent = true;
                    }
                }

                // Same zero/zero/"eur" defaults as in the click handler, reported for the default
                // position.
                if (onExchangeListener != null) {
                    BigDecimal quot = new BigDecimal(BigInteger.ZERO);
                    BigDecimal rate = new BigDecimal(BigInteger.ZERO);
                    if (getSiiStockExchangeses().get(position) != null) {
                        if (getSiiStockExchangeses().get(position).getExchangeRate() != null) {
                            rate = getSiiStockExchangeses().get(position).getExchangeRate();
                        }
                        if (getSiiStockExchangeses().get(position).getQuotation() != null) {
                            quot = getSiiStockExchangeses().get(position).getQuotation();
                        }
                        String currency = "eur";
                        if (getSiiStockExchangeses().get(position).getCurrency() != null) {
                            currency = getSiiStockExchangeses().get(position).getCurrency();
                        }
                        onExchangeListener.onExchangeSelection(quot, rate, currency);
                    }
                }
            }
        }
        // Posts the aligned list as an ExchangeAdapterEvent under "BUNDLE" with event name
        // "event.ordermask.exchangeadapter". The adapter must already exist from
        // onExchangeResponseRecieve, because notifyDataSetChanged is called on it.
        Bundle exchangeBundle = new Bundle();
        exchangeBundle.putSerializable("BUNDLE", new ExchangeAdapterEvent(exchangeDetailsesResponse));
        SDKEventBus.post(new ShellEvent("event.ordermask.exchangeadapter", getActivity(), exchangeBundle));

        adapter.notifyDataSetChanged();
    }

    /**
     * Gives each exchange an entry flagged only as a market-data error, notifies the listener and
     * the order book, then posts the same bus event as a normal response.
     */
    private void noMarketData() {
        exchangeDetailsesResponse = new ArrayList<ExchangeDetails>();
        for (SiiStockExchanges parameter : getSiiStockExchangeses()) {
            ExchangeDetails setdata = new ExchangeDetails();
            setdata.setMarketDataError(true);
            exchangeDetailsesResponse.add(setdata);
        }
        if (onExchangeListener != null) {
            onExchangeListener.onExchangeMarketDataError();
        }
        orderBookFragment.onExchangeNoMarketData();
        Bundle exchangeBundle = new Bundle();
        exchangeBundle.putSerializable("BUNDLE", new ExchangeAdapterEvent(exchangeDetailsesResponse));
        SDKEventBus.post(new ShellEvent("event.ordermask.exchangeadapter", getActivity(), exchangeBundle));
        adapter.notifyDataSetChanged();
    }

    /**
     * In repeat mode, returns the first exchange whose id equals the repeat id ignoring case.
     * Otherwise it returns the first default-flagged exchange, or 0 when there is no match. Unlike
     * onExchangeResponseRecieve, the repeat id applies on every call.
     */
    private int getDefaultStockExchangePosition(List<SiiStockExchanges> siiStockExchangeses) {
        SiiStockExchanges siiStockExchanges;
        int defaultPosition = 0;
        for (int position = 0; position < siiStockExchangeses.size(); position++) {
            siiStockExchanges = siiStockExchangeses.get(position);
            if (isRepeat()) {
                String stockExchangeId = siiStockExchanges.getStockExchangeId();
                String repeatStockExchangeId = getRepeatStockExchangeId();
                if (stockExchangeId != null && stockExchangeId.equalsIgnoreCase(repeatStockExchangeId)) {
                    defaultPosition = position;
                    break;
                }
            } else {
                if (siiStockExchanges.isDefaultStockExchange()) {
                    defaultPosition = position;
                    break;
                }
            }
        }
        return defaultPosition;
    }

    /**
     * Stores the ids and ISIN, then handles the default selection before the market request. A
     * default with an unusable id gets its ISIN header request right away, while a usable id waits
     * for the market response.
     */
    public void sendRequestWithIds(List<String> exchangeIds, String isinValue) {
        this.exchangeIds = exchangeIds;
        setIsinValue(isinValue);

        if (!orderbookEvent) {
            int position = getDefaultStockExchangePosition(getSiiStockExchangeses());
            int exchangePositon = position;
            if (exchangePositon <= getSiiStockExchangeses().size()) {
                String stockExchangeId = getSiiStockExchangeses().get(exchangePositon).getStockExchangeId();
                if (stockExchangeId != null && stockExchangeId.length() != 0 && !stockExchangeId.equalsIgnoreCase("EMPTY") && !stockExchangeId.equalsIgnoreCase("BST")) {
                    orderbookEvent = false;
                } else {
                    if (getIsinValue() != null) {
                        onExchangeListener.sendOrderHeaderRequest(false, getIsinValue());
                        orderbookEvent = true;
                    }
                }

                if (onExchangeListener != null) {
                    BigDecimal quot = new BigDecimal(BigInteger.ZERO);
                    BigDecimal rate = new BigDecimal(BigInteger.ZERO);
                    if (getSiiStockExchangeses().get(position) != null) {
                        if (getSiiStockExchangeses().get(position).getExchangeRate() != null) {
                            rate = getSiiStockExchangeses().get(position).getExchangeRate();
                        }
                        if (getSiiStockExchangeses().get(position).getQuotation() != null) {
                            quot = getSiiStockExchangeses().get(position).getQuotation();
                        }
                        String currency = "eur";
                        if (getSiiStockExchangeses().get(position).getCurrency() != null) {
                            currency = getSiiStockExchangeses().get(position).getCurrency();
                        }
                        onExchangeListener.onExchangeSelection(quot, rate, currency);
                    }
                }
            }
        }
        String queryExchangeId = null;
        // Joins the usable ids with commas. For example, ["A", null, "BST", "C"] becomes "A,C".
        for (String exchangeId : exchangeIds) {
            if (exchangeId != null && exchangeId.length() != 0 && !exchangeId.equalsIgnoreCase("EMPTY") && !exchangeId.equalsIgnoreCase("BST")) {
                if (queryExchangeId == null) {
                    queryExchangeId = exchangeId;
                } else {
                    queryExchangeId = queryExchangeId + "," + exchangeId;
                }
            }
        }
        // With no usable id, the method returns before the query parameters, exchangeDetailses,
        // network check and market request.
        if (queryExchangeId == null) {
            return;
        }
        queryParameters.put("reqcodemarket", queryExchangeId);
        queryParameters.put("isin", isinValue);

        for (SiiStockExchanges stockExchanges : getSiiStockExchangeses()) {
            ExchangeDetails exchangeDetailses = new ExchangeDetails();
            exchangeDetailses.setExchangeID(stockExchanges.getStockExchangeId());
            exchangeDetailses.setExchangeName(stockExchanges.getStockExchangeName());
            this.exchangeDetailses.add(exchangeDetailses);
        }
        // The network error is shown, but the request is still sent.
        if (!CCUtils.isNetworkAvailable()) {
            CCUtils.showError(getActivity(), getResources().getString(R.string.CCITx_cci_networkconnectionerrormsg));
        }
        sendMDRequestForMarketInfo(queryExchangeId, isinValue);
    }

    /**
     * Requires onCreateView to have run, since orderBookFragment is created there.
     */
    public void sendOrderBook(String idNotation) {
        orderBookFragment.sendOrderBookRequest(idNotation);
    }

    /**
     * Index of the first default-flagged exchange, or 0 when there is none.
     */
    private int getDefaultPostion() {
        int position = 0;
        for (int i = 0; i < getSiiStockExchangeses().size(); i++) {
            if (getSiiStockExchangeses().get(i).isDefaultStockExchange()) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * Returns true when a default-flagged exchange has an empty id. Null ids and entries that are
     * not default give false.
     */
    public boolean isDefaultBestExchanage() {
        for (SiiStockExchanges parameter : getSiiStockExchangeses()) {
            if (parameter.isDefaultStockExchange()) {
                if (parameter.getStockExchangeId() != null && parameter.getStockExchangeId().equalsIgnoreCase("")) {
                    return true;
                }
            }
        }
        return false;
    }

    private List<SiiStockExchanges> getSiiStockExchangeses() {
        return siiStockExchangeses;
    }

    private void setSiiStockExchangeses(List<SiiStockExchanges> siiStockExchangeses) {
        this.siiStockExchangeses = siiStockExchangeses;
    }

    private boolean isRepeat() {
        return isRepeat;
    }

    private void setRepeat(boolean repeat) {
        isRepeat = repeat;
    }

    private String getRepeatStockExchangeId() {
        return repeatStockExchangeId;
    }

    private void setRepeatStockExchangeId(String repeatStockExchangeId) {
        this.repeatStockExchangeId = repeatStockExchangeId;
    }


    private String getIsinValue() {
        return isinValue;
    }

    private void setIsinValue(String isinValue) {
        this.isinValue = isinValue;
    }

    public void setOnExchangeListener(OnExchangeListener onExchangeListener) {
        this.onExchangeListener = onExchangeListener;
    }

    /**
     * Stores the repeat mode and id before building the adapter, so onExchangeResponseRecieve can
     * apply the override. A null isRepeat throws when it is unboxed.
     */
    public void stockExchangeListData(List<SiiStockExchanges> stockExchangeList, Boolean isRepeat, String repeatStockExchangeId) {
        setSiiStockExchangeses(stockExchangeList);
        setRepeat(isRepeat);
        setRepeatStockExchangeId(repeatStockExchangeId);
        for (int i = 0; i < getSiiStockExchangeses().size(); i++) {
            if (getSiiStockExchangeses().get(i).isDefaultStockExchange()) {
                defaultExchangePosition = i;
                break;
            }
        }
        onExchangeResponseRecieve();
        orderbookEvent = false;
    }

    /**
     * @interface implemented for Exchange call back response
     */
    public interface OnExchangeListener {
        /**
         * Receives the selected exchange's quotation, rate and currency, with zero, zero and "eur"
         * used for missing values.
         */
        void onExchangeSelection(BigDecimal quotation, BigDecimal exchangeRate, String currency);

        void onExipirationChange(List<SiiExpirations> siiExpirations);

        /**
         * isNotation true means notation is a market-data idNotation; false means it is the
         * security's ISIN.
         */
        void sendOrderHeaderRequest(boolean isNotation, String notation);

        /**
         * Called when the selected or default exchange has no usable idNotation, or when the
         * market response is empty.
         */
        void onExchangeMarketDataError();

        /**
         * expirationLabel is the label of the last GTD expiration, or null when there is none.
         */
        void onExchangeSetListener(
                List<SiiOrderTypes> siiOrderTypes,
                SiiStockExchanges siiStockExchanges,
                String expirationLabel);
    }

}
