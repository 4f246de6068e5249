/*
 * Inflates and fills one card row: bind copies the view model's labels, selection state and
 * background into the layout and wires two click handlers.
 */
package net.norvemex.mescomptes.optiontravel.init

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.option_travel.init.infrastructure.OptionTravelCardViewModel
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.OptionTravelCardBinding

class OptionTravelCardViewHolder(
    private val binding: OptionTravelCardBinding,
    private val chooseCardListener: (OptionTravelCardViewModel) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Inflates with attachToParent set to false because RecyclerView attaches the row itself.
     */
    companion object CardViewHolderFactory {
        fun create(
            parent: ViewGroup,
            chooseCardListener: (OptionTravelCardViewModel) -> Unit
        ) = OptionTravelCardViewHolder(
            OptionTravelCardBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            chooseCardListener
        )
    }

    /**
     * Runs on every rebind, so both listeners are replaced each time and capture the current view
     * model, not the one from an earlier bind.
     */
    fun bind(viewModel: OptionTravelCardViewModel) {
        binding.optionTravelCardRadioButton.isChecked = viewModel.isSelected
        binding.optionTravelCardTitleTextView.text = viewModel.cardLabel
        binding.optionTravelCardMaskedPanTextView.text = viewModel.hiddenPan
        binding.optionTravelCardAccountNumberTextView.text = viewModel.accountNumber
        binding.optionTravelCardAccountLabelTextView.text = viewModel.accountLabel
        binding.optionTravelCardConstraintLayout.setBackgroundResource(viewModel.cardBackground)
        // Tapping the info icon opens a one-button dialog with the card's info message, and OK
        // only dismisses it.
        binding.optionTravelCardInfoImageView.setOnClickListener {
            AlertDialog.Builder(binding.root.context)
                .setMessage(viewModel.dialogInfoMessage)
                .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                .show()
        }
        // A tap anywhere else on the row reports the card to the adapter's listener. The radio
        // button is not toggled here; it changes only when a list with updated isSelected values
        // is bound.
        binding.root.setOnClickListener { chooseCardListener(viewModel) }
    }
}
