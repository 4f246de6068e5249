/*
 * Shows a security's order book as separate buy and sell lists inside a collapsible panel, and
 * fills both lists from a market data service request. onCreateView inflates the layout, starts
 * the panel collapsed, attaches two empty adapters and shows the spinners. sendOrderBookRequest
 * must run after onCreateView because it uses the view fields; it replaces any running task, and
 * the task's callback either fills the adapters or shows a no-data message. Whether the panel is
 * open is kept as the tag of the clickable arrow layout, which both the click listener and
 * sendOrderBookRequest read. On tablets errors go to one text under the panel; on phones the buy
 * and sell lists each show their own error text.
 */
package com.brataza.cci.mobile.module.ordermask.ui.vmcs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jallanix.ssc.imb.sf.shell.sdk.models.ShellEvent;
import com.jallanix.ssc.imb.sf.shell.sdk.vmcs.BaseVmc;
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback;
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.melretix.cci.mobile.module.mdservice.task.Task;
import com.melretix.cci.tx.ui.config.CCConfig;
import com.melretix.cci.tx.ui.utils.CCUtils;
import com.melretix.cci.tx.ui.widgets.CCIImageView;
import com.melretix.cci.tx.ui.widgets.CCITextView;
import com.melretix.service.model.business.response.OrderBook;
import com.brataza.cci.mobile.module.mdservice.factory.MarketDataServiceFactory;
import com.brataza.cci.mobile.module.ordermask.data.OrderBookArrayAdapter;
import com.brataza.cci.tx.service.logger.Logger;

import fr.lorveto.android.common.cci.R;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class OrderBookFragment extends BaseVmc {

    public static final String TAG = "OrderBookFragment";
    /**
     * Both adapters receive the same full list in onDataChanged; the true or false passed at
     * construction is the only thing that tells the buy adapter from the sell adapter here.
     */
    public OrderBookArrayAdapter arrayAdapterBuy;
    public OrderBookArrayAdapter arrayAdapterSell;
    /**
     * The two spinners are always shown and hidden together, and each is null-checked before use.
     */
    public ProgressBar progressView;
    public ProgressBar progressView1;
    public View view;
    /**
     * Null until the first request. It keeps the latest task so that a new request or onPause can
     * stop it.
     */
    public Task orderBookTask;
    /**
     * orderbook_click's tag holds "open" or "close". The code calls getTag().equals before it ever
     * sets the tag, so the layout must give it a non-null initial tag.
     */
    public LinearLayout order_book_view, orderbook_click;
    public CCIImageView order_book_arrow;
    public CCITextView orderBookErrorText;

    public OrderBookFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.cci_ordermask_orderform_orderbook_view, container, false);

        ListView buy = (ListView) view.findViewById(R.id.orderform_order_book_listview_buy);
        ListView sell = (ListView) view.findViewById(R.id.orderform_order_book_listview_sell);
        progressView = (ProgressBar) view.findViewById(R.id.orderform_order_book_progress_view);
        progressView1 = (ProgressBar) view.findViewById(R.id.orderform_order_book_progress_view2);
        orderbook_click = (LinearLayout) view.findViewById(R.id.order_book_arrow);
        order_book_view = (LinearLayout) view.findViewById(R.id.order_book_view);
        order_book_arrow = (CCIImageView) view.findViewById(R.id.order_book_arrow_image);
        orderBookErrorText = (CCITextView) view.findViewById(R.id.cci_orderboook_no_data);

        // arrow state 2 goes with the closed order book, state 1 with the open one
        order_book_view.setVisibility(View.GONE);
        order_book_arrow.changeState(2);

        // toggle the order book between open and closed
        orderbook_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Any tag other than "open" counts as closed. For example, a first click with tag
                // "close" sets arrow state 1, shows the panel and stores "open", and the next
                // click reverses all three.
                if (orderbook_click.getTag().equals("open")) {
                    order_book_view.setVisibility(View.GONE);
                    order_book_arrow.changeState(2);
                    orderbook_click.setTag("close");
                } else {
                    order_book_arrow.changeState(1);
                    order_book_view.setVisibility(View.VISIBLE);
                    orderbook_click.setTag("open");
                }
            }
        });

        // Both adapters start empty, so the lists stay blank until the first successful response.
        arrayAdapterBuy = new OrderBookArrayAdapter(getActivity(), new ArrayList<OrderBook>(),
                true);
        arrayAdapterSell = new OrderBookArrayAdapter(getActivity(), new ArrayList<OrderBook>(),
                false);

        buy.setAdapter(arrayAdapterBuy);
        sell.setAdapter(arrayAdapterSell);

        // The spinner stays until a response, a failed request or onExchangeNoMarketData hides
        // it.
        showProgressView();

        return view;
    }

    @Override
    @Subscribe
    public void onEvent(ShellEvent event) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // The task is stopped but not cleared, and this class has no onResume, so data only flows
        // again after another sendOrderBookRequest call.
        if (orderBookTask != null)
            orderBookTask.stop();
    }

    /**
     * Stops any running order book task and starts a new order book request for the given
     * notation id.
     */
    public void sendOrderBookRequest(String idNotation) {

        // Without a network the method returns before stopping the old task, so any earlier task
        // keeps running and the spinners keep their current state.
        if (!CCUtils.isNetworkAvailable()) {
            CCUtils.showError(getActivity(),
                    getResources().getString(R.string.CCITx_cci_networkconnectionerrormsg));
            return;
        }
        // The previous task is stopped first so that two tasks never update the same adapters.
        if (orderBookTask != null)
            orderBookTask.stop();

        // else start order book service request
        orderBookTask = MarketDataServiceFactory.getInstance().getMarketDataServiceProvider()
                .getOrderBook(idNotation, new RequestCallback<List<OrderBook>>() {
                    @Override
                    public void onError(MarketDataServiceException e) {

                        // Errors are logged, the progress views are hidden and the no-data
                        // message is shown.
                        Logger.e(TAG, "sendOrderBookRequest onError: " + e);
                        hideProgressView();
                        showErrorMsg(getResources().getString(R.string.
                                CCITx_cci_no_data));
                    }

                    @Override
                    public void onDataChanged(List<OrderBook> orderBookList) {

                        // check if data is available for this security
                        if (orderBookList == null || orderBookList.isEmpty()) {
                            hideProgressView();
                            showErrorMsg(getResources().getString(R.string.
                                    CCITx_cci_no_data));
                        } else {
                            // Both adapters get the unfiltered list, and each one relies on its
                            // construction flag to pick its side.
                            arrayAdapterBuy.updateOrderBooks(orderBookList);
                            arrayAdapterSell.updateOrderBooks(orderBookList);
                            hideErrorMsg();
                            hideProgressView();
                        }
                    }
                });

        // If getOrderBook returns null, nothing starts, no callback runs and the spinners stay
        // visible.
        if (orderBookTask != null)
            orderBookTask.start();

        // The panel's visibility is set again from the stored tag, so a new request keeps whatever
        // the user last chose, open or closed.
        if (orderbook_click.getTag().equals("open")) {
            order_book_view.setVisibility(View.VISIBLE);
        } else {
            order_book_view.setVisibility(View.GONE);
        }
    }

    // hide the progress views
    private void hideProgressView() {
        if (null != progressView) {
            progressView.setVisibility(View.GONE);
        }
        if (null != progressView1) {
            progressView1.setVisibility(View.GONE);
        }
    }

    // hide no market data error message if data is available
    private void hideErrorMsg() {

        if (!CCConfig.isTablet()) {
            // On phones the buy and sell error texts are found again on each call instead of being
            // kept in fields, so this needs the view from onCreateView.
            TextView sellErrorMsg = (CCITextView) view.findViewById
                    (R.id.cci_exchange_orderbook_sell_error_text);
            TextView buyErrorMsg = (CCITextView) view.findViewById
                    (R.id.cci_exchange_orderbook_buy_error_text);
            sellErrorMsg.setVisibility(View.GONE);
            buyErrorMsg.setVisibility(View.GONE);
        } else {
            orderBookErrorText.setVisibility(View.GONE);
        }
    }

    // show progress view while waiting for data
    private void showProgressView() {
        if (null != progressView) {
            progressView.setVisibility(View.VISIBLE);
        }
        if (null != progressView1) {
            progressView1.setVisibility(View.VISIBLE);
        }
    }

    // to inform user that orderbook data is not available
    // For tablet the message will be shown below order book container
    // For mobile it will beshown in order book container for buy and sell.
    public void onExchangeNoMarketData() {

        hideProgressView();
        if (CCConfig.isTablet()) {
            showErrorMsg(getResources().getString
                    (R.string.cci_no_exchange_market_data));
        } else {
            TextView sellErrorMsg = (CCITextView) view.findViewById
                    (R.id.cci_exchange_orderbook_sell_error_text);
            TextView buyErrorMsg = (CCITextView) view.findViewById
                    (R.id.cci_exchange_orderbook_buy_error_text);
            sellErrorMsg.setVisibility(View.VISIBLE);
            buyErrorMsg.setVisibility(View.VISIBLE);
        }
    }

    // display the error message if no data is available
    private void showErrorMsg(String message) {

        // The message is used only on tablets; on phones the buy and sell texts keep whatever text
        // they already hold.
        if (!CCConfig.isTablet()) {
            TextView sellErrorMsg = (CCITextView) view.findViewById
                    (R.id.cci_exchange_orderbook_sell_error_text);
            TextView buyErrorMsg = (CCITextView) view.findViewById
                    (R.id.cci_exchange_orderbook_buy_error_text);
            sellErrorMsg.setVisibility(View.VISIBLE);
            buyErrorMsg.setVisibility(View.VISIBLE);
        } else {
            orderBookErrorText.setVisibility(View.VISIBLE);
            orderBookErrorText.setText(message);
        }
    }
}
