/*
 * Dagger module wiring the beneficiary clause screen. The controller the activity calls is the
 * impl paired with an Executor. The repository reads contract responses from a data source chosen
 * by the mock switch. The view given to the presenter is the decorated side of a ValueHolder built
 * on the main-thread executor, and the activity fills that holder with itself.
 */
package net.norvemex.mescomptes.lifeinsurance.beneficiaryclause

import com.elnovex.executordecorator.ValueHolder
import dagger.Module
import dagger.Provides
import fr.lorveto.core.interactors.lifeinsurance.beneficiaryclause.BeneficiaryClauseRepository
import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.synthesis.LifeInsuranceContractResponse
import fr.lorveto.bellaren.network.repository.bnp.LifeInsuranceSynthesisRepository
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.LifeInsuranceContractDataSource
import fr.lorveto.shared.android.MainThreadExecutor
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.FileDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import java.util.concurrent.Executor

@Module
object BeneficiaryClauseProviders {

    @JvmStatic
    @Provides
    fun dataSource(
        factory: DataSourceFactory,
    ): DataSource<String, LifeInsuranceContractResponse> {
        // When the factory's switch is on, responses come from a FileDataSource for the endpoint;
        // otherwise the remote source is registered with the factory for that same endpoint.
        val isMockEnabled = factory.isEnabled
        val remoteDataSource = LifeInsuranceContractDataSource()
        val service = ServiceEndpoint.LIFE_INSURANCE_INFO_CONTRACT_AV
        return if (isMockEnabled) {
            FileDataSource.forVersion(
                service,
                LifeInsuranceContractResponse::class.java
            )
        } else factory.initForEndpoint(remoteDataSource, service)
    }

    @JvmStatic
    @Provides
    fun provideDealActionsController(executor: Executor, impl: BeneficiaryClauseControllerImpl): BeneficiaryClauseController {
        return ExecutorBeneficiaryClauseService(executor, impl)
    }

    @JvmStatic
    @Provides
    fun provideView(decorator: ValueHolder<BeneficiaryClauseView>): BeneficiaryClauseView {
        // Consumers such as the presenter get the holder's decorated view rather than the activity
        // itself.
        return decorator.getDecorated()
    }

    @JvmStatic
    @Provides
    fun provideDealActionsInteractor(
        dataSource: DataSource<String, LifeInsuranceContractResponse>,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter
    ): BeneficiaryClauseRepository {
        return LifeInsuranceSynthesisRepository(dataSource, cacheManager, exceptionLogger)
    }

    @JvmStatic
    @Provides
    fun provideViewDecorator(
        executor: MainThreadExecutor
    ): ValueHolder<BeneficiaryClauseView> {
        // The MainThreadExecutor goes to the view holder, while the controller wrapper above takes
        // the plain Executor.
        return ExecutingBeneficiaryClauseCallback(executor)
    }
}
