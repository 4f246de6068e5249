/*
 * Output port the presenter drives: showConfirmation and showAnalytics on every present, followed
 * by either showBeneficiary or hideBeneficiary.
 */
package fr.lorveto.transfer.instant.summary.infrastructure

import fr.lorveto.transfer.instant.step3.view.InstantTransferConfirmationAnalyticsViewModel
import fr.lorveto.transfer.instant.step3.view.InstantTransferConfirmationViewModel

interface InstantTransferSummaryView {

    fun showConfirmation(model: InstantTransferConfirmationViewModel)

    fun showAnalytics(model: InstantTransferConfirmationAnalyticsViewModel)

    fun hideBeneficiary()

    fun showBeneficiary(model: InstantTransferConfirmationViewModel)
}
