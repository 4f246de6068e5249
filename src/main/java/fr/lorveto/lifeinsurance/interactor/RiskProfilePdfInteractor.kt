/*
 * Gives the risk profile of an account, taken from its full contract details, with a failed load
 * giving null. It also gives a risk-profile PDF Uri from the URL provider, which does not depend
 * on any account.
 */
package fr.lorveto.lifeinsurance.interactor

import android.net.Uri
import fr.lorveto.lifeinsurance.domain.RiskProfile
import fr.lorveto.lifeinsurance.repository.ContractDetailsResult
import fr.lorveto.lifeinsurance.repository.ContractRepository
import fr.lorveto.lifeinsurance.repository.JaugerisqueUrlProvider

class RiskProfilePdfInteractor(private val clientContractRepository: ContractRepository,
                               private val riskProfilePdfRepository: JaugerisqueUrlProvider) {
    fun loadRiskProfile(accountId: String): RiskProfile? {
        return when (val result = clientContractRepository.loadContract(accountId)) {
            is ContractDetailsResult.ContractDetailsSuccess -> result.riskProfile
            is ContractDetailsResult.ContractDetailsFailure -> null
        }
    }

    fun getRiskProfilePdfUri(): Uri? = riskProfilePdfRepository.buildUrl()
}
