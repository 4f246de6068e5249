/*
 * Renders a contestation reason as a title and description row. Tapping the row passes the whole
 * bound reason to the onItemClicked callback given to create.
 */
package net.norvemex.mescomptes.smartcontestation.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.smartcontestation.configuration.choosereason.infrastructure.SmartContestationReasonViewModel as ChooseReasonItem
import net.norvemex.mescomptes.databinding.SmartContestationReasonBinding

class ReasonViewHolder(
    val binding: SmartContestationReasonBinding,
    val onItemClicked: (ChooseReasonItem) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(viewModel: ChooseReasonItem) {

        binding.smartContestationReasonTitleTextView.text = viewModel.title
        binding.smartContestationReasonDescriptionTextView.text = viewModel.description

        // The listener is set on every bind, so a recycled row reports the reason it currently
        // shows.
        itemView.setOnClickListener {
            onItemClicked(viewModel)
        }
    }

    companion object {

        const val PADDING = 8

        fun create(parent: ViewGroup, onItemClicked: (ChooseReasonItem) -> Unit): ReasonViewHolder {
            // The row is inflated without attaching, since RecyclerView adds it to its parent
            // itself.
            val binding = SmartContestationReasonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ReasonViewHolder(binding, onItemClicked)
        }

    }
}
