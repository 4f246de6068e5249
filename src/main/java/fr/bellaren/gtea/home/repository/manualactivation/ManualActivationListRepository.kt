package fr.bellaren.gtea.home.repository.manualactivation

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.BnpNetworkException

/**
 * Repository chargé d'obtenir la liste des préférences à activer
 *
 * @param dataSource la source de données
 */
class ManualActivationListRepository(
    dataSource: DataSource<Unit, JsonNotificationManualActivationList>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : CachedRepository<Unit, JsonNotificationManualActivationList>(dataSource, cacheManager, exceptionLogger) {

    /**
     * Récupère la liste des préférences à activer
     *
     * @return [ManualActivationResult.Success] qui contient la liste des identifiants des préférences à activer si la réponse est OK,
     *
     * [ManualActivationResult.Failure] en cas d'erreur réseau.
     */
    fun fetchManualActivationList(): ManualActivationResult {
        // Only BnpNetworkException is mapped to Failure; any other exception propagates to the
        // caller.
        return try {
            // Results go through CachedRepository, keyed by the manual activation endpoint, so a
            // cached list may be returned instead of a fresh call.
            fetchAndTransform(
                param = Unit,
                cacheKey = ServiceEndpoint.WS_GTEA_MANUAL_ACTIVATION_LIST.key,
                transformToEntityLambda = ManualActivationListMapper
            )!!
        } catch (exception: BnpNetworkException) {
            // Echec de l'appel réseau
            ManualActivationResult.Failure
        }
    }
}
