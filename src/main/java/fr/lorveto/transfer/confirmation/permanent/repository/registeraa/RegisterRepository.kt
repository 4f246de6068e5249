/*
 * Runs a register call through the cached repository and maps the response to a RegisterResult.
 * register hands the configuration to fetchAndTransform, and mapResponse turns return code "0"
 * with a created date into Success. Return code "0" without a created date gives Empty, and any
 * other return code gives FailureWithError carrying that code.
 */
package fr.lorveto.transfer.confirmation.permanent.repository.registeraa

import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class RegisterRepository(
        dataSource: DataSource<AlimentationAutomatiqueRegisterConfiguration, JsonAlimentationAutomatiqueRegisterResponse>,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
        val dateFormatter: DateFormatter
) : CachedRepository<AlimentationAutomatiqueRegisterConfiguration, JsonAlimentationAutomatiqueRegisterResponse>(
        dataSource, cacheManager, exceptionLogger
) {

    fun register(registerConfiguration: AlimentationAutomatiqueRegisterConfiguration): RegisterResult {
        return try {
            fetchAndTransform(registerConfiguration, null) { response ->
                mapResponse(response.returnCode, response.data)
            }
        } catch (exception: BnpNetworkException) {
            // A network failure gives Empty, the same result as a "0" response that has no created
            // date.
            RegisterResult.Empty
        }
    }

    private fun mapResponse(returnCode: String, data: JsonAlimentationAutomatiqueRegisterResponse.Data?): RegisterResult =
            if (returnCode == "0") {
                // "##" separates date and time; anything from " (" on is dropped before parsing
                data?.validationAA?.createdDate?.let {
                    // The value loses everything from " (" on and has "##" replaced by a space, so
                    // A##B (C) is parsed as A B.
                    RegisterResult.Success(dateFormatter.parseDateTime(it.replace("##", " ").substringBefore(" (")))
                } ?: RegisterResult.Empty
            } else RegisterResult.FailureWithError(returnCode)
}
