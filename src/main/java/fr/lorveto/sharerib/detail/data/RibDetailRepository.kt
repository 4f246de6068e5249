/*
 * Turns the RIB detail reply into a RibLookupResult for callers. loadRibDetail delegates to the
 * inherited load, whose base class receives the data source, cache manager and error reporter
 * along with the overrides below. transformResponse builds a FullRib from the account, agency and
 * client parts. Each part is mapped on its own, so a missing part leaves only its field null. A
 * reply without data, or a BnpNetworkException, gives NotFound.
 */
package fr.lorveto.sharerib.detail.data

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.sharerib.detail.domain.BicInfo
import fr.lorveto.sharerib.detail.domain.FullRib
import fr.lorveto.sharerib.detail.domain.OwnerInfo
import fr.lorveto.sharerib.detail.domain.RibInfo
import fr.lorveto.sharerib.detail.domain.RibLookupResult

class RibDetailRepository(
    dataSource: DataSource<String, JsonRibDetailResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
) : DataRepository<String, JsonRibDetailResponse, RibLookupResult>(dataSource, cacheManager, exceptionLogger) {

    /**
     * The key is the RIB_DETAIL_V2 endpoint key, an underscore and the encrypted IBAN, so each
     * IBAN gets its own entry.
     */
    override fun buildCacheKey(param: String): String {
        return "${ServiceEndpoint.RIB_DETAIL_V2.key}_$param"
    }

    override fun transformResponse(response: JsonRibDetailResponse): RibLookupResult {
        val data = response.data
        return if (data != null) {
            val detail = data.ribDetail
            RibLookupResult.Success(
                FullRib(
                    rib = mapAccount(detail),
                    iban = extractIban(detail),
                    bic = mapAgency(detail),
                    owner = mapClient(detail)
                )
            )
        } else {
            RibLookupResult.NotFound
        }
    }

    /**
     * Only BnpNetworkException becomes NotFound; any other exception from load reaches the caller.
     */
    fun loadRibDetail(cryptedIban: String): RibLookupResult {
        return try {
            load(cryptedIban)
        } catch (e: BnpNetworkException) {
            RibLookupResult.NotFound
        }
    }


    // A RIB is 23 characters: bank code (5), branch code (5), account number (11), key (2)
    private fun mapAccount(detail: JsonRibDetail): RibInfo? {
        val info = detail.accountInfo ?: return null
        val rib = info.rib ?: return null
        // Any length other than 23 gives null rather than a partial split; a 22-character rib
        // returns null. A valid value is cut at 0-5, 5-10, 10-21 and 21-23, and a null label
        // becomes an empty string.
        return if (rib.length != 23) null else RibInfo(
            bankCode = rib.substring(0, 5),
            agencyCode = rib.substring(5, 10),
            accountNumber = rib.substring(10, 21),
            ribKey = rib.substring(21, 23),
            accountLabel = info.label.orEmpty(),
            fullRib = rib
        )
    }

    /**
     * Null when the account part or its iban is absent; unlike the rib, the IBAN is passed on
     * without a length check.
     */
    private fun extractIban(detail: JsonRibDetail): String? = detail.accountInfo?.iban

    private fun mapAgency(detail: JsonRibDetail): BicInfo? {
        return detail.agencyInfo?.let {
            // BicInfo is built only when both name and codeBIC are present; a missing agency part
            // also gives null.
            if (it.name != null && it.codeBIC != null) {
                BicInfo(bicValue = it.codeBIC, housingAgency = it.name)
            } else {
                null
            }
        }
    }

    private fun mapClient(detail: JsonRibDetail): OwnerInfo? {
        // The non-null name is trimmed directly; address and town are trimmed when present and
        // otherwise become empty strings.
        return detail.clientInfo?.let {
            OwnerInfo(
                ownerName = it.name.trim(),
                ownerAddress = it.address?.trim().orEmpty(),
                ownerCity = it.town?.trim().orEmpty()
            )
        }
    }

}
