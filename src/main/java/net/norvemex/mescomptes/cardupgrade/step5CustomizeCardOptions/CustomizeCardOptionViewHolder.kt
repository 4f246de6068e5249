/*
 * Binds one card-customization option into a reusable list row and sends taps to a
 * CardUpgradeFormOptionListener fixed when the holder is created. Unlike the other option rows,
 * the click listener is always installed, and the disabled check happens inside onItemClick at tap
 * time. bind fills the owned badge, texts, info button, price, radio state, optional detail line,
 * disabled overlay and selection border. The description and price visibility depend on the option
 * id rather than on their own text.
 */
package net.norvemex.mescomptes.cardupgrade.step5CustomizeCardOptions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import fr.lorveto.cardupgrade.form.infrastructure.CardUpgradeFormOptionListener
import fr.lorveto.cardupgrade.form.infrastructure.CardUpgradeFormOptionViewModel

import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.CellCardUpgradeCustomizeCardOptionsBinding

class CustomizeCardOptionViewHolder(

    val binding: CellCardUpgradeCustomizeCardOptionsBinding,
    private val listener: CardUpgradeFormOptionListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * A disabled option ignores the tap. Otherwise it is reported as selected and then as an
     * action, with the position read when tapped.
     */
    private fun onItemClick(viewModel: CardUpgradeFormOptionViewModel, view: View){
        if(!viewModel.isDisabled) {
            listener.onOptionSelected(viewModel)
            listener.onOptionAction(viewModel.name, adapterPosition)
        }
    }

    fun bind(viewModel: CardUpgradeFormOptionViewModel) {

        // Rebinding the listener on each bind keeps the captured view model matched to the option
        // this reused holder now shows.
        binding.root.setOnClickListener { view -> onItemClick(viewModel, view) }

        binding.cardUpgradeCustomizeCardOptionStatusTextView.visibility = when (viewModel.isOwned) {
            true -> View.VISIBLE
            else -> View.GONE
        }

        binding.customizeCardOptionsTitleTextView.text = viewModel.name
        binding.customizeCardOptionsDescriptionTextView.text = viewModel.description

        binding.customizeCardOptionsInformationImageView.setOnClickListener { view ->
            showInfoDialog(viewModel.mention)
        }

        binding.customizeCardOptionsInformationImageView.visibility = when (viewModel.mention.isNullOrBlank()) {
            true -> View.GONE
            else -> View.VISIBLE
        }

        binding.customizeCardOptionsPricingTextView.text = viewModel.price
        binding.customizeCardOptionsPricingTextView.contentDescription = viewModel.priceContentDescription

        binding.customizeCardOptionsRadioButton.isChecked = viewModel.isSelected

        val backgroundResourceId = when (viewModel.isSelected) {
            true -> R.drawable.bg_rounded_corners8dp_white_with_green_border
            else -> R.drawable.bg_rounded_corners8dp_white
        }

        // detail is parsed as a string resource id. Non-numeric text throws, and a null detail
        // hides the view.
        viewModel.detail?.toInt()?.let {
            binding.cardUpgradeStep5CustomizeCardOptionTextView.setText(it)
            binding.cardUpgradeStep5CustomizeCardOptionTextView.visibility = View.VISIBLE
        } ?: run {
            binding.cardUpgradeStep5CustomizeCardOptionTextView.visibility = View.GONE
        }

        binding.cardUpgradeStep5CustomizeCardOptionHolderDisableLinearLayout.visibility = when (viewModel.isDisabled) {
            true -> View.VISIBLE
            else -> View.GONE
        }

        // This is keyed on id, not on the description. An option with a blank id hides both
        // description and price even if they have text, and a non-blank id shows them even when
        // they are empty.
        binding.customizeCardOptionsDescriptionTextView.visibility = when (viewModel.id.isBlank()) {
            true -> View.GONE
            else -> View.VISIBLE
        }

        binding.customizeCardOptionsPricingTextView.visibility = when (viewModel.id.isBlank()) {
            true -> View.GONE
            else -> View.VISIBLE
        }

        binding.customizeCardOptionsConstraintLayout.setBackgroundResource(backgroundResourceId)
        binding.root.tag = viewModel.name
    }

    /**
     * A null message shows nothing, and OK only dismisses the dialog.
     */
    private fun showInfoDialog(message: String?) {
        message?.let {
            AlertDialog.Builder(binding.root.context)
                .setTitle(R.string.card_upgrade_step_choose_customize_card_holder_info_accessibility)
                .setMessage(message)
                .setPositiveButton(R.string.ok) { d, _ ->
                    d.dismiss()
                }.show()
        }
    }

    companion object Factory {

        /**
         * The listener passed here becomes the holder's listener for every option it is later
         * bound to.
         */
        fun create(
            parent: ViewGroup,
            customizeCardOptionsSelected: CardUpgradeFormOptionListener
        ): CustomizeCardOptionViewHolder {

            return CustomizeCardOptionViewHolder(
                CellCardUpgradeCustomizeCardOptionsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                customizeCardOptionsSelected
            )
        }
    }
}
