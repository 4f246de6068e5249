/*
 * Renders one selectable operation row and reports every checkbox change to the
 * ContestationSubmitter with the operation's code, new state, amount and type.
 */
package net.norvemex.mescomptes.smartcontestation.viewholder

import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.smartcontestation.configuration.operations.infrastructure.OperationListItem
import net.norvemex.mescomptes.databinding.SmartContestationOperationBinding
import net.norvemex.mescomptes.smartcontestation.cardoperations.ContestationSubmitter

class OperationViewHolder(
    val binding: SmartContestationOperationBinding,
    val listener: ContestationSubmitter
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(viewModel: OperationListItem.Entry) {
        binding.smartContestationOperationNameTextView.text = viewModel.operationLabel
        binding.smartContestationMerchantNameTextView.text = viewModel.merchantName
        binding.smartContestationOperationAmountTextView.setAmount(viewModel.amount)

        // Clearing the old listener first keeps the restored isChecked from firing the previous
        // item's submit on a recycled row. The new listener is attached only after the state is
        // set.
        binding.smartContestationOperationCheckBox.setOnCheckedChangeListener(null)
        binding.smartContestationOperationCheckBox.isChecked = viewModel.isSelected
        // Tapping anywhere on the row toggles the box, and so reaches submitOperation through the
        // listener below.
        itemView.setOnClickListener { binding.smartContestationOperationCheckBox.toggle() }

        binding.smartContestationOperationCheckBox.setOnCheckedChangeListener { _, isChecked ->
            listener.submitOperation(viewModel.code, isChecked, viewModel.amount, viewModel.type)
        }

    }
}
