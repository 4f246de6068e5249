/*
 * Lists the calls a presenter makes on its view: show an error, show or hide loading, and show a
 * message.
 */
package fr.lorveto.transfer.beneficiary.add.infrastructure

import androidx.annotation.StringRes
import fr.lorveto.shared.error.ErrorDisplayModel

interface BeneficiaryAddViewContract {
    fun showError(error: ErrorDisplayModel)
    fun showLoading()
    fun hideLoading()
    fun showMessage(@StringRes messageId: Int)
}
