/*
 * Implements ContractOtpView by forwarding every call, unchanged or lightly repackaged, to one of
 * two interactors, and keeps no state of its own. Most calls go to the single-contract interactor,
 * while keypass signing, secure element checks and status waits go to the contracts interactor.
 */
package fr.lorveto.android.common.demat.waitingcontracts.contract

import fr.lorveto.core.entity.waitingcontracts.CollectAcceptanceData
import fr.lorveto.core.interactors.demat.waitingcontracts.WaitingContractInteractor
import fr.lorveto.core.interactors.demat.waitingcontracts.WaitingContractsInteractor
import fr.lorveto.keypass.rewrite.status.StatusChecker

class ContractOtpPresenter constructor(
  private val interactor: WaitingContractInteractor,
  private val contractSignInteractor: WaitingContractsInteractor,
  private val keypassRewriteStatusFacade: StatusChecker
): ContractOtpView {

    override fun sendOtp(id: String) {
        interactor.loadContractDetails(id)
    }

    override fun resendOtp(contractId: String) {
        interactor.deleteContract(contractId)
    }

    override fun signContract(id: String, flag: Boolean, idGcc: String) {
        // Arguments are reordered: signContract("C1", true, "G9") builds
        // CollectAcceptanceData("G9", "C1", true).
        interactor.submitAcceptance(CollectAcceptanceData(idGcc, id, flag))
    }

    override fun signWithKeypass(id: String) {
        // Activation permission is read from the status checker on each call, not cached, and
        // passed along with the id.
        contractSignInteractor.sendOtp(id, keypassRewriteStatusFacade.isActivationAllowed())
    }

    override fun confirmPending(contractId: String, flag: Boolean) {
        interactor.withdrawContract(contractId, flag)
    }

    override fun prepareOtpForSMS(id: String, flag: Boolean) {
        interactor.requestSignature(id, flag)
    }

    override fun validateCertificate(certificationId: String) {
        interactor.loadCertificate(certificationId)
    }

    override fun resetSignature() {
        contractSignInteractor.checkSecureElementType()
    }

    override fun validateOtp(otp: String, id: String) {
        interactor.validateOtp(otp, id)
    }

    override fun checkContractStatus(idContract: String) {
        contractSignInteractor.waitForContract(idContract)
    }

}
