/*
 * Turns the results of several life-insurance repositories into plain nullable values: client
 * eligibility for one operation, the list of operation eligibilities, the contract synthesis and
 * the risk-profile modal flag. Each failure result or caught exception collapses to null, so a
 * caller sees only a value or its absence. Operation eligibilities need two calls in a fixed
 * order: the signature check comes first, and the contract check runs only when the signature
 * check succeeds with true. The modal flag calls are simply forwarded to the injected modal
 * interactor.
 */
package fr.lorveto.lifeinsurance.interactor

import fr.lorveto.core.entity.lifeinsurance.synthesis.LifeInsuranceContract
import fr.lorveto.core.repository.lifeinsurance.synthesis.SynthesisException
import fr.lorveto.core.repository.lifeinsurance.synthesis.SynthesisRepository
import fr.lorveto.lifeinsurance.domain.OperationEligibility
import fr.lorveto.lifeinsurance.interactor.sharepreferences.RiskProfileModalInteractor
import fr.lorveto.lifeinsurance.repository.ClientEligibilityRepository
import fr.lorveto.lifeinsurance.repository.ClientEligibilityResult
import fr.lorveto.lifeinsurance.repository.ContractEligibilityRepository
import fr.lorveto.lifeinsurance.repository.ContractEligibilityResult
import fr.lorveto.lifeinsurance.repository.SignatureEligibilityRepository
import fr.lorveto.lifeinsurance.repository.SignatureEligibilityResult

class LifeInsuranceEligibilityInteractor(private val lifeInsuranceRepository: SynthesisRepository,
                                         private val signatureEligibilityRepository: SignatureEligibilityRepository,
                                         private val contractEligibilityRepository: ContractEligibilityRepository,
                                         private val clientEligibilityRepository: ClientEligibilityRepository,
                                         private val clientRiskProfileModalSharedPreferencesInteractor: RiskProfileModalInteractor) {
    /**
     * Null means the repository reported a failure, which a caller can tell apart from a false
     * eligibility.
     */
    fun getClientEligibility(accountNumber: String, operation: String): Boolean? {
        return when (val result = clientEligibilityRepository.fetchClientEligibility(accountNumber, operation)) {
            is ClientEligibilityResult.ClientEligibilitySuccess -> result.clientEligibility
            is ClientEligibilityResult.ClientEligibilityFailure -> null
        }
    }

    fun getOperationEligibilities(accountNumber: String): List<OperationEligibility>? {
        return when (val result = signatureEligibilityRepository.fetchSignatureEligibility(accountNumber)) {
            is SignatureEligibilityResult.SignatureEligibilitySuccess -> {
                // A successful signature check that answers false gives null without calling the
                // contract repository. This is the same result as a failed fetch, so null cannot
                // tell a refusal from an error.
                if (result.signatureEligibility) {
                    when (val res = contractEligibilityRepository.fetchEligibility(accountNumber)) {
                        is ContractEligibilityResult.Success -> res.contractEligibilities
                        ContractEligibilityResult.EligibilityUnavailable -> null
                    }
                } else null
            }
            is SignatureEligibilityResult.SignatureEligibilityFailure -> null
        }
    }

    fun loadSynthesis(accountId: String): LifeInsuranceContract? {
        // Only SynthesisException is turned into null; any other exception thrown by the
        // repository reaches the caller.
        return try {
            lifeInsuranceRepository.getSynthesis(accountId)
        } catch (e: SynthesisException) {
            null
        }
    }

    fun isRiskProfileModalSeen() = clientRiskProfileModalSharedPreferencesInteractor.isRiskProfileModalSeen()

    fun markRiskProfileModalSeen() = clientRiskProfileModalSharedPreferencesInteractor.markRiskProfileModalSeen()
}
