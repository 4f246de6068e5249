/*
 * Renders one upgrade candidate card and forwards choices to the card upgrade listener. bind sets
 * the listeners, eligibility styling, selection highlight, labels and card image again on every
 * call. Ineligible cards are dimmed and always show their warning, and tapping them does not
 * select them. They also show a contact link that calls the listener's cancel. The info icon opens
 * a dialog with the card's limits.
 */
package net.norvemex.mescomptes.cardupgrade.step1ChooseCard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.cardupgrade.cardselection.infrastructure.CardUpgradeListener
import fr.lorveto.cardupgrade.cardselection.infrastructure.CardUpgradeNewCardViewModel
import fr.lorveto.shared.android.ui.view.underlineText
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.dashboard.viewholder.MainWidgetViewHolder
import net.norvemex.mescomptes.databinding.CardUpgradeNewCardBinding

class NewCardViewHolder (
        private val binding: CardUpgradeNewCardBinding,
        private val listener: CardUpgradeListener
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup,
              chooseNewCardListener: CardUpgradeListener)
                = NewCardViewHolder(CardUpgradeNewCardBinding.inflate(LayoutInflater.from(parent.context), parent,false), chooseNewCardListener)
        }

    fun bind(viewModel: CardUpgradeNewCardViewModel) {
        binding.cardUpgradeNewCardCardView.setOnClickListener{ onCardClick(viewModel) }
        binding.contactCounselorLinkTextView.setOnClickListener{onContactCounselor(it)}
        binding.informationImageView.setOnClickListener { onTooltipClick(viewModel) }
        // For an eligible card the warning appears only while it is selected. The alpha and the
        // contact link are set on every bind, so a recycled row never keeps a previous card's look.
        if (viewModel.isEligible){
            binding.cardUpgradeNewCardConstraintLayout.alpha = 1f
            binding.contactCounselorLinkTextView.visibility = View.GONE
            binding.warningTextView.visibility = if (viewModel.isSelected) View.VISIBLE else View.GONE
        }
        else{
            // An ineligible card is drawn at 70% opacity, and its warning shows whether or not it
            // is selected.
            binding.cardUpgradeNewCardConstraintLayout.alpha = 0.7f
            binding.warningTextView.visibility = View.VISIBLE
            binding.contactCounselorLinkTextView.visibility = View.VISIBLE
            binding.contactCounselorLinkTextView.underlineText()
        }
        val backgroundRes = if (viewModel.isSelected)
            R.drawable.bg_rounded_corners8dp_white_with_green_border
        else
            R.drawable.bg_rounded_corners8dp_white
        binding.radioButton.isChecked = viewModel.isSelected
        binding.titleTextView.text = viewModel.productLabel
        // The warning text is filled on every bind, even while the view is hidden, so a row that
        // switches to visible shows current text.
        binding.warningTextView.text = viewModel.warningText
        // cardDrawableRes must be a valid drawable id, because ContextCompat resolves it against
        // this row's context.
        binding.imageView.setImageDrawable(ContextCompat.getDrawable(binding.root.context,viewModel.cardDrawableRes))
        binding.cardUpgradeNewCardConstraintLayout.setBackgroundResource(backgroundRes)
        binding.root.tag = viewModel.productLabel
    }

    private fun onCardClick(viewModel: CardUpgradeNewCardViewModel){
        // Both checks must pass, so a tap on the selected card or on an ineligible card does
        // nothing. For an eligible card that is not selected, onCardChanged fires before
        // onProductChanged, and onProductChanged gets the holder's position as read at tap time.
        if (!viewModel.isSelected && viewModel.isEligible){
            listener.onCardChanged(viewModel)
            listener.onProductChanged(viewModel.productLabel, adapterPosition)
        }
    }

    private fun onTooltipClick(viewModel: CardUpgradeNewCardViewModel){
        AlertDialog.Builder(binding.root.context)
                .setTitle(MainWidgetViewHolder.resources.getString(R.string.card_upgrade_step_choose_new_card_tooltip_title, viewModel.productLabel))
                .setMessage(MainWidgetViewHolder.resources.getString(R.string.card_upgrade_step_choose_new_card_tooltip_content, viewModel.paymentLimit, viewModel.withdrawLimit))
                .setPositiveButton(R.string.ok){dialog,_ -> dialog.dismiss() }
                .show()
    }

    /**
     * The contact link only triggers the listener's cancel, and the tapped view is not used.
     */
    private fun onContactCounselor(view: View){
        listener.onCancel()
    }
}
