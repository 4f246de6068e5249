/*
 * Callbacks the screener presenter uses to report data, loading, lost connection or error to the
 * screen.
 */
package com.brataza.cci.mobile.module.stocksanalysis.screener.ui

import com.brataza.cci.mobile.module.stocksanalysis.screener.model.StocksAnalysisScreenerVM

interface StocksAnalysisScreenerView {
    fun onDataAvailable(dataList: List<StocksAnalysisScreenerVM>)
    fun onDataLoading();
    fun onNoInternet();
    fun onError();
}
