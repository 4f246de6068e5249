/*
 * Fetches the bank details for one account and splits them into a FullRib. The parts are the
 * account RIB, the IBAN, bank BIC info and client info. Each part is optional and becomes null
 * when its source block is missing or malformed. transformResponse only fails when the response
 * data is null.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.entity.rib.BicInfo
import fr.lorveto.core.entity.rib.ClientInfo
import fr.lorveto.core.entity.rib.FullRib
import fr.lorveto.core.entity.rib.RibInfo
import fr.lorveto.core.repository.rib.RibRepository as CoreRibRepository
import fr.lorveto.bellaren.network.model.bnp.rib.JsonDetailRib
import fr.lorveto.bellaren.network.model.bnp.rib.JsonRibDetailResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.SimpleNetworkException

class RibRepository(
        dataSource: DataSource<String, JsonRibDetailResponse>,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter
) : DataRepository<String, JsonRibDetailResponse, FullRib>(dataSource, cacheManager, exceptionLogger), CoreRibRepository {

    private fun toBankInfo(rib: JsonDetailRib): BicInfo? {
        // Returns null unless infoAgence exists with both nom and codeBIC set; the takeUnless
        // check means both are non-null when the !! run.
        return rib.infoAgence.takeUnless { it?.nom == null || it.codeBIC == null }?.let {
            BicInfo(it.codeBIC!!, it.nom!!)
        }
    }

    private fun toClientInfo(rib: JsonDetailRib): ClientInfo? {
        return rib.infoClient?.let {
            // Text is trimmed; a missing address or city becomes an empty string, while nom is
            // read without a null check.
            ClientInfo(it.nom.trim(),
                    it.adresse?.trim() ?: "",
                    it.ville?.trim() ?: "")
        }
    }

    private fun toAccountInfo(rib: JsonDetailRib): RibInfo? {
        val rib = rib.infoCompte?.rib
        // Only a 23-character RIB is split. Other lengths give null instead of an out-of-range
        // substring error.
        if (rib == null || rib.length != 23) {
            return null
        }

        // The pieces are 5, 5, 11 and 2 characters, taken at offsets 0, 5, 10 and 21.
        return RibInfo(
                rib.substring(0, 5),
                rib.substring(5, 10),
                rib.substring(10, 21),
                rib.substring(21, 23))
    }

    private fun toIban(rib: JsonDetailRib): String? {
        return rib.infoCompte?.iban
    }

    override fun transformResponse(response: JsonRibDetailResponse): FullRib {
        val data = response.data ?: throw SimpleNetworkException("no response")
        val rib = data.detailRib
        return FullRib(
                toAccountInfo(rib),
                toIban(rib),
                toBankInfo(rib),
                toClientInfo(rib))
    }

    override fun getRib(accountId: String): FullRib {
        return load(accountId)
    }

    /**
     * The key includes the account id, so each account has its own cache entry. For example, param
     * "123" gives the endpoint key followed by "_123".
     */
    override fun buildCacheKey(param: String): String = "${ServiceEndpoint.RIB_DETAIL_V2.key}_$param"
}
