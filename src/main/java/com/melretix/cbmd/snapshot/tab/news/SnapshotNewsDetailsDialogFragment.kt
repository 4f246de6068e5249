/*
 * Shows one news item in a dialog and acts as the view for its presenter. newInstance stores the
 * NewsVM as a serializable argument. onActivityCreated binds the child views, reads that argument
 * back, builds the presenter from it and attaches this dialog. onDisplayNewsDetails then fills the
 * bound views.
 */
package com.melretix.cbmd.snapshot.tab.news

import android.os.Bundle
import android.view.View

import com.melretix.cbmd.base.dialog.AbstractBaseDialogFragment
import com.melretix.cbmd.mvp.Presenter
import com.melretix.cbmd.snapshot.presenter.news.SnapshotNewsDetailsPresenter
import com.melretix.cbmd.snapshot.tab.news.viewmodel.NewsVM
import com.melretix.cbmd.snapshot.view.news.SnapshotNewsDetailsView
import com.melretix.cbmd.widget.CustomizableWebView
import com.melretix.core.widget.InspectableTextView
import com.melretix.md.R

class SnapshotNewsDetailsDialogFragment : AbstractBaseDialogFragment(), SnapshotNewsDetailsView {
    companion object {
        const val SNAPSHOT_NEWS_DETAILS_ARG_NEWS_VM = "arg::newsdetailsvm"

        @JvmStatic
        fun newInstance(newsDetailsVM: NewsVM): SnapshotNewsDetailsDialogFragment {
            val args = Bundle()
            args.putSerializable(SNAPSHOT_NEWS_DETAILS_ARG_NEWS_VM, newsDetailsVM)
            return SnapshotNewsDetailsDialogFragment().apply { arguments = args }
        }
    }

    /**
     * Assigned only in onActivityCreated, so reading it earlier, even through getPresenter, throws
     * because it is lateinit.
     */
    private lateinit var presenter: SnapshotNewsDetailsPresenter

    lateinit var newsDetailsDateText: InspectableTextView
    lateinit var newsDetailsHeaderText: InspectableTextView
    lateinit var newsDetailsContentText: CustomizableWebView
    lateinit var newsDetailsSourceText: InspectableTextView

    override var childLayoutResource = R.layout.obr_fragment_news_details_dialog

    override fun getPresenter(): Presenter<*>? = presenter

    private fun initView(view: View) {
        newsDetailsDateText = view.findViewById(R.id.newsDetailsDateText)
        newsDetailsHeaderText = view.findViewById(R.id.newsDetailsNewsHeaderText)
        newsDetailsContentText = view.findViewById(R.id.newsDetailsNewsContentText)
        newsDetailsSourceText = view.findViewById(R.id.newsDetailsSourceText)
    }

    /**
     * Views are bound before the presenter is attached, so the lateinit fields are already set
     * when onDisplayNewsDetails writes to them. A missing bundle fails the !! check, and a missing
     * or non-NewsVM value fails the cast.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView(dialogView)

        arguments!!.getSerializable(SNAPSHOT_NEWS_DETAILS_ARG_NEWS_VM)
            .apply {
                val newsDetailsVM = this as NewsVM
                presenter = SnapshotNewsDetailsPresenter.getDefault(newsDetailsVM)
            }
            .let {
                presenter.onTakeView(this)
            }
    }

    override fun onDisplayNewsDetails(newsDetailsVM: NewsVM) {
        newsDetailsHeaderText.text = newsDetailsVM.newsHeader
        newsDetailsDateText.text = newsDetailsVM.newsDateTime
        // Content is loaded into the web view. The other three fields are set as plain text.
        newsDetailsContentText.loadData(newsDetailsVM.newsContent)
        newsDetailsSourceText.text = newsDetailsVM.newsSource
    }
}
