/*
 * Fetches the Livret A subscription-initialisation web service through the inherited
 * CachedRepository and turns its JSON response into domain results. Every loader builds the same
 * parameters with the factory and passes the same cache key, the WS_LIVRETA_INITSOUSCRIPTION
 * endpoint name, then hands the JSON to a different mapper method. A BnpNetworkException from the
 * fetch becomes a GeneralFailure, while other exceptions reach the caller. clear removes the entry
 * under that shared key.
 */
package fr.lorveto.livreta.common.repository

import fr.lorveto.livreta.common.domain.Account
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.livreta.common.domain.LivretAInitialisationValidationSouscription
import fr.lorveto.livreta.common.domain.LivretAObject
import fr.lorveto.livreta.common.domain.LivretASouscriptionAlimentationAutomatique

/**
 * transformer and builder are kept as properties; the other three arguments go straight to the
 * CachedRepository constructor, which exposes the cacheManager that clear uses.
 */
class InitSubscriptionRepository(
    private val transformer: LivretASouscriptionMapper,
    private val builder: LivretASubscriptionParamsFactory,
    dataSource: DataSource<JsonPostLivretASouscriptionParams, JsonPostLivretASouscriptionResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter

) : CachedRepository<JsonPostLivretASouscriptionParams, JsonPostLivretASouscriptionResponse>(
        dataSource, cacheManager, exceptionLogger
),
    LivretASouscriptionRepository {

    /**
     * The key here must match the other three loaders and clear; changing it in one place alone
     * would separate this loader from the entry that clear removes.
     */
    override fun loadAutomaticDebitedAccounts(): LivretASouscriptionResponse<List<Account>> {
        return try {
            fetchAndTransform(
                param = builder.buildSubscriptionParams(),
                cacheKey = ServiceEndpoint.WS_LIVRETA_INITSOUSCRIPTION.name
            ) { transformer.loadAutomaticDebitedAccounts(it) }
        } catch (e: BnpNetworkException) {
            LivretASouscriptionResponse.GeneralFailure()

        }
    }

    override fun loadAlimentationAutomatique(): LivretASouscriptionResponse<LivretASouscriptionAlimentationAutomatique> {
        return try {
            fetchAndTransform(
                    param = builder.buildSubscriptionParams(),
                    cacheKey = ServiceEndpoint.WS_LIVRETA_INITSOUSCRIPTION.name
            ) { transformer.loadAlimentationAutomatique(it) }
        } catch (e: BnpNetworkException) {
            LivretASouscriptionResponse.GeneralFailure()
        }

    }

    override fun loadInitialisationValidation(): LivretASouscriptionResponse<LivretAInitialisationValidationSouscription> {
        return try {
            fetchAndTransform(
                param = builder.buildSubscriptionParams(),
                cacheKey = ServiceEndpoint.WS_LIVRETA_INITSOUSCRIPTION.name
            ) { transformer.loadInitialisationValidation(it) }
        } catch (exception: BnpNetworkException) {
            LivretASouscriptionResponse.GeneralFailure()
        }
    }

    override fun loadConfirmation(): LivretASouscriptionResponse<LivretAObject> {
        return try {
            fetchAndTransform(
                param = builder.buildSubscriptionParams(),
                cacheKey = ServiceEndpoint.WS_LIVRETA_INITSOUSCRIPTION.name
            ) { transformer.loadConfirmation(it) }
        } catch (exception: BnpNetworkException) {
            LivretASouscriptionResponse.GeneralFailure()
        }
    }

    /**
     * Only the shared init key is removed; other cache entries are left as they are.
     */
    override fun clear() {
        cacheManager.remove(key = ServiceEndpoint.WS_LIVRETA_INITSOUSCRIPTION.name)
    }
}
