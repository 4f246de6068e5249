/*
 * Implements RopOperationRepository on top of DataRepository. An operation, an account id and a
 * consent flag become a GetPapernestUrlParam, which load sends through the data source.
 * transformResponse turns the reply's URL into a result: Success when present, Unavailable
 * otherwise.
 */
package fr.lorveto.roprepository.papernesturl

import fr.lorveto.rop.repository.RopLinkResult
import fr.lorveto.rop.repository.RopOperationRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.entity.operation.Operation
import fr.lorveto.shared.network.exception.BnpNetworkException

class PapernestUrlRepository(dataSource: DataSource<GetPapernestUrlParam, GetJsonPapernetUrlResponse>,
							 cacheManager: CacheManager,
							 exceptionLogger: ErrorReporter
) :
		DataRepository<GetPapernestUrlParam, GetJsonPapernetUrlResponse, RopLinkResult>(
				dataSource,
				cacheManager,
				exceptionLogger
		),
		RopOperationRepository
{
	override fun buildCacheKey(param: GetPapernestUrlParam): String? = null

	override fun executeOperation(operation: Operation, idAccount: String, consent: Boolean) = try
	{
		// idAccount is sent as the iban, and the execution date is sent as its toString() text.
		load(
				param = GetPapernestUrlParam(
						iban = idAccount,
						consent = consent,
						idMovement = operation.id,
						operationDate = operation.executionDate.toString()
				)
		)
	}
	catch (exception: BnpNetworkException)
	{
		// A network failure yields Unavailable, the same result as a reply without a URL.
		RopLinkResult.Unavailable
	}

	// Null data or a null urlPapernest gives Unavailable; any non-null URL is wrapped in Success.
	override fun transformResponse(response: GetJsonPapernetUrlResponse): RopLinkResult = response
			.data
			?.urlPapernest
			?.let { RopLinkResult.Success(it) }
			?: RopLinkResult.Unavailable
}
