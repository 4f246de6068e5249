/*
 * Turns an insurance simulation response into an InsuranceResult. loadInsurance wraps the
 * inherited load and turns a BnpNetworkException into Failure. transformResponse is the override
 * that builds Success only for accepted scoring codes and Rejected otherwise. No state is kept
 * between calls: the cache key is always null and each result is built fresh.
 */
package fr.lorveto.personalloan.nonpoka.insurance.repository

import fr.lorveto.personalloan.subscription.recap.domain.PersonalLoanProposal
import fr.lorveto.personalloan.subscription.recap.domain.PersonalLoanProposal.PersonalLoanFinalProposalEntity
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class PersonalLoanInsuranceRepository(
    dataSource: DataSource<PersonalLoanInsuranceRequest, JsonPersonalNonPokaLoanInsuranceResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : DataRepository<PersonalLoanInsuranceRequest, JsonPersonalNonPokaLoanInsuranceResponse, InsuranceResult>(dataSource, cacheManager, exceptionLogger) {

    companion object {}

    /**
     * Any other scoring code, for example "003", gives Rejected, and none of the response amounts
     * are kept.
     */
    override fun transformResponse(response: JsonPersonalNonPokaLoanInsuranceResponse): InsuranceResult {
        // Only scoring codes "002" and "001" yield a proposal
        return if (response.scoringCode == "002" || response.scoringCode == "001") {
            // Each response field is copied one to one, and scoringCode is kept so callers can
            // still tell "001" from "002".
            InsuranceResult.Success(PersonalLoanFinalProposalEntity(
                loanObjectId = response.idObjectPret,
                projectAmount = response.montantProjet,
                projectDuration = response.dureeProjet,
                scoringCode = response.scoringCode,
                monthlyPaymentWithoutInsurance = response.mensualiteProjetSansAss,
                tnc = response.tnc,
                taeg = response.taeg,
                insuranceTotalAmount = response.montantTotalAssurance,
                monthlyPaymentWithInsurance = response.mensualiteProjetAvecAss,
                globalTaea = response.taeaGlobal,
                amountDue = response.montantDu,
                monthlyPaymentForInsurance = response.mensualiteAssurance,
                interestsAmount = response.montantInterests,
                chargesAmount = response.montantFraisDossier,
                contreproposition = response.contreproposition?.let {
                    // The counter-proposal is optional: a null contreproposition leaves
                    // contreproposition null while the main proposal still succeeds.
                    PersonalLoanProposal.ContrePropositionNonPoka(
                        referenceSimulation = it.referenceSimulation,
                        loanObjectId = it.idObjectPret,
                        projectAmount = it.montantProjet,
                        projectDuration = it.dureeProjet,
                        monthlyPaymentWithoutInsurance = it.mensualiteProjetSansAss,
                        tnc = it.tnc,
                        taeg = it.taeg,
                        insuranceTotalAmount = it.montantTotalAssurance,
                        monthlyPaymentWithInsurance = it.mensualiteProjetAvecAss,
                        globalTaea = it.taeaGlobal,
                        amountDue = it.montantDu,
                        monthlyPaymentForInsurance = it.mensualiteAssurance,
                        interestsAmount = it.montantInterests,
                        chargesAmount = it.montantFraisDossier
                    )
                }
            ))
        } else {
            // Rejected is a singleton object, so every rejection is the same instance and carries
            // no details from the response.
            InsuranceResult.Rejected
        }
    }

    /**
     * Returns null for every request, so this repository never supplies a request-specific cache
     * key.
     */
    override fun buildCacheKey(param: PersonalLoanInsuranceRequest): String? = null

    /**
     * Only BnpNetworkException is caught here; any other exception thrown by load reaches the
     * caller unchanged.
     */
    fun loadInsurance(params: PersonalLoanInsuranceRequest): InsuranceResult {
        return try {
            load(params)
        } catch (exception: BnpNetworkException) {
            InsuranceResult.Failure
        }
    }

}
