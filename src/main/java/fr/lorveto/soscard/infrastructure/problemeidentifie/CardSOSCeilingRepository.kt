/*
 * Loads the SOS card ceiling for a card through the shared DataRepository pipeline and folds the
 * outcome into a CardSOSCeilingResult. validateResponse runs before the base checks and throws
 * ProblemFailure for a blocking return code. resolveCeiling catches network exceptions from load
 * and maps ProblemFailure to Blocked and any other BnpNetworkException to Error. A response that
 * passes validation becomes Success through transformResponse.
 */
package fr.lorveto.soscard.infrastructure.problemeidentifie

import fr.lorveto.core.entity.soscard.SosCardSingleton
import fr.lorveto.bellaren.network.model.bnp.soscard.JsonCardSOSCeilingResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class CardSOSCeilingRepository(dataSource: AbstractDataSource<CardSOSCeilingRequest, JsonCardSOSCeilingResponse>, cacheManager: CacheManager, exceptionLogger: ErrorReporter) :
    DataRepository<CardSOSCeilingRequest, JsonCardSOSCeilingResponse, CardSOSCeilingResult>(
        dataSource, cacheManager, exceptionLogger
    ), CeilingLoader {

    companion object {
        // Return codes that are reported as a ProblemFailure
        @JvmField
        val blockingCodes = listOf("-207", "1103", "1105")
    }

    /**
     * The response body is not read; every success carries the shared SosCardSingleton.
     */
    override fun transformResponse(response: JsonCardSOSCeilingResponse) = CardSOSCeilingResult.Success(SosCardSingleton)

    override fun buildCacheKey(param: CardSOSCeilingRequest): String? = null

    override fun resolveCeiling(request: CardSOSCeilingRequest): CardSOSCeilingResult = try {
        load(request)
    } catch (exception: BnpNetworkException) {
        if (exception is ProblemFailure) CardSOSCeilingResult.Blocked else CardSOSCeilingResult.Error
    }

    override fun validateResponse(response: JsonCardSOSCeilingResponse, param: CardSOSCeilingRequest) {
        // Checked before super so that blocking codes surface as ProblemFailure rather than going
        // through the base validation.
        if (blockingCodes.contains(response.codeRetour)) {
            throw ProblemFailure
        }
        super.validateResponse(response, param)
    }
}
