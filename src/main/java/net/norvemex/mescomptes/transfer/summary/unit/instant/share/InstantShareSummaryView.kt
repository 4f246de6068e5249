/*
 * Fills a shareable template with the amounts of an instant transfer confirmation and hands the
 * binding's views to the base share view, which exports and shares a bitmap. The base class gets
 * the template root as the exportable view, the flipper as the root, the share button as the
 * trigger, and the reference text as the file name. bind must run before bindSummary, because bind
 * assigns the template text views that bindSummary writes to.
 */
package net.norvemex.mescomptes.transfer.summary.unit.instant.share

import android.app.Activity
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
import fr.lorveto.transfer.instant.step3.view.InstantTransferConfirmationViewModel
import fr.lorveto.transfer.summary.unit.common.BaseSummaryShareView
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.InstantTransferStep3Binding

/**
 * Display data in the summary view and enable to share a bitmap of it
 */
class InstantShareSummaryView(
    private val binding: InstantTransferStep3Binding,
    analytics: AnalyticsTracker2,
    exportPresenter: ExportPresenter,
    bitmapExporter: BitmapExporter,
    shareFileProvider: FileUriProvider,
    viewDecorator: ValueHolder<ShareView>
) : BaseSummaryShareView<InstantTransferConfirmationViewModel>(
    analytics,
    exportPresenter,
    bitmapExporter,
    shareFileProvider,
    viewDecorator
) {

    /**
     * Resolved once on first access, so exportableView always returns the same template root, not
     * the visible screen.
     */
    private val shareTemplateRoot: ConstraintLayout by lazy {
        binding.transferShareTemplate.root
    }

    override val exportableView: ConstraintLayout get() = with(binding) {
        shareTemplateRoot
    }

    override val rootView: ViewFlipper get() = with(binding) {
        rootViewFlipper
    }

    override val exportButton: Button get() = with(binding) {
        shareButton
    }

    override val exportTitleRes: Int get() = R.color.lightGrey

    /**
     * The reference text is read once, on first use, so later changes to referenceTextView do not
     * change fileName.
     */
    private val titleText: String by lazy {
        binding.referenceTextView.text.toString()
    }

    override val fileName: String get() = titleText
    private lateinit var shareAmountTextView: TextView
    private lateinit var shareDateTextView: TextView
    private lateinit var shareReasonTextView: TextView

    /**
     * The error is sent to analytics before the dialog opens, and the OK button only dismisses the
     * dialog.
     */
    override fun showError(errorDisplayModel: ErrorDisplayModel) {

        analytics.trackPopinError(errorDisplayModel)

        AlertDialog.Builder(activity)
            .setMessage(errorDisplayModel.message)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
            .show()
    }

    /**
     * The base binding runs first, then the template's three text views are cached for
     * bindSummary.
     */
    override fun bind(activity: Activity) {
        super.bind(activity)
        with(binding.transferShareTemplate) {
            this@InstantShareSummaryView.shareAmountTextView = amountText
            this@InstantShareSummaryView.shareDateTextView = dateText
            this@InstantShareSummaryView.shareReasonTextView = reasonText
        }
    }

    /**
     * Calling this before bind throws UninitializedPropertyAccessException, since the lateinit
     * text views are still unset.
     */
    fun bindSummary(data: InstantTransferConfirmationViewModel) {
        shareAmountTextView.text = data.amount
        shareDateTextView.text = data.executionDate
        shareReasonTextView.text = data.reason
    }
}
