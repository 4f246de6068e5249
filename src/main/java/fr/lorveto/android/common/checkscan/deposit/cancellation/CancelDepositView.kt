/*
 * Callbacks the cancel presenter uses: one on success, one carrying a display-ready error.
 */
package fr.lorveto.android.common.checkscan.deposit.cancellation

import fr.lorveto.shared.error.ErrorDisplayModel

interface CancelDepositView {

    fun onDepositCancelled()

    fun showError(error: ErrorDisplayModel)
}
