/*
 * Fetches order book entries for a security and splits each entry into a bid row and an ask row
 * for the view. initOrderBookTask gets a task from the snapshot service using the single callback
 * built in the constructor; startOrderBookTask and stopOrderBookTask run or halt that task. When
 * data arrives, the callback hands it to onResponseReceived unless onViewDestroyed has been
 * called, and the view receives either both lists or a no-data notice. onTakeView must be called
 * before any data arrives, since onResponseReceived calls the view without a null check.
 */
package com.brataza.cci.mobile.module.snapshot.ui.vmcs.orderbook.presenter;

import com.melretix.cci.mobile.module.core.presenter.Presenter;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback;
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.melretix.cci.mobile.module.mdservice.factory.ServiceFactory;
import com.melretix.cci.mobile.module.mdservice.task.Task;
import com.melretix.service.model.business.response.OrderBook;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.orderbook.model.OrderBookVm;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.orderbook.view.SnapshotOrderBookV2View;

import java.util.ArrayList;
import java.util.List;

public class SnapshotOrderBookV2Presenter implements Presenter<SnapshotOrderBookV2View> {

    public static final String TAG = SnapshotOrderBookV2Presenter.class.getCanonicalName();
    public SnapshotOrderBookV2View view;
    public Task orderBookTask;
    public boolean viewDestroyed;
    public RequestCallback<List<OrderBook>> requestCallback;

    public SnapshotOrderBookV2Presenter() {
        initCallBacks();
    }

    /**
     * One OrderBook entry carries both sides; this method takes the bid price, bid volume and bid
     * order count and skips null entries. For entries [A, null, B] it returns two rows, built from
     * A and then B.
     */
    public static List<OrderBookVm> getOrderBookBuyData(List<OrderBook> _data) {
        List<OrderBookVm> orderBooks = new ArrayList<>();
        for (OrderBook orderBook : _data) {
            if (orderBook != null) {
                OrderBookVm orderBookVm = new OrderBookVm();
                orderBookVm.setQuantity(orderBook.getVolumeBid());
                orderBookVm.setPrice(orderBook.getBid());
                orderBookVm.setOrder(orderBook.getNumberOrdersBid());
                orderBooks.add(orderBookVm);
            }
        }
        return orderBooks;
    }

    /**
     * Mirrors the buy mapping using the ask fields. Both methods skip the same null entries, so
     * for the same input the two lists have the same length.
     */
    public static List<OrderBookVm> getOrderBookSellData(List<OrderBook> _data) {
        List<OrderBookVm> orderBooks = new ArrayList<>();
        for (OrderBook orderBook : _data) {
            if (orderBook != null) {
                OrderBookVm orderBookVm = new OrderBookVm();
                orderBookVm.setPrice(orderBook.getAsk());
                orderBookVm.setQuantity(orderBook.getVolumeAsk());
                orderBookVm.setOrder(orderBook.getNumberOrdersAsk());
                orderBooks.add(orderBookVm);
            }
        }
        return orderBooks;
    }

    private void initCallBacks() {
        requestCallback = new RequestCallback<List<OrderBook>>() {
            @Override
            public void onError(MarketDataServiceException e) {
                // Errors are only logged; the view is not told about them.
                LogProvider.logger.e(TAG, "Exception in getOrderBook query : " + e.getException().getMessage());
            }

            @Override
            public void onDataChanged(List<OrderBook> data) {
                // The flag is only ever set to true in this class, so after onViewDestroyed all
                // later data is dropped for the rest of this presenter's life.
                if (!viewDestroyed) {
                    onResponseReceived(data);
                }
            }
        };
    }

    public void initOrderBookTask(String isin) {
        // The previous task is stopped before its reference is replaced, because once replaced it
        // can no longer be stopped through this presenter. This method does not call start itself.
        stopOrderBookTask();
        orderBookTask = ServiceFactory.getInstance().getSnapshotServiceProvider().getOrderBook(isin, requestCallback);
    }

    public void onResponseReceived(List<OrderBook> data) {
        // Null and empty lists both lead to onNoDataAvailable. A list that holds only null entries
        // counts as data and produces two empty lists.
        if (data != null && !data.isEmpty()) {
            List<OrderBookVm> buyList = getOrderBookBuyData(data);
            List<OrderBookVm> sellList = getOrderBookSellData(data);
            view.onResponseSuccess(buyList, sellList);
        } else {
            view.onNoDataAvailable();
        }
    }

    @Override
    public void onTakeView(SnapshotOrderBookV2View view) {
        this.view = view;
    }

    @Override
    public void onViewDestroyed() {
        this.viewDestroyed = true;
    }

    /**
     * Start and stop both do nothing until initOrderBookTask has set a task.
     */
    public void startOrderBookTask() {
        if (orderBookTask != null) {
            orderBookTask.start();
        }
    }

    public void stopOrderBookTask() {
        if (orderBookTask != null) {
            orderBookTask.stop();
        }
    }
}
