/*
 * Builds the recommendations repository returned as a ConseilRepository. The data source depends
 * on the factory's enabled flag. When the flag is true, the repository gets a mock source for the
 * recommendations-list endpoint, typed by NewRecommendationsResponse. Otherwise the factory
 * initialises a RecommendationsDatasource for that same endpoint. The cache manager, error
 * reporter and mapper pass straight through to the repository.
 */
package fr.lorveto.android.common.conseilbpf

import fr.lorveto.core.repository.conseilbpf.ConseilRepository
import fr.lorveto.bellaren.network.model.bnp.conseilbpf.NewRecommendationsResponse
import fr.lorveto.bellaren.network.repository.bnp.ConseilBpfRecommendationRepository
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.RecommendationsDatasource
import fr.lorveto.bellaren.network.transformer.RecommendationMapper
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

object ConseilBpfModule {

    /**
     * Lets Java callers call this as a static method on the class instead of going through the
     * object's INSTANCE field.
     */
    @JvmStatic
    fun createRecommendationsRepository(factory: DataSourceFactory,
                                        cacheManager: CacheManager,
                                        exceptionLogger: ErrorReporter,
                                        transformer: RecommendationMapper
    ): ConseilRepository =
            ConseilBpfRecommendationRepository(
                    if (factory.enabled) {
                        MockDataSource.forVersion(ServiceEndpoint.BPF_RECOMMENDATIONS_LIST, NewRecommendationsResponse::class.java)
                    } else {
                        factory.initForEndpoint(
                                RecommendationsDatasource(),
                                ServiceEndpoint.BPF_RECOMMENDATIONS_LIST
                        )
                    },
                    cacheManager,
                    exceptionLogger,
                    transformer
            )
}
