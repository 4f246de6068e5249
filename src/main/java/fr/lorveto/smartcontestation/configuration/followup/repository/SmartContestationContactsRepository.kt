/*
 * Loads the user's contacts through the shared data repository, built from the data source, cache
 * manager and error reporter, and turns the raw response into a ContactsResult. Server errors
 * already parsed as FailureWithMessage become a Failure holding a ServerErrorException. Network
 * exceptions that load throws are caught in fetchContacts, so callers get a result in both cases.
 */
package fr.lorveto.smartcontestation.configuration.followup.repository

import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.smartcontestation.common.error.ServerErrorException

/**
 * This class will fetch user contacts.
 */
class SmartContestationContactsRepository(
    private val contactBuilder: ContactsResponseMapper,
    dataSource: DataSource<Unit, JsonSmartContestationContactsResponse>, cacheManager: CacheManager, exceptionLogger: ErrorReporter,
) : DataRepository<Unit, JsonSmartContestationContactsResponse, ContactsResult>(dataSource, cacheManager, exceptionLogger) {

    /**
     * Only BnpNetworkException is caught; any other exception reaches the caller.
     */
    fun fetchContacts(): ContactsResult {
        return try {
            load(param = Unit)
        } catch (exception: BnpNetworkException) {
            ContactsResult.Failure(exception)
        }
    }

    /**
     * The parameter is always Unit, so one cache entry, keyed by the endpoint key, holds the
     * contacts.
     */
    override fun buildCacheKey(param: Unit): String = contactsPath

    override fun transformResponse(response: JsonSmartContestationContactsResponse) =
        when (response) {
            is JsonSmartContestationContactsResponse.Success -> ContactsResult.Success(contactBuilder.toUserContact(response))
            is JsonSmartContestationContactsResponse.FailureWithMessage -> ContactsResult.Failure(ServerErrorException(response.code, response.message))
        }

    companion object {
        val contactsPath = ServiceEndpoint.API_SMC_CONTACTS.key
    }
}
