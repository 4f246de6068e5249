/*
 * Holds one NewsVM for its whole life and sends it to the view as soon as a view is attached.
 * Visibility changes only defer to the Presenter defaults. Destroying the view drops the
 * reference, so a later display call reaches no view.
 */
package com.melretix.cbmd.snapshot.presenter.news

import com.melretix.cbmd.mvp.Presenter
import com.melretix.cbmd.snapshot.tab.news.viewmodel.NewsVM
import com.melretix.cbmd.snapshot.view.news.SnapshotNewsDetailsView
import kotlin.jvm.JvmStatic

class SnapshotNewsDetailsPresenter(private val newsDetailsVM: NewsVM) : Presenter<SnapshotNewsDetailsView> {

    private var snapshotNewsDetailsView: SnapshotNewsDetailsView? = null

    companion object {

        @JvmStatic
        fun getDefault(newsDetailsVM: NewsVM): SnapshotNewsDetailsPresenter {
            return SnapshotNewsDetailsPresenter(newsDetailsVM)
        }
    }

    private fun displayNewsDetails(newsDetailsVM: NewsVM) {
        // The safe call means that with no attached view, for example after onViewDestroyed,
        // nothing is shown and nothing fails.
        snapshotNewsDetailsView?.onDisplayNewsDetails(newsDetailsVM)
    }

    override fun onTakeView(view: SnapshotNewsDetailsView) {
        this.snapshotNewsDetailsView = view
        displayNewsDetails(newsDetailsVM)
    }

    override fun onViewHidden() {
        super.onViewHidden()
    }

    override fun onViewVisible() {
        super.onViewVisible()
    }

    override fun onViewDestroyed() {
        this.snapshotNewsDetailsView = null
    }

}
