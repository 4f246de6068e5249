/*
 * Dagger bindings for the scan box FAQ. The FaqSource is a ScanBoxFaqRepository with caching and
 * error reporting, over a data source chosen by DataSourceFactory.isEnabled, the same flag the
 * photo module reads. The ScanBoxPresenter wraps ScanBoxPresenterImpl and an Executor in
 * ExecutorScanBoxPresenterProxy. The ScanBoxView given to the graph is read from a ValueHolder
 * built on the MainThreadExecutor.
 */
package net.norvemex.mescomptes.checkscan.scan.scanbox

import dagger.Module
import dagger.Provides
import fr.lorveto.android.common.checkscan.scan.scanbox.ScanBoxView
import fr.lorveto.android.common.checkscan.scan.scanbox.ScanBoxPresenter
import fr.lorveto.android.common.checkscan.scan.scanbox.ScanBoxPresenterImpl
import fr.lorveto.core.checkscan.repository.FaqSource
import fr.lorveto.bellaren.repository.bnp.ScanBoxFaqDataSource
import fr.lorveto.bellaren.repository.bnp.ScanBoxFaqRepository
import fr.lorveto.bellaren.repository.bnp.scanbox.JsonScanBoxFaqList
import fr.lorveto.shared.android.MainThreadExecutor
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import java.util.concurrent.Executor

@Module
object CheckScanBoxRepositoryModule {
    @Provides
    @JvmStatic
    fun provideFaqRepository(
            cacheManager: CacheManager,
            factory: DataSourceFactory,
            exceptionLogger: ErrorReporter
    ): FaqSource {
        // With the flag on, a versioned source parses WS_SCAN_BOX_FAQ into JsonScanBoxFaqList.
        // With it off, ScanBoxFaqDataSource is set up for the same endpoint. Either way, the
        // repository below gets the same cache manager and error reporter.
        val isFileSource = factory.isEnabled
        val faqDataSource = ScanBoxFaqDataSource()
        val mDataSource =
            if (isFileSource) factory.createVersioned<Unit, JsonScanBoxFaqList>(
                ServiceEndpoint.WS_SCAN_BOX_FAQ,
                JsonScanBoxFaqList::class.java
            )
            else factory.initForEndpoint(
                faqDataSource,
                ServiceEndpoint.WS_SCAN_BOX_FAQ
            )
        return ScanBoxFaqRepository(
                mDataSource,
                cacheManager,
                exceptionLogger
        )
    }

    @Provides
    @JvmStatic
    fun provideFaqController(
        executor: Executor,
        checkScanBoxFaqControllerImpl: ScanBoxPresenterImpl
    ): ScanBoxPresenter {
        // Callers get the proxy rather than ScanBoxPresenterImpl itself, so the executor sits
        // between them.
        return ExecutorScanBoxPresenterProxy(
                executor,
                checkScanBoxFaqControllerImpl
        )
    }

    @JvmStatic
    @Provides
    fun provideFaqFromDecorator(decorator: com.elnovex.executordecorator.ValueHolder<ScanBoxView>) =
        decorator.getDecorated()

    @JvmStatic
    @Provides
    fun provideFaqDecorator(handlerExecutor: MainThreadExecutor): com.elnovex.executordecorator.ValueHolder<ScanBoxView> {
        // The holder is built on the MainThreadExecutor.
        return ExecutorScanBoxListener(handlerExecutor)
    }
}
