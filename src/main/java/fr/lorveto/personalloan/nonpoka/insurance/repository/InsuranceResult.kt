/*
 * Three outcomes of an insurance load: a built proposal, a scoring rejection, or a network
 * failure.
 */
package fr.lorveto.personalloan.nonpoka.insurance.repository

import fr.lorveto.personalloan.subscription.recap.domain.PersonalLoanProposal.PersonalLoanFinalProposalEntity

sealed class InsuranceResult {
    data class Success(val entity: PersonalLoanFinalProposalEntity): InsuranceResult()
    object Rejected: InsuranceResult()
    object Failure : InsuranceResult()
}
