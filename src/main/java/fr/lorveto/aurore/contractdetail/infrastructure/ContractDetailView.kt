/*
 * Receives the mapped display items to show, or a request to hide them.
 */
package fr.lorveto.aurore.contractdetail.infrastructure

interface ContractDetailView {

    fun showDetails(items: List<DisplayItem>)

    fun hideDetails()

}
