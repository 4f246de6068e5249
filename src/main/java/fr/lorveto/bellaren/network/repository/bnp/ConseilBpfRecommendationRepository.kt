/*
 * Loads recommendation entries through the inherited fetchAndTransform and rejects the response
 * when its return code is an error code. Otherwise it builds securities-account and life-insurance
 * entries and returns them in one list, securities first. Both lists go through the same type and
 * lifecycle filters. Each kept element is mapped by RecommendationMapper with the matching
 * RelatedAccountPair variant, and is paired with a ReadAcknowledgement copied from the same
 * element.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.entity.conseilbpf.ReadAcknowledgement
import fr.lorveto.core.entity.conseilbpf.Recommendation
import fr.lorveto.core.entity.conseilbpf.RelatedAccountPair
import fr.lorveto.core.repository.conseilbpf.ConseilRepository
import fr.lorveto.bellaren.network.model.bnp.conseilbpf.NewRecommendationsResponse
import fr.lorveto.bellaren.network.model.bnp.conseilbpf.NewRecommendationsTypeReponseData
import fr.lorveto.bellaren.network.transformer.RecommendationMapper
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BusinessRuleException

class ConseilBpfRecommendationRepository(
    dataSource: DataSource<String, NewRecommendationsResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    private val transformer: RecommendationMapper
) : CachedRepository<String, NewRecommendationsResponse>(
    dataSource,
    cacheManager,
    exceptionLogger
), ConseilRepository {

    companion object {
        /**
         * Both build functions keep only entries whose typeTransaction is one of these four codes;
         * any other code is dropped.
         */
        private val transactionTypes = arrayOf("A", "V", "AV", "ARB")
        /**
         * Return codes 4, 8 and 12 abort the fetch; any other code, including zero, lets the
         * entries be built.
         */
        private val errorCodes = setOf(4, 8, 12)
    }

    override fun fetchEntries(): List<Pair<Recommendation, ReadAcknowledgement>> =
        fetchAndTransform("1", "restituerInfo") { response ->
            if (response.data.codeRetour in errorCodes) {
                // Carries the return code, message and service of the response, so the caller sees
                // which service refused.
                throw BusinessRuleException(
                    response.data.codeRetour,
                    response.message,
                    response.service
                )
            }
            // The securities-account list comes first and the life-insurance list is appended
            // after it.
            val recommendationsTitreCompte = buildTitreCompteRecommendations(response)
            val recommendationsAssuranceVie = buildAssuranceVieRecommendations(response)
            recommendationsTitreCompte + recommendationsAssuranceVie
        }

    /**
     * Copies the identifiers of one entry into a ReadAcknowledgement. Both lists pass their
     * elements here, so both hold NewRecommendationsTypeReponseData.
     */
    private fun toRecommendation(response: NewRecommendationsTypeReponseData): ReadAcknowledgement =
        ReadAcknowledgement(
            postTypeCode = response.codePosteType,
            directoryId = response.idAnnuaire,
            recommendationId = response.idConseil,
            simulationId = response.idSimulation,
            topCR = response.topCR,
            rib = response.rib,
            telematicId = response.idTelematique,
            personId = response.idPersonne,
            topDisclaimer = response.topDisclaimer,
            callMode = response.modeAppel,
            idRC = response.idRC,
            idRole = response.idRole,
            groupId = response.idGroupe
        )

    /**
     * A null data block or null list yields an empty list instead of failing. Example: entries of
     * type A, X and V with lifecycle codes 1, 1 and 5 leave only the A entry, because X fails the
     * type filter and V has lifecycle code 5.
     */
    private fun buildTitreCompteRecommendations(response: NewRecommendationsResponse): List<Pair<Recommendation, ReadAcknowledgement>> =
        response.data.data
            ?.recommandationsTitreCompte
            ?.filter { it.typeTransaction in transactionTypes }
            ?.filter { it.codeCycleVie != "5" }
            ?.map { tuple ->
                transformer.toRecommendation(
                    tuple,
                    RelatedAccountPair.Title(
                        tuple.compteAssocie,
                        tuple.encoursCompte
                    )
                ) to toRecommendation(tuple)
            } ?: emptyList()

    /**
     * Uses the same filters as the securities list, but wraps the account and outstanding amount
     * in LifeInsurance rather than Title.
     */
    private fun buildAssuranceVieRecommendations(response: NewRecommendationsResponse): List<Pair<Recommendation, ReadAcknowledgement>> =
        response.data.data
            ?.recommandationsAssuranceVie
            ?.filter { it.typeTransaction in transactionTypes }
            ?.filter { it.codeCycleVie != "5" }
            ?.map { tuple ->
                transformer.toRecommendation(
                    tuple,
                    RelatedAccountPair.LifeInsurance(
                        tuple.compteAssocie,
                        tuple.encoursCompte
                    )
                ) to toRecommendation(tuple)
            } ?: emptyList()
}
