package com.brataza.cci.mobile.module.snapshot.ui.vmcs.orderbook.view;

import com.brataza.cci.mobile.module.snapshot.ui.vmcs.orderbook.model.OrderBookVm;

import java.util.List;

public interface SnapshotOrderBookV2View {

    /**
     * Receives the buy (bid) side and the sell (ask) side of the order book as two separate lists.
     */
    void onResponseSuccess(List<OrderBookVm> orderBookBuyVms, List<OrderBookVm> orderBookSellVms);

    void onNoDataAvailable();
}
