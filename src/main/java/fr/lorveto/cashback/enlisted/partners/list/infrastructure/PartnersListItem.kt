/*
 * Defines the rows the partner list can display: real rows, which are category headers and brands
 * grouped under ListItem, plus a loading placeholder outside that group.
 */
package fr.lorveto.cashback.enlisted.partners.list.infrastructure

sealed interface PartnersListItem {
    sealed interface ListItem : PartnersListItem

    data class CategoryItem(val name: String) : ListItem

    data class BrandItem(
        val id: String,
        val name: String,
        val logoUri: String?,
        val bestRewardRate: String,
        val universes: String,
        val detailsWebViewUrl: String?,
        val shouldShowRate: Boolean
    ) : ListItem

    /**
     * A singleton, so every placeholder row is the same instance.
     */
    object PlaceholderItem : PartnersListItem
}
