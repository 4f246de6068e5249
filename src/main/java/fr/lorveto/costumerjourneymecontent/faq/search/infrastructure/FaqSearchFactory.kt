/*
 * Builds the FAQ search repository and chooses one of three ways to obtain its data source. When
 * the MIGRATION_INBENTA flag is on, an InbentaSearchDataSource is configured by the
 * NetworkDataSourceFactory with the versioned V2 search URL. Otherwise createDataSource uses the
 * DataSourceFactory if it reports isEnabled, or falls back to InbentaFactory with the
 * INBENTA_FAQ_RECHERCHE endpoint. The chosen source is then wrapped in a FaqSearchRepository along
 * with the cache manager and the error reporter.
 */
package fr.lorveto.costumerjourneymecontent.faq.search.infrastructure

import android.net.Uri
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.InbentaFactory
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.JsonInbentaFAQResponse
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.NetworkDataSourceFactory
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.VersioningUrlResolver
import fr.lorveto.costumerjourneymecontent.faq.search.interactor.SearchRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper

/**
 * Permet de créer le repository de recherche
 */
object FaqSearchFactory {

    /**
     * Permet de créer le repository de recherche et de déterminer si l'on doit utiliser [DataSourceFactory] ou [InbentaFactory]
     */
    @JvmStatic
    fun createSearchGateway(dataSourceFactory: DataSourceFactory,
                            cacheManager: CacheManager,
                            exceptionLogger: ErrorReporter,
                            inbentaFactoryNewRefresh: NetworkDataSourceFactory,
                            inbentaFactory: InbentaFactory,
                            inbentaWebserviceProvider: VersioningUrlResolver,
                            featureFlipper: FeatureFlipper): SearchRepository {

        // The feature flag is checked first, so it wins over dataSourceFactory.isEnabled, which is
        // read only when the flag is off.
        val dataSource: DataSource<JsonInbentaSearchRequest, JsonInbentaFAQResponse> =
        if (featureFlipper.isEnabled(FeatureFlag.MIGRATION_INBENTA)) {
            // The URI is resolved once, when the repository is created, not on each search.
            inbentaFactoryNewRefresh.configureDatasource(
                    InbentaSearchDataSource(),
                    uri = Uri.parse(inbentaWebserviceProvider.getVersionedUrl(ServiceEndpoint.INBENTA_FAQ_RECHERCHE_V2))
            )
        } else {
            createDataSource(dataSourceFactory, inbentaFactory)
        }


        // Every branch yields the same DataSource type, so the repository cannot tell which source
        // was picked.
        return FaqSearchRepository(dataSource, cacheManager, exceptionLogger)
    }

    /**
     * Détermine si l'on doit utiliser une implémentation de [DataSourceFactory] ou [InbentaFactory] pour fabriquer le [DataSource]
     */
    private fun createDataSource(dataSourceFactory: DataSourceFactory, inbentaFactory: InbentaFactory): DataSource<JsonInbentaSearchRequest, JsonInbentaFAQResponse> {
        // For example, flag off and isEnabled true gives the source from createForEndpoint for
        // INBENTA_FAQ_RECHERCHE; flag off and isEnabled false gives InbentaFactory's configured
        // InbentaSearchDataSource.
        return if (dataSourceFactory.isEnabled) {
            dataSourceFactory.createForEndpoint(
                    ServiceEndpoint.INBENTA_FAQ_RECHERCHE, JsonInbentaFAQResponse::class.java
            )
        } else {
            inbentaFactory.configureDataSource<InbentaSearchDataSource>(
                    InbentaSearchDataSource(), ServiceEndpoint.INBENTA_FAQ_RECHERCHE
            )
        }
    }
}
