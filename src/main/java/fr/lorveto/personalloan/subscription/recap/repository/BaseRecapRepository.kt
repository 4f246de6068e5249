/*
 * Turns a recap request into a RecapResult by running the injected data source and mapping its
 * JSON response into a final proposal entity. load turns a DataSource.NetworkException into
 * RecapResult.Error, and any other exception propagates to the caller.
 */
package fr.lorveto.personalloan.subscription.recap.repository

import fr.lorveto.personalloan.subscription.recap.domain.PersonalLoanProposal
import fr.lorveto.shared.android.network.datasource.DataSource

open class BaseRecapRepository(
    val dataSource: DataSource<PersonalLoanRecapRequest, JsonPersonalLoanRecapResponse>
) {

    /**
     * Fetches the final loan recap.
     *
     * See [PersonalLoanProposal] for definition.
     */
    open fun load(params: PersonalLoanRecapRequest): RecapResult {
        return try {
            // This version never checks the scoring code, so any parsed response yields Success;
            // RecapRepository overrides load to add that check.
            dataSource.execute(params).toEntity()
        } catch (e: DataSource.NetworkException) {
            RecapResult.Error
        }
    }

    /**
     * Copies each JSON field into the entity one to one, and a null scoringCode becomes an empty
     * string.
     */
    fun JsonPersonalLoanRecapResponse.toEntity(): RecapResult.Success {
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

    companion object
}
