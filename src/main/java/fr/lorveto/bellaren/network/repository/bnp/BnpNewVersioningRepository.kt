/*
 * Fetches the versioning configuration by racing a network request against an encrypted file
 * cache. proceedWith starts the request on the IO dispatcher, along with a second task that waits
 * DELAY_BACKEND_SWITCH and then offers the cached versioning, and returns whichever finishes
 * first. transformResponse turns each ApiResult into a Versioning or an error. It also keeps the
 * cache in step: a success rewrites it, HTTP and generic failures delete it, and an empty result
 * falls back to it.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.entity.versioning.Versioning
import fr.lorveto.core.entity.versioning.VersioningConfiguration
import fr.lorveto.core.repository.VersioningRepository
import fr.lorveto.bellaren.network.model.bnp.version.VersionResponseData
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.ApiResult
import fr.lorveto.shared.android.AnalyticsTracker
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.EncryptedFileStorage
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.selects.select
import timber.log.Timber

class BnpNewVersioningRepository(
    dataSource: DataSource<VersioningConfiguration, ApiResult>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    private val versioningBuilder: VersioningMapper,
    private val firebaseHelper: AnalyticsTracker,
    private val cacheVersioningSource: EncryptedFileStorage<Versioning>
) : DataRepository<VersioningConfiguration, ApiResult, Versioning>(dataSource, cacheManager, exceptionLogger), VersioningRepository {
    companion object {
        /**
         * Milliseconds, since it is passed to delay(). The network has about one second before a
         * cached value can win.
         */
        private const val DELAY_BACKEND_SWITCH = 1000L
    }

    override fun getVersioning(versioningConfiguration: VersioningConfiguration): Versioning =
        proceedWith(versioningConfiguration)

    /**
     * Always null, whatever the configuration.
     */
    override fun buildCacheKey(param: VersioningConfiguration): Nothing? = null

    override fun transformResponse(response: ApiResult): Versioning = when (response) {
        is ApiResult.Success -> {
            // isFresh is true only on this success path; every cached value returned elsewhere is
            // copied with isFresh = false. dateServer is read from the response's Date header.
            Versioning(
                urlEndpoints = versioningBuilder.buildUrlMap((response.response.data as VersionResponseData)),
                applicationUpdate = versioningBuilder.buildApplicationUpdate((response.response.data as VersionResponseData)),
                featureFlipping = versioningBuilder.getFlags((response.response.data as VersionResponseData)),
                isFresh = true,
                knowYourCustomerCount = versioningBuilder.getKycFlag((response.response.data as VersionResponseData)),
                checkScanAutoDelayTimer = versioningBuilder.getScanCheckAutoDelay((response.response.data as VersionResponseData)),
                shouldOpenBecomeCustomerInApp = versioningBuilder.isBecomeClientOpenMode((response.response.data as VersionResponseData)),
                dateServer = response.headers.getDate("Date")
            ).also { versioning ->
                cacheVersioningSource.write(versioning)
                // Written before returning, so a later Empty result or slow request can read this
                // value back.
                Timber.d("BnpNewVersioningRepository: Saving fresh versioning in cache.")
            }
        }

        is ApiResult.HttpFailure -> {
            // Deleting the cache means the next call's cache task finds nothing and waits for the
            // network instead.
            VersioningError.HttpError(response.httpCode).also {
                firebaseHelper.recordException(it)
                cacheVersioningSource.delete()
                Timber.d("BnpNewVersioningRepository: Http exception (${response.httpCode}).")
            }.let { throw it }
        }

        is ApiResult.GenericFailure -> {
            // A null exception message becomes an empty string.
            VersioningError.InformationError(response.e.message ?: "").also {
                firebaseHelper.recordException(it)
                cacheVersioningSource.delete()
                Timber.d("BnpNewVersioningRepository: Generic exception (${response.e.message}).")
            }.let { throw it }
        }

        // Empty is the only failure that keeps the cache. If read() returns null, the recorded
        // ParsingError is thrown.
        ApiResult.Empty -> {
            VersioningError.ParsingError().also {
                firebaseHelper.recordException(it)
            }.let { versioningError ->
                cacheVersioningSource.read()?.also {
                    Timber.d("BnpNewVersioningRepository: Parsing exception. Returning cached versioning.")
                }?.copy(isFresh = false) ?: throw versioningError
            }
        }
    }

    // Races the network call against the cached versioning, which is only offered after a delay.
    fun proceedWith(param: VersioningConfiguration) = runBlocking {
        // Any exception from execute is turned into a GenericFailure, so transformResponse receives
        // every failure and decides between deleting the cache and rethrowing.
        val networkVersioning = CoroutineScope(Dispatchers.IO).async {
            // Both async tasks use their own CoroutineScope rather than runBlocking's, so the
            // losing request keeps running after select returns. If it later succeeds, it still
            // writes the cache.
            try {
                dataSource.execute(param)
            } catch (e: Throwable) {
                ApiResult.GenericFailure(e)
            }.let(::transformResponse)
        }
        val cacheVersioning = CoroutineScope(Dispatchers.IO).async {
            delay(DELAY_BACKEND_SWITCH)
            // With no cached value, this task just waits for the network result. In that case it
            // can only finish after networkVersioning, and a network exception fails both tasks.
            cacheVersioningSource.read()?.copy(isFresh = false) ?: networkVersioning.await()
        }

        select {
            networkVersioning.onAwait { it }
            cacheVersioning.onAwait {
                // Recorded only when the cache task's result is the one chosen.
                firebaseHelper.recordException(VersioningError.TimeoutError())
                Timber.d("BnpNewVersioningRepository: Network versioning in overtime, returning cached versioning.")
                it
            }
        }
    }
}
