/*
 * Builds the instant transfer settings objects: an AdhesionRMCTInstantTransferRepository over
 * either a mock or a real data source, an AsyncSettings wrapper around the input implementation,
 * and a DeferredSettings holder for the view. The choice of data source depends only on
 * factory.enabled.
 */
package fr.lorveto.android.common.profile.instanttransfer.settings

import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.android.common.profile.instanttransfer.settings.infrastructure.InstantTransferSettingsInput
import fr.lorveto.android.common.profile.instanttransfer.settings.infrastructure.InstantTransferSettingsInputImpl
import fr.lorveto.android.common.profile.instanttransfer.settings.infrastructure.InstantTransferSettingsView
import fr.lorveto.shared.android.MainThreadExecutor
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.transfer.shared.settingstransfer.AdhesionRMCTResponse
import fr.lorveto.transfer.shared.settingstransfer.InstantTransferConfigurator
import fr.lorveto.transfer.shared.settingstransfer.instant.AdhesionRMCTInstantTransferDataSource
import fr.lorveto.transfer.shared.settingstransfer.instant.AdhesionRMCTInstantTransferRepository
import java.util.concurrent.Executor

class InstantTransferSettingsModule {
    fun createSettingsTransfer(factory: DataSourceFactory, cacheManager: CacheManager, exceptionLogger: ErrorReporter): InstantTransferConfigurator {
        // The flag is read once per call, so the source chosen here stays fixed for the repository
        // this call returns.
        val isEnabled = factory.enabled
        val dataSource = AdhesionRMCTInstantTransferDataSource()
        // Both branches take this endpoint, so the mock and the real source target the same
        // service entry.
        val endpoint = ServiceEndpoint.WS_VIREMENT_INTERNATIONAL_ADHESIONRMCT
        val source = if (isEnabled) {
            // mock data source when the factory enables it
            MockDataSource.forVersion(endpoint, AdhesionRMCTResponse::class.java)
        } else {
            // Otherwise the value returned by initForEndpoint for the real data source and
            // endpoint becomes the source.
            factory.initForEndpoint(dataSource, endpoint)
        }

        // The cache manager and error reporter go to the repository unchanged; whichever source
        // was chosen, the caller gets the same repository type.
        return AdhesionRMCTInstantTransferRepository(source, cacheManager, exceptionLogger)
    }

    /**
     * The input implementation is returned wrapped in AsyncSettings with the given executor, typed
     * as the interface so callers only see the wrapper.
     */
    fun createController(executor: Executor, controllerImpl: InstantTransferSettingsInputImpl): InstantTransferSettingsInput {
        return AsyncSettings(executor, controllerImpl)
    }

    fun resolveDecorated(decorator: ValueHolder<InstantTransferSettingsView>) = decorator.getDecorated()

    /**
     * The DeferredSettings holder is built on the given MainThreadExecutor; its decorated view is
     * what resolveDecorated hands out.
     */
    fun createDecorator(executor: MainThreadExecutor): ValueHolder<InstantTransferSettingsView> {
        return DeferredSettings(executor)
    }
}
