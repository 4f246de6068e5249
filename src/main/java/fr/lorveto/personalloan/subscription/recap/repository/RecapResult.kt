package fr.lorveto.personalloan.subscription.recap.repository

import fr.lorveto.personalloan.subscription.recap.domain.PersonalLoanProposal

/**
 * Result of [RecapRepository].
 */
sealed class RecapResult {

    /**
     * Returned when loan conditions could be accepted.
     */
    data class Success(val entity: PersonalLoanProposal.PersonalLoanFinalProposalEntity) : RecapResult()

    /**
     * Returned when loan conditions could not be accepted and was rejected by server.
     */
    object Rejected : RecapResult()

    /**
     * Returned when an error occurs while fetching loan conditions.
     */
    object Error : RecapResult()

}
