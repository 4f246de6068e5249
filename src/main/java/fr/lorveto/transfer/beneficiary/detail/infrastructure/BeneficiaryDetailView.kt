/*
 * Callbacks the detail presenter uses to drive the screen; loading, message and error calls come
 * from the inherited add-beneficiary contract.
 */
package fr.lorveto.transfer.beneficiary.detail.infrastructure

import fr.lorveto.transfer.beneficiary.add.infrastructure.BeneficiaryAddViewContract

interface BeneficiaryDetailView : BeneficiaryAddViewContract {

    fun showDeleteOption(visible: Boolean)

    fun showBeneficiaryDetail(view: BeneficiaryDetailViewModel)

    fun showUpdateForm()

    fun showUpdateDisabled()

    fun showDeleteSuccess()

    fun hideUpdateButton()

    fun showActivationUnavailable()

    fun showActivationForm(phoneLayout: Boolean)

}
