/*
 * Binds one convention search result row: the label is shown with the search term highlighted, and
 * a tap anywhere on the row passes the item to onClick.
 */
package net.norvemex.mescomptes.gedeo.oneprev.fragment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.oneprev.oneprevsolution.conventioncollective.domain.ConventionSearch
import fr.lorveto.shared.android.util.highlightTerm
import net.norvemex.mescomptes.databinding.RowConventionAgreementBinding

class ConventionCollectiveItemViewHolder(
        private val binding: RowConventionAgreementBinding,
        private val onClick: (ConventionSearch) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ConventionSearch, termFieldValue: String) {
        // Highlight search term
        binding.agreementTextView.text = highlightTerm(item.label, termFieldValue)
        // Reassigned on every bind, so a recycled row reports the item it now shows.
        binding.root.setOnClickListener { onClick(item) }

    }

    companion object {
        /**
         * Inflates with attachToParent false because RecyclerView attaches holder views itself.
         */
        fun create(parent: ViewGroup, onClick: (ConventionSearch) -> Unit): ConventionCollectiveItemViewHolder =
                ConventionCollectiveItemViewHolder(RowConventionAgreementBinding.inflate(LayoutInflater.from(parent.context), parent, false), onClick)
    }
}
