/*
 * Loads marketing preferences through the cached repository base and maps them into a
 * PreferencesResult. The scope code comes from the pro flag, while brand and collection point are
 * fixed at construction. The cache key is set only for the mobile journey collection points, and
 * invalidateConsents removes that same key. Only BnpNetworkException becomes Failure; other
 * exceptions propagate to the caller.
 */
package fr.lorveto.onetrust.preferencemarketing.dashboard.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.BnpNetworkException

class PreferencesMarketingRepository(
    dataSource: DataSource<PreferencesMarketingReadParam, JsonPreferencesMarketingReadResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    private val brandCode: String,
    private val collectionPointName: String,
    private val transformer: PreferenceMarketingMapper,
) : CachedRepository<PreferencesMarketingReadParam, JsonPreferencesMarketingReadResponse>(
    dataSource,
    cacheManager,
    exceptionLogger
) {

    private val mobileJourneyCodes = listOf(
        "parcoursmetier_ec_mb_part_mobile",
        "parcoursmetier_ec_hb_part_mobile",
    )

    fun loadPreferences(isPro: Boolean): PreferencesResult {
        return try {
            // Pro callers read scope "02" and others "01"; the mapper receives the same flag.
            val scopeCode = if (isPro) "02" else "01"
            fetchAndTransform(
                PreferencesMarketingReadParam(scopeCode, brandCode, collectionPointName),
                resolveConsentsCode(collectionPointName),
            ) { json -> transformer.mapResponse(isPro, json) }
        } catch (t: BnpNetworkException) {
            PreferencesResult.Failure
        }
    }

    /**
     * Gives the WS_CONSENTS key only when the collection point is one of mobileJourneyCodes,
     * otherwise null.
     */
    private fun resolveConsentsCode(inputCollectionPointName: String): String? =
        if (inputCollectionPointName in mobileJourneyCodes) ServiceEndpoint.WS_CONSENTS.key else null

    fun invalidateConsents() {
        cacheManager.remove(ServiceEndpoint.WS_CONSENTS.key)
    }
}
