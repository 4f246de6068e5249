/*
 * Builds and fills a list row that shows a partner category's name. create inflates the row layout
 * without attaching it to the parent, which leaves attaching to RecyclerView, and bind only sets
 * the name text.
 */
package net.norvemex.mescomptes.cashback.enlisted.partners.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.cashback.enlisted.partners.list.infrastructure.PartnersListItem
import net.norvemex.mescomptes.databinding.CategoryItemBinding

class CategoryViewHolder(private val binding: CategoryItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(category: PartnersListItem.CategoryItem) {
        binding.categoryTextView.setText(category.name)
    }

    companion object {
        fun create(parent: ViewGroup) = run {
            val binding = CategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            CategoryViewHolder(binding)
        }
    }
}
