/*
 * Factory methods that wire the savings families feature: the client info repository, the families
 * interactor, and executor-backed decorators for views and presenters. The decorator methods come
 * in pairs. A new...Decorator builds a ValueHolder bound to the main-thread executor, and the
 * matching unwrap... returns what that holder's getDecorated gives. newFamilyPresenter instead
 * wraps the concrete FamilyPresenter with any given executor and exposes it as a FamilyView.
 */
package fr.lorveto.android.common.hubsavings.families

import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.android.common.hubsavings.HubSavingsCallback
import fr.lorveto.android.common.hubsavings.SavingsAccountActions
import fr.lorveto.android.common.hubsavings.SavingsHubView
import fr.lorveto.core.interactors.hubsavings.families.AccountOwnerPresenter
import fr.lorveto.core.interactors.hubsavings.families.AccountOwnerSelector
import fr.lorveto.core.interactors.hubsavings.families.AggregationInteractor
import fr.lorveto.core.interactors.hubsavings.families.AggregationStateListener
import fr.lorveto.core.interactors.hubsavings.families.FamilySavingsInteractor
import fr.lorveto.core.interactors.hubsavings.families.HubSavingsLoader
import fr.lorveto.core.interactors.hubsavings.families.SavingsDataView
import fr.lorveto.core.interactors.hubsavings.families.SavingsFamiliesInteractor
import fr.lorveto.bellaren.network.model.bnp.aggregation.InfosClientResponse
import fr.lorveto.bellaren.network.repository.bnp.ClientInfosRepository
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.InfosClientOkHttpDataSource
import fr.lorveto.shared.android.MainThreadExecutor
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

import com.elnovex.executordecorator.ValueHolder

import java.util.concurrent.Executor

class FamilyModule {

    fun createInfosClientRepository(
        factory: DataSourceFactory,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter
    ): AuthenticationRepository {
        // When the factory asks for file data, a mock source for the INFO_CLIENT endpoint replaces
        // the network one; otherwise the factory wraps the OkHttp source for that same endpoint.
        val useFileDataSource = factory.useFileDataSource()
        val real = InfosClientOkHttpDataSource()
        val endpoint = ServiceEndpoint.INFO_CLIENT
        val dataSource: DataSource = if (useFileDataSource) {
            MockDataSource.forVersion(endpoint, InfosClientResponse::class.java)
        } else {
            factory.create(real, endpoint)
        }
        // The repository receives the chosen source together with the error reporter and the cache
        // manager.
        return ClientInfosRepository(dataSource, exceptionLogger, cacheManager)
    }

    /**
     * Arguments are passed in a different order from the parameters: profileDelegateInteractor
     * goes fourth, ahead of the three presenters, so any reordering must keep matching the
     * SavingsFamiliesInteractor constructor.
     */
    fun createFamilyInteractor(
        filterOnAccountOwnerInteractor: AccountOwnerSelector,
        aggregateExternalSavingsInteractor: AggregationInteractor,
        fetchSavingsDataInteractor: HubSavingsLoader,
        savingsDataPresenter: SavingsDataView,
        accountOwnerSelectorPresenter: AccountOwnerPresenter,
        aggregationTogglePresenter: AggregationStateListener,
        profileDelegateInteractor: FamilySavingsInteractor
    ) = SavingsFamiliesInteractor(
        filterOnAccountOwnerInteractor,
        aggregateExternalSavingsInteractor,
        fetchSavingsDataInteractor,
        profileDelegateInteractor,
        savingsDataPresenter,
        accountOwnerSelectorPresenter,
        aggregationTogglePresenter
    )

    fun unwrapFamilyView(mutableDecorator: ValueHolder<SavingsHubView>): SavingsHubView =
        mutableDecorator.getDecorated()

    /**
     * Wraps the families view in ExecutorFamiliesView, bound to the main-thread executor.
     */
    fun newFamilyViewDecorator(executor: MainThreadExecutor): ValueHolder<SavingsHubView> =
        ExecutorFamiliesView(executor)

    /**
     * Unlike the other factories, this one accepts any Executor and returns the wrapper directly
     * rather than a ValueHolder.
     */
    fun newFamilyPresenter(
        executor: Executor,
        impl: FamilyPresenter
    ): FamilyView = ExecutorFamilyDelegate(executor, impl)

    fun unwrapSavingsPresenter(mutableDecorator: ValueHolder<SavingsAccountActions>): SavingsAccountActions =
        mutableDecorator.getDecorated()

    /**
     * The savings actions use ExecutorFamilyView, a different class from the ExecutorFamiliesView
     * used for the families view above.
     */
    fun newSavingsPresenterDecorator(executor: MainThreadExecutor): ValueHolder<SavingsAccountActions> =
        ExecutorFamilyView(executor)

    fun unwrapAccountSummary(mutableDecorator: ValueHolder<HubSavingsCallback>): HubSavingsCallback =
        mutableDecorator.getDecorated()

    /**
     * The summary callback gets its own decorator class, again bound to the main-thread executor.
     */
    fun newAccountSummaryDecorator(executor: MainThreadExecutor): ValueHolder<HubSavingsCallback> =
        ExecutorFamilySummaryView(executor)
}
