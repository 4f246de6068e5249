/*
 * The rendering contract the partner list presenter drives: a list of rows, an empty state, or a
 * no-results state.
 */
package fr.lorveto.cashback.enlisted.partners.list.infrastructure

interface PartnersListView {
    fun showItems(items: List<PartnersListItem>)
    fun showEmptyState()
    fun showNoResults()
}
