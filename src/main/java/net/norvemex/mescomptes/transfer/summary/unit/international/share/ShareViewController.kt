/*
 * Fills the shareable template of the transfer summary and hands its views to the common share
 * widget base. The export width comes from the flipper, and the file name comes from the reference
 * text. The object is wired through InternationalShareComponent during construction. bindActivity
 * must run before displaySummary, because it assigns the text views that displaySummary fills.
 */
package net.norvemex.mescomptes.transfer.summary.unit.international.share

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout

import fr.lorveto.shared.coroutines.CoroutineSwitcher
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.transfer.summary.unit.international.infrastructure.UnitInternationalTransferSummaryDisplayModel
import fr.lorveto.transfer.summary.unit.international.share.CommonInternationalShareWidgetViewController
import fr.lorveto.transfer.summary.unit.international.share.ShareWidgetFactory

import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.UnitInternationalTransferSummaryBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class ShareViewController(
    private val binding: UnitInternationalTransferSummaryBinding,
    threadManager: CoroutineSwitcher
) : CommonInternationalShareWidgetViewController(threadManager) {

    /**
     * Runs during construction with a ShareWidgetFactory built on this instance, before any of the
     * lazy views below are first read.
     */
    init {
        InternationalShareComponent.createBuilder()
            .setParentComponent(AppComponentHolder.component)
            .setModule(ShareWidgetFactory(this))
            .build()
            .inject(this)
    }

    override val exportableView: ConstraintLayout by lazy { binding.includeInternationalTransferShareTemplate.root }
    override val rootView: ViewFlipper by lazy { binding.contentFlipper }
    override val shareButton: Button by lazy { binding.internationalTransferSummaryShareButton }
    /**
     * The reference text is read once, on first access, and kept afterwards. It is taken from the
     * on-screen summary block, not from the share template.
     */
    private val referenceFileName: String by lazy { binding.includeInternationalTransferSummaryInfo.internationalTransferSummaryInfoReferenceValueTextView.text.toString() }
    /**
     * Uses the flipper's current width, which is zero until layout has run.
     */
    override fun getExportWidth() = rootView.width
    override fun getExportFileName() = referenceFileName

    /**
     * Assigned in bindActivity; reading any of these earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var shareSentAmountTextView: TextView
    private lateinit var shareReceivedAmountTextView: TextView
    private lateinit var shareDateTextView: TextView
    private lateinit var shareReasonTextView: TextView

    /**
     * super runs first, so the base class has the activity before the template views are bound.
     */
    override fun bindActivity(activity: Activity) {
        super.bindActivity(activity)
        binding.includeInternationalTransferShareTemplate.apply {
            shareSentAmountTextView = internationalTransferSummaryShareAmountSentValueTextView
            shareReceivedAmountTextView = internationalTransferSummaryShareAmountReceivedValueTextView
            shareDateTextView = internationalTransferSummaryShareDateValue
            shareReasonTextView = internationalTransferSummaryShareReasonValueTextView
        }
    }

    /**
     * Uses the activity held by the base class. The OK button has no listener, so tapping it only
     * dismisses the dialog.
     */
    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        AlertDialog.Builder(activity)
            .setMessage(errorDisplayModel.message)
            .setPositiveButton(android.R.string.ok, null)
            .create()
            .show()
    }

    /**
     * Copies four fields into the template. The reference is not shown in the template; it becomes
     * the export file name instead.
     */
    fun displaySummary(data: UnitInternationalTransferSummaryDisplayModel) {
        shareSentAmountTextView.text = data.sentAmount
        shareReceivedAmountTextView.text = data.receivedAmount
        shareDateTextView.text = data.date
        shareReasonTextView.text = data.reason
    }
}
