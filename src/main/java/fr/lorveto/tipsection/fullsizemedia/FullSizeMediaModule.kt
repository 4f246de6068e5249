/*
 * Wires the full-size media feature together. It builds the tip detail repository over either a
 * mock source or an endpoint-bound data source, and wraps the real controller together with an
 * executor. It also creates the view holder from the main-thread executor and unwraps it. Each
 * factory is @JvmStatic, so Java callers can call it directly on the object.
 */
package fr.lorveto.tipsection.fullsizemedia

import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.shared.android.MainThreadExecutor
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.tipsection.detail.infrastructure.JsonTipDetail
import fr.lorveto.tipsection.detail.infrastructure.TipDetailDataSource
import fr.lorveto.tipsection.detail.interactor.TipDetailRepository
import fr.lorveto.tipsection.fullsizemedia.infrastructure.FullSizeMediaController
import fr.lorveto.tipsection.fullsizemedia.infrastructure.FullSizeMediaControllerImpl
import fr.lorveto.tipsection.fullsizemedia.infrastructure.FullSizeMediaView
import java.util.concurrent.Executor

object FullSizeMediaModule {

    @JvmStatic
    fun createTipDetailRepository(cacheManager: CacheManager, factory: DataSourceFactory, exceptionLogger: ErrorReporter): TipDetailRepository {
        // The flag is read only once, so the data source chosen here stays the same for the whole
        // life of the repository.
        val mockOverridden = factory.isEnabled
        val tipDetailDataSource = TipDetailDataSource()
        val tipDetailEndpoint = ServiceEndpoint.WS_TIP_DETAIL
        // When mocking is enabled the tip detail is read from a local source instead of the network
        val dataSource = if (mockOverridden) {
            MockDataSource.forVersion<Unit, JsonTipDetail>(tipDetailEndpoint, JsonTipDetail::class.java)
        } else {
            factory.initForEndpoint(tipDetailDataSource, tipDetailEndpoint)
        }
        // The name is fully qualified because the imported TipDetailRepository is the interactor
        // type with the same simple name, and that is the type this function returns.
        return fr.lorveto.tipsection.detail.infrastructure.TipDetailRepository(dataSource, cacheManager, exceptionLogger)
    }

    @JvmStatic
    fun createFullSizeMediaController(executor: Executor, fullSizeMediaControllerImpl: FullSizeMediaControllerImpl): FullSizeMediaController {
        return ExecutorFullSizeMediaDisplay(executor, fullSizeMediaControllerImpl)
    }

    @JvmStatic
    fun unwrapFullSizeMediaView(decorator: ValueHolder<FullSizeMediaView>) = decorator.getDecorated()

    @JvmStatic
    fun createExecutorDecorator(handlerExecutor: MainThreadExecutor): ValueHolder<FullSizeMediaView> {
        return ExecutorFullSizeMediaPresenter(handlerExecutor)
    }
}
