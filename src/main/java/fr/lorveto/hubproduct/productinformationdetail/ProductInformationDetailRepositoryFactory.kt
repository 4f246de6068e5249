/*
 * Builds a ProductInformationDetailRepository in three steps. It picks the service endpoint from
 * the session segment, then chooses a mock or loader-backed data source for that endpoint. It then
 * wires the source together with the cache, error reporter, server base URL and next-step mapper.
 * Callers supply every collaborator, and the object keeps no state between calls.
 */
package fr.lorveto.hubproduct.productinformationdetail

import fr.lorveto.hubproduct.card.repository.NextStepMapper
import fr.lorveto.hubproduct.productinformationdetail.infrastructure.JsonProductInformationDetail
import fr.lorveto.hubproduct.productinformationdetail.infrastructure.ProductInformationDetailLoader
import fr.lorveto.hubproduct.productinformationdetail.infrastructure.ProductInformationDetailRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.session.SessionStore

object ProductInformationDetailRepositoryFactory {
    fun createRepository(
            cacheManager: CacheManager,
            factory: DataSourceFactory,
            exceptionLogger: ErrorReporter,
            nextStepActionParser: NextStepMapper,
            sessionRepository: SessionStore): ProductInformationDetailRepository {

        // A BPF segment selects the BPF endpoint. If reading the segment throws SessionException,
        // the non-BPF endpoint is used instead, so that exception does not abort repository
        // creation.
        val serviceEndPoint = try {
            if (sessionRepository.segment.isBpf())
                ServiceEndpoint.WS_FICHE_PRODUIT_MOBILEO_BPF
            else
                ServiceEndpoint.WS_FICHE_PRODUIT_MOBILEO
        } catch (se: SessionStore.SessionException) {
            ServiceEndpoint.WS_FICHE_PRODUIT_MOBILEO
        }

        val loader = ProductInformationDetailLoader()
        // When factory.isEnabled is true, a MockDataSource keyed by the chosen endpoint and
        // JsonProductInformationDetail is used, and the loader created above goes unused.
        val dataSource = if (factory.isEnabled) MockDataSource.forVersion(serviceEndPoint, JsonProductInformationDetail::class.java) else factory.initForEndpoint(loader, serviceEndPoint)

        return ProductInformationDetailRepository(
                dataSource,
                cacheManager,
                exceptionLogger,
                factory.server.buildBaseUrl(),
                nextStepActionParser
        )
    }
}
