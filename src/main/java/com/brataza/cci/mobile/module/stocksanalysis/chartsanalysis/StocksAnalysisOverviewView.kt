package com.brataza.cci.mobile.module.stocksanalysis.chartsanalysis

/**
 * Interface for the stocks analysis overview view
 */
interface StocksAnalysisOverviewView {

    /**
     * Called when there is no internet connection
     */
    fun onNoInternet()

    /**
     * Called when loading the data failed
     */
    fun onError(isMoreDataResponse: Boolean)

    /**
     * Update the stocks analysis vm list
     */
    fun onDataAvailable(dataList: List<StocksAnalysisVM>, isMoreDataResponse: Boolean)

    /**
     * Called when the recycler view needs to display that data is being loaded
     */
    fun onDataLoading()

    /**
     * Called when the recycler view needs to display that no data is available
     */
    fun onEmptyDataResponse(isMoreDataResponse: Boolean)
}
