/*
 * Turns cashback statistics into the header view model for one details page, choosing by page
 * which total, status text, colour, description and popin to show. Every amount is formatted with
 * the EUR currency code whatever the input, and all strings are read from Android resources at
 * call time.
 */
package fr.lorveto.cashback.enlisted.details.infrastructure

import android.content.res.Resources
import fr.lorveto.cashback.AppColors
import fr.lorveto.cashback.AppStrings
import fr.lorveto.cashback.core.statistics.domain.CashbackStatisticsResult
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import java.math.BigDecimal

class CashbackDetailsHeaderTransformer(private val currencyFormatter: CurrencyFormatter, private val resources: Resources) {

    fun buildHeader(detailsPage: CashbackDetailsPage, statistics: CashbackStatisticsResult.CashbackStatistics): CashbackDetailsPageViewModel {
        // The when covers all three enum values with no else branch, so adding a page value means
        // adding a branch here. Only PENDING has a null popin message and never shows the
        // disclaimer.
        return when (detailsPage) {
            CashbackDetailsPage.PENDING -> {
                CashbackDetailsPageViewModel(
                        totalAmount = currencyFormatter.formatWithCurrencyCode(statistics.totalPendingCashbackAmount, "EUR"),
                        status = resources.getString(AppStrings.details_page_status_pending),
                        statusColor = AppColors.status_pending,
                        statusDescription = resources.getString(AppStrings.details_pending_description),
                        popinMessage = null,
                        shouldShowDisclaimer = false
                )
            }
            // For VALIDATED and PAID, the disclaimer shows whenever some cashback is still
            // pending. The comparison uses BigDecimal compareTo, so a pending total of 0.00 counts
            // as zero and hides it, 5.20 shows it, and a negative total also hides it.
            CashbackDetailsPage.VALIDATED -> {
                CashbackDetailsPageViewModel(
                        totalAmount = currencyFormatter.formatWithCurrencyCode(statistics.totalValidatedCashbackAmount, "EUR"),
                        status = resources.getString(AppStrings.details_page_status_validated),
                        statusColor = AppColors.status_validated,
                        statusDescription = resources.getString(AppStrings.details_validated_description),
                        popinMessage = resources.getString(AppStrings.details_validated_popin),
                        shouldShowDisclaimer = statistics.totalPendingCashbackAmount > BigDecimal.ZERO
                )
            }
            // PAID mirrors VALIDATED but shows the paid total and paid strings; its disclaimer
            // still depends on the pending total, not the paid one.
            CashbackDetailsPage.PAID -> {
                CashbackDetailsPageViewModel(
                        totalAmount = currencyFormatter.formatWithCurrencyCode(statistics.totalPaidCashbackAmount, "EUR"),
                        status = resources.getString(AppStrings.details_page_status_paid),
                        statusColor = AppColors.status_paid,
                        statusDescription = resources.getString(AppStrings.details_paid_description),
                        popinMessage = resources.getString(AppStrings.details_paid_popin),
                        shouldShowDisclaimer = statistics.totalPendingCashbackAmount > BigDecimal.ZERO
                )
            }
        }
    }
}
