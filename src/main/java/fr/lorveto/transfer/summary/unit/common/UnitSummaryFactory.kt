/*
 * Builds the share pieces for one-off transfer summaries and wires them through a shared value
 * holder. createViewDecorator makes the holder on the main thread executor. createShareView takes
 * the decorated ShareView from it, and the export presenter sends its callbacks there.
 * BaseSummaryShareView.bind later stores the real view in the same holder. This lets the presenter
 * be built before a concrete view exists.
 */
package fr.lorveto.transfer.summary.unit.common

import fr.lorveto.android.common.share.BitmapExporter
import fr.lorveto.android.common.share.BitmapSharePresenter
import fr.lorveto.android.common.share.ExportPresenter
import fr.lorveto.android.common.share.ShareView
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.shared.android.MainThreadExecutor
import fr.lorveto.shared.featureflipper.FeatureFlipper

import java.util.concurrent.Executor

class UnitSummaryFactory {
    /**
     * Wraps a BitmapSharePresenter in ExecutorBitmapShare with the given executor. Every exported
     * file name starts with the fixed prefix set here.
     */
    fun createShareExportPresenter(
        shareView: ShareView,
        executor: Executor,
        bitmapExporter: BitmapExporter,
        featureFlipper: FeatureFlipper,
        errorPresenter: ErrorProvider
    ): ExportPresenter {
        return ExecutorBitmapShare(
            executor,
            BitmapSharePresenter(
                shareView = shareView,
                fileNamePrefix = "acme-vir-",
                bitmapExporter = bitmapExporter,
                featureFlipper = featureFlipper,
                errorPresenter = errorPresenter
            )
        )
    }

    /**
     * Returns the decorated ShareView from the holder, not the view stored in it.
     */
    fun createShareView(decorator: com.elnovex.executordecorator.ValueHolder<ShareView>): ShareView {
        return decorator.getDecorated()
    }

    /**
     * The main thread executor is passed to DelegatingShareCallback, which backs the holder.
     */
    fun createViewDecorator(executor: MainThreadExecutor): com.elnovex.executordecorator.ValueHolder<ShareView> {
        return DelegatingShareCallback(executor)
    }


}
