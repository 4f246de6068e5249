/*
 * Fetches the user's RIB list with no parameter and maps each entry's account info to a SimpleRib.
 * getRibs calls load, which hands the reply to transformResponse. The cache key is the RIB list
 * endpoint key, so every call uses that same key.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.entity.rib.SimpleRib
import fr.lorveto.core.repository.rib.RibListRepository as CoreRibListRepository
import fr.lorveto.bellaren.network.model.bnp.rib.RibListResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.android.network.response.BnppServiceException
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.exception.SimpleNetworkException

class RibListRepository(
    dataSource: DataSource<Unit, RibListResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : DataRepository<Unit, RibListResponse, List<SimpleRib>>(dataSource, cacheManager, exceptionLogger), CoreRibListRepository {

    @Throws(BnpNetworkException::class, BnppServiceException::class)
    override fun transformResponse(response: RibListResponse): List<SimpleRib> {
        val data = response.data ?: throw SimpleNetworkException("no response")
        // A null or empty list is treated as an error, so transformResponse never returns an empty
        // list.
        val ribs = data.listeRib.takeIf { !it.isNullOrEmpty() } ?: throw SimpleNetworkException("no rib found")
        // Each entry keeps its order and copies account number, label and encrypted IBAN from its
        // account info.
        return ribs.map {
            SimpleRib(accountNumber = it.infoCompte.numeroCompte, label = it.infoCompte.libelle, cryptedIban = it.infoCompte.ibanCrypte)
        }
    }

    override fun buildCacheKey(param: Unit): String = ServiceEndpoint.RIB_LIST_V2.key

    /**
     * The only parameter is Unit, so each call asks for the same list.
     */
    @Throws(BnpNetworkException::class)
    override fun getRibs(): List<SimpleRib> = load(Unit)
}
