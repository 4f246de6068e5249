/*
 * Loads the client's investor profile through DataRepository and maps the JSON client data to a
 * ClientInformation domain object. fetchProfile calls load with Unit because the request takes no
 * parameter, and turns a BnpNetworkException into the shared failure instance. Every call uses the
 * same cache key, the profile endpoint's key.
 */
package fr.lorveto.lifeinsurance.repository

import fr.lorveto.lifeinsurance.domain.ClientInformation
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.BnpNetworkException

class ClientProfileRepository(
        dataSource: DataSource<Unit, JsonClientProfileResponse>,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
        private val dateFormatter: DateFormatter
) : DataRepository<Unit, JsonClientProfileResponse, ClientInformationResult>(dataSource, cacheManager, exceptionLogger) {

    override fun buildCacheKey(param: Unit): String = ServiceEndpoint.API_ASV_PROFILCLIENT.key

    override fun transformResponse(response: JsonClientProfileResponse): ClientInformationResult {
        return ClientInformationResult.ClientInformationSuccess(response.client.toClientInformation())
    }

    private fun JsonClientData.toClientInformation(): ClientInformation {
        // Creation and update dates are optional: a null string stays null, otherwise it goes
        // through the formatter's dash-separated parser; the status code is read without a null
        // check.
        return ClientInformation(investorProfile.status.code,
                investorProfile.creationDate?.let { dateFormatter.parseDashSeparatedDate(it) },
                investorProfile.updateDate?.let { dateFormatter.parseDashSeparatedDate(it) },
                lastname, name, retirementAge)
    }

    fun fetchProfile(): ClientInformationResult {
        return try {
            load(Unit)
        } catch (exception: BnpNetworkException) {
            ClientInformationResult.ClientInformationFailure.instance
        }
    }
}
