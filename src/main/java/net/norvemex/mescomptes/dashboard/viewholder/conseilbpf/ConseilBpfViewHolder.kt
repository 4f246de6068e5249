/*
 * Shows a dashboard card with a recommendation title, message and optional count, and switches a
 * view flipper between the loader or error child, the empty child and the content child. The host
 * gets an instance from create, then calls showLoading, showError, clear or bind to pick which
 * child shows, and the init block starts on the loading child. Once bound, tapping the card opens
 * a dialog saying recommendations are not available. The error button hands off to notifyRetry.
 */
package net.norvemex.mescomptes.dashboard.viewholder.conseilbpf

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.dashboard.displaymodel.DashboardWidgetDisplayModel.BpfRecommendationsWidgetDisplayModel
import net.norvemex.mescomptes.dashboard.viewholder.WidgetViewHolder
import net.norvemex.mescomptes.databinding.WidgetBpfRecommendationsBinding

/**
 * The constructor is private so instances come only from create, which inflates the binding
 * without attaching it to the parent.
 */
class ConseilBpfViewHolder private constructor(private val binding: WidgetBpfRecommendationsBinding)
    : WidgetViewHolder<BpfRecommendationsWidgetDisplayModel>(binding.root) {

    init {
        initListeners()
    }

    private fun initListeners() {
        // Child 0 is the loading state; 1 is the empty state and 2 the content, as set in
        // clear and bind.
        binding.viewFlipper.displayedChild = 0
        binding.widgetLoaderError.errorButton.setOnClickListener { onRefreshClick(it) }
    }

    override fun bind(data: BpfRecommendationsWidgetDisplayModel) {
        binding.viewFlipper.displayedChild = 2
        if (data == null) {
            return
        }
        // The root's click listener is set here and not in init, so a holder that has never been
        // bound does not open the dialog. The listener stays when the state later switches.
        binding.root.setOnClickListener { showUnavailableDialog(it) }

        binding.widgetRecommendationsTitle.text = data.title
        binding.widgetRecommendationsMessage.text = data.message

        binding.widgetRecommendationsContainer.visibility = View.VISIBLE
        // The number view is shown or hidden on every bind, so a recycled holder never keeps a
        // previous state.
        if (data.showNumber) {
            binding.widgetRecommendationsNumberValue.text = data.numberValue.toString()
            binding.widgetRecommendationsNumberValue.visibility = View.VISIBLE
        } else {
            binding.widgetRecommendationsNumberValue.visibility = View.GONE
        }
        binding.widgetRecommendationsNumberText.text = data.numberText
    }

    override fun showLoading() {
        binding.viewFlipper.displayedChild = 0
        // Loading and error share child 0, and only the visibility of the progress bar and of the
        // error block tells them apart.
        binding.widgetLoaderError.progressBar.visibility = View.VISIBLE
        binding.widgetLoaderError.widgetError.visibility = View.GONE
    }

    override fun showError() {
        // Same child as loading, with the visibilities reversed so the error block and its retry
        // button show.
        binding.viewFlipper.displayedChild = 0
        binding.widgetLoaderError.progressBar.visibility = View.GONE
        binding.widgetLoaderError.widgetError.visibility = View.VISIBLE
    }

    override fun clear() {
        binding.viewFlipper.displayedChild = 1
    }

    override fun unbind() {

    }

    private fun showUnavailableDialog(view: View) {
        AlertDialog.Builder(binding.root.context)
                .setTitle(R.string.recommendations_not_available_title)
                .setMessage(R.string.recommendations_not_available_message)
                .setPositiveButton(R.string.default_ok, this::dismissDialog)
                .create()
                .show()
    }

    /**
     * Handles the positive button by closing the dialog. The button index is ignored.
     */
    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun onRefreshClick(view: View) {
        notifyRetry()
    }

    companion object {
        fun create(parent: ViewGroup): ConseilBpfViewHolder {
            return ConseilBpfViewHolder(WidgetBpfRecommendationsBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false))
        }
    }

}
