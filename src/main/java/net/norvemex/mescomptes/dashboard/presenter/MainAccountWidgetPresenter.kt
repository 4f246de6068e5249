/*
 * Builds the display model for the dashboard's main account widget: formatted balance, upcoming
 * movement, a dated balance chart with its max and min, quick actions and an optional overdraft
 * text. createDisplayModel drives everything. It first builds the chart entries with
 * buildChartAmounts and then derives max and min from those entries. Text comes from the currency
 * formatter and Android string resources, and the valuation date falls back to the injected clock.
 */
package net.norvemex.mescomptes.dashboard.presenter

import android.content.res.Resources
import fr.lorveto.comptes.entity.home.QuickAction
import fr.lorveto.core.entity.widget.MainWidget
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.entity.account.AccountKind
import fr.lorveto.shared.entity.account.Family
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import java.math.BigDecimal
import java.util.Locale
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.dashboard.displaymodel.DashboardWidgetDisplayModel
import net.norvemex.mescomptes.dashboard.displaymodel.DashboardWidgetDisplayModel.MainWidgetDisplayModel
import org.threeten.bp.Clock
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class MainAccountWidgetPresenter constructor(
    private val currencyFormatter: CurrencyFormatter,
    private val clock: Clock,
    private val resources: Resources,
    private val deviceManager: DeviceInfoManager,
    private val featureFlipper: FeatureFlipper
) : WidgetPresenter<MainWidget>(MainWidget::class.java) {

    /**
     * Returns formatted overdraft text only when all four hold: the segment is not PRO, the family
     * id equals the LIQUIDITY kind id, a facility amount exists, and OVERDRAFT_FACILITIES is
     * enabled. Otherwise it returns null.
     */
    private fun formatOverdraft(
        segment: ProfileType, overdraftFacilities: BigDecimal?, accountKind: Family
    ) = when {
        segment != ProfileType.PRO
                && accountKind.id == AccountKind.LIQUIDITY.id
                && overdraftFacilities != null
                && featureFlipper.isEnabled(FeatureFlag.OVERDRAFT_FACILITIES) -> currencyFormatter.formatCurrency(
            overdraftFacilities
        )
        else -> null
    }

    private fun buildChartAmounts(
        amountChartList: List<BigDecimal>,
        today: LocalDate
    ): List<MainWidgetDisplayModel.AmountChartDisplayModel> {
        // Starts one day before the first chart day, because each entry advances the date before
        // using it, so the last amount falls on today. Example: three amounts with today on the
        // 10th are dated the 8th, 9th and 10th.
        var date: LocalDate = today.minusDays(amountChartList.size.toLong())

        val dayAndMonthFormatter = DateTimeFormatter.ofPattern("d/MM")
        val dateFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")

        // The shared mutable date relies on map running the lambda in list order, once per amount.
        return amountChartList.map { amount ->
            date = date.plusDays(1)
            // Days 1, 8, 15 and 22 of any month are flagged as primary chart dates.
            val isPrimaryDate = listOf(1, 8, 15, 22).contains(date.dayOfMonth)

            MainWidgetDisplayModel.AmountChartDisplayModel(
                date,
                date.dayOfMonth,
                date.format(dayAndMonthFormatter),
                date.format(dateFormatter),
                isPrimaryDate,
                amount,
                currencyFormatter.formatCurrency(amount)
            )
        }
    }

    /**
     * Folding from zero means the result is never below zero, and an empty list gives zero. For
     * example, amounts [120, 80] give 120 and [-40, -10] give 0.
     */
    private fun maxAmount(amountList: List<MainWidgetDisplayModel.AmountChartDisplayModel>) =
        amountList.fold(BigDecimal(0)) { acc, item ->
            acc.max(item.amount)
        }

    /**
     * Mirror of maxAmount: the result is never above zero, so [120, 80] gives 0 and [-40, 30]
     * gives -40.
     */
    private fun minAmount(amountList: List<MainWidgetDisplayModel.AmountChartDisplayModel>) =
        amountList.fold(BigDecimal(0)) { acc, item ->
            acc.min(item.amount)
        }

    /**
     * Keeps only TRANSFER and RIB, in their original order, and drops every other action.
     */
    private fun mapQuickActions(quickActions: List<QuickAction>): List<MainWidgetDisplayModel.QuickActionType> {
        return quickActions
            .mapNotNull {
                when (it) {
                    QuickAction.TRANSFER -> MainWidgetDisplayModel.QuickActionType.TRANSFER
                    QuickAction.RIB -> MainWidgetDisplayModel.QuickActionType.RIB
                    else -> null
                }
            }
    }

    override fun createDisplayModel(widget: MainWidget): DashboardWidgetDisplayModel {
        val numberDescription =
            resources.getString(R.string.widget_main_account_number, widget.account.accountNumber)
        val balance = widget.account.balance
        val balanceText = currencyFormatter.formatCurrency(balance)
        val upcomingAmount = widget.account.futureMovement
        // compareTo ignores scale, so 0.00 also counts as zero and leaves the text null.
        val upcomingAmountText = if ((BigDecimal.ZERO.compareTo(upcomingAmount) != 0)) {
            currencyFormatter.formatCurrency(upcomingAmount)
        } else {
            null
        }
        // True only for a negative upcoming movement, where zero compares greater. The same value
        // feeds both upcomingAmountIsNegative and shouldDisplayChart.
        val shouldDisplayChart = (BigDecimal.ZERO.compareTo(upcomingAmount) > 0)

        val amountList = buildChartAmounts(widget.amountChartList, widget.today)

        val max = maxAmount(amountList)
        val maxText = resources.getString(
            R.string.widget_main_balance_max,
            currencyFormatter.formatCurrency(max)
        )

        val min = minAmount(amountList)
        val minText = resources.getString(
            R.string.widget_main_balance_min,
            currencyFormatter.formatCurrency(min)
        )

        // Uses the account's valuation date when present, otherwise today from the injected clock.
        // The date is printed as dd/MM/yyyy with the French locale.
        val accountDate = (widget.account.valuationDate ?: LocalDate.now(clock))
        val date = accountDate.format(DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.FRANCE))

        val quickActionList = mapQuickActions(widget.actions)

        // The resource string serves as the format pattern and receives the account's display
        // label.
        val graphicDescription = String.format(
            resources.getString(R.string.dashboard_main_evolution),
            widget.account.displayLabel
        )

        // Quick actions are emptied for segments where isBpf holds, unless the device is a tablet.
        return MainWidgetDisplayModel(
            id = widget.account.id,
            graphicDescription = graphicDescription,
            numberDescription = numberDescription,
            number = widget.account.accountNumber,
            balance = balance,
            balanceText = balanceText,
            max = max,
            maxText = maxText,
            min = min,
            minText = minText,
            date = date,
            amountList = amountList,
            upcomingAmountText = upcomingAmountText,
            upcomingAmountIsNegative = shouldDisplayChart,
            shouldDisplayChart = shouldDisplayChart,
            quickActionList = if (!widget.segment.isBpf() || deviceManager.isTablet) quickActionList else emptyList(),
            agency = widget.account.owner.agency,
            overdraftFacilities = formatOverdraft(
                widget.segment,
                widget.overdraftFacility,
                widget.account.family
            ),
            title = widget.account.displayLabel
        )
    }

    companion object {
        const val MAX_CHART_ENTRIES = 8
    }
}
