/*
 * Builds the dependencies for the security account detail screen. provideViewDecorator gives
 * ExecutingSecurityAccountView the main-thread executor, and provideView takes the decorated view
 * out of that holder, so anyone injecting SecurityAccountDetailView gets the decorated instance.
 * provideRepository chooses between a mock and a real data source, and provideActions wraps the
 * default actions with an executor.
 */
package fr.lorveto.android.common.hubsavings.securityaccount

import fr.lorveto.core.repository.hubsavings.HubSavingsRepository
import fr.lorveto.bellaren.network.model.bnp.hubsavings.SecurityAccountDetailResponse
import fr.lorveto.bellaren.network.repository.bnp.SecurityAccountDetailRepository
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.SecurityAccountDetailSource
import fr.lorveto.shared.android.MainThreadExecutor
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import java.util.concurrent.Executor

class SecurityAccountModule {


    fun provideViewDecorator(executor: MainThreadExecutor): com.elnovex.executordecorator.ValueHolder<SecurityAccountDetailView> {
        return ExecutingSecurityAccountView(executor)
    }


    fun provideView(viewDecorator: com.elnovex.executordecorator.ValueHolder<SecurityAccountDetailView>): SecurityAccountDetailView {
        return viewDecorator.getDecorated()
    }

    fun provideRepository(cacheManager: CacheManager, factory: DataSourceFactory, exceptionLogger: ErrorReporter): HubSavingsRepository {
        val isEnabled = factory.enabled
        val source = SecurityAccountDetailSource()
        // When factory.enabled is true, the repository reads a MockDataSource typed to
        // SecurityAccountDetailResponse. Otherwise the factory sets up SecurityAccountDetailSource
        // for the same endpoint.
        val dataSource = if (isEnabled) {
            MockDataSource.forVersion(ServiceEndpoint.SECURITY_ACCOUNT_DETAIL, SecurityAccountDetailResponse::class.java)
        } else {
            factory.initForEndpoint(source, ServiceEndpoint.SECURITY_ACCOUNT_DETAIL)
        }
        return SecurityAccountDetailRepository(dataSource, cacheManager, exceptionLogger)
    }

    /**
     * Callers of SecurityAccountActions reach DefaultSecurityAccountActions only through
     * SecurityAccountExecutorWrapper, which holds the given executor.
     */
    fun provideActions(impl: DefaultSecurityAccountActions, executor: Executor): SecurityAccountActions {
        return SecurityAccountExecutorWrapper(executor, impl)
    }
}
