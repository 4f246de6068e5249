/*
 * Shows a security's snapshot as a fragment: it is set up through Builder, waits for security
 * information from SnapshotPresenter, then shows overview, details and news pages in a tabbed
 * pager. Builder writes the Security, the order-book style and the news URLs into the arguments
 * bundle. onViewCreated attaches the presenter and reads those arguments back, and
 * onActivityCreated, which runs after it, sends the request. The presenter answers through
 * onSecurityInfoAvailable, which hides the progress bar and builds the pager, or through
 * onSecurityInfoLoadingError, which shows a no-data message instead. Page callbacks send tab
 * switches, exchange changes and news taps back into this fragment.
 */
package com.melretix.cbmd.snapshot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melretix.cbmd.base.AbstractBaseFragment
import com.melretix.cbmd.configproperties.SnapshotConfiguration
import com.melretix.cbmd.exchangeselector.ExchangeSelectorDialog
import com.melretix.cbmd.exchangeselector.listener.ExchangeSelectorChangeListener
import com.melretix.cbmd.exchangeselector.listener.LoadExchangeSelectorDialogListener
import com.melretix.cbmd.mvp.Presenter
import com.melretix.cbmd.snapshot.adapter.SnapshotPagerAdapter
import com.melretix.cbmd.snapshot.adapter.SnapshotPagerAdapter.SnapshotItem
import com.melretix.cbmd.snapshot.listener.LoadOrderBookListener
import com.melretix.cbmd.snapshot.presenter.SnapshotPresenter
import com.melretix.cbmd.snapshot.tab.SnapshotDetails
import com.melretix.cbmd.snapshot.tab.SnapshotNews
import com.melretix.cbmd.snapshot.tab.SnapshotOverview
import com.melretix.cbmd.snapshot.tab.news.SnapshotNewsDetailsDialogFragment
import com.melretix.cbmd.snapshot.tab.news.viewmodel.NewsVM
import com.melretix.cbmd.snapshot.view.SnapshotView
import com.melretix.cbmd.snapshot.viewmodel.SecurityInformationVM
import com.melretix.md.R
import com.melretix.service.model.ServiceParams
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

// Session 27: the views of obr_fragment_snapshot, read by id (they were kotlinx synthetic accessors).
private val View.snapshotViewPager: ViewPager get() = findViewById(R.id.snapshotViewPager)
/**
 * These two extend any View, so callers pass the root view in, while the two below take it from
 * the fragment itself.
 */
private val View.snapshotTabLayout: TabLayout get() = findViewById(R.id.snapshotTabLayout)
/**
 * Goes through the fragment's root view, so it can only be read while that view exists, as it does
 * in the presenter callbacks below.
 */
private val SnapshotWidget.snapshotWidgetProgressBar: ProgressBar get() = view!!.findViewById(R.id.snapshotWidgetProgressBar)
private val SnapshotWidget.snapshotWidgetNoDataText: TextView get() = view!!.findViewById(R.id.snapshotWidgetNoDataText)

/**
 * A simple [Fragment] subclass acting as an entry point for the snapshot view.
 * It uses [SnapshotOverview] as overview page, [SnapshotDetails] as the details page and [SnapshotNews] as the news page.
 *
 * @constructor Instantiates a new [Fragment] of [SnapshotWidget]
 */
class SnapshotWidget : AbstractBaseFragment(), SnapshotView {

    // Bundle keys shared by Builder.build and parseArguments; the two sides must use the same key
    // for each value.
    companion object {
        const val SNAPSHOT_FRAGMENT_ARG_SECURITY = "arg::security"
        const val SNAPSHOT_FRAGMENT_ARG_ORDER_BOOK_STYLE = "arg::orderBookStyle"
        const val SNAPSHOT_FRAGMENT_ARG_NEWS_URL = "arg::newsUrl"
        const val SNAPSHOT_FRAGMENT_ARG_VIDEO_NEWS_URL = "arg::videoNewsUrl"
    }

    // Only the Security is required; without the with-calls the fragment gets the horizontal
    // order-book style and empty news URLs, and each with-call returns the same builder for
    // chaining.
    class Builder(val security: Security) {
        private var orderBookStyle = SnapshotConfiguration.OrderBookStyle.HORIZONTAL
        private var newsUrl: String = ""
        private var videoNewsUrl: String = ""

        fun withOrderBookStyle(orderBookStyle: SnapshotConfiguration.OrderBookStyle): Builder {
            this.orderBookStyle = orderBookStyle
            return this
        }

        fun withNewsUrl(newsUrl: String): Builder {
            this.newsUrl = newsUrl
            return this
        }

        fun withVideoNewsUrl(videoNewsUrl: String): Builder {
            this.videoNewsUrl = videoNewsUrl
            return this
        }

        /**
         * Builds a new instance of [SnapshotWidget] using the passed parameters.
         */
        fun build(): SnapshotWidget {
            val bundle = Bundle()
            // The Security and the enum style go in as Serializable values, and parseArguments
            // casts them back to these exact types.
            bundle.putSerializable(SNAPSHOT_FRAGMENT_ARG_SECURITY, security)
            bundle.putSerializable(SNAPSHOT_FRAGMENT_ARG_ORDER_BOOK_STYLE, orderBookStyle)
            bundle.putString(SNAPSHOT_FRAGMENT_ARG_NEWS_URL, newsUrl)
            bundle.putString(SNAPSHOT_FRAGMENT_ARG_VIDEO_NEWS_URL, videoNewsUrl)
            val fragment = SnapshotWidget()
            // Values travel in arguments rather than constructor parameters, so the framework can
            // restore them when it recreates the fragment through its no-argument constructor.
            fragment.arguments = bundle
            return fragment
        }
    }

    private val TAG = SnapshotWidget::class.java.simpleName
    // These four stay unset until parseArguments runs in onViewCreated; any read before then
    // throws.
    private lateinit var security: Security
    private lateinit var orderBookStyle: SnapshotConfiguration.OrderBookStyle
    private lateinit var newsUrl: String
    private lateinit var videoNewsUrl: String

    private lateinit var presenter: SnapshotPresenter

    // Both pages are created only in initViewPager, which is why the exchange selector callback
    // that reloads them can exist only after that has run.
    private lateinit var snapshotDetails: SnapshotDetails
    private lateinit var snapshotOverview: SnapshotOverview

    // Handed to the overview page once, when the pager is built, so it must be assigned before
    // security information arrives to take effect.
    var loadOrderBookListener: LoadOrderBookListener? = null

    // Shows the exchange selector for the given ISIN and notation id; a non-null choice becomes
    // the security's notation and reloads the overview and details pages, while a null choice
    // changes nothing.
    private fun loadExchangeSelectorDialog(isin: String, idNotation: String) {
        val fragmentTag = ExchangeSelectorDialog::class.java.simpleName + "TAG"
        val dialog = ExchangeSelectorDialog.newInstance(isin, idNotation)
        dialog.exchangeSelectorChangeListener = (object :
            ExchangeSelectorChangeListener {
            override fun onChange(idNotation: String?) {
                if (idNotation != null) {
                    // Stored first, so the widget's Security already holds the chosen notation
                    // when both pages reload with it.
                    security.idNotation = idNotation
                    snapshotOverview.reloadSnapshotOverview(idNotation)
                    snapshotDetails.reloadSnapshotDetails(idNotation)
                }
            }
        })
        dialog.show(fragmentManager, fragmentTag)
    }

    // The position indexes the page list built in initViewPager, so 0 is overview, 1 details and 2
    // news; the change is animated.
    private fun navigateToSnapshotTab(tabPosition: Int) {
        view!!.snapshotViewPager.setCurrentItem(tabPosition, true)
    }

    // Runs when security information arrives; it first adopts the notation id from the result,
    // then creates the pages and binds the tab layout to the pager.
    private fun initViewPager(securityInformationVM: SecurityInformationVM) {
        // When the result carries no notation id, the one from the arguments is kept.
        securityInformationVM.idNotation?.let {
            security.idNotation = it
        }

        val overviewTitle = getString(R.string.obr_snapshot_title_overview)
        val detailsTitle = getString(R.string.obr_snapshot_title_details)
        val newsTitle = getString(R.string.obr_snapshot_title_news)
        // Created after the notation update above, so the overview page receives the security with
        // the current id.
        snapshotOverview = SnapshotOverview.newInstance(security)
        val snapshotTabCallback = object : SnapshotTabListener {
            override fun onNavigateToTab(tabPosition: Int) {
                navigateToSnapshotTab(tabPosition)
            }
        }
        snapshotOverview.setSnapshotTabListener(snapshotTabCallback)
        snapshotOverview.loadOrderBookListener = loadOrderBookListener
        snapshotOverview.loadExchangeSelectorDialogListener = object : LoadExchangeSelectorDialogListener {
            override fun navigateToExchangeSelectorDialog(isin: String, idNotation: String) {
                loadExchangeSelectorDialog(isin, idNotation)
            }
        }
        snapshotDetails = SnapshotDetails.newInstance(orderBookStyle, security)
        // The list order fixes the tab positions; for example, onNavigateToTab(1) from the
        // overview page shows the details page.
        val snapshotPagerItemFragments: List<SnapshotItem> =
            listOf(
                SnapshotItem(overviewTitle, snapshotOverview),
                SnapshotItem(detailsTitle, snapshotDetails),
                SnapshotItem(
                    newsTitle,
                    SnapshotNews.newInstance(security.isin, newsUrl, videoNewsUrl)
                        .also {
                            it.snapshotNewsDetailsListener = object : SnapshotNewsDetailsListener {
                                override fun onShowSnapshotNewsDetails(newsDetailsVM: NewsVM) {
                                    showSnapshotNewsDetailsDialog(newsDetailsVM)
                                }
                            }
                        }
                )
            )

        // The child fragment manager is used because the pages are nested inside this fragment.
        val adapter = SnapshotPagerAdapter(childFragmentManager, snapshotPagerItemFragments.toMutableList())

        view!!.snapshotViewPager.adapter = adapter
        // Posted, so the tab setup runs on a later turn of the UI thread, after the adapter has
        // been assigned.
        view!!.snapshotTabLayout.post { view!!.snapshotTabLayout.setupWithViewPager(view!!.snapshotViewPager) }
    }

    // Opens the news details dialog on this fragment's manager, tagged with the dialog class name
    // plus "TAG".
    private fun showSnapshotNewsDetailsDialog(newsDetailsVM: NewsVM) {
        val fragmentTag = SnapshotNewsDetailsDialogFragment::class.java.simpleName + "TAG"
        SnapshotNewsDetailsDialogFragment.newInstance(newsDetailsVM)
            .show(fragmentManager, fragmentTag)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.obr_fragment_snapshot, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The presenter is attached and the arguments are parsed here, before onActivityCreated
        // needs both to send the request.
        presenter = SnapshotPresenter.getDefault()
        presenter.onTakeView(this)
        parseArguments()
    }

    // Gives back the presenter created in onViewCreated; because the field is lateinit, a call
    // before that throws.
    override fun getPresenter(): Presenter<*>? {
        return presenter
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // For the ISIN code type the request is keyed by the ISIN; for any other type it uses the
        // notation id, together with that same code type.
        if (security.securityCodeType == ServiceParams.SecurityCodeType.ISIN) {
            presenter.requestSecurityInfo(security.isin, security.securityCodeType)
        } else {
            presenter.requestSecurityInfo(security.idNotation, security.securityCodeType)
        }
    }

    // Expects the bundle that Builder.build wrote: a missing bundle or a value of a different type
    // fails here.
    private fun parseArguments() {
        security = arguments!!.getSerializable(SNAPSHOT_FRAGMENT_ARG_SECURITY) as Security
        orderBookStyle = arguments!!.getSerializable(
            SNAPSHOT_FRAGMENT_ARG_ORDER_BOOK_STYLE
        ) as SnapshotConfiguration.OrderBookStyle
        newsUrl = arguments!!.getString(SNAPSHOT_FRAGMENT_ARG_NEWS_URL)
        videoNewsUrl = arguments!!.getString(SNAPSHOT_FRAGMENT_ARG_VIDEO_NEWS_URL)
    }

    // On success both indicators are hidden before the pager is built in their place.
    override fun onSecurityInfoAvailable(securityInformation: SecurityInformationVM) {
        snapshotWidgetProgressBar.visibility = View.GONE
        snapshotWidgetNoDataText.visibility = View.GONE
        initViewPager(securityInformation)
    }

    // On failure the pager is never built, so the overview and details pages stay uninitialized
    // and only the no-data message is shown.
    override fun onSecurityInfoLoadingError() {
        snapshotWidgetProgressBar.visibility = View.GONE
        snapshotWidgetNoDataText.visibility = View.VISIBLE
        snapshotWidgetNoDataText.text = getString(R.string.obr_snapshot_header_message_no_data_available)
    }

    // Implemented in initViewPager, so the overview page can switch the pager to another tab by
    // position.
    interface SnapshotTabListener {
        fun onNavigateToTab(tabPosition: Int)
    }

    // Implemented for the news page, so it can open a news item in the details dialog.
    interface SnapshotNewsDetailsListener {
        fun onShowSnapshotNewsDetails(newsDetailsVM: NewsVM)
    }
}
