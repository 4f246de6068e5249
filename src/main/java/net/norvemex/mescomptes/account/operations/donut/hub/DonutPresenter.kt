/*
 * Adapts the shared card legend donut mapper by overriding two of its hooks, while the category
 * repository and formatters go straight to the parent constructor.
 */
package net.norvemex.mescomptes.account.operations.donut.hub

import fr.lorveto.budget.android.common.account.infrastructure.donut.CardLegendDonutMapper
import fr.lorveto.budget.android.common.account.infrastructure.operation.OperationCategoryRepository
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.PercentFormatter
import net.norvemex.mescomptes.R
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

class DonutPresenter(
    categoryPresenterHelper: OperationCategoryRepository,
    currencyFormatter: CurrencyFormatter,
    percentageFormatter: PercentFormatter
) : CardLegendDonutMapper(categoryPresenterHelper, currencyFormatter, percentageFormatter) {

    companion object {
        /**
         * Gives day, month and four-digit year, so 5 January 2023 becomes "05/01/2023".
         */
        private const val DATE_PATTERN = "dd/MM/yyyy"
    }

    override fun getAmountColor(isCredit: Boolean): Int {
        // Credit and debit both get the same resource id here.
        return R.string.donut_title
    }

    /**
     * A new formatter is built on each call, using the French locale.
     */
    override fun formatPeriod(date: LocalDate): String {
        return DateTimeFormatter.ofPattern(DATE_PATTERN, Locale.FRANCE)
            .format(date)
    }
}
