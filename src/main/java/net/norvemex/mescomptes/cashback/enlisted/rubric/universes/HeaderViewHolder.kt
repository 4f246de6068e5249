/*
 * Holds a placeholder layout with nothing to bind. UniversesAdapter creates it for any view type
 * other than 1 and 2.
 */
package net.norvemex.mescomptes.cashback.enlisted.rubric.universes

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.norvemex.mescomptes.databinding.CashbackRubricUniversePlaceholderBinding

class HeaderViewHolder(
    private val binding: CashbackRubricUniversePlaceholderBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * The view is inflated without attaching, as RecyclerView requires.
         */
        fun create(parent: ViewGroup) = HeaderViewHolder(
            binding = CashbackRubricUniversePlaceholderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
