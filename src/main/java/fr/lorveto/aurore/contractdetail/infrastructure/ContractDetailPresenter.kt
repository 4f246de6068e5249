/*
 * Sends a contract detail and its rpsCode through the mapper and hands the resulting display items
 * to the view, or tells the view to hide them.
 */
package fr.lorveto.aurore.contractdetail.infrastructure

import fr.lorveto.aurore.contractdetail.domain.newdetail.AuroreNewDetail

class ContractDetailPresenter(
        private val transformer: ContractDetailMapper,
        private val view: ContractDetailView
) {
    fun present(detail: AuroreNewDetail, rpsCode: String?) {
        view.showDetails(transformer.toDisplayModels(detail, rpsCode))
    }

    fun showNothing() = view.hideDetails()


}
