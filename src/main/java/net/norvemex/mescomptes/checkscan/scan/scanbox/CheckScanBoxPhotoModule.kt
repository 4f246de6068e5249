/*
 * Dagger bindings for the QR scan screen. The QrCodeScanner is a QrCodeScannerImpl built on the
 * scan interactor and wrapped, together with a plain Executor, in ExecutorScanBoxPhoto. The
 * ScanBoxScanView given to the graph is taken from a ValueHolder built on the MainThreadExecutor,
 * the same kind of holder the activity fills in onStart and clears in onStop. Which ApiKeyStore is
 * bound depends on DataSourceFactory.isEnabled.
 */
package net.norvemex.mescomptes.checkscan.scan.scanbox

import android.content.Context
import dagger.Module
import dagger.Provides
import fr.lorveto.android.common.checkscan.scan.scanbox.CheckScanErrorPresenter
import fr.lorveto.android.common.checkscan.scan.scanbox.QrCodeScanner
import fr.lorveto.android.common.checkscan.scan.scanbox.QrCodeScannerImpl
import fr.lorveto.android.common.checkscan.scan.scanbox.ScanBoxScanView
import fr.lorveto.core.checkscan.repository.ApiKeyStore
import fr.lorveto.core.interactors.checkscan.scan.QrCodeScanInteractor
import fr.lorveto.bellaren.repository.tessi.TessiEventLogger
import fr.lorveto.bellaren.repository.tessi.scanbox.NoOpScanBoxQrCodeRepository
import fr.lorveto.bellaren.repository.tessi.scanbox.ScanBoxDepositRepository
import fr.lorveto.bellaren.repository.tessi.scanbox.ScanBoxQrCodeRepository
import fr.lorveto.shared.android.MainThreadExecutor
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import java.util.concurrent.Executor

@Module
object CheckScanBoxPhotoModule {

    @Provides
    @JvmStatic
    fun provideScanController(
        executor: Executor,
        interactor: QrCodeScanInteractor
    ): QrCodeScanner {
        // Callers get the wrapper rather than QrCodeScannerImpl itself, so the executor sits
        // between them.
        return ExecutorScanBoxPhoto(
                executor,
                QrCodeScannerImpl(interactor)
        )
    }

    @JvmStatic
    @Provides
    fun provideScanFromDecorator(decorator: com.elnovex.executordecorator.ValueHolder<ScanBoxScanView>): ScanBoxScanView {
        // Consumers get the holder's decorated view rather than the activity itself.
        return decorator.getDecorated()
    }

    @JvmStatic
    @Provides
    fun provideScanDecorator(executor: MainThreadExecutor): com.elnovex.executordecorator.ValueHolder<ScanBoxScanView> {
        // The holder is built on the MainThreadExecutor.
        return ExecutorScanBoxPresenter(
                executor
        )
    }

    @Provides
    @JvmStatic
    fun provideScanHelper(context: Context): CheckScanErrorPresenter {
        return CheckScanErrorPresenter(
                context
        )
    }

    @Provides
    @JvmStatic
    fun provideScanRepository(
            factory: DataSourceFactory,
            tessiEventLogger: TessiEventLogger,
            dataSource: ScanBoxDepositRepository
    ): ApiKeyStore {
        // When isEnabled is true the no-op repository is returned and dataSource and
        // tessiEventLogger are not used; otherwise the QR repository is built on them.
        return if (factory.isEnabled) NoOpScanBoxQrCodeRepository() else ScanBoxQrCodeRepository(
                dataSource,
                tessiEventLogger
        )
    }
}
