/*
 * The screen contract: it shows either a list of contract rows or an error.
 */
package fr.lorveto.android.common.demat.waitingcontracts.essential

import fr.lorveto.shared.error.ErrorDisplayModel

interface WaitingContractsView {
    fun showError(error: ErrorDisplayModel)
    fun showItems(items: List<ContractInfoItem>)
}
