/*
 * Narrows the base load so that only a response whose scoring code equals SCORING_CODE_ACCEPTED
 * becomes Success. Any other code, null included, gives Rejected, and a
 * DataSource.NetworkException still gives Error. buildEntity repeats the base class mapping field
 * for field.
 */
package fr.lorveto.personalloan.subscription.recap.repository

import fr.lorveto.personalloan.subscription.recap.domain.PersonalLoanProposal
import fr.lorveto.shared.android.network.datasource.DataSource

class RecapRepository(
    dataSource: DataSource<PersonalLoanRecapRequest, JsonPersonalLoanRecapResponse>
) : BaseRecapRepository(dataSource) {

    /**
     * This is only reached after the scoring code matched, so scoringCode.orEmpty() never changes
     * the value here.
     */
    private fun JsonPersonalLoanRecapResponse.buildEntity(): RecapResult.Success {
        return RecapResult.Success(
            PersonalLoanProposal.PersonalLoanFinalProposalEntity(
                loanObjectId = idObjectPret,
                projectAmount = montantProjet,
                projectDuration = dureeProjet,
                scoringCode = scoringCode.orEmpty(),
                monthlyPaymentWithoutInsurance = mensualiteProjetSansAss,
                tnc = tnc,
                taeg = taeg,
                insuranceTotalAmount = montantTotalAssurance,
                monthlyPaymentWithInsurance = mensualiteProjetAvecAss,
                globalTaea = taeaGlobal,
                amountDue = montantDu,
                monthlyPaymentForInsurance = mensualiteAssurance,
                interestsAmount = montantInterests,
                chargesAmount = montantFraisDossier,
            )
        )
    }

    /**
     * Fetches the final loan recap.
     *
     * See [PersonalLoanProposal] for definition.
     */
    override fun load(params: PersonalLoanRecapRequest): RecapResult {
        return try {
            dataSource.execute(params).run {
                // String equality decides the case: "001" builds the entity, while "002" or null
                // falls through to Rejected.
                when (scoringCode) {
                    SCORING_CODE_ACCEPTED -> buildEntity()
                    else -> RecapResult.Rejected
                }
            }
        } catch (e: DataSource.NetworkException) {
            RecapResult.Error
        }
    }

    companion object {
        /**
         * The code is compared as an exact string, so "1" or " 001" count as rejections.
         */
        private const val SCORING_CODE_ACCEPTED = "001"
    }
}
