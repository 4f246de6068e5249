/*
 * Sends an AA configuration through the inherited fetchAndTransform and turns the JSON response
 * into a ControlResult. A return code of "0" with a data block yields Success carrying the parsed
 * next date. Any other return code yields FailureWithError with that code. A "0" without data, or
 * a BnpNetworkException, yields Unknown.
 */
package fr.lorveto.transfer.configuration.permanent.validation.repository.controlaa

import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class AlimentationAutomatiqueControlRepository(
    dataSource: DataSource<AlimentationAutomatiqueConfiguration, JsonAlimentationAutomatiqueControlValidationResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    private val dateFormatter: DateFormatter
) : CachedRepository<AlimentationAutomatiqueConfiguration, JsonAlimentationAutomatiqueControlValidationResponse>(
    dataSource,
    cacheManager,
    exceptionLogger
) {

    companion object

    /**
     * Requests the validation of an AA configuration.
     */
    fun requestValidation(configuration: AlimentationAutomatiqueConfiguration): ControlResult {
        // Only BnpNetworkException is caught here, so any other exception from the fetch or from
        // date parsing propagates to the caller.
        return try {
            fetchAndTransform(configuration, null) { response ->
                when (response.returnCode) {
                    "0"  -> {
                        when (val data = response.data) {
                            // A "0" code without a data block is reported as Unknown rather than
                            // Success, because there is no next date to return.
                            null -> ControlResult.Unknown
                            else -> {
                                // The server sends the date as a string, so it is parsed with the
                                // injected formatter's parseSmallDate before being wrapped in
                                // Success.
                                val nextDate = dateFormatter.parseSmallDate(data.preparationAA.nextDate)

                                ControlResult.Success(nextDate)
                            }
                        }
                    }
                    else -> ControlResult.FailureWithError(response.returnCode)
                }
            }
        } catch (e: BnpNetworkException) {
            // Network failures collapse into Unknown, the same result as a "0" response with no
            // data, so callers cannot tell these two cases apart.
            ControlResult.Unknown
        }
    }
}
