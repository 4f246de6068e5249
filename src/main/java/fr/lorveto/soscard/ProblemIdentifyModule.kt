/*
 * A Dagger module that wires the country-selection flow into a chain. The view comes out of a
 * ValueHolder whose proxy is built around the main-thread executor. The presenter receives that
 * unwrapped view. The interactor receives the presenter and a country repository bound to the
 * countries endpoint. Callers get a QueryFilter that hands queries to an executor proxy, which
 * wraps a gateway over the interactor.
 */
package fr.lorveto.soscard

import fr.lorveto.core.repository.soscard.SosCardIdsRepository
import fr.lorveto.bellaren.network.model.bnp.soscard.countryselector.CardSOSCountrySelectorResponse
import fr.lorveto.bellaren.network.repository.bnp.CardSosCountryRepository
import fr.lorveto.shared.android.MainThreadExecutor
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.soscard.infrastructure.problemeidentifie.CountriesCallback
import fr.lorveto.soscard.infrastructure.problemeidentifie.CountriesPresenter
import fr.lorveto.soscard.infrastructure.problemeidentifie.CountriesView
import fr.lorveto.soscard.infrastructure.problemeidentifie.ProblemSearchGateway
import fr.lorveto.soscard.infrastructure.problemeidentifie.QueryFilter
import fr.lorveto.soscard.interactor.problemeidentifie.CountryFilterInteractor
import com.elnovex.executordecorator.ValueHolder
import dagger.Module
import dagger.Provides
import java.util.concurrent.Executor

@Module
class ProblemIdentifyModule{

    @Provides
    fun createProblemPresenter(view : CountriesView) : CountriesCallback = CountriesPresenter(view)

    @Provides
    fun createProblemInteractor(presenter: CountriesCallback, repository: SosCardIdsRepository) : CountryFilterInteractor {
        return CountryFilterInteractor(presenter,repository)
    }

    @Provides
    fun createMutableDecorator(executor : MainThreadExecutor) : ValueHolder<CountriesView> =
            CountriesViewDelegatingProxy(executor)

    /**
     * The presenter gets whatever getDecorated returns, not the holder itself.
     */
    @Provides
    fun unwrapProblemView(mutableDecorator: ValueHolder<CountriesView>) : CountriesView {
        return mutableDecorator.getDecorated()
    }

    /**
     * createForEndpoint takes the endpoint and the response class used to read its replies.
     */
    @Provides
    fun createSosCardRepository(factory : DataSourceFactory, cacheManager: CacheManager, exceptionLogger: ErrorReporter) : SosCardIdsRepository =
            CardSosCountryRepository(
                    factory.createForEndpoint(
                            ServiceEndpoint.SOS_CARD_COUNTRIES,
                            CardSOSCountrySelectorResponse::class.java),
                    cacheManager,
                    exceptionLogger)

    /**
     * This plain Executor and the MainThreadExecutor used for the view are not provided here, so
     * the component must supply bindings for both.
     */
    @Provides
    fun createAsyncProblemInteractor(
            executor: Executor,
            interactor: CountryFilterInteractor): QueryFilter {
        return ExecutorQueryFilterProxy(
                executor,
                ProblemSearchGateway(interactor))
    }
}
