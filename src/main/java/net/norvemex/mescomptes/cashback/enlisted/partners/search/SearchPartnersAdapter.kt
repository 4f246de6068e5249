/*
 * Feeds the partner search list and maps each item to one of three row kinds: category, brand or
 * placeholder. getItemViewType picks the kind, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder casts to it, so these three must stay in step. List updates go through the diff
 * callback, and brand taps go to the callback given at construction.
 */
package net.norvemex.mescomptes.cashback.enlisted.partners.search

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.cashback.enlisted.partners.list.infrastructure.PartnersListItem
import fr.lorveto.shared.exhaustive

class SearchPartnersAdapter(private val onPartnerClick: (urlPath: String?, brandName: String) -> Unit) : ListAdapter<PartnersListItem, RecyclerView.ViewHolder>(PartnersDiffCallback()) {

    /**
     * Resolves the item through getItemViewType, so position must be a valid index, and both brand
     * and placeholder rows give false.
     */
    fun isCategory(position: Int) = getItemViewType(position) == VIEW_TYPE_CATEGORY

    // True when neither this row nor the next one is a category, and this row is not the last one
    fun isInBrandRun(position: Int) = position != itemCount - 1 && !isCategory(position) && !isCategory(position + 1)

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is PartnersListItem.CategoryItem -> VIEW_TYPE_CATEGORY
            is PartnersListItem.BrandItem -> VIEW_TYPE_BRAND
            else -> VIEW_TYPE_PLACEHOLDER
        }
    }


    /**
     * Any view type other than category or brand gets a placeholder holder, which matches the
     * fallback in getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        VIEW_TYPE_CATEGORY -> CategoryViewHolder.create(parent)
        VIEW_TYPE_BRAND -> BrandViewHolder.create(parent, onPartnerClick)
        else -> PlaceholderViewHolder.create(parent)
    }.exhaustive

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is PartnersListItem.CategoryItem -> (holder as CategoryViewHolder).bind(item)
            is PartnersListItem.BrandItem -> (holder as BrandViewHolder).bind(item)
            // Placeholder rows carry no data, so nothing is bound.
            PartnersListItem.PlaceholderItem -> {
            }
        }.exhaustive
    }

    companion object {
        private const val VIEW_TYPE_CATEGORY = 0
        private const val VIEW_TYPE_BRAND = 1
        private const val VIEW_TYPE_PLACEHOLDER = 2
    }

    private class PartnersDiffCallback : DiffUtil.ItemCallback<PartnersListItem>() {
        /**
         * A row's identity is the category name, the brand id, or simply being a placeholder, so
         * rows of different kinds are never the same item.
         */
        override fun areItemsTheSame(oldItem: PartnersListItem, newItem: PartnersListItem): Boolean = when (oldItem) {
            is PartnersListItem.CategoryItem -> newItem is PartnersListItem.CategoryItem && oldItem.name == newItem.name
            is PartnersListItem.BrandItem -> newItem is PartnersListItem.BrandItem && oldItem.id == newItem.id
            PartnersListItem.PlaceholderItem -> newItem is PartnersListItem.PlaceholderItem
        }.exhaustive


        /**
         * Contents compare whole items with ==, and two placeholders always match, so a
         * placeholder row is never rebound.
         */
        override fun areContentsTheSame(oldItem: PartnersListItem, newItem: PartnersListItem): Boolean = when (oldItem) {
            is PartnersListItem.CategoryItem -> newItem is PartnersListItem.CategoryItem && oldItem == newItem
            is PartnersListItem.BrandItem -> newItem is PartnersListItem.BrandItem && oldItem == newItem
            PartnersListItem.PlaceholderItem -> newItem is PartnersListItem.PlaceholderItem
        }.exhaustive
    }
}
