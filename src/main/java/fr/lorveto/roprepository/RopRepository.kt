/*
 * Serves PastRop positions for an account under InstantPositionKeys.lock. The legacy cache entry
 * is extended backwards through extra network calls when it starts after the requested date.
 * Eligible accounts asked to renew instead read a clock-timed entry, falling back to the network.
 * Each network result is chosen from one of two data sources by eligibility and mapped to PastRop.
 * It is then stored under a timed key, and the raw response under CacheKeys.cacheKey.
 */
package fr.lorveto.roprepository

import fr.lorveto.rop.entity.NewRopQuery
import fr.lorveto.rop.entity.PastRop
import fr.lorveto.rop.repository.InstantPositionRepository
import fr.lorveto.rop.repository.InstantPositionRepository.InstantPositionKeys
import fr.lorveto.rop.repository.RopRepository.CacheKeys
import fr.lorveto.roprepository.model.BnppRopAccount
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.cache.CacheManager.CacheException
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.shared.entity.operation.SavedOperation
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.SimpleNetworkException
import org.threeten.bp.Clock
import org.threeten.bp.format.DateTimeFormatter

class RopRepository(
    private val dataSourceClassic: DataSource<BnppNewRopRequestBody, RopResponse>,
    private val dataSourceInstantPosition: DataSource<BnppNewRopRequestBody, RopResponse>,
    cacheManager: CacheManager,
    private val ropTransformer: RopDataMapper,
    exceptionLogger: ErrorReporter,
    private val infosClientRepository: InfosClientRepository,
    private val featureFlipper: FeatureFlipper,
    private val applicationName: ApplicationName,
    private val clock: Clock
) : ResponseRepository<BnppNewRopRequestBody, RopResponse, PastRop>(dataSourceClassic, cacheManager, exceptionLogger), InstantPositionRepository {

    /**
     * JVM monitors are reentrant, so the recursive fetchPosition call made inside getRopFromCache
     * can take this lock again without deadlocking. An ineligible account, or a call with renewal
     * off, always takes the legacy cache path.
     */
    override fun fetchPosition(query: NewRopQuery, renewDataIfInstantPosition: Boolean, bypassTTL: Boolean): PastRop = synchronized(InstantPositionKeys.lock) {
        val cacheKey = InstantPositionKeys.legacyKey(query.accountId)

        if (!isInstantPositionEligible(query.accountId) || !renewDataIfInstantPosition) {
            getRopFromCache(cacheKey, query)
        } else {
            loadRop(query, cacheKey, bypassTTL)
        }
    }

    /**
     * Returns the cached rop when it already covers query.startDate. Otherwise it extends the
     * cached range backwards, then re-enters fetchPosition to check again.
     */
    private fun getRopFromCache(cacheKey: String, query: NewRopQuery): PastRop {
        val cachedRop = cacheManager.getOrFetch(cacheKey) { fetchRopFromNetwork(query) }
        val rop = cachedRop.takeIf { it.startDate <= query.startDate }

        if (rop != null) return rop
        // The cached range already reaches the earliest start date allowed from its end date
        if (cachedRop.startDate <= cachedRop.endDate.minusMonths(13L)) return cachedRop

        // The cached rop starts after the requested start date:
        // fetch the missing earlier operations and merge them into the cache
        cacheManager.transform<PastRop>(cacheKey) { rop ->
            val endDate = rop.startDate.minusDays(1L)

            // Suppose endDate is E and the cached start is E minus 5 months: needed is E minus 8
            // and the floor is E minus 13, so the download starts at E minus 8. With a cached
            // start of E minus 11, it is capped at E minus 13.
            val startDateNeeded = rop.startDate.minusMonths(3L)
            val startDateAcc = rop.endDate.minusMonths(13L)
            val startDateToDownload = startDateNeeded.coerceAtLeast(startDateAcc)

            val requestStartDate = startDateToDownload
            val requestEndDate = endDate
            val queryToUse = query.copy(startDate = requestStartDate, endDate = requestEndDate)

            val tempResponse = fetchRopFromNetwork(queryToUse)
            // The downloaded operations are appended after the cached ones, the start moves back,
            // and the timed key is rewritten with the merged rop.
            rop.copy(pastOperations = rop.pastOperations + tempResponse.pastOperations, startDate = startDateToDownload)
                .also { cacheRop(query.accountId, it) }
        }
        // Renewal is off here, so the check reruns on the legacy path. It extends again while the
        // start is still after query.startDate and above the 13-month floor.
        return fetchPosition(query, false, false)
    }

    /**
     * The timed key is built from the account id and the clock's current epoch millis. With
     * byPassTTL set, the cache read is skipped and the network is hit directly. Either network
     * path writes both the legacy key and a timed key.
     */
    private fun loadRop(query: NewRopQuery, cacheKey: String, byPassTTL: Boolean): PastRop {
        val cacheKeyWithClockedTTL = InstantPositionKeys.timedKey(query.accountId, org.threeten.bp.Instant.now(clock).toEpochMilli())
        return try {
            if (byPassTTL) {
                fetchRopFromNetwork(query).also {
                    cacheManager.put(cacheKey, it)
                    cacheRop(query.accountId, it)
                }
            } else {
                // Any CacheException from this read falls through to the network fetch below.
                cacheManager.get(cacheKeyWithClockedTTL)
            }
        } catch (_: CacheException) {
            fetchRopFromNetwork(query).also {
                cacheManager.put(cacheKey, it)
                cacheRop(query.accountId, it)
            }
        }
    }

    /**
     * Returns true only for HELLOBANK with INSTANT_POSITION enabled. Because && short-circuits,
     * the InfosClientRepository lookup runs only when both earlier checks pass.
     */
    fun isInstantPositionEligible(ibanCrypte: String): Boolean {
        return applicationName == ApplicationName.HELLOBANK && featureFlipper.isEnabled(FeatureFlag.INSTANT_POSITION) && infosClientRepository.isInstantPositionAccount(
            ibanCrypte
        )
    }

    /**
     * Only NetworkException is wrapped as SimpleNetworkException; other exceptions propagate
     * unchanged.
     */
    private fun fetchRopFromNetwork(query: NewRopQuery): PastRop {
        val requestBody = buildRequestBody(query)
        val response = try {
            // The inherited dataSource field is reassigned on every call, so its value reflects
            // the last account fetched.
            dataSource = if (isInstantPositionEligible(requestBody.ibanCrypte))
                dataSourceInstantPosition
            else
                dataSourceClassic
            dataSource.execute(requestBody)
        } catch (e: NetworkException) {
            throw SimpleNetworkException(e)
        }

        validateResponse(response, requestBody)
        return mapResponseToRop(query, response)
    }

    private fun mapResponseToRop(query: NewRopQuery, response: RopResponse): PastRop {
        val account = response.data.listerOperations.compte
        // Eligibility is evaluated here and again in getStoredOperations, so one mapping can
        // trigger several eligibility lookups.
        val accountBalance = when {
            isInstantPositionEligible(query.accountId) -> ropTransformer.mapBalanceForecastData(account)
            else -> ropTransformer.mapBalanceData(account)
        }

        // A null ropDegrade counts as false.
        return PastRop(
            accountBalance,
            ropTransformer.mapPastOperations(account.operationPassee),
            getStoredOperations(account, query.accountId),
            query.startDate,
            query.endDate,
            response.data.listerOperations.ropDegrade == true
        ).also {
            // Caching the raw response must not fail the mapping
            try {
                cacheResponse(query.accountId, response)
            } catch (_: SimpleNetworkException) {
            }
        }
    }

    private fun getStoredOperations(account: BnppRopAccount, accountId: String): List<SavedOperation> {
        return if (isInstantPositionEligible(accountId))
            // A missing operationEnregistree or a missing operation list maps to an empty list.
            ropTransformer.mapSavedOperations(account.operationEnregistree?.operation.orEmpty())
        else
            emptyList()
    }

    private fun buildRequestBody(query: NewRopQuery): BnppNewRopRequestBody {
        // Dates are sent as a two-digit day, a two-digit month and a four-digit year, with no
        // separators.
        val formatter = DateTimeFormatter.ofPattern("ddMMyyyy")
        val startDateString = query.startDate.format(formatter)
        val endDateString = query.endDate.format(formatter)
        return BnppNewRopRequestBody(query.accountId, 1, 0, startDateString, endDateString)
    }

    private fun cacheRop(cacheKey: String, rop: PastRop) {
        // Each call writes a fresh timed key from the current clock millis, using the account id
        // passed as cacheKey.
        val cacheKeyWithClockedTTL = InstantPositionKeys.timedKey(cacheKey, org.threeten.bp.Instant.now(clock).toEpochMilli())
        cacheManager.put(cacheKeyWithClockedTTL, rop)
    }

    private fun cacheResponse(cacheKey: String, response: RopResponse) {
        cacheManager.put(CacheKeys.cacheKey(cacheKey), response)
    }

    /**
     * Always throws; neither inherited hook is ever used to build keys or transform responses.
     */
    override fun buildCacheKey(param: BnppNewRopRequestBody): String? {
        val response = "this should not be called"
        throw IllegalAccessException(response)
    }

    override fun transformResponse(response: RopResponse): PastRop {
        val response = "this should not be called"
        throw IllegalAccessException(response)
    }
}
