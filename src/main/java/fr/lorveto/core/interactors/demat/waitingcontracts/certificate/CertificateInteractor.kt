/*
 * Reads contract data from ContractDetailsRepository and gives presenters a sealed result instead
 * of throwing. checkRiskLevel turns the contract summary into HighRisk or LowRisk for
 * WaitingContractPresenter. loadCertificate wraps the contract detail for CertificateView. A
 * NetworkException becomes a Failure that carries the exception, and other exceptions propagate.
 * The two methods are independent and need no call order.
 */
package fr.lorveto.core.interactors.demat.waitingcontracts.certificate

import fr.lorveto.core.entity.waitingcontracts.CertificateDetail
import fr.lorveto.core.entity.waitingcontracts.RiskLevel
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractDetailsRepository
import fr.lorveto.core.interactors.demat.waitingcontracts.WaitingContractPresenter
import fr.lorveto.shared.network.exception.NetworkException

class CertificateInteractor(
    private val presenter: CertificateView,
    private val repository: ContractDetailsRepository,
    private val contractDisplayPresenter: WaitingContractPresenter

) {

    fun checkRiskLevel(contractId: String) {
        val riskCheckResult = try {
            val riskLevel = repository.getContractSummary(contractId)

            // Only RiskLevel.HIGH_RISK gives HighRisk; every other level maps to LowRisk.
            if (riskLevel == RiskLevel.HIGH_RISK) {
                RiskCheckResult.HighRisk
            } else {
                RiskCheckResult.LowRisk
            }
        } catch (e: NetworkException) {
            RiskCheckResult.Failure(e)
        }

        // Runs outside the try, so the presenter gets success and failure alike.
        contractDisplayPresenter.showCertificateDetails(riskCheckResult)

    }

    fun loadCertificate(contractId: String) {
        val certificateResult = try {
            val certificateDetail = repository.getContractDetail(contractId)
            CertificateResult.Success(certificateDetail)
        } catch (e: NetworkException) {
            CertificateResult.Failure(e)
        }
        presenter.showCertificate(certificateResult)
    }

    sealed class RiskCheckResult {
        object HighRisk : RiskCheckResult()
        object LowRisk : RiskCheckResult()
        data class Failure(val exception: NetworkException) : RiskCheckResult()
    }

    sealed class CertificateResult {
        data class Success(val certificateDetail: CertificateDetail) : CertificateResult()
        data class Failure(val exception: NetworkException) : CertificateResult()
    }

}
