/*
 * Loads the client info service with no parameter and reduces it to the UserCode that CguFetcher
 * returns. fetchCgu calls load(Unit), which runs the data source and transformResponse, and the
 * base class gets the constant key "WS_USER_CODE_CLIENT" as its cache key.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.aggregation.entity.UserCode
import fr.lorveto.aggregation.repository.cgu.CguFetcher
import fr.lorveto.bellaren.network.model.bnp.aggregation.InfosClientResponse
import fr.lorveto.bellaren.network.model.bnp.aggregation.JsonClientDataCompte
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository

class ClientInfoRepository(dataSource: DataSource<Unit, InfosClientResponse>,
                           cacheManager: CacheManager,
                           exceptionLogger: ErrorReporter) :
        DataRepository<Unit, InfosClientResponse, UserCode>(dataSource, cacheManager, exceptionLogger), CguFetcher {

    override fun transformResponse(response: InfosClientResponse): UserCode {
        // Only comptes[0] is read, and both codes come from that element; an empty comptes list
        // makes this index throw IndexOutOfBoundsException.
        return UserCode(agencyCode = (response.data.contract.comptes[0] as JsonClientDataCompte).relationCommercial, sgiCode = (response.data.contract.comptes[0] as JsonClientDataCompte).identifiantSGIRattache)
    }

    override fun fetchCgu(): UserCode {
        return load(Unit)
    }

    /**
     * The parameter is Unit, so every call uses this one key.
     */
    override fun buildCacheKey(param: Unit): String {
        return "WS_USER_CODE_CLIENT"
    }

}
