/*
 * Builds the objects the checking screen needs: the OperationRepository that saves check state,
 * the view decorator and the RopCheckingInteractor built on that repository. Which repository is
 * built depends on the factory's enabled flag, then on isAggreg, then on the PFM_URL feature
 * state. The decorator from createViewDecorator is meant to be passed back through unwrapView to
 * get the CheckView that presenters use.
 */
package fr.lorveto.android.common.account.operation.check

import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.aggregationrepository.RequestFactory
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.BudgetInsightOperationCheckingDataSource
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.BudgetInsightOperationRepository
import fr.lorveto.bellaren.network.model.bnp.rop.SaveCheckingResponse
import fr.lorveto.bellaren.network.repository.bnp.OperationsRepository
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.SaveCheckingDataSource
import fr.lorveto.rop.interactors.RopInteractor
import fr.lorveto.rop.interactors.RopCheckingInteractor
import fr.lorveto.shared.android.MainThreadExecutor
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.featureflipper.FeatureState
import fr.lorveto.shared.repository.OperationRepository

class CheckingModule(val isAggreg: Boolean) {

    /**
     * The branches are checked in order. For example, with factory.enabled true and isAggreg true,
     * the first branch wins, the new check endpoint is used and no BudgetInsight repository is
     * built.
     */
    fun createCheckingRepository(factory: DataSourceFactory, budgetInsightFactory: RequestFactory, cacheManager: CacheManager, featureFlipper: FeatureFlipper, exceptionLogger: ErrorReporter): OperationRepository {
        // Each branch assigns this val exactly once, which lets it be a val even though its value
        // depends on the branch taken.
        val dataSource : OperationRepository
        if (factory.enabled) {
            dataSource  = OperationsRepository(factory.createForEndpoint(ServiceEndpoint.ROP_NEW_CHECK_OPERATION, SaveCheckingResponse::class.java), cacheManager, exceptionLogger)
        }
        else if (isAggreg) {
            // Aggregated accounts use the BudgetInsight repository on the given transactions path,
            // sharing the same cache manager and error reporter as the other branches.
            dataSource = BudgetInsightOperationRepository(budgetInsightFactory.configureDataSource(BudgetInsightOperationCheckingDataSource(), "users/me/transactions/operation/informations"), cacheManager, exceptionLogger)
        } else {
            // ENABLED uses the LOT1 endpoint with a default-constructed data source, DISABLED uses
            // the mainframe endpoint with false, HIDDEN uses LOT0 with the default, and any other
            // state falls back to the new check endpoint with false.
            val saveDataSource = when (featureFlipper.getFeatureState(FeatureFlag.PFM_URL)) {
                FeatureState.ENABLED -> factory.initForEndpoint(SaveCheckingDataSource(), ServiceEndpoint.ROP_BIG_DATA_LOT1_CHECK_OPERATION)
                FeatureState.DISABLED -> factory.initForEndpoint(SaveCheckingDataSource(false), ServiceEndpoint.ROP_MAINFRAME_CHECK_OPERATION)
                FeatureState.HIDDEN -> factory.initForEndpoint(SaveCheckingDataSource(), ServiceEndpoint.ROP_BIG_DATA_LOT0_CHECK_OPERATION)
                else -> {
                    factory.initForEndpoint(SaveCheckingDataSource(false), ServiceEndpoint.ROP_NEW_CHECK_OPERATION)
                }
            }

            // Only the data source differs between feature states; the wrapping
            // OperationsRepository and its cache and error reporter stay the same.
            dataSource = OperationsRepository(saveDataSource, cacheManager, exceptionLogger)
        }
        return dataSource
    }

    fun unwrapView(viewDecorator: ValueHolder<CheckView>): CheckView {
        return viewDecorator.getDecorated()
    }

    fun createViewDecorator(executor: MainThreadExecutor): ValueHolder<CheckView> {
        // The view is wrapped in MainThreadCheckView built on the given MainThreadExecutor, and
        // unwrapView later reads the held CheckView back out of it.
        return MainThreadCheckView(executor)
    }

    fun createRopCheckingInteractor(checkingRepository: OperationRepository, pastRopInteractor: RopInteractor) : RopCheckingInteractor {
        return RopCheckingInteractor(checkingRepository, pastRopInteractor)
    }
}
