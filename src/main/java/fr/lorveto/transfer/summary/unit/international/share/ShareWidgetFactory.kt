/*
 * Builds the export presenter for a share widget by wiring the given view, exporter, feature
 * flipper and error provider into a BitmapSharePresenter.
 */
package fr.lorveto.transfer.summary.unit.international.share

import fr.lorveto.android.common.share.BitmapExporter
import fr.lorveto.android.common.share.BitmapSharePresenter
import fr.lorveto.android.common.share.ExportPresenter
import fr.lorveto.android.common.share.ShareView
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.shared.featureflipper.FeatureFlipper

class ShareWidgetFactory(val view: ShareView) {
    fun createExportPresenter(
        shareView: ShareView,
        bitmapExporter: BitmapExporter,
        featureFlipper: FeatureFlipper,
        errorPresenter: ErrorProvider
    ): ExportPresenter {
        // Every presenter from this factory gets the same fixed string prefix.
        return BitmapSharePresenter(shareView, "bnp-vir-", bitmapExporter, featureFlipper, errorPresenter)
    }
}
