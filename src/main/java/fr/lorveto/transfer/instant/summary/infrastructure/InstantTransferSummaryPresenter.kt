/*
 * Turns an InstantTransferSummary into view models and drives the view. present sends the
 * confirmation model, then the analytics model, then settles the beneficiary section. Each present
 * call therefore ends with exactly one showBeneficiary or hideBeneficiary. The amount and the fee
 * are formatted in the default currency, and dates go through the injected formatter. The injected
 * Clock decides what counts as today.
 */
package fr.lorveto.transfer.instant.summary.infrastructure

import android.content.res.Resources

import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.entity.transfer.BnppCurrency
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.transfer.TransferStringResources
import fr.lorveto.transfer.instant.step3.view.InstantTransferConfirmationAnalyticsViewModel
import fr.lorveto.transfer.instant.step3.view.InstantTransferConfirmationViewModel
import fr.lorveto.transfer.instant.summary.interactor.InstantTransferSummary
import fr.lorveto.transfer.shared.formatter.ExecutionDateFormatter

import java.math.BigDecimal

import org.threeten.bp.Clock
import org.threeten.bp.LocalDate

class InstantTransferSummaryPresenter(
    val view: InstantTransferSummaryView,
    val currencyFormatter: CurrencyFormatter,
    val resources: Resources,
    val transferExecutionDateFormatter: ExecutionDateFormatter,
    val featureFlipper: FeatureFlipper,
    val clock: Clock
) {

    fun present(instantTransferSummary: InstantTransferSummary) {
        view.showConfirmation(instantTransferSummary.toConfirmationModel())
        view.showAnalytics(instantTransferSummary.isInternational.buildAnalyticsModel())
        presentBeneficiary(instantTransferSummary)
    }

    fun presentBeneficiary(instantTransferSummary: InstantTransferSummary) {
        // The beneficiary section shows only when the flag is off and execution falls on the
        // clock's current date. A later date or an enabled flag hides it. A second confirmation
        // model is built for it.
        if (!featureFlipper.isEnabled(FeatureFlag.TRANSFER_INFORM_BENEFICIARY) && instantTransferSummary.executionDate.isExecutedToday()) {
            view.showBeneficiary(instantTransferSummary.toConfirmationModel())
        } else {
            view.hideBeneficiary()
        }
    }

    fun InstantTransferSummary.toConfirmationModel(): InstantTransferConfirmationViewModel {
        val transferAmount = InstantTransferConfirmationViewModel(
            currencyFormatter.formatTransferAmount(amount, BnppCurrency.DEFAULT),
            transferExecutionDateFormatter.formatDate(executionDate),
            reason,
            instantTransferFee.formatFee(),
            reference,
            transferExecutionDateFormatter.formatDateTime(saveDateAndTime),
            transferExecutionDateFormatter.formatLocalDateTime(saveDateAndTime)
        )
        return transferAmount
    }

    fun BigDecimal.formatFee(): String {
        // compareTo ignores scale, so a fee of 0.00 still counts as zero and shows the no-fee
        // string. equals would treat 0.00 and 0 as different.
        val formatedFee = if (compareTo(BigDecimal.ZERO) == 0) {
            resources.getString(TransferStringResources.NO_TRANSFER_FEE)
        } else {
            currencyFormatter.formatTransferAmount(this, BnppCurrency.DEFAULT)
        }
        return formatedFee
    }

    /**
     * true maps to "International" and false to "National". The account type is the same fixed
     * string in every case.
     */
    fun Boolean.buildAnalyticsModel(): InstantTransferConfirmationAnalyticsViewModel {
        return InstantTransferConfirmationAnalyticsViewModel(
            transferType = if (this) "International" else "National",
            accountType = "Beneficiaire externe"
        )
    }

    /**
     * Equal epoch days mean the same calendar date. Reading now from the injected clock lets tests
     * fix today.
     */
    fun LocalDate.isExecutedToday() = toEpochDay() == LocalDate.now(clock).toEpochDay()
}
