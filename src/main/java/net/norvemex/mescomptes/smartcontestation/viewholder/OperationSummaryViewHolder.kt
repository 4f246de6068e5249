/*
 * Shows a date header row in the operations list, filling its only text view from an
 * OperationListItem.Header. It has no listeners and no factory method.
 */
package net.norvemex.mescomptes.smartcontestation.viewholder

import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.smartcontestation.configuration.operations.infrastructure.OperationListItem
import net.norvemex.mescomptes.databinding.CellviewSmartContestationOperationHeaderBinding

class OperationSummaryViewHolder(
    val binding: CellviewSmartContestationOperationHeaderBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(viewModel: OperationListItem.Header) {
        binding.headerTextView.text = viewModel.date
    }
}
