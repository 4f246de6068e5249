/*
 * A Dagger module that builds the repositories for the card detail, ceiling and refusal-reason
 * services. Each provider picks a data source by the same rule. When the factory's enabled flag is
 * true it uses a local stub with fixed responses; otherwise it asks the factory to bind a network
 * data source to a service endpoint. The chosen source is then wrapped, with the injected cache
 * manager and error reporter, in the repository that Dagger hands out. The providers share no
 * state, so Dagger may call them in any order.
 */
package fr.lorveto.soscard

import dagger.Module
import dagger.Provides
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.soscard.infrastructure.identificationprobleme.CardSOSCardDetailRepository
import fr.lorveto.soscard.infrastructure.identificationprobleme.CardSOSCardDetailRepositoryImpl
import fr.lorveto.soscard.infrastructure.identificationprobleme.CardSOSReasonRefusalDataSource
import fr.lorveto.soscard.infrastructure.identificationprobleme.CardSOSReasonRefusalRepository
import fr.lorveto.soscard.infrastructure.identificationprobleme.CardSOSReasonRefusalRepositoryImpl
import fr.lorveto.soscard.infrastructure.identificationprobleme.OkHttpCardSOSCardDetailDataSource
import fr.lorveto.soscard.infrastructure.problemeidentifie.CardSOSCeilingRepository
import fr.lorveto.soscard.infrastructure.problemeidentifie.CeilingLoader
import fr.lorveto.soscard.infrastructure.problemeidentifie.SosCeilingFetcher
import fr.lorveto.soscard.view.CardSOSActionListener

/**
 * Because the module takes a constructor argument, Dagger cannot create it itself: an instance
 * carrying the listener must be passed to the component when it is built.
 */
@Module
class CardDetectProblemModule(val cardDetectProblemView: CardSOSActionListener) {

    /**
     * @param  factory : DataSourceFactory
     * @param  cacheManager: CacheManager ,
     * @param exceptionLogger: ErrorReporter
     * @return CardSOSCardDetailRepository  */
    @Provides
    fun createCardDetailRepository(factory : DataSourceFactory,
                                   cacheManager: CacheManager,
                                   exceptionLogger: ErrorReporter): CardSOSCardDetailRepository {

        // Typed with wildcards so that either the stub or the endpoint-bound source can be
        // assigned to it.
        var dataSource:AbstractDataSource<*, *>

        // A true flag selects the stub, so no request reaches the network and every call returns
        // the same card detail.
        if(factory.enabled) {
            dataSource = StubCardDetailDataSource()

        } else {
            // initForEndpoint gets a fresh OkHttp-based source plus the consultation endpoint, and
            // its result is what the repository will call.
            dataSource = factory
                    .initForEndpoint(OkHttpCardSOSCardDetailDataSource(),
                            ServiceEndpoint.SOS_CARD_CONSULTATIONV1)
        }

        // The repository sees only the base data source type, so it behaves the same whether the
        // source is the stub or the network one.
        return CardSOSCardDetailRepositoryImpl(dataSource,
                cacheManager,
                exceptionLogger)
    }

    /**
     * @param  factory : DataSourceFactory
     * @param  cacheManager: CacheManager ,
     * @param exceptionLogger: ErrorReporter
     * @return CeilingLoader    */
    @Provides
    fun createCeilingRepository(factory : DataSourceFactory,
                                cacheManager: CacheManager,
                                exceptionLogger: ErrorReporter): CeilingLoader {

        var dataSource:AbstractDataSource<*, *>

        // Same switch as for card detail: the stub when the flag is true, otherwise the source
        // bound to the ceilings endpoint.
        if(factory.enabled) {
            dataSource = StubCeilingDataSource()
        } else {
            dataSource = factory
                    .initForEndpoint(SosCeilingFetcher(),
                            ServiceEndpoint.CARD_CEILINGS)
        }

        return CardSOSCeilingRepository(dataSource,
                cacheManager,
                exceptionLogger)
    }

    /**
     * @param  factory : DataSourceFactory
     * @param  cacheManager: CacheManager ,
     * @param exceptionLogger: ErrorReporter
     * @return CardSOSReasonRefusalRepository  */
    @Provides
    fun createReasonRefusalRepository(factory : DataSourceFactory,
                                      cacheManager: CacheManager,
                                      exceptionLogger: ErrorReporter): CardSOSReasonRefusalRepository {

        var dataSource:AbstractDataSource<*, *>

        // Same switch again: the stub when the flag is true, otherwise the source bound to the
        // refusal-reason endpoint.
        if(factory.enabled) {
            dataSource = StubReasonRefusalDataSource()
        } else {
            dataSource = factory
                    .initForEndpoint(CardSOSReasonRefusalDataSource(),
                            ServiceEndpoint.SOS_CARD_OBTENIRMOTIFREFUS)
        }

        return CardSOSReasonRefusalRepositoryImpl(dataSource,
                cacheManager,
                exceptionLogger)
    }
}
