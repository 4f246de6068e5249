/*
 * Builds the offers repository and picks which service endpoint to call from the session's profile
 * segment. createRepository reads from a file for the endpoint when factory.isEnabled is true, and
 * otherwise from the remote source initialised for that endpoint. It then wires the chosen source
 * with the cache, error reporter and a mapper. servicesCatalogFor returns a ServiceEndpoint that
 * can be passed as createRepository's servicesCatalog.
 */
package fr.lorveto.hubdiscover.offers.di

import fr.lorveto.hubdiscover.offers.data.DiscoverHubOffersRepository
import fr.lorveto.hubdiscover.offers.data.JsonDiscoverHubOffersResponse
import fr.lorveto.hubdiscover.offers.data.OffersMapper
import fr.lorveto.hubdiscover.offers.data.RemoteDiscoverHubDataSource
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.FileDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.session.SessionStore

class DiscoverHubOffersModule {

    fun createRepository(
        cacheManager: CacheManager,
        factory: DataSourceFactory,
        exceptionLogger: ErrorReporter,
        servicesCatalog: ServiceEndpoint
    ): DiscoverHubOffersRepository {
        // When true, responses come from the file tied to servicesCatalog instead of the network.
        val mock = factory.isEnabled
        val remoteOffersDataSource = RemoteDiscoverHubDataSource()
        // Both branches use the same servicesCatalog, so file and remote modes serve the same
        // endpoint.
        val dataSource: DataSource<Unit, JsonDiscoverHubOffersResponse> = if (mock) {
            FileDataSource.forVersion(servicesCatalog, JsonDiscoverHubOffersResponse::class.java)
        } else {
            factory.initForEndpoint(remoteOffersDataSource, servicesCatalog)
        }
        // The mapper always gets the server's base URL, whichever data source was chosen.
        return DiscoverHubOffersRepository(
            dataSource,
            cacheManager,
            exceptionLogger,
            OffersMapper(factory.server.buildBaseUrl())
        )
    }

    // Falls back to the PART catalog when the session profile is unavailable
    fun servicesCatalogFor(sessionRepository: SessionStore) = try {
        with(sessionRepository.profile.segment) {
            // For example, PRO maps to the PRO endpoint and BPF_E_PRIVATE to BPF. Any segment not
            // listed, such as a new enum value, lands on PART.
            when (this) {
                ProfileType.PRO -> ServiceEndpoint.WS_NEWMC_HUB_PRODUITS_PRO
                ProfileType.PART -> ServiceEndpoint.WS_NEWMC_HUB_PRODUITS_PART
                ProfileType.BPF,
                ProfileType.BPF_E_PRIVATE -> ServiceEndpoint.WS_NEWMC_HUB_PRODUITS_BPF
                else -> ServiceEndpoint.WS_NEWMC_HUB_PRODUITS_PART
            }
        }
    } catch (e: SessionStore.SessionException) {
        ServiceEndpoint.WS_NEWMC_HUB_PRODUITS_PART
    }

}
