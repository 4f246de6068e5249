/*
 * Wires the additional-parameters flow by hand: a repository over a data source, an interactor
 * over the repository, and a presenter wrapped in an executor-based submitter. The view comes from
 * an executor-backed holder. Build in dependency order: createRepository, then createInteractor,
 * then createSubmitter, which needs the view that provideView takes from provideDecorator's
 * holder.
 */
package fr.lorveto.aggregation.infrastructure.android.connection.external.additionalParams

import android.content.res.Resources
import fr.lorveto.aggregation.repository.SendAdditionalDataParams
import fr.lorveto.aggregation.repository.SendAdditionalDataRepository
import fr.lorveto.bellaren.network.model.budgetInsight.BIConnectionResult
import fr.lorveto.aggregation.interactor.connection.external.additionalParams.AdditionalParamsInteractor
import fr.lorveto.aggregationrepository.RequestFactory
import fr.lorveto.bellaren.network.repository.budgetinsight.BudgetInsightAccountListRepository3
import fr.lorveto.bellaren.network.repository.budgetinsight.datasource.BudgetInsightConnectionDataSource
import fr.lorveto.bellaren.network.repository.budgetinsight.datasource.mock.MockConnectionSuccessDataSource
import fr.lorveto.shared.android.MainThreadExecutor
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.error.ErrorPresenter
import java.util.concurrent.Executor

class AdditionalParamsModule {

   fun createRepository(cacheManager: CacheManager, factory: DataSourceFactory, budgetInsightFactory: RequestFactory, exceptionLogger: ErrorReporter): SendAdditionalDataRepository {
      // When the factory flag is enabled, the repository reads from
      // MockConnectionSuccessDataSource. Otherwise it reads from a connection data source
      // configured for the users/me/connections/ endpoint.
      val dataSource: AbstractDataSource<SendAdditionalDataParams, BIConnectionResult> = if (factory.enabled) {
         MockConnectionSuccessDataSource()
      } else budgetInsightFactory.configureDataSource(BudgetInsightConnectionDataSource(), "users/me/connections/")
      return BudgetInsightAccountListRepository3(dataSource, cacheManager, exceptionLogger)
   }

   fun createSubmitter(interactor: AdditionalParamsInteractor, executor: Executor, errorPresenter: ErrorPresenter,
                                 resources: Resources, view: AdditionalParamsView): AdditionalParamsSubmitter {
      val presenter = AdditionalParamsPresenter(interactor, errorPresenter, resources, view)
      // Callers receive the ExecutorAdditionalParamsLoader built from the executor and the
      // presenter, not the presenter itself.
      return ExecutorAdditionalParamsLoader(executor, presenter)
   }

   fun createInteractor(repository: SendAdditionalDataRepository) = AdditionalParamsInteractor(repository)

   /**
    * The view handed to the presenter is the holder's decorated value, and the holder is built
    * over the main-thread executor.
    */
   fun provideView(decorator: com.elnovex.executordecorator.ValueHolder<AdditionalParamsView>): AdditionalParamsView = decorator.getDecorated()

   fun provideDecorator(handlerExecutor: MainThreadExecutor): com.elnovex.executordecorator.ValueHolder<AdditionalParamsView> =
         ExecutorAdditionalParamsView(handlerExecutor)

}
