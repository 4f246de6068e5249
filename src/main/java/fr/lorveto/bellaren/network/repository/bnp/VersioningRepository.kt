/*
 * Provides the versioning configuration with a file-backed fallback. fetchVersioning calls the
 * data source directly instead of the inherited load. On a network error it falls back to the last
 * response stored in fileCache. The isFresh flag on the response decides whether the response is
 * written back to the file and is reported in the resulting Versioning. VersioningMapper then
 * turns the payload into URLs, update state and flags, and the server Date header becomes
 * dateServer.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.entity.versioning.Versioning
import fr.lorveto.core.entity.versioning.VersioningConfiguration
import fr.lorveto.core.repository.VersioningRepository as AppVersioningRepository
import fr.lorveto.bellaren.network.model.bnp.version.VersionResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.ModelStore
import fr.lorveto.shared.android.network.datasource.ResponseWithHeaders
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.SimpleNetworkException
import timber.log.Timber

internal class VersioningRepository(
        dataSource: DataSource<VersioningConfiguration, ResponseWithHeaders<VersionResponse>>,
        private val fileCache: ModelStore<ResponseWithHeaders<VersionResponse>>,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
        private val versioningBuilder: VersioningMapper)
    : DataRepository<VersioningConfiguration, ResponseWithHeaders<VersionResponse>, Versioning>(dataSource, cacheManager, exceptionLogger), AppVersioningRepository {

    override fun getVersioning(versioningConfiguration: VersioningConfiguration): Versioning =
            fetchVersioning(versioningConfiguration)

    /**
     * Order matters: fetch or fall back, set isFresh, validate, store only fresh data, then map.
     * With neither a network reply nor a stored file, the caller gets SimpleNetworkException.
     */
    fun fetchVersioning(param: VersioningConfiguration): Versioning {
        var response: ResponseWithHeaders<VersionResponse>? = null
        try {
            response = dataSource.execute(param).apply {
                // The flag is set before validation and storage, because the write step further
                // down reads it.
                this.response.isFresh = true
            }
        } catch (networkError: DataSource.NetworkException) {
            try {
                // A store read failure is swallowed so that the thrown exception wraps the
                // original network error, not the file error.
                response = fileCache.read()
            } catch (e: ModelStore.StoreException) {
                // ignore, null response handled belove
            }
            response ?: throw SimpleNetworkException(networkError)
            // The cached copy is marked stale, so it is not written back and the resulting
            // Versioning reports isFresh false.
            response.response.isFresh = false
        }
        // Fresh and cached responses both pass validateResponse before anything is stored. If it
        // throws, nothing is written.
        validateResponse(response, param)
        try {
            // A failed write is only logged, and the fresh result is still returned.
            if (response.response.isFresh) {
                fileCache.write(response)
            }
        } catch (e: ModelStore.StoreException) {
            Timber.e(e, "Error while saving fresh versioning into file cache")
        }
        return transformResponse(response)
    }

    /**
     * No cache key is built; every configuration returns null.
     */
    override fun buildCacheKey(param: VersioningConfiguration): String? = null

    /**
     * The mapper is called once per field on the same data. A non-numeric indicator value makes
     * this method throw.
     */
    override fun transformResponse(response: ResponseWithHeaders<VersionResponse>): Versioning {
        val data = response.response.data
        val urls = versioningBuilder.buildUrlMap(data)
        val applicationUpdate = versioningBuilder.buildApplicationUpdate(data)
        val flags = versioningBuilder.getFlags(data)
        val responseFresh = response.response.isFresh
        val kyc = versioningBuilder.getKycFlag(data)
        val scanCheckAutoDelay = versioningBuilder.getScanCheckAutoDelay(data)
        val becomeClientOpenMode = versioningBuilder.isBecomeClientOpenMode(data)
        val dateVersioning = response.headers.getDate("Date")


        return Versioning(urlEndpoints = urls, applicationUpdate = applicationUpdate, featureFlipping = flags, isFresh = responseFresh,
                knowYourCustomerCount = kyc, checkScanAutoDelayTimer = scanCheckAutoDelay, shouldOpenBecomeCustomerInApp = becomeClientOpenMode, dateServer = dateVersioning)
    }

    internal companion object
}
