/*
 * Builds the three recommendation-related repositories. Each one gets a mock data source for its
 * service endpoint when the DataSourceFactory's enabled flag is set, or otherwise a remote data
 * source bound through initForEndpoint. Every repository receives the cache manager and error
 * reporter passed in by the caller. The support repository adds one earlier branch that can return
 * a fully mocked repository for a single session profile.
 */
package fr.lorveto.android.common.recommendations

import fr.lorveto.core.repository.recommendation.RecommendationRepository as RecommendationSupportRepository
import fr.lorveto.bellaren.mock.MockRecommendationRepository
import fr.lorveto.bellaren.network.model.bnp.recommendations.RecommendationResponse
import fr.lorveto.bellaren.network.model.bnp.recommendations.SupportResponse
import fr.lorveto.bellaren.network.model.bnp.recommendations.ValidRecommendationResponse
import fr.lorveto.bellaren.network.repository.bnp.RecommendationsRepository2
import fr.lorveto.bellaren.network.repository.bnp.RecommendationsRepository
import fr.lorveto.bellaren.network.repository.bnp.SupportsRepository
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.RecommendationsDataSource
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.SupportDatasource
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.ValidRecommendationDataSource
import fr.lorveto.recommendations.infrastructure.RecommendationConfigurationStore
import fr.lorveto.recommendations.infrastructure.RecommendationRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.session.SessionStore

class RecommendationRepositoryFactory {
    companion object

    /**
     * Create a RecommendationRepository used to present the user recommendations
     */
    fun createRecommendationRepository(factory: DataSourceFactory, cacheManager: CacheManager, exceptionLogger: ErrorReporter): RecommendationRepository {

        // factory.enabled picks the branch. When it is true, MockDataSource serves
        // DYNACAAP_RECOMMANDATIONS_LIST responses as RecommendationResponse. When it is false,
        // factory.initForEndpoint binds RecommendationsDataSource to that endpoint.
        val mockEnabled = factory.enabled
        val remoteDataSource = RecommendationsDataSource()
        val dataSource = if(mockEnabled) MockDataSource.forVersion(ServiceEndpoint.DYNACAAP_RECOMMANDATIONS_LIST, RecommendationResponse::class.java) else factory.initForEndpoint(remoteDataSource,ServiceEndpoint.DYNACAAP_RECOMMANDATIONS_LIST)

        return RecommendationsRepository(dataSource, cacheManager, exceptionLogger)
    }

    fun createSupportRepository(factory: DataSourceFactory, session: SessionStore, cacheManager: CacheManager, exceptionLogger: ErrorReporter): RecommendationSupportRepository {
        // Reading session.profile can throw SessionStore.SessionException. The catch swallows it,
        // so the method still falls through to building a SupportsRepository.
        try {
            // MockRecommendationRepository is returned only when mocks are enabled and the profile
            // identifier equals this exact value. Every other case continues to the regular
            // construction below.
            if(factory.enabled && session.profile.identifier == "4444444440"){
                return MockRecommendationRepository()
            }
        } catch (e: SessionStore.SessionException){
            // ignored: the regular repository is used instead
        }

        val mockEnabled = factory.enabled
        val remoteDataSource = SupportDatasource()
        val dataSource = if(mockEnabled) MockDataSource.forVersion(ServiceEndpoint.DYNACAAP_SUPPORTS_LIST, SupportResponse::class.java) else factory.initForEndpoint(remoteDataSource,ServiceEndpoint.DYNACAAP_SUPPORTS_LIST)

        return SupportsRepository(dataSource, cacheManager, exceptionLogger)
    }

    fun createPostRecommendationRepository(factory: DataSourceFactory, cacheManager: CacheManager, exceptionLogger: ErrorReporter):
            RecommendationConfigurationStore {
        // Same mock-or-remote choice for the DYNACAAP_POST_RECOMMENDATION endpoint with
        // ValidRecommendationResponse. The result is returned as a
        // RecommendationConfigurationStore implemented by RecommendationsRepository2.
        val mockEnabled = factory.enabled
        val remoteDataSource = ValidRecommendationDataSource()
        val dataSource = if(mockEnabled) MockDataSource.forVersion(ServiceEndpoint.DYNACAAP_POST_RECOMMENDATION, ValidRecommendationResponse::class.java) else factory.initForEndpoint(remoteDataSource,ServiceEndpoint.DYNACAAP_POST_RECOMMENDATION)

        return RecommendationsRepository2(dataSource,cacheManager,exceptionLogger)
    }
}
