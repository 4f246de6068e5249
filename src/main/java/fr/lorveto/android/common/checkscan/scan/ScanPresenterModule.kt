/*
 * Wires the scan screen. createPresenter builds a ScanPresenterImpl from the interactors, view,
 * feature flipper, error provider and device manager, then returns it wrapped with the executor in
 * an ExecutorScanPresenter. decorateView creates an ExecutorScanView on a MainThreadExecutor,
 * typed as a ValueHolder, and unwrapView reads back the ScanView held by such a holder.
 */
package fr.lorveto.android.common.checkscan.scan

import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.checkscan.CheckScanLabelInteractor
import fr.lorveto.core.interactors.checkscan.scan.CheckScanDepositInteractor
import fr.lorveto.shared.android.MainThreadExecutor
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.featureflipper.FeatureFlipper
import java.util.concurrent.Executor

class ScanPresenterModule {

    fun createPresenter(executor: Executor,
                        checkScanPhotoInteractor: CheckScanDepositInteractor,
                        view: ScanView,
                        featureFlipper: FeatureFlipper,
                        errorPresenter: ErrorProvider,
                        checkScanDynamicLabelsInteractor: CheckScanLabelInteractor,
                        deviceManager: DeviceInfoManager): ScanPresenter {
        val presenterImpl = ScanPresenterImpl(
                checkScanPhotoInteractor,
                view,
                featureFlipper,
                errorPresenter,
                checkScanDynamicLabelsInteractor,
                deviceManager)
        // Callers receive this wrapper typed as ScanPresenter, not the implementation itself.
        return ExecutorScanPresenter(executor, presenterImpl)
    }


    fun unwrapView(decorator: com.elnovex.executordecorator.ValueHolder<ScanView>): ScanView {
        return decorator.getDecorated()
    }

    fun decorateView(
            executor: MainThreadExecutor): com.elnovex.executordecorator.ValueHolder<ScanView> {
        return ExecutorScanView(executor)
    }

}
