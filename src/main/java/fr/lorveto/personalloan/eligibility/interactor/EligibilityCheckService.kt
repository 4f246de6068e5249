/*
 * Builds the request from the loan type id and the partner ids held in UniversalLinkRepository,
 * then sends it through the repository. On success it copies the response into the shared
 * LoanState and returns the pre-accepted flag. On error it returns null and leaves LoanState as it
 * was, so values from an earlier successful check remain in place.
 */
package fr.lorveto.personalloan.eligibility.interactor

import fr.lorveto.personalloan.common.infrastructure.LoanState
import fr.lorveto.personalloan.eligibility.domain.PersonalLoanEligibility
import fr.lorveto.personalloan.eligibility.repository.EligibilityCheckRepository
import fr.lorveto.personalloan.eligibility.repository.EligibilityCheckResult
import fr.lorveto.personalloan.eligibility.repository.PersonalLoanEligibilityCheckParams
import fr.lorveto.personalloan.eligibility.repository.PersonalLoanEligibilityPurpose
import fr.lorveto.personalloan.universallink.repository.UniversalLinkRepository

class EligibilityCheckService(
    private val repository: EligibilityCheckRepository,
    private val inMemoryPersonalLoan: LoanState,
    private val inMemoryRepository: UniversalLinkRepository
) {

    /**
     * Partner ids are copied as they are, so either can be null when no universal-link data is
     * stored.
     */
    @Throws(IllegalStateException::class)
    fun createCheckParams(idLoanType: String): PersonalLoanEligibilityCheckParams {
        return PersonalLoanEligibilityCheckParams(
            PersonalLoanEligibilityPurpose(
                loanItemId = idLoanType,
                partnerId = inMemoryRepository.partnerId,
                partnerProjectId = inMemoryRepository.partnerProjectId
            )
        )
    }

    /**
     * Field mapping is not one-to-one: projectId goes into insuranceName and indTypeClient goes
     * into selectedOffer, which SimulationResultInteractor.navigate reads.
     */
    private fun storeEligibility(eligibility: PersonalLoanEligibility, loanId: String): Boolean {
        inMemoryPersonalLoan.loanId = loanId
        inMemoryPersonalLoan.insuranceName = eligibility.projectId
        inMemoryPersonalLoan.processType = eligibility.processType
        inMemoryPersonalLoan.selectedOffer = eligibility.indTypeClient
        return eligibility.isPreAccepted
    }

    /**
     * The request id is also stored as loanId, but only on Success.
     */
    fun evaluateEligibility(idLoanType: String): Boolean? {
        return when(val result = repository.checkEligibilityOrError(createCheckParams(idLoanType))) {
            is EligibilityCheckResult.Success -> {
                storeEligibility(result.eligibility, idLoanType)
            }
            is EligibilityCheckResult.Error -> null
        }
    }
}
