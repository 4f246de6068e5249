/*
 * Implements ConsentRepository on top of DataRepository. resolveConsent passes the boolean to
 * load, which runs the data source and transformResponse. A blank receipt maps to Failure and any
 * other receipt to Success. A BnpNetworkException is turned into Failure too.
 */
package fr.lorveto.roprepository.papernesturl

import fr.lorveto.rop.repository.ConsentRepository
import fr.lorveto.rop.repository.ResultType
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class PapernestPreferencesRepository(dataSource: DataSource<Boolean, JsonPapernestPreferencesResponse>,
									 cacheManager: CacheManager,
									 exceptionLogger: ErrorReporter) :
		DataRepository<Boolean, JsonPapernestPreferencesResponse, ResultType>(dataSource, cacheManager, exceptionLogger),
		ConsentRepository
{
	// No cache key is built for either consent value.
	override fun buildCacheKey(param: Boolean): String? = null

	override fun resolveConsent(consentStatus: Boolean): ResultType = try
	{
		load(
				param = consentStatus
		)
	}
	catch (exception: BnpNetworkException)
	{
		// Only BnpNetworkException is absorbed here; any other exception from load reaches the
		// caller.
		ResultType.Failure
	}

	override fun transformResponse(response: JsonPapernestPreferencesResponse): ResultType = when
	{
		response.receipt.isBlank() -> ResultType.Failure
		else -> ResultType.Success
	}
}
