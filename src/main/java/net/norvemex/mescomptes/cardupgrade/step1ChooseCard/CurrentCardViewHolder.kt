/*
 * Renders one owned card as a selectable row and forwards selection to the card selection
 * listener. bind sets the text, radio state and highlight from the view model, and it attaches the
 * click handlers again on every call, so each handler sees the view model from the latest bind. A
 * tap on the card notifies the listener only when the card is not already selected. The info icon
 * opens a dialog describing the card's limits.
 */
package net.norvemex.mescomptes.cardupgrade.step1ChooseCard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.cardupgrade.cardselection.infrastructure.CardSelectionListener
import fr.lorveto.cardupgrade.cardselection.infrastructure.CardUpgradeOwnedCardViewModel as OwnedCardViewModel
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.dashboard.viewholder.MainWidgetViewHolder
import net.norvemex.mescomptes.databinding.CardUpgradeCurrentCardBinding

class CurrentCardViewHolder (
        private val binding: CardUpgradeCurrentCardBinding,
        private val listener: CardSelectionListener
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup,
              chooseCardListener: CardSelectionListener) =
                CurrentCardViewHolder(

                        CardUpgradeCurrentCardBinding.inflate(LayoutInflater.from(parent.context), parent,false),
                        chooseCardListener
                )

    }

    fun bind(viewModel: OwnedCardViewModel) {
        binding.cardUpgradeCurrentCardCardView.setOnClickListener{ onCardClick(viewModel) }
        binding.cardUpgradeCurrentCardImageView.setOnClickListener { onTooltipClick(viewModel) }
        // Selection drives both the green border and the radio button, so the two always agree
        // after a bind.
        val backgroundRes = if (viewModel.isSelected)
            R.drawable.bg_rounded_corners8dp_white_with_green_border
        else
            R.drawable.bg_rounded_corners8dp_white
        binding.cardUpgradeCurrentCardRadioButton.isChecked = viewModel.isSelected
        binding.cardUpgradeCurrentCardTitleTextView.text = viewModel.productLabel
        binding.cardUpgradeCurrentCardMaskedPanTextView.text = viewModel.hiddenPan
        binding.cardUpgradeCurrentCardAccountNumberTextView.text = viewModel.accountNumber
        binding.cardUpgradeCurrentCardAccountLabelTextView.text = viewModel.accountLabel
        binding.cardUpgradeCurrentCardConstraintLayout.setBackgroundResource(backgroundRes)
        binding.root.tag = viewModel.productLabel
    }

    private fun onCardClick(viewModel: OwnedCardViewModel){
        // Tapping a card that is already selected does nothing, so tapping it again never repeats
        // the callbacks.
        if (!viewModel.isSelected){
            listener.onCardSelected(viewModel)
            // adapterPosition is read at click time, so it reflects the holder's current
            // place in the adapter.
            listener.onProductSelected(viewModel.productLabel, adapterPosition)
        }
    }

    private fun onTooltipClick(viewModel: OwnedCardViewModel){
        // The text comes from the shared resources held by MainWidgetViewHolder. The title takes
        // the product label, and the message takes the payment and withdrawal limits.
        AlertDialog.Builder(binding.root.context)
                .setTitle(MainWidgetViewHolder.resources.getString(R.string.card_upgrade_step_choose_current_card_tooltip_title, viewModel.productLabel))
                .setMessage(MainWidgetViewHolder.resources.getString(R.string.card_upgrade_step_choose_new_card_tooltip_content, viewModel.paymentLimit, viewModel.withdrawLimit))
                .setPositiveButton(R.string.ok){dialog,_ -> dialog.dismiss()}
                .show()
    }

}
