/*
 * Callbacks through which a presenter pushes loading, data, error and offline states.
 */
package com.brataza.cci.mobile.module.indicesanalysis.ui

import com.brataza.cci.mobile.module.indicesanalysis.model.IndicesAnalysisVM

interface IndicesAnalysisView {
    fun onDataAvailable(dataList: MutableList<IndicesAnalysisVM>)
    fun onError()
    fun onNoInternet()
    fun onDataLoading()
}
