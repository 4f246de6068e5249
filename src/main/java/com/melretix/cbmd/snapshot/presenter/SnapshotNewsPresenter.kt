/*
 * Loads news for one security and hands it to the attached view. getNews checks connectivity,
 * builds a video news request from the ISIN and an optional media type, and runs the provider call
 * on a new thread. The callback maps the results to NewsVM items or forwards the error. Selecting
 * an item opens a details dialog only for non-video news, and getDefault assembles the provider
 * with its connector and mappers.
 */
package com.melretix.cbmd.snapshot.presenter

import com.melretix.cbmd.mvp.Presenter
import com.melretix.cbmd.snapshot.tab.news.mapper.NewsVMMapper
import com.melretix.cbmd.snapshot.tab.news.viewmodel.NewsVM
import com.melretix.cbmd.snapshot.view.SnapshotNewsView
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException
import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.facade.NewsDataProvider
import com.melretix.service.facade.impl.NewsDataProviderImpl
import com.melretix.service.factory.ServiceFactory
import com.melretix.service.http.Connector
import com.melretix.service.http.HttpRequest
import com.melretix.service.http.RssFeedConnector
import com.melretix.service.mapper.request.news.VideoNewsRequestMapper
import com.melretix.service.mapper.response.news.VideoNewsResponseMapper
import com.melretix.service.model.business.request.news.VideoNewsRequestBm
import com.melretix.service.model.business.response.NewsBM
import com.melretix.service.model.service.request.news.VideoNewsRequest
import com.melretix.service.utils.AndroidNetworkStateProvider
import com.melretix.service.utils.NetworkStateProvider

class SnapshotNewsPresenter(
        private val isin: String,
        private val newsDataProvider: NewsDataProvider,
        private val networkStateProvider: NetworkStateProvider
) : Presenter<SnapshotNewsView> {

    private var snapshotNewsView: SnapshotNewsView? = null
    private var mediaType: String? = null

    override fun onViewDestroyed() {
        snapshotNewsView = null
    }

    override fun onTakeView(view: SnapshotNewsView) {
        this.snapshotNewsView = view
    }

    fun getNews() {
        // Without a network, the view is told and no request or thread is created.
        if (!networkStateProvider.networkAvailable) {
            snapshotNewsView?.onNoInternet()
            return
        }
        val videoNewsBm = VideoNewsRequestBm()
        // The ISIN is prefixed, so "X1" becomes "ISIN_X1".
        videoNewsBm.isin = ISIN_PREPEND + isin
        // This is null unless getDefault set it because a video news URL was given.
        videoNewsBm.mediaType = mediaType
        // The provider call runs on its own thread so getNews returns at once, and each call
        // starts a separate thread.
        Thread(Runnable {
            newsDataProvider.getVideoNews(
                    videoNewsBm,
                    object : RequestCallback<List<NewsBM>> {
                        override fun onError(ex: MarketDataServiceException?) {
                            snapshotNewsView?.onError(ex)
                        }

                        override fun onDataChanged(t: List<NewsBM>?) {
                            // A null mapping result becomes an empty list, so the view always
                            // receives a list.
                            val newsVmList: List<NewsVM>? = NewsVMMapper().transform(t)
                            snapshotNewsView?.onDataAvailable(newsVmList ?: emptyList())
                        }

                    })
        }).start()
    }

    fun handleNewsItemSelection(newsVM: NewsVM) {
        // Video items are ignored here, and only other items open the details dialog.
        if (!newsVM.isVideoNews) {
            snapshotNewsView?.onShowNewsDetailsDialog(newsVM)
        }
    }

    companion object {
        const val ISIN_PREPEND: String = "ISIN_"

        @JvmStatic
        fun getDefault(isin: String, newsUrl: String, videoNewsUrl: String): SnapshotNewsPresenter {
            val snapshotService = ServiceFactory.snapshotService
            val news = SnapshotNewsPresenter(
                    isin,
                    NewsDataProviderImpl(
                            snapshotService,
                            videoNewsUrl,
                            newsUrl,
                            RssFeedConnector() as Connector<HttpRequest, String>,
                            VideoNewsRequestMapper() as Transform<VideoNewsRequestBm, VideoNewsRequest>,
                            VideoNewsResponseMapper() as Transform<String, List<NewsBM>>
                    ),
                    AndroidNetworkStateProvider
            )

            // An empty video news URL leaves mediaType null, so requests are built with a null
            // media type.
            if (videoNewsUrl.isNotEmpty()) {
                news.mediaType = "all"
            }

            return news
        }
    }
}
