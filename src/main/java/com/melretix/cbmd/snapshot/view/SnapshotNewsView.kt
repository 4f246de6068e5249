/*
 * News callbacks: a list of NewsVM on success, a nullable MarketDataServiceException on failure, a
 * no-internet signal, and one item to show in a details dialog.
 */
package com.melretix.cbmd.snapshot.view

import com.melretix.cbmd.snapshot.tab.news.viewmodel.NewsVM
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException

interface SnapshotNewsView {

    fun onDataAvailable(newsData: List<NewsVM>)

    fun onError(exception: MarketDataServiceException?)

    fun onNoInternet()

    fun onShowNewsDetailsDialog(newsVM: NewsVM)

}
