package net.norvemex.mescomptes.cardupgrade.step6Summary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.cardupgrade.summary.infrastructure.CardUpgradeSummaryOptionsDetailsViewModel
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.CardUpgradeSummaryOptionCellBinding

/**
 * ViewHolder for an option item.
 * It will display an option cell item.
 *
 * When the option has a tooltip, an information button will be displayed and initiate a dialog box to show option tooltip
 * */
class SummaryViewHolder(
    val binding: CardUpgradeSummaryOptionCellBinding
) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Inflates the cell with attachToParent false, since RecyclerView attaches the row itself.
     */
    companion object Factory {
        fun create(parent: ViewGroup): SummaryViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = CardUpgradeSummaryOptionCellBinding.inflate(layoutInflater, parent, false)
            return SummaryViewHolder(binding)
        }
    }

    /**
     * Initialisation ViewHolder will display an Option Cell item
     *
     * When the option has a tooltip, an information button will be displayed and initiate a dialog box to show option tooltip
     *
     * @param viewModel: descriptor for the current options
     * */
    fun bind(viewModel: CardUpgradeSummaryOptionsDetailsViewModel) {


        binding.apply {
            cardUpdateSummaryOptionTitleTextView.text = viewModel.optionName
            cardUpdateSummaryOptionContentTextView.text = viewModel.optionPrice
            cardUpdateSummaryOptionContentTextView.contentDescription = viewModel.optionPriceContentDescription

            // The info button is shown only for a non-empty tooltip. Otherwise it is hidden
            // and its click listener is cleared.
            if (viewModel.optionTooltip.isNotEmpty()) {
                cardUpdateSummaryOptionImageView.visibility = View.VISIBLE
                cardUpdateSummaryOptionImageView.setOnClickListener { showInfoDialog(viewModel, it) }
            } else {
                cardUpdateSummaryOptionImageView.visibility = View.GONE
                cardUpdateSummaryOptionImageView.setOnClickListener(null)
            }

            // As with the tooltip button, the warning is shown only for a non-empty description
            // and hidden otherwise, so a recycled cell does not keep a previous option's warning.
            if (viewModel.warningDescription.isNotEmpty()) {
                cardUpdateSummaryOptionWarningDescription.visibility = View.VISIBLE
                cardUpdateSummaryOptionWarningDescription.text = viewModel.warningDescription
            } else {
                cardUpdateSummaryOptionWarningDescription.visibility = View.GONE
            }

            // The option name is set as the row tag, so the cell can be found by that name.
            root.tag = viewModel.optionName
        }

    }

    /**
     * Displays the option tooltip in a dialog box.
     *
     * @param view: Information button clicked, displaying option tooltip information
     * */
    private fun showInfoDialog(viewModel: CardUpgradeSummaryOptionsDetailsViewModel, view: View) {
        // The dialog is built from the cell's own context; its OK button passes no listener, so
        // tapping it just closes the dialog.
        AlertDialog.Builder(binding.root.context)
            .setMessage(viewModel.optionTooltip)
            .setPositiveButton(R.string.ok, null)
            .show()
    }
}
