/*
 * Receives the presenter's output: either the mapped catalogue items to display or an error
 * signal.
 */
package fr.lorveto.personalloan.catalog.infrastructure

interface CatalogView {
    fun showLoans(loans: List<CatalogItem>)

    fun showError()
}
