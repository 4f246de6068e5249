/*
 * Builds the objects of the deactivation feature: a repository over either a mock data source or a
 * real one, a controller wrapped with an executor, and a view decorator tied to the main-thread
 * executor. Callers create the repository first and hand it on. createController expects an
 * already built DeactivationControllerImpl, and unwrapView reads the view back out of the holder
 * that createViewDecorator returns.
 */
package fr.lorveto.demat.deactivation

import fr.lorveto.demat.deactivation.domain.JsonDematDesactivateResponse
import fr.lorveto.demat.deactivation.infrastructure.DeactivationController
import fr.lorveto.demat.deactivation.infrastructure.DeactivationControllerImpl
import fr.lorveto.demat.deactivation.infrastructure.DeactivationView
import fr.lorveto.demat.deactivation.infrastructure.DematDeactivationDataSource
import fr.lorveto.demat.deactivation.infrastructure.DematDeactivationRepositoryImpl
import fr.lorveto.demat.deactivation.interactor.DeactivateRepository
import fr.lorveto.shared.android.MainThreadExecutor
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.SessionMediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.session.SessionStore
import java.util.concurrent.Executor

object DematDeactivationProvider {

    /**
     * @return the fully configured repository needed to interact with the backend.
     */
    @JvmStatic
    fun createRepository(
        cacheManager: CacheManager,
        isMocked: Boolean,
        dataSourceFactory: DataSourceFactory,
        baseUrl: String,
        exceptionLogger: ErrorReporter,
        sessionRepository: SessionStore,
        dematMediaHeaderGenerator: SessionMediaHeaderGenerator
    ): DeactivateRepository {
        val dematDataSource = DematDeactivationDataSource(dematMediaHeaderGenerator)
        val endpoint = ServiceEndpoint.WS_DEMAT_DEACTIVATION
        // Mock mode asks MockDataSource for a source typed on JsonDematDesactivateResponse and
        // ignores baseUrl. Otherwise initWithBaseUrl is tried first, and if it returns null,
        // initForEndpoint builds the source from the endpoint alone.
        val dataSource = when {
            isMocked -> MockDataSource.forVersion(endpoint, JsonDematDesactivateResponse::class.java)
            else -> dataSourceFactory.initWithBaseUrl(dematDataSource, baseUrl, endpoint)
                ?: dataSourceFactory.initForEndpoint(dematDataSource, endpoint)
        }
        // The session store is kept so that each deactivate call reads the profile segment when
        // the call is made.
        return DematDeactivationRepositoryImpl(
            dataSource = dataSource,
            cacheManager = cacheManager,
            exceptionLogger = exceptionLogger,
            sessionRepository = sessionRepository
        )
    }

    /**
     * @return the instance of the controller for this feature.
     */
    @JvmStatic
    fun createController(executor: Executor, controllerImpl: DeactivationControllerImpl): DeactivationController {
        // The caller receives ExecutorDeactivator as its DeactivationController, not
        // controllerImpl itself.
        return ExecutorDeactivator(executor, controllerImpl)
    }

    @JvmStatic
    fun unwrapView(decorator : com.elnovex.executordecorator.ValueHolder<DeactivationView>) = decorator.getDecorated()

    /**
     * @return the decorator wrapping the view for this feature.
     */
    @JvmStatic
    fun createViewDecorator(executor: MainThreadExecutor): com.elnovex.executordecorator.ValueHolder<DeactivationView> {
        // Returns the proxy typed as its ValueHolder, which is the type unwrapView accepts.
        return DeactivationViewProxy(executor)
    }
}
