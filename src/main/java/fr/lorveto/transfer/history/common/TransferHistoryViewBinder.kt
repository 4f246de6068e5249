/*
 * Fills a LinearLayout with one inflated row per transfer item and hides the progress bar once
 * rows, an error or a message are on screen. refresh only asks the scheduled transfer controller
 * to reload and does not touch any view. showTransfers, showError and showMessage are each given
 * the views to update, and each one sets the given progress bar to GONE. Each row's click goes to
 * the callback with that item's id and the permanent flag given to showTransfers.
 */
package fr.lorveto.transfer.history.common

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import fr.lorveto.android.common.ErrorViewController
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.transfer.R
import fr.lorveto.transfer.history.scheduled.infrastructure.ScheduledTransferHistoryController

class TransferHistoryViewBinder(
        private val controller: ScheduledTransferHistoryController,
        private val activity: Activity,
        private val callback: TransferActionCallback
) {
    fun refresh() {
        controller.loadScheduledTransferHistory()
    }

    private fun createView(viewModel: PermanentTransferViewModel, parent: ViewGroup, permanent: Boolean): View {

        // attachToRoot is false, so the row gets the parent's layout params but is added later by
        // showTransfers.
        val view = activity.layoutInflater.inflate(R.layout.widget_permanent_transfer_item, parent, false)

        view.findViewById<TextView>(R.id.label).text = viewModel.label
        view.findViewById<TextView>(R.id.description).text = viewModel.description
        view.findViewById<TextView>(R.id.amount).text = viewModel.amount
        // The callback gets the same permanent flag for every row built in one showTransfers call.
        view.setOnClickListener { callback.onDetailClick(viewModel.id, permanent) }
        return view
    }

    fun showTransfers(container: LinearLayout,
                      progressBar: ProgressBar,
                      transfers: List<PermanentTransferViewModel>,
                      permanent: Boolean) {
        // Clearing first means a repeated call replaces the rows instead of adding duplicates; an
        // empty list leaves the container empty.
        container.removeAllViews()
        transfers.asSequence()
                .map {
                    createView(it, container, permanent)
                }.forEach {
                    container.addView(it)
                }
        progressBar.visibility = View.GONE
    }

    fun showError(progressBar: ProgressBar,
                  container: LinearLayout,
                  errorDisplayModel: ErrorDisplayModel) {
        progressBar.visibility = View.GONE
        container.removeAllViews()
        // The error view controller works on the emptied container, with picto, retry and title
        // hidden so only the error text is shown.
        val controller = ErrorViewController.create(container)
        controller.hidePicto()
        controller.hideTryAgain()
        controller.hideTitle()
        controller.showError(errorDisplayModel)
    }

    /**
     * Only reveals the given text view; the container's current rows are left as they are.
     */
    fun showMessage(textView: TextView, progressBar: ProgressBar) {
        textView.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
    }

}
