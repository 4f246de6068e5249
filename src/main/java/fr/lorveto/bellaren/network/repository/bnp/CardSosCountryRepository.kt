/*
 * Fetches the SOS card country selector response with no input parameter and exposes only its list
 * of libellePays strings as the SOS card ids.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.bellaren.network.model.bnp.soscard.countryselector.CardSOSCountrySelectorResponse
import fr.lorveto.core.repository.soscard.SosCardIdsRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository

class CardSosCountryRepository(
        dataSource: DataSource<Unit, CardSOSCountrySelectorResponse>,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter
) : DataRepository<Unit, CardSOSCountrySelectorResponse, List<String>>(dataSource, cacheManager, exceptionLogger), SosCardIdsRepository {

    /**
     * The Unit parameter carries no data, and no cache key is built for it.
     */
    override fun buildCacheKey(param: Unit): String? = null

    override fun transformResponse(response: CardSOSCountrySelectorResponse): List<String> =
            response.data.libellePays

    /**
     * Loads with Unit because the request takes no parameter.
     */
    override fun getSosCardIds(): List<String> = load(Unit)

}
