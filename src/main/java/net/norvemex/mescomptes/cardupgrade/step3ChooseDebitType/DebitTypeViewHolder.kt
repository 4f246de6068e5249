/*
 * Renders one debit-type option into a reusable list row and routes taps on it to a
 * CardUpgradeFormOptionCallback. bind must run on every reuse because it overwrites the click
 * listener, badge, texts, info button, radio state and border left by the previous option. A tap
 * on an enabled row reports the option as selected and then as an action with its name and
 * position. The info button opens a dialog showing the option's mention. The Factory inflates the
 * cell without attaching it, so RecyclerView attaches it itself.
 */
package net.norvemex.mescomptes.cardupgrade.step3ChooseDebitType

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import fr.lorveto.cardupgrade.form.infrastructure.CardUpgradeFormOptionCallback
import fr.lorveto.cardupgrade.form.infrastructure.CardUpgradeFormOptionViewModel

import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.CellCardUpgradeDebitTypeBinding

class DebitTypeViewHolder(val binding: CellCardUpgradeDebitTypeBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(viewModel: CardUpgradeFormOptionViewModel, selectDebitTypeListener: CardUpgradeFormOptionCallback) {

        /**
         * do not handle action if it's disabled
         */
        if(!viewModel.isDisabled) {
            binding.root.setOnClickListener { view ->
                selectDebitTypeListener.onOptionSelected(viewModel)
                // adapterPosition is read at click time, so it reflects the row's position
                // when tapped, not when bound.
                selectDebitTypeListener.onOptionAction(viewModel.name, adapterPosition)
            }
        } else {
            // Holders are recycled, so the listener must be cleared. Otherwise a holder last bound
            // to an enabled option would keep reporting that option when this disabled row is
            // tapped.
            binding.root.setOnClickListener(null)
        }

        binding.debitTypeStatus.visibility = when (viewModel.isOwned) {
            true -> View.VISIBLE
            else -> View.GONE
        }

        binding.debitTypeTitle.text = viewModel.name
        binding.debitTypeDescription.text = viewModel.description

        binding.debitTypeInformation.setOnClickListener { view ->
            showInfoDialog(viewModel.mention)
        }

        // The info listener is set even for a blank mention, but the button is hidden then, so it
        // cannot be tapped.
        binding.debitTypeInformation.visibility = when (viewModel.mention.isNullOrBlank()) {
            true -> View.GONE
            else -> View.VISIBLE
        }

        binding.radioButton.isChecked = viewModel.isSelected

        val backgroundResourceId = when(viewModel.isSelected){
            true ->  R.drawable.bg_rounded_corners8dp_white_with_green_border
            else ->  R.drawable.bg_rounded_corners8dp_white
        }

        binding.container.setBackgroundResource(backgroundResourceId)

        binding.root.tag = viewModel.name
    }

    /**
     * A null message shows nothing, and the OK button only dismisses the dialog.
     */
    private fun showInfoDialog(message: String?) {
        message?.let {
            AlertDialog.Builder(binding.root.context)
                .setTitle(R.string.card_upgrade_step_choose_debit_type_info_accessibility)
                .setMessage(message)
                .setPositiveButton(R.string.ok) { d, _ ->
                    d.dismiss()
                }.show()
        }
    }


    companion object Factory {

        fun create(parent: ViewGroup): DebitTypeViewHolder {

            return DebitTypeViewHolder(
                CellCardUpgradeDebitTypeBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
