/*
 * Adapts interactor calls to SmsView: it converts network exceptions into display models through
 * the ErrorProvider and forwards the beneficiary id unchanged, and notifyDone maps to the view's
 * dismiss.
 */
package fr.lorveto.beneficiaries.add.sms.infrastructure

import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.shared.network.exception.BnpNetworkException

class SmsPresenter(
    private val view: SmsView,
    private val errorPresenter: ErrorProvider
) {
    fun showError(exception: BnpNetworkException) {
        view.showError(errorPresenter.toError(exception))
    }

    fun notifyDone() {
        view.dismiss()
    }

    fun showBeneficiary(beneficiaryId: String) {
        view.showBeneficiary(beneficiaryId)
    }
}
