/*
 * Lists what a waiting-contracts screen must render: the contract rows, an empty state, one
 * contract's detail, an unavailable notice or an error.
 */
package fr.lorveto.android.common.demat.documentsandstatements.recent.waitingcontracts

import fr.lorveto.shared.error.ErrorDisplayModel

interface WaitingContractsView {
    fun showContracts(contracts: List<WaitingContractDisplayModel>)
    fun showNoContracts()
    fun showContractDetail(contractId: String)
    fun showUnavailable()
    fun showError(error: ErrorDisplayModel)
}
