/*
 * Fetches a contract's certificate detail and its summary as a risk level, and each call throws
 * BnpNetworkException on failure.
 */
package fr.lorveto.core.interactors.demat.waitingcontracts

import fr.lorveto.core.entity.waitingcontracts.CertificateDetail
import fr.lorveto.core.entity.waitingcontracts.RiskLevel
import fr.lorveto.shared.network.exception.BnpNetworkException

interface ContractDetailsRepository {
    @Throws(BnpNetworkException::class)
    fun getContractDetail(contractId: String): CertificateDetail

    @Throws(BnpNetworkException::class)
    fun getContractSummary(contractId: String): RiskLevel
}
