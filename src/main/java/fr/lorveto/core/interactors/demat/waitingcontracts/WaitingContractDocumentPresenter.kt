/*
 * Receives the outcomes of the contract document screen: a synthesis with its contract date, a
 * network error, the empty state when the contract is not in the list, or a synthesis file to
 * display.
 */
package fr.lorveto.core.interactors.demat.waitingcontracts

import fr.lorveto.core.entity.file.FileReference
import fr.lorveto.core.entity.waitingcontracts.WaitingContractSummary
import fr.lorveto.shared.network.exception.NetworkException
import org.threeten.bp.LocalDate

interface WaitingContractDocumentPresenter {
    fun showSynthesis(date: LocalDate, info: WaitingContractSummary)
    fun showError(exception : NetworkException)
    fun showEmptyState()
    fun showFile(file: FileReference)
}
