/*
 * Turns an e-mail modification into a ModificationResult, going through the cached repository base
 * with the data source it is given. Success is mapped by UpdateAddressIdMapper; every caught
 * network failure becomes Failure, carrying the API message only when one is present.
 */
package fr.lorveto.fiabilisationemail.editemail.step1validation.repository.modification

import fr.lorveto.fiabilisationemail.editemail.step1validation.repository.JsonEmailCreationModificationResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSourceException
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.exception.SimpleNetworkException

class EmailModificationRepository(
    dataSource: DataSource<JsonEmailModificationRequest, JsonEmailCreationModificationResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    val cialSign: String
) : CachedRepository<JsonEmailModificationRequest, JsonEmailCreationModificationResponse>(dataSource, cacheManager, exceptionLogger) {

    fun modifyEmailAddress(
        addressId: String,
        addressFirstPart: String,
        addressSecondPart: String
    ): ModificationResult = try {
        // The cialSign given to the constructor is added to each request, next to the three
        // address arguments.
        fetchAndTransform(JsonEmailModificationRequest(addressId, addressFirstPart, addressSecondPart, cialSign), null, UpdateAddressIdMapper)
    } catch (exception: SimpleNetworkException) {
        // Only a cause of type ApimDataSourceException can supply a message; any other cause gives
        // Failure(null).
        when (val cause = exception.cause) {
            is ApimDataSourceException -> mapApiException(cause)
            else -> ModificationResult.Failure(null)
        }
    } catch (exception: BnpNetworkException) {
        ModificationResult.Failure(null)
    }

    /**
     * Gives Failure(message) when both failure and message are non-null; otherwise Failure(null).
     */
    fun mapApiException(exception: ApimDataSourceException): ModificationResult = exception.failure?.message?.let {
        ModificationResult.Failure(it)
    } ?: ModificationResult.Failure(null)
}
