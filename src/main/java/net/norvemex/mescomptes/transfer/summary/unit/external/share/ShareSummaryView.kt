/*
 * Fills a share template with a unit transfer's amount, execution date and reason, and exposes the
 * views and values the base share class needs to export it. The binding's views are reached lazily
 * through the overridden getters, while the three template text views are captured in bind, so
 * bind must run before showSummary. showSummary copies the display model into the template and
 * reveals the export button. showError records the error in analytics, then shows its message in a
 * dialog whose OK button dismisses it.
 */
package net.norvemex.mescomptes.transfer.summary.unit.external.share

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.android.common.helpers.FileUriProvider
import fr.lorveto.android.common.share.BitmapExporter
import fr.lorveto.android.common.share.ExportPresenter
import fr.lorveto.android.common.share.ShareView
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.transfer.summary.unit.common.BaseSummaryShareView
import fr.lorveto.transfer.summary.unit.common.UnitTransferSummaryDisplayModel
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.ActivityTransferSummaryBinding

class ShareSummaryView(private val binding: ActivityTransferSummaryBinding,
                       analytics: AnalyticsTracker2,
                       exportPresenter: ExportPresenter,
                       bitmapExporter: BitmapExporter,
                       shareFileProvider: FileUriProvider,
                       viewDecorator: ValueHolder<ShareView>) : BaseSummaryShareView<UnitTransferSummaryDisplayModel>(analytics, exportPresenter, bitmapExporter, shareFileProvider, viewDecorator) {

    /**
     * Each lazy reads the binding only on first access and caches the result, so the overridden
     * getters below return the same view every time.
     */
    private val templateRootLazy = lazy { binding.includeTransferShareTemplate.root }

    private val rootFlipperLazy = lazy { binding.flipper }

    private val shareButtonLazy = lazy { binding.shareButton }

    /**
     * Captures the title text as it is at first access; later changes to the title view do not
     * change the exported file name.
     */
    private val shareTextLazy = lazy { binding.transferSummaryTitleTextView.text.toString() }

    private val lightGreyColor = R.color.lightGrey

    /**
     * Assigned in bind; reading these earlier, for instance through showSummary, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var shareAmountTextView: TextView

    private lateinit var shareDateTextView: TextView

    private lateinit var shareReasonTextView: TextView

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        analytics.trackPopinError(errorDisplayModel)
        AlertDialog.Builder(activity)
                .setMessage(errorDisplayModel.message)
                .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }.create().show()
    }

    override fun bind(activity: Activity) {
        super.bind(activity)
        shareAmountTextView = binding.includeTransferShareTemplate.amountText
        shareDateTextView = binding.includeTransferShareTemplate.dateText
        shareReasonTextView = binding.includeTransferShareTemplate.reasonText
    }

    fun showSummary(data: UnitTransferSummaryDisplayModel) {
        shareAmountTextView.text = data.amount
        shareDateTextView.text = data.executionDate
        shareReasonTextView.text = data.reason
        // Reveals the export button only after the template has been filled, so an export starts
        // from populated content.
        exportButton.visibility = View.VISIBLE
    }

    override val exportButton: Button
        get() = shareButtonLazy.value

    override val exportTitleRes: Int
        get() = lightGreyColor

    override val fileName: String
        get() = shareTextLazy.value

    override val exportableView: ViewFlipper
        get() = rootFlipperLazy.value

    override val rootView: ConstraintLayout
        get() = templateRootLazy.value

}
