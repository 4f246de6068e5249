/*
 * Fetches a project's personal-loan tracking record through the cached repository base and turns
 * the JSON response into a DetailedPersonalLoanResult. The mapping runs from transformToEntity to
 * mapStep for each step and then to mapStepAction for each button. The cache key is the
 * API_PRET_PERSO_SUIVI endpoint key followed by the project id, and the invalidate method rebuilds
 * that same key.
 */
package fr.lorveto.shared.android.network.datasource.gedeo

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.BnpNetworkException

class GedeoDetailedPersonalLoanRepository(
    dataSource: DataSource<String, JsonGedeoDetailedPersonalLoanResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : CachedRepository<String, JsonGedeoDetailedPersonalLoanResponse>(
    dataSource,
    cacheManager,
    exceptionLogger
) {

    fun fetchDetailedPersonalLoan(projectId: String): DetailedPersonalLoanResult {
        return try {
            // The project id is the data-source argument, and the endpoint key with the id
            // appended is the cache key; for id "42" the key is the endpoint key followed by "42".
            fetchAndTransform(
                projectId,
                ServiceEndpoint.API_PRET_PERSO_SUIVI.key + projectId,
                ::transformToEntity
            )!!
        } catch (exception: BnpNetworkException) {
            // A BnpNetworkException is absorbed here and reported as Loading, so callers get
            // neither Success nor an exception in that case.
            DetailedPersonalLoanResult.Loading
        }
    }

    /**
     * Both integer codes become typed values through their fromCode lookups, and the label passes
     * through unchanged.
     */
    private fun mapStepAction(stepActionEntity: JsonGedeoDetailedPersonalLoanStepAction): GedeoDetailedPersonalLoanStepAction {
        return GedeoDetailedPersonalLoanStepAction(
            DetailedPersonalLoanStepActionType.fromCode(stepActionEntity.actionType),
            DetailedPersonalLoanButtonType.fromCode(stepActionEntity.buttonType),
            stepActionEntity.actionLabel
        )
    }

    /**
     * Copies the step fields in order; a null button list stays null rather than becoming empty.
     */
    private fun mapStep(stepEntity: JsonGedeoDetailedPersonalLoanStep): GedeoDetailedPersonalLoanStep {
        return GedeoDetailedPersonalLoanStep(
            stepEntity.numberStep,
            stepEntity.statusStep,
            stepEntity.titleStep,
            stepEntity.messageStep,
            stepEntity.actions?.map(::mapStepAction)
        )
    }

    /**
     * Copies the response field by field in constructor order. Only the eligibility flag is
     * normalised, so anything but true is stored as false.
     */
    private fun transformToEntity(response: JsonGedeoDetailedPersonalLoanResponse): DetailedPersonalLoanResult {
        return DetailedPersonalLoanResult.Success(
            GedeoDetailedPersonalLoan(
                response.idTypeParcours,
                response.idObjetPret,
                response.libObjetPret,
                response.montantProjet,
                response.dureeProjet,
                response.mensualiteProjetSansAss,
                response.mensualiteProjetAvecAss,
                response.mensualiteAssurance,
                response.tnc,
                response.taeg,
                response.montantDu,
                response.montantInterets,
                response.montantFraisDossier,
                response.montantTotalAssurance,
                response.taeaGlobal,
                response.gccId,
                response.idCollect,
                response.indicateurEligibiliteStep == true,
                response.codeMotifNonEligibiliteStep,
                response.libCodeMotifNonEligibiliteStep,
                response.partnerId,
                response.partnerProjectId,
                response.steps.map(::mapStep)
            )
        )
    }

    /**
     * The key must be built exactly as in fetchDetailedPersonalLoan, or the cached entry is not
     * the one removed.
     */
    fun invalidateDetailedPersonalLoan(projectId: String) {
        cacheManager.remove(ServiceEndpoint.API_PRET_PERSO_SUIVI.key + projectId)
    }
}
