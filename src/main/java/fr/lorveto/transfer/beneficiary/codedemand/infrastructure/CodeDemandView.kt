/*
 * Screen callbacks for the code-request flow, adding to BeneficiaryAddView the outcomes that
 * CodeDemandPresenter shows.
 */
package fr.lorveto.transfer.beneficiary.codedemand.infrastructure

import fr.lorveto.transfer.beneficiary.add.infrastructure.BeneficiaryAddView

interface CodeDemandView : BeneficiaryAddView {
    fun showUserName(userName: String)

    fun showMailPostConfirmation(mailPostConfirmationViewModel: BeneficiaryCodeMailPostDemandConfirmationViewModel)

    fun showOldNotActivated()

    fun showNotActivated()

    fun showTextMessageSent()

    // activation avec des informations sur l'autre device
    fun showActivationOnOtherDevice(keyPassConfirmationViewModel: KeyPassConfirmationViewModel)

    // activation du mobile principal
    fun showActivation(keyPassConfirmationViewModel: KeyPassConfirmationViewModel)

    /**
     * Argument-less error used when the KeyPass request fails; the other failures pass a converted
     * error.
     */
    fun showError()
}
