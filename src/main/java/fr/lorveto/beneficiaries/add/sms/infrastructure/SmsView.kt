/*
 * Display contract driven by SmsPresenter: an error model, a beneficiary id, or dismissal.
 */
package fr.lorveto.beneficiaries.add.sms.infrastructure

import fr.lorveto.shared.error.ErrorDisplayModel

interface SmsView {
    fun showError(error: ErrorDisplayModel)
    fun showBeneficiary(beneficiaryId: String)
    fun dismiss()
}
