/*
 * Binds one label and activity type pair to a row. Only the label text is displayed, while the
 * whole pair, including its ProfessionalActivityType, is passed to onClick when the row is tapped.
 */
package net.norvemex.mescomptes.gedeo.oneprev.fragment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.professionalsituation.ProfessionalActivityType
import net.norvemex.mescomptes.databinding.CommonDropdownItemBinding

class ProfessionalSituationViewHolder(
        private val binding: CommonDropdownItemBinding,
        private val onClick: (Pair<String, ProfessionalActivityType>) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: Pair<String, ProfessionalActivityType>) {
        binding.textView.text = item.first
        binding.root.setOnClickListener { onClick(item) }

    }

    companion object {
        /**
         * Inflates the row unattached because RecyclerView adds holder views itself, and gives
         * each holder the adapter's shared onClick.
         */
        fun create(parent: ViewGroup, onClick: (Pair<String, ProfessionalActivityType>) -> Unit) : ProfessionalSituationViewHolder =
                ProfessionalSituationViewHolder(CommonDropdownItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), onClick)
    }
}
