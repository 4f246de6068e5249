/*
 * Turns a Transfer or PermanentTransfer into view models and pushes them to
 * TransferHistoryDetailView. For a Transfer, statusBuilder picks the status-dependent titles and
 * buildTransferDetail adds formatted accounts, amounts, dates and fees. showDetail then routes the
 * result by instant versus other speed, and adds the buildHistoryDetail breakdown for
 * international transfers. Fees and totals are formatted in euros, while the transfer amount uses
 * the transfer's own currency. The presenter keeps no state beyond its injected collaborators, so
 * its public methods can be called in any order.
 */
package fr.lorveto.transfer.history.detail.infrastructure

import android.content.res.Resources
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.capitalizeFirstLetter
import fr.lorveto.shared.entity.currencies.Currency
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.transfer.TransferStringResources
import fr.lorveto.transfer.common.domain.Transfer
import fr.lorveto.transfer.common.domain.TransferSpeed
import fr.lorveto.transfer.common.domain.TransferStatus
import fr.lorveto.transfer.configuration.permanent.validation.domain.PermanentTransfer
import fr.lorveto.transfer.history.detail.domain.InternationalTransferDetailsViewModel as InternationalTransferDetails
import fr.lorveto.transfer.shared.common.domain.FeePayer
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import java.math.BigDecimal

class TransferHistoryDetailPresenter(
        val view: TransferHistoryDetailView,
        val currencyFormatter: CurrencyFormatter,
        val dateFormatter: DateFormatter,
        val featureFlipper: FeatureFlipper,
        val resources: Resources,
        val transferTimelineViewModelBuilder: TransferHistoryDetailMapper,
        val feeRepartitionMapper: RepartitionLabelMapper,
        val targetViewPresenter: HistoryDetailInfrastructure
) {

    companion object {

    }

    private fun toTransferType(instantTransfer: Boolean) =
            if (instantTransfer) TransferSpeed.INSTANT else TransferSpeed.OTHER

    /**
     * Starts a view-model builder with the title, the execution-date title and the cancel flag
     * taken from the status; buildTransferDetail fills in the rest.
     */
    private fun statusBuilder(transferStatus: TransferStatus): TransferHistoryDetailViewModel.Builder {
        val builder = TransferHistoryDetailViewModel.Builder()
        val executionDateTitle: Int
        val title: Int

        // This when is a statement that assigns both vals, so it must cover every TransferStatus
        // for them to be definitely assigned; a new status needs its own branch here.
        when (transferStatus) {
            TransferStatus.PENDING -> {
                executionDateTitle = TransferStringResources.executionDateTitle
                title = TransferStringResources.pendingTitle
            }
            TransferStatus.DELAYED -> {
                executionDateTitle = TransferStringResources.executionDateTitle
                title = TransferStringResources.delayedTitle
            }
            TransferStatus.CANCELED -> {
                executionDateTitle = TransferStringResources.canceledExecutionDateTitle
                title = TransferStringResources.canceledTitle
            }
            TransferStatus.REJECTED -> {
                executionDateTitle = TransferStringResources.rejectedExecutionDateTitle
                title = TransferStringResources.rejectedTitle
            }
            TransferStatus.DONE -> {
                executionDateTitle = TransferStringResources.doneExecutionDateTitle
                title = TransferStringResources.doneTitle
            }
        }

        // Only a DELAYED transfer offers cancellation; pending, canceled, rejected and done
        // transfers never show the button.
        val shouldShowCancelButton = transferStatus == TransferStatus.DELAYED
        return builder
                .setTitle(title)
                .setShouldDisplayCancelButton(shouldShowCancelButton)
                .setExecutionDateTitleId(executionDateTitle)
    }

    /**
     * Only hides the loading indicator; it neither reloads nor rebuilds anything.
     */
    fun refresh() {
        view.hideLoading()
    }

    /**
     * Instant transfers go to showTransferDetail and all others go to showDetail; an international
     * transfer also gets the buildHistoryDetail item, whatever its speed.
     */
    fun showDetail(transfer: Transfer) {
        val result = buildTransferDetail(transfer)

        if (transfer.isInstantTransfer) {
            view.showTransferDetail(result)
        }
        else {
            view.showDetail(result)
        }

        if (transfer.isInternationalTransfer) {
            view.showTransferItem(buildHistoryDetail(transfer))
        }
    }

    /**
     * The execution date comes from statusDate and is blank when that is null, while the entered
     * date may stay null. The charges type and amount are always set, and hasFee only decides
     * whether they are displayed.
     */
    private fun buildTransferDetail(transfer: Transfer): TransferHistoryDetailViewModel {
        return statusBuilder(transfer.status)
                .setCreditViewModel(targetViewPresenter.toTargetViewModel(transfer.creditAccount))
                .setDebitViewModel(targetViewPresenter.toTargetViewModel(transfer.debitAccount))
                .setAmount(currencyFormatter.formatCurrencyAmount(transfer.amount, transfer.currency))
                .setReason(transfer.reason)
                .setBankRef(transfer.id)
                .setExecutionDate(formatDate(transfer.statusDate))
                .setEnteredHour(dateFormatter.formatShortHourFrench(transfer.creationDate))
                .setEnteredDate(formatDateTime(transfer.creationDate))
                .setShouldDisplayCharges(hasFee(transfer))
                .setChargesType(feeRepartitionMapper.labelFor(transfer.feeType))
                .setChargesAmount(formatFee(transfer.feeAmount))
                .setTransferType(toTransferType(transfer.isInstantTransfer))
                .setTransferStatus(transfer.status)
                .build()
    }

    /**
     * Arguments are positional: the optional debit amount as a euro number, the amount in the
     * transfer currency, the exchange-rate sentence or an empty string, the euro fee or null when
     * zero, the euro total, and the mapper's timeline.
     */
    private fun buildHistoryDetail(transfer: Transfer) : InternationalTransferDetails {
        return InternationalTransferDetails(
                transfer.debitAmount?.let {
                    currencyFormatter.formatNumber(it, Currency.EURO.code, 2, Currency.EURO.decimalCount)
                },
                currencyFormatter.formatCurrencyAmount(transfer.amount, transfer.currency),
                transfer.rate?.let { resources.getString(TransferStringResources.exchangeRate, currencyFormatter.formatCurrencyAmount(it, transfer.currency)) } ?: "",
                if (transfer.feeAmount.compareTo(BigDecimal.ZERO) != 0) currencyFormatter.formatCurrencyAmount(transfer.feeAmount, Currency.EURO) else null,
                currencyFormatter.formatNumber(transfer.totalAmount, Currency.EURO.code, 2, Currency.EURO.decimalCount),
                transferTimelineViewModelBuilder.mapTransferHistoryDetail(transfer)
        )
    }

    /**
     * compareTo ignores scale, so BigDecimal("0.00") counts as zero and yields the free label;
     * equals(BigDecimal.ZERO) would be false for it and would print a zero amount.
     */
    private fun formatFee(feeAmount: BigDecimal): String {
        return if (feeAmount.compareTo(BigDecimal.ZERO) == 0)
            resources.getString(TransferStringResources.transferFree)
        else
            currencyFormatter.formatCurrencyAmount(feeAmount, Currency.EURO)
    }

    fun showEditForm(transfer: PermanentTransfer) {
        // The periodicity text is the pair's second element, lowercased before
        // capitalizeFirstLetter. nextTermDate is formatted as a long date, while lastTermDate
        // passes through as given.
        val viewModel = PermanentTransferDetailViewModel(
            debitLabel = transfer.debitLabel,
            creditLabel = transfer.creditLabel,
            debitNumber = "N° ${transfer.debitNumber}",
            creditNumber = "N° ${transfer.creditNumber}",
            amount = currencyFormatter.formatCurrencyAmount(transfer.amount, Currency.EURO),
            nextTermDate = dateFormatter.formatLongDate(transfer.nextTermDate),
            periodicity = transfer.periodicity.second.lowercase().capitalizeFirstLetter(),
            lastTermDate = transfer.lastTermDate,
            reason = transfer.reason,
            deletable = transfer.isDeletable,
            isAlimentationAutomatique = transfer.isAlimentationAutomatique
        )
        view.showMessage(viewModel)
        // wasBlocked is forwarded to the view only when it is non-null.
        if (transfer.wasBlocked != null) {
            view.showEnteredHour(transfer.wasBlocked)
        }
        // Both conditions must hold: a non-modifiable transfer never reaches view.dismiss,
        // whatever the VPP_MODIFY flag says.
        if (transfer.isModifiable && featureFlipper.isEnabled(FeatureFlag.VPP_MODIFY)) {
            view.dismiss()
        }
    }

    /**
     * A null date becomes an empty string, so the builder always receives text.
     */
    private fun formatDate(date: LocalDate?): String {
        return date?.let { dateFormatter.formatSmallDate(date) } ?: ""
    }

    /**
     * Unlike formatDate, a null date stays null here.
     */
    private fun formatDateTime(date: LocalDateTime?): String? {
        return date?.let { dateFormatter.formatSmallDateTime(date) }
    }

    /**
     * The amount must be strictly positive, so a zero or negative fee hides the charges even when
     * a payer is set; NO_FEE hides them whatever the amount.
     */
    private fun hasFee(transfer: Transfer): Boolean {
        return transfer.feeType != FeePayer.NO_FEE && transfer.feeAmount > BigDecimal.ZERO
    }
}
