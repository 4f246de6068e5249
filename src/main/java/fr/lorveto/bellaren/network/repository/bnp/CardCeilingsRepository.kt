/*
 * Fetches card ceiling details through the shared DataRepository load pipeline and turns the
 * service's return code into a result state. fetchCeilingDetails calls load, which goes through
 * the data source and then transformResponse, and a BnpNetworkException is reduced to Idle instead
 * of reaching the caller. The cache key passed to the base class is null.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.entity.card.ceiling.CardCeilingsConfiguration
import fr.lorveto.core.entity.card.ceiling.CardCeilingsUpdateResult
import fr.lorveto.core.repository.card.ceiling.CardCeilingDetailsRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class CardCeilingsRepository(private val cardCeilingsUpdateDetailsMapper: CeilingMapper,
                             dataSource: DataSource<CardCeilingsConfiguration, CardCeilingsUpdateResponse>,
                             cacheManager: CacheManager,
                             exceptionLogger: ErrorReporter) :
        DataRepository<CardCeilingsConfiguration, CardCeilingsUpdateResponse, CardCeilingsUpdateResult>(dataSource, cacheManager, exceptionLogger), CardCeilingDetailsRepository {

    companion object {}

    override fun fetchCeilingDetails(cardCeilingsConfiguration: CardCeilingsConfiguration): CardCeilingsUpdateResult {
        return try {
            load(cardCeilingsConfiguration)
        } catch (e: BnpNetworkException) {
            // A network failure gives Idle, the same state as an unrecognised return code, so
            // callers cannot tell the two apart.
            CardCeilingsUpdateResult.Idle
        }
    }

    override fun transformResponse(response: CardCeilingsUpdateResponse): CardCeilingsUpdateResult {
        // Return code 0 yields Success with the mapped ceilings, 208 yields Loading, and any other
        // code, for example 500, yields Idle.
        return when (response.codeRetour) {
            0 -> CardCeilingsUpdateResult.Success(cardCeilingsUpdateDetailsMapper.mapCeilings(response.data as JsonCardCeilingsUpdateResponseData))
            208 -> CardCeilingsUpdateResult.Loading
            else -> CardCeilingsUpdateResult.Idle
        }
    }

    override fun buildCacheKey(param: CardCeilingsConfiguration): String? {
        return null
    }

}
