/*
 * Drives the permanent-transfer edit screen: it builds the EditVppViewModel passed to showSummary,
 * formats the dates the user picks, and shows why a transfer cannot be deleted. It keeps no state
 * beyond the view, the resources and the date formatter.
 */
package fr.lorveto.transfer.history.detail.infrastructure

import android.content.res.Resources
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.capitalizeFirstLetter
import fr.lorveto.shared.exhaustive
import fr.lorveto.transfer.TransferStringResources
import fr.lorveto.transfer.common.domain.PermanentTransferPeriodicity
import fr.lorveto.transfer.configuration.permanent.validation.domain.NonDeletableReason
import fr.lorveto.transfer.configuration.permanent.validation.domain.PermanentTransfer
import org.threeten.bp.LocalDate

class TransferModifyPresenter(
    val view: TransferHistoryDetailView,
    val resources: Resources,
    val dateFormatter: DateFormatter
) {

    fun dismiss() {
        view.showLoading()
    }

    /**
     * Each NonDeletableReason maps to its own string resource, which is displayed through
     * view.showAmount.
     */
    fun showNotDeletableReason(reason: NonDeletableReason) {
        when (reason) {
            NonDeletableReason.PEL_NOT_PERMITTED -> view.showAmount(resources.getString(TransferStringResources.notDeletablePelAccount))
            NonDeletableReason.SAVING_ACCOUNT -> view.showAmount(resources.getString(TransferStringResources.notDeletableSavingAccount))
        }.exhaustive
    }

    /**
     * LocalDate.of expects a 1-based month and a day valid for that month, and throws
     * DateTimeException otherwise, so month 0 or 31 February fails before anything is shown.
     */
    fun onNextPaymentDateSelected(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val executionDate = LocalDate.of(year, monthOfYear, dayOfMonth)
        view.showExecutionDate(dateFormatter.formatSmallDate(executionDate))
    }

    /**
     * Same conversion as the next-date handler, but the formatted last date goes to
     * view.showReason.
     */
    fun onLastPaymentDateSelected(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val reason = LocalDate.of(year, monthOfYear, dayOfMonth)
        view.showReason(dateFormatter.formatSmallDate(reason))
    }


    fun showEditVpp(transfer: PermanentTransfer, periodicityList: List<PermanentTransferPeriodicity>, minDate: LocalDate) {
        val model = toEditVppViewModel(transfer, periodicityList, minDate)
        view.showSummary(model)
    }

    private fun toEditVppViewModel(
        permanentTransfer: PermanentTransfer,
        periodicityList: List<PermanentTransferPeriodicity>,
        minDate: LocalDate
    ): EditVppViewModel {
        // The amount is sent as its plain toString rather than through the currency formatter, and
        // lastTermDate passes through as given while nextTermDate is formatted; minDate becomes
        // minNextTermDate.
        val amount = permanentTransfer.amount
        val periodicity = permanentTransfer.periodicity.second.lowercase().capitalizeFirstLetter()
        val nextExecution = dateFormatter.formatSmallDate(permanentTransfer.nextTermDate)
        val lastExecution = permanentTransfer.lastTermDate
        val reason = permanentTransfer.reason
        val transferReference = permanentTransfer.transferReference
        val isAlimentationAutomatique = permanentTransfer.isAlimentationAutomatique
        return EditVppViewModel(amount.toString(), periodicity, periodicityList, nextExecution, lastExecution, reason, transferReference, isAlimentationAutomatique, minDate)
    }
}
