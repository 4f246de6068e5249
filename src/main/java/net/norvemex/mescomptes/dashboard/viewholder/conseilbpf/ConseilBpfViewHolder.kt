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

class ConseilBpfViewHolder private constructor(private val binding: WidgetBpfRecommendationsBinding)
    : WidgetViewHolder<BpfRecommendationsWidgetDisplayModel>(binding.root) {

    override fun initListeners() {
        // Child 0 is the loading state; 1 is the empty state and 2 the content, as set in
        // showEmptyState and bindData.
        binding.viewFlipper.displayedChild = 0
        binding.widgetLoaderError.retryButton.setOnClickListener { onRefreshClick(it) }
    }

    override fun bindData(data: BpfRecommendationsWidgetDisplayModel?) {
        // The flipper is switched to the content child before the null check, so a null model
        // still leaves the loader and empty views hidden.
        binding.viewFlipper.displayedChild = 2
        if (data == null) {
            return
        }
        // The whole card only opens a dialog saying recommendations are unavailable; no navigation
        // happens here.
        binding.root.setOnClickListener { showUnavailableDialog(it) }

        binding.recommendationsTitle.text = data.recommendationTitle
        binding.recommendationsMessage.text = data.message

        binding.recommendationsContainer.visibility = View.VISIBLE
        // The number view is only hidden, never made visible again, so a recycled holder that once
        // hid it keeps it gone.
        if (data.showNumber) {
            binding.recommendationsNumberValue.text = data.numberValue.toString()
        } else {
            binding.recommendationsNumberValue.visibility = View.GONE
        }
        binding.recommendationsNumberText.text = data.numberText
    }

    override fun showEmptyState() {
        binding.viewFlipper.displayedChild = 1
    }

    override fun release() {

    }

    private fun showUnavailableDialog(view: View) {
        // The dialog uses the root view's context, so it needs that context to be able to show a
        // window.
        AlertDialog.Builder(binding.root.context)
                .setTitle(R.string.recommendations_not_available_title)
                .setMessage(R.string.recommendations_not_available_message)
                .setPositiveButton(R.string.default_ok, this::dismissDialog)
                .create()
                .show()
    }

    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun onRefreshClick(view: View) {
        refresh()
    }

    companion object {
        /**
         * The binding is inflated with attachToRoot false because the RecyclerView attaches the
         * row itself.
         */
        fun create(parent: ViewGroup): ConseilBpfViewHolder {
            return ConseilBpfViewHolder(WidgetBpfRecommendationsBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false))
        }
    }

}
