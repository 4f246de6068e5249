/*
 * Binds one associated-service option into a reusable list row with a checkbox, owned badge,
 * description, price, info button, optional detail line and disabled overlay. A tap toggles the
 * option through the AssociatedServicesListener. On a selected option it asks for an error message
 * and then unselects; otherwise it selects. The holder never changes its own checked state or
 * border after a tap; these follow isSelected only when the row is bound again with new data.
 */
package net.norvemex.mescomptes.cardupgrade.step4ChooseAssociatedServices

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import fr.lorveto.cardupgrade.associatedservices.infrastructure.AssociatedServicesListener
import fr.lorveto.cardupgrade.form.infrastructure.CardUpgradeFormOptionViewModel

import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.CardUpgradeStep4ChooseAssociatedServicesHolderBinding

class ServiceViewHolder(val binding: CardUpgradeStep4ChooseAssociatedServicesHolderBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(
        viewModel: CardUpgradeFormOptionViewModel,
        selectOptionListener: AssociatedServicesListener
    ) {

        if (!viewModel.isDisabled) {
            binding.root.setOnClickListener { view ->
                if (viewModel.isSelected) {
                    // The error message is requested before unselecting, and the position is read
                    // at tap time.
                    selectOptionListener.showErrorMessage(viewModel.name, adapterPosition)
                    selectOptionListener.onOptionUnselected(viewModel)
                } else {
                    selectOptionListener.onOptionSelected(viewModel)
                }
            }
        } else {
            // Clearing is needed because the holder is reused; an earlier enabled option's
            // listener would otherwise stay active here.
            binding.root.setOnClickListener(null)
        }

        binding.currentTextView.visibility = when (viewModel.isOwned) {
            true -> View.VISIBLE
            else -> View.GONE
        }

        binding.optionLibelleTextView.text = viewModel.name

        binding.optionInformationTextView.text = viewModel.description
        binding.optionInformationTextView.visibility = when (viewModel.description.isNullOrBlank()) {
            true -> View.GONE
            else -> View.VISIBLE
        }
        binding.optionInformationImageView.setOnClickListener { view ->
            showInfoDialog(viewModel.mention)
        }

        binding.optionInformationImageView.visibility = when (viewModel.mention.isNullOrBlank()) {
            true -> View.GONE
            else -> View.VISIBLE
        }

        binding.checkBox.isChecked = viewModel.isSelected

        binding.optionPriceTextView.text = viewModel.price
        binding.optionPriceTextView.contentDescription = viewModel.priceContentDescription
        // Like the description above, the price hides when null or blank, and its content
        // description is set either way.
        binding.optionPriceTextView.visibility = when (viewModel.price.isNullOrBlank()) {
            true -> View.GONE
            else -> View.VISIBLE
        }

        val backgroundResourceId = when (viewModel.isSelected) {
            true -> R.drawable.bg_rounded_corners8dp_white_with_green_border
            else -> R.drawable.bg_rounded_corners8dp_white
        }

        binding.holderLayout.setBackgroundResource(backgroundResourceId)
        // detail holds a string resource id in text form. A non-numeric value throws
        // NumberFormatException. When detail is null, the view is hidden.
        binding.optionDetailTextView.visibility = View.GONE
        // The GONE set just above clears a detail shown by an earlier bind of this holder. For a
        // detail of "42", toInt gives 42 and setText looks it up as a string resource, which
        // throws if no such resource exists.
        viewModel.detail?.toInt()?.let {
            binding.optionDetailTextView.setText(it)
            binding.optionDetailTextView.visibility = View.VISIBLE
        }

        // The overlay marks disabled rows, matching the cleared click listener above.
        binding.disableLayout.visibility = when (viewModel.isDisabled) {
            true -> View.VISIBLE
            else -> View.GONE
        }

        binding.root.tag = viewModel.name
    }

    /**
     * A null message shows nothing, and OK only dismisses the dialog.
     */
    private fun showInfoDialog(message: String?) {
        message?.let {
            AlertDialog.Builder(binding.root.context)
                .setTitle(R.string.card_upgrade_step_choose_associated_services_holder_info_accessibility)
                .setMessage(message)
                .setPositiveButton(R.string.ok) { d, _ ->
                    d.dismiss()
                }.show()
        }
    }

    companion object Factory {

        fun create(parent: ViewGroup): ServiceViewHolder {

            return ServiceViewHolder(
                CardUpgradeStep4ChooseAssociatedServicesHolderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
