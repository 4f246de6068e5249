/*
 * Display contract of the confirmation screen. ConfirmationPresenter calls it with formatted
 * strings, a view model, an error model or a file reference.
 */
package fr.lorveto.econsentement.confirmation.infrastructure

import fr.lorveto.core.entity.file.FileReference
import fr.lorveto.shared.error.ErrorDisplayModel

interface ConfirmationView {

    fun showContractDetails(model: SignProcessContractInfoViewModel)

    fun showCosignatoriesSummary(summary: String)

    fun showWithdrawalMessage(withdrawalPeriod: String)

    fun showError(error: ErrorDisplayModel)

    fun showFile(file: FileReference)

    fun showEmptyState()

}
