/*
 * Binds one card selection item's title and amount, plus a spoken amount for accessibility. It
 * shows a divider under every row except the last.
 */
package net.norvemex.mescomptes.cardupgrade.step1ChooseCard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.cardupgrade.cardselection.infrastructure.CardSelectionItem
import net.norvemex.mescomptes.databinding.CardUpgradeCotisationsBottomSheetBinding

class ChooseCardViewHolder (
        private val binding: CardUpgradeCotisationsBottomSheetBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup) = ChooseCardViewHolder(CardUpgradeCotisationsBottomSheetBinding.inflate(LayoutInflater.from(parent.context), parent,false))

    }

    /**
     * position holds the adapter's last index. The holder compares it with its own
     * adapterPosition.
     */
    fun bind(viewModel: CardSelectionItem, position: Int) {
        binding.contributionsTitleBottomSheetTextView.text = viewModel.title
        binding.contributionsAmountBottomSheetTextView.text = viewModel.amount
        binding.contributionsAmountBottomSheetTextView.contentDescription = viewModel.accessibilityAmount
        // Visibility is set in both branches because holders are recycled. A holder that was once
        // the last row does not keep a hidden divider when it is reused elsewhere.
        if (adapterPosition == position)
            binding.contributionsDividerView.visibility = View.GONE
        else
            binding.contributionsDividerView.visibility = View.VISIBLE
    }
}
