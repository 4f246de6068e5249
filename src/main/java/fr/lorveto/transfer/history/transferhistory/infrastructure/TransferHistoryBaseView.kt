/*
 * Callbacks the base presenter uses to show errors and hide progress.
 */
package fr.lorveto.transfer.history.transferhistory.infrastructure

import fr.lorveto.shared.error.ErrorDisplayModel

interface TransferHistoryBaseView {

    fun showError(error: ErrorDisplayModel)

    fun hideProgress()
}
