/*
 * Shows a section heading in the search results list. create inflates the section layout under the
 * parent without attaching it, and bind writes the section title in upper case using the device's
 * default locale.
 */
package net.norvemex.mescomptes.bourse.newmarket.result.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import net.norvemex.mescomptes.databinding.MarketSearchSectionCardBinding

class SectionViewHolder(val itemBinding: MarketSearchSectionCardBinding) : RecyclerView.ViewHolder(itemBinding.root) {
    fun bind(section: ResultItem.SectionItem) {
        itemBinding.sectionText.text = section.title.uppercase(Locale.getDefault())
    }

    companion object {
        fun create(parent: ViewGroup): SectionViewHolder {
            val binding = MarketSearchSectionCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SectionViewHolder(binding)
        }
    }
}
