/*
 * Loads data for the selected contract and hands every outcome, whether success or network
 * failure, to the certificate presenter instead of returning it. checkRiskLevel maps the contract
 * summary's risk level to a RiskResult and presents an authentication mode even on failure.
 * requestCertification fetches the contract file and presents either the file or the error. Both
 * methods read contractId from ConsentSelection.
 */
package fr.lorveto.econsentement.validatecontract.interactor

import fr.lorveto.core.entity.waitingcontracts.RiskLevel
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractDetailsRepository
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractFileRepository
import fr.lorveto.econsentement.common.ConsentSelection
import fr.lorveto.econsentement.validatecontract.infrastructure.CertificateDetailPresenter
import fr.lorveto.shared.network.exception.BnpNetworkException

class ContractRiskInteractor(
    private val repository: ContractDetailsRepository,
    private val certificationRepository: ContractFileRepository,
    private val inMemoryRepository: ConsentSelection,
    private val presenter: CertificateDetailPresenter
) {

    sealed class RiskResult {
        object LowRisk: RiskResult()
        object HighRisk: RiskResult()
        data class Failure(val exception: BnpNetworkException): RiskResult()
    }

    fun checkRiskLevel(){
        val riskResult: RiskResult = try {
            val riskLevel = repository.getContractSummary(inMemoryRepository.contractId)
            // Only HIGH_RISK maps to HighRisk; every other level is treated as LowRisk.
            if(riskLevel == RiskLevel.HIGH_RISK){
                RiskResult.HighRisk
            }
            else {
                RiskResult.LowRisk
            }
        } catch (e: BnpNetworkException) {
            RiskResult.Failure(e)
        }
        presenter.presentAuthenticationMode(riskResult)
    }

    fun requestCertification(){
        try {
            val contractFile = certificationRepository.getContractFile(inMemoryRepository.contractId)
            presenter.presentCertificate(contractFile)
        } catch(e: BnpNetworkException){
            presenter.presentError(e)
        }
    }
}
