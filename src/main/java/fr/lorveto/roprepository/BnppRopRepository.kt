/*
 * Fetches an account's future ROP through the cached repository base class, picking one of two
 * data sources and one of two response mappings. fetchRop builds the request body, sets the
 * inherited data source, then has the base class fetch under the FUTUREROP key and map the result.
 * Both the source and the mapping follow isInstantPosition, so an account treated as instant
 * position is read from dataSourceInstantPosition and mapped by mapInstantPositionResponse.
 */
package fr.lorveto.roprepository

import fr.lorveto.rop.entity.FutureRop
import fr.lorveto.rop.repository.RopRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.BnpNetworkException

/**
 * dataSourceClassic is also passed to the base class constructor along with the cache manager and
 * error reporter.
 */
class BnppRopRepository(
    private val dataSourceClassic: DataSource<BnppNewRopRequestBody, RopResponse>,
    private val dataSourceInstantPosition: DataSource<BnppNewRopRequestBody, RopResponse>,
    cacheManager: CacheManager,
    private val ropTransformer: RopDataMapper,
    exceptionLogger: ErrorReporter,
    private val infosClientRepository: InfosClientRepository,
    private val featureFlipper: FeatureFlipper,
    private val applicationName: ApplicationName
) : CachedRepository<BnppNewRopRequestBody, RopResponse>(
    dataSourceClassic, cacheManager, exceptionLogger
), RopRepository {

    @Synchronized
    @Throws(BnpNetworkException::class)
    override fun fetchRop(
        accountId: String
    ): FutureRop {
        val params = buildRequestBody(accountId)
        // This must run before fetchAndTransform so that the fetch uses the source picked for this
        // account.
        fetchFromSource(params)
        val cacheKey = RopRepository.CacheKeys.cacheKey(accountId)
        // The lambda maps the raw response; accountId is passed on as ibanCrypte, so eligibility
        // is checked again at mapping time.
        return fetchAndTransform(params, cacheKey) { response ->
            transformResponse(response, accountId)
        }
    }

    private fun transformResponse(
        response: RopResponse,
        ibanCrypte: String,
    ): FutureRop {
        return if (isInstantPosition(ibanCrypte)) {
            ropTransformer.mapInstantPositionResponse(response)
        } else {
            ropTransformer.mapOperationsResponse(response)
        }
    }

    private fun fetchFromSource(params: BnppNewRopRequestBody) {
        val dataSource =
            if (isInstantPosition(params.ibanCrypte)) dataSourceInstantPosition else dataSourceClassic
        // This changes shared state inside CachedRepository, so fetchRop calls run one at a time
        // and cannot swap each other's source.
        this.dataSource = dataSource
    }

    // Instant position applies only to HelloBank with the feature enabled and an eligible account
    private fun isInstantPosition(ibanCrypte: String): Boolean {
        return (applicationName == ApplicationName.HELLOBANK
                && featureFlipper.isEnabled(FeatureFlag.INSTANT_POSITION)
                && infosClientRepository.isInstantPositionAccount(ibanCrypte))
    }

    /**
     * accountId is sent as the encrypted IBAN field, and both dates are left at their null
     * defaults.
     */
    private fun buildRequestBody(accountId: String) : BnppNewRopRequestBody {
        return BnppNewRopRequestBody(
            ibanCrypte = accountId,
            pastOrPending = 1,
            triAV = 0,
        )
    }
}
