/*
 * Builds a creation request from two address parts plus the stored cialSign, runs it through the
 * cached repository with a null cache key, and maps the reply to CreationResult.Success. Network
 * errors come back as CreationResult.Failure instead of being thrown. A SimpleNetworkException
 * whose cause is an ApimDataSourceException keeps that failure's message. Any other
 * SimpleNetworkException, and any BnpNetworkException, gives a null message.
 */
package fr.lorveto.fiabilisationemail.editemail.step1validation.repository.creation

import fr.lorveto.fiabilisationemail.editemail.step1validation.repository.JsonEmailCreationModificationResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSourceException
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.exception.SimpleNetworkException

class EmailCreationRepository(
        dataSource: DataSource<JsonEmailCreationRequest, JsonEmailCreationModificationResponse>,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
        val cialSign: String
) : CachedRepository<JsonEmailCreationRequest, JsonEmailCreationModificationResponse>(dataSource,
                cacheManager, exceptionLogger) {

    fun requestCreation(
            addressFirstPart: String,
            addressSecondPart: String
    ): CreationResult {
        return try {
            fetchAndTransform(
                    param = JsonEmailCreationRequest(
                            addressFirstPart = addressFirstPart,
                            addressSecondPart = addressSecondPart,
                            cialSign = cialSign,
                            addressKind = "4"
                    ),
                    cacheKey = null,
                    transformToEntityLambda = SuccessMapper
            )
        } catch (exception: SimpleNetworkException) {
            // Only the direct cause is inspected, so an APIM error wrapped more than one level
            // deep yields a null message.
            when (val cause = exception.cause) {
                is ApimDataSourceException -> cause.toFailure()
                else -> CreationResult.Failure(null)
            }
        } catch (exception: BnpNetworkException) {
            CreationResult.Failure(null)
        }
    }

    fun ApimDataSourceException.toFailure(): CreationResult.Failure {
        // failure may be null, in which case the message is null, the same as in the generic
        // branches.
        return CreationResult.Failure(failure?.message)
    }

}
