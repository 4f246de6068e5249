/*
 * Callbacks the list presenter drives: the restricted screen, errors, the guest warning and the
 * final headed beneficiary list.
 */
package fr.lorveto.transfer.beneficiary.list.infrastructure

import fr.lorveto.android.common.ui.displaymodel.CardDisplayModel
import fr.lorveto.shared.error.ErrorDisplayModel

interface BeneficiaryListView {

    fun showRestricted()

    fun showError(error: ErrorDisplayModel)

    fun showLoadError()

    fun showBlockedWarning()

    fun showBeneficiaries(beneficiaries: List<CardDisplayModel>)
}
