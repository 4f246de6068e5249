/*
 * Receives whole lists of rows to render, or a request to empty itself.
 */
package fr.lorveto.aurore.contractlist.infrastructure

interface ContractListView {
    fun showItems(items: List<ContractListItem>)

    fun clearItems()
}
