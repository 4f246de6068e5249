/*
 * Builds the pieces of the international transfer settings screen. The two repository builders
 * follow one pattern. When the DataSourceFactory is enabled they use a MockDataSource for the
 * endpoint and response class; otherwise the factory binds a new data source to that endpoint.
 * Either result is then wrapped with the cache manager and error reporter. The view and presenter
 * builders wrap their inputs in DeferredInternationalSettings and AsyncInternationalSettings.
 */
package fr.lorveto.android.common.profile.internationaltransfer.settings.infrastructure

import fr.lorveto.shared.android.MainThreadExecutor
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.transfer.shared.settingstransfer.AdhesionRMCTResponse
import fr.lorveto.transfer.shared.settingstransfer.InternationalTransferConfigurator
import fr.lorveto.transfer.shared.settingstransfer.authenticate.AuthenticateAfDataSource
import fr.lorveto.transfer.shared.settingstransfer.authenticate.AuthenticateAfRepository
import fr.lorveto.transfer.shared.settingstransfer.authenticate.AuthenticateAfRepositoryImpl
import fr.lorveto.transfer.shared.settingstransfer.authenticate.AuthenticateAfResponse
import fr.lorveto.transfer.shared.settingstransfer.international.AdhesionRmctInternationalDataSource
import fr.lorveto.transfer.shared.settingstransfer.international.AdhesionRmctInternationalRepository
import java.util.concurrent.Executor

class TransferSettingsFactory {

    fun createExecutorDecorator(executor: MainThreadExecutor): com.elnovex.executordecorator.ValueHolder<ActivationView> {
        // The decorator is built from the main-thread executor alone, and resolveView reads the
        // decorated view back from it.
        return DeferredInternationalSettings(executor)
    }

    fun resolveView(decorator: com.elnovex.executordecorator.ValueHolder<ActivationView>) = decorator.getDecorated()

    fun createAuthenticateAfRepository(
        factory: DataSourceFactory,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter
    ): AuthenticateAfRepository {
        // Both branches target WS_VIREMENT_INTERNATIONAL_ASKAF, so switching factory.enabled
        // changes only where the data comes from, not which endpoint is used.
        val dataSource = if (factory.enabled) {
            MockDataSource.forVersion(
                ServiceEndpoint.WS_VIREMENT_INTERNATIONAL_ASKAF,
                AuthenticateAfResponse::class.java
            )
        } else {
            factory.initForEndpoint(
                AuthenticateAfDataSource(),
                ServiceEndpoint.WS_VIREMENT_INTERNATIONAL_ASKAF
            )
        }
        return AuthenticateAfRepositoryImpl(
            dataSource,
            cacheManager,
            exceptionLogger
        )
    }

    fun createAdhesionRepository(
        factory: DataSourceFactory,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter
    ): InternationalTransferConfigurator {
        // This makes the same choice as the authentication repository, but for
        // WS_VIREMENT_INTERNATIONAL_ADHESIONRMCT, with AdhesionRMCTResponse as the mock's response
        // type.
        val dataSource = if (factory.enabled) {
            MockDataSource.forVersion(
                ServiceEndpoint.WS_VIREMENT_INTERNATIONAL_ADHESIONRMCT,
                AdhesionRMCTResponse::class.java
            )
        } else {
            factory.initForEndpoint(
                AdhesionRmctInternationalDataSource(),
                ServiceEndpoint.WS_VIREMENT_INTERNATIONAL_ADHESIONRMCT
            )
        }
        return AdhesionRmctInternationalRepository(
            dataSource,
            cacheManager,
            exceptionLogger
        )
    }

    fun createPresenter(
        executor: Executor,
        presenter: ActivationPresenterImpl
    ): ActivationPresenter {
        // Callers receive the returned object as the ActivationPresenter, not the
        // ActivationPresenterImpl passed in.
        return AsyncInternationalSettings(executor, presenter)
    }

}
