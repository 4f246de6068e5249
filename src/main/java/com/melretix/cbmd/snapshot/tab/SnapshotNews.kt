/*
 * Shows a pull-to-refresh list of news for one ISIN and passes a tapped item on. newInstance
 * stores the ISIN and two URLs as arguments. onViewCreated builds a SnapshotNewsPresenter from
 * them, shows the progress bar, asks for news and then wires up the list and the refresh gesture.
 * Results arrive through onDataAvailable, onError or onNoInternet, and each of these hides the
 * progress bar and stops the refresh spinner. A tap goes to the presenter's
 * handleNewsItemSelection, while onShowNewsDetailsDialog forwards a NewsVM to
 * snapshotNewsDetailsListener.
 */
package com.melretix.cbmd.snapshot.tab

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.melretix.cbmd.base.AbstractBaseFragment
import com.melretix.cbmd.inspectable.InspectableProgressBar
import com.melretix.cbmd.inspectable.InspectableSwipeRefreshLayout
import com.melretix.cbmd.mvp.Presenter
import com.melretix.cbmd.snapshot.SnapshotWidget
import com.melretix.cbmd.snapshot.presenter.SnapshotNewsPresenter
import com.melretix.cbmd.snapshot.tab.news.adapter.SnapshotNewsOverviewAdapter
import com.melretix.cbmd.snapshot.tab.news.viewmodel.NewsVM
import com.melretix.cbmd.snapshot.view.SnapshotNewsView
import com.melretix.cbmd.widget.StateAwareTextView
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException
import com.melretix.core.widget.InspectableRecyclerView
import com.melretix.md.R

class SnapshotNews : AbstractBaseFragment(), SnapshotNewsView {

    private lateinit var presenter: SnapshotNewsPresenter
    /**
     * Set by the host. While it is null, onShowNewsDetailsDialog does nothing.
     */
    var snapshotNewsDetailsListener: SnapshotWidget.SnapshotNewsDetailsListener? = null

    override fun getPresenter(): Presenter<*>? {
        return presenter
    }

    /**
     * Assigned only in initLayout. onDataAvailable and the item listener both use it and throw if
     * it is not yet assigned.
     */
    private lateinit var newsAdapter: SnapshotNewsOverviewAdapter


    private fun getNewsItemSelectedListener(): SnapshotNewsOverviewAdapter.NewsItemSelectedListener {
        return object : SnapshotNewsOverviewAdapter.NewsItemSelectedListener {

            override fun onItemSelected(view: View, position: Int, isLongClick: Boolean) {
                // position indexes the adapter's current list, which onDataAvailable replaces as a
                // whole, so it matches the rows on screen after notifyDataSetChanged.
                val newsVM = newsAdapter.newsData.get(position)
                presenter.handleNewsItemSelection(newsVM)
            }

        }
    }

    private fun initLayout() {
        newsAdapter = SnapshotNewsOverviewAdapter(context!!)

        val recyclerView = view!!.findViewById<InspectableRecyclerView>(R.id.obrNewsRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = (newsAdapter)

        val swipeRefreshLayout = view!!.findViewById<InspectableSwipeRefreshLayout>(R.id.obrNewsSwipeRefreshLayout)
        // A pull calls getNews again, and the spinner is cleared by whichever of the three result
        // callbacks answers.
        swipeRefreshLayout.setOnRefreshListener { presenter.getNews() }

        newsAdapter.itemSelectedListener = getNewsItemSelectedListener()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.obr_fragment_snapshot_news, container, false)
    }


    override fun onDataAvailable(newsData: List<NewsVM>) {
        // runOnUiThread runs the block at once if already on the UI thread, or otherwise queues it
        // there. With no activity attached, activity is null and the update is skipped.
        activity?.runOnUiThread(Runnable {
            // Hiding the error text as well means that a successful refresh after onError or
            // onNoInternet clears the old message.
            view!!.findViewById<InspectableProgressBar>(R.id.obrProgressBar).visibility = View.GONE
            view!!.findViewById<StateAwareTextView>(R.id.obrErrorText).visibility = View.GONE

            newsAdapter.newsData = newsData
            newsAdapter.notifyDataSetChanged()

            val swipeRefreshLayout = view!!.findViewById<InspectableSwipeRefreshLayout>(R.id.obrNewsSwipeRefreshLayout)
            // onError and onNoInternet clear this flag as well.
            swipeRefreshLayout.isRefreshing = false
        })
    }

    override fun onError(exception: MarketDataServiceException?) {
        activity?.runOnUiThread(Runnable {
            view!!.findViewById<InspectableProgressBar>(R.id.obrProgressBar).visibility = View.GONE
            val textView = view!!.findViewById<StateAwareTextView>(R.id.obrErrorText)
            textView.text = getString(R.string.obr_generic_message_no_data_available)
            textView.visibility = View.VISIBLE

            view!!.findViewById<InspectableSwipeRefreshLayout>(R.id.obrNewsSwipeRefreshLayout).isRefreshing = false

            // The exception may be null, and string templating then logs it as null.
            LogProvider.logger.e(TAG, "onError: $exception")
        })
    }

    override fun onNoInternet() {
        // Unlike the two callbacks above, this touches the views directly on the calling thread.
        view!!.findViewById<InspectableProgressBar>(R.id.obrProgressBar).visibility = View.GONE
        val textView = view!!.findViewById<StateAwareTextView>(R.id.obrErrorText)
        textView.text = getString(R.string.obr_generic_message_no_internet_available)
        textView.visibility = View.VISIBLE
        view!!.findViewById<InspectableSwipeRefreshLayout>(R.id.obrNewsSwipeRefreshLayout).isRefreshing = false

        LogProvider.logger.e(TAG, "onNoInternet: ")
    }

    override fun onShowNewsDetailsDialog(newsVM: NewsVM) {
        snapshotNewsDetailsListener?.onShowSnapshotNewsDetails(newsVM)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val arguments = this.arguments!!
        val isin = arguments.getString(SNAPSHOT_NEWS_ARG_ISIN)
        val newsUrl = arguments.getString(SNAPSHOT_NEWS_ARG_NEWS_URL)
        val videoNewsUrl = arguments.getString(SNAPSHOT_NEWS_ARG_VIDEO_NEWS_URL)

        // Each !! throws a NullPointerException when the matching argument is absent, so the
        // fragment must come from newInstance.
        presenter = SnapshotNewsPresenter.getDefault(isin!!, newsUrl!!, videoNewsUrl!!)
        presenter.onTakeView(this)
        super.onViewCreated(view, savedInstanceState)

        // The bar stays visible until one of the three result callbacks hides it.
        this.view!!.findViewById<InspectableProgressBar>(R.id.obrProgressBar).visibility = View.VISIBLE

        presenter.getNews()

        initLayout()
    }

    companion object {

        private val TAG: String = SnapshotNews::class.java.simpleName

        const val SNAPSHOT_NEWS_ARG_ISIN = "arg::isin"
        const val SNAPSHOT_NEWS_ARG_NEWS_URL = "arg::newsUrl"
        const val SNAPSHOT_NEWS_ARG_VIDEO_NEWS_URL = "arg::videoNewsUrl"

        @JvmStatic
        fun newInstance(isin: String, newsUrl: String, videoNewsUrl: String): SnapshotNews {
            val args = Bundle()
            args.putString(SNAPSHOT_NEWS_ARG_ISIN, isin)
            args.putString(SNAPSHOT_NEWS_ARG_NEWS_URL, newsUrl)
            args.putString(SNAPSHOT_NEWS_ARG_VIDEO_NEWS_URL, videoNewsUrl)

            val fragment = SnapshotNews()
            fragment.arguments = args
            return fragment
        }
    }

}
