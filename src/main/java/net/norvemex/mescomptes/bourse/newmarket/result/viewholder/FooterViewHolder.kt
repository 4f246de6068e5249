/*
 * Holds one footer row of the search results list: create inflates the footer layout under the
 * parent without attaching it, and bind shows the footer text in upper case and makes the whole
 * row hand the footer's type to its callback.
 */
package net.norvemex.mescomptes.bourse.newmarket.result.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import net.norvemex.mescomptes.databinding.MarketSearchFooterBinding

class FooterViewHolder(val itemBinding: MarketSearchFooterBinding) :
    RecyclerView.ViewHolder(itemBinding.root) {
    fun bind(footer: ResultItem.FooterItem) {
        // Upper-casing follows the device's default locale, so the shown label can differ by
        // language, for example with the Turkish dotted and dotless i.
        itemBinding.showAllTextView.text = footer.text.uppercase(Locale.getDefault())
        itemBinding.root.setOnClickListener {
            footer.onClick.invoke(footer.type)
        }
    }

    companion object {
        fun create(parent: ViewGroup): FooterViewHolder {
            val binding = MarketSearchFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return FooterViewHolder(binding)
        }
    }
}
