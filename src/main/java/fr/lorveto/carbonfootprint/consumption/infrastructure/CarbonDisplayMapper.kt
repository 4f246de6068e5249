/*
 * Turns domain monthly carbon consumptions into Android display and widget models, with amounts
 * and month headers formatted from string resources. Every formatted amount string goes through
 * scaledQuantity. Its bands on the rounded value (under 1000, under a million, above) also pick
 * the short unit name and the plural text, so number and wording stay in step. The monthly mappers
 * sort by month index. The fill methods add zero-valued entries for months missing from a date
 * range, then sort again. Category lists are cut to their first four entries.
 */
package fr.lorveto.carbonfootprint.consumption.infrastructure

import android.content.res.Resources
import fr.lorveto.android.common.account.operation.AbstractCategoryPresenter
import fr.lorveto.budget.android.common.account.infrastructure.operation.MonthFormatter
import fr.lorveto.carbonfootprint.CarbonFootprintResourceIds
import fr.lorveto.carbonfootprint.CarbonFootprintTextIds
import fr.lorveto.carbonfootprint.consumption.domain.MonthAndYear
import fr.lorveto.carbonfootprint.consumption.infrastructure.displaymodel.CarbonCategoryDisplayModel as CarbonCategory
import fr.lorveto.carbonfootprint.consumption.infrastructure.displaymodel.CarbonFootprintDisplayModel as CarbonMonthlyConsumption
import fr.lorveto.carbonfootprint.widget.infrastructure.CarbonFootprintWidgetMonthDisplayModel
import fr.lorveto.shared.android.ui.view.normalizeNumberString
import fr.lorveto.shared.capitalizeFirstLetter
import fr.lorveto.shared.entity.operation.Category
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.pow
import kotlin.math.roundToInt
import org.threeten.bp.LocalDate

class CarbonDisplayMapper (val monthTransformer: MonthFormatter, val categoryHelper: AbstractCategoryPresenter, val resources: Resources) {

    /**
     * Orders by month index only. Since sortedWith is stable, entries with equal indices, such as
     * the same month in two years, keep their input order.
     */
    class DisplayModelOrderComparator: Comparator<CarbonMonthlyConsumption> {
        override fun compare(a: CarbonMonthlyConsumption, b: CarbonMonthlyConsumption): Int = compareValues(a.date.monthIndex, b.date.monthIndex)
    }

    class WidgetOrderComparator: Comparator<CarbonFootprintWidgetMonthDisplayModel> {
        override fun compare(a: CarbonFootprintWidgetMonthDisplayModel, b: CarbonFootprintWidgetMonthDisplayModel): Int = compareValues(a.date.monthIndex, b.date.monthIndex)

    }

    /**
     * Uses the same month-index ordering, applied after missing widget months are filled in.
     */
    class WidgetMonthComparator: Comparator<CarbonFootprintWidgetMonthDisplayModel> {
        override fun compare(a: CarbonFootprintWidgetMonthDisplayModel, b: CarbonFootprintWidgetMonthDisplayModel): Int = compareValues(a.date.monthIndex, b.date.monthIndex)
    }

    class DisplayMonthComparator: Comparator<CarbonMonthlyConsumption> {
        override fun compare(a: CarbonMonthlyConsumption, b: CarbonMonthlyConsumption): Int = compareValues(a.date.monthIndex, b.date.monthIndex)
    }

    companion object {
        /**
         * These are 0.001 and 0.000001, the multipliers that express a value in thousands or
         * millions of the base unit.
         */
        val MILLI_FACTOR = 10.0.pow(-3)
        val MICRO_FACTOR = 10.0.pow(-6)
    }

    /**
     * Looks up the category's display model and reads the label resource whose id is its year
     * field. The amount text uses the short unit form.
     */
    fun toCategoryDisplayModel(category: Category, consumption: Double): CarbonCategory {
        val categoryDisplayModel = categoryHelper.getCategory(category)
        val string = resources.getString(categoryDisplayModel.year)
        return CarbonCategory(string, consumption, formatShortQuantity(consumption), categoryDisplayModel)
    }

    fun toMonthlyDisplayModels(carbonMonthlyConsumptionList: List<fr.lorveto.carbonfootprint.consumption.domain.CarbonMonthlyConsumption>): List<CarbonMonthlyConsumption> {
        // Each entry gets a full header, a short month label, long and short amount texts and at
        // most four category models. The result is sorted by month index.
        return carbonMonthlyConsumptionList.map {
            CarbonMonthlyConsumption(
                    it.date,
                    formatMonthYear(it.date),
                    monthTransformer.getMonthLabel(it.date.month),
                    it.monthConsumption,
                    formatLongQuantity(it.monthConsumption),
                    formatShortQuantity(it.monthConsumption),
                    toCategoryDisplayModels(it.categoriesList))
        }.sortedWith(DisplayModelOrderComparator())
    }

    /**
     * The numeric value is the raw consumption times 0.001 whatever its size, so 2500000 gives
     * 2500.0. The text uses banded scaling instead, giving 2.5 with the millions short name.
     */
    fun toWidgetModel(carbonMonthlyConsumption: fr.lorveto.carbonfootprint.consumption.domain.CarbonMonthlyConsumption): CarbonFootprintWidgetMonthDisplayModel {
        return CarbonFootprintWidgetMonthDisplayModel(
                carbonMonthlyConsumption.date,
                formatMonthYear(carbonMonthlyConsumption.date),
                monthTransformer.getMonthLabel(carbonMonthlyConsumption.date.month),
                scaleToMilli(carbonMonthlyConsumption.monthConsumption),
                formatShortQuantity(carbonMonthlyConsumption.monthConsumption))
    }

    fun toWidgetModels(carbonMonthlyConsumptionList: List<fr.lorveto.carbonfootprint.consumption.domain.CarbonMonthlyConsumption>): List<CarbonFootprintWidgetMonthDisplayModel> {
        return carbonMonthlyConsumptionList.map { toWidgetModel(it) }.sortedWith(WidgetOrderComparator())
    }

    fun toCategoryDisplayModels(operationList: List<Pair<Category, Double>>): List<CarbonCategory> {
        // Keeps only the first four pairs in list order. Shorter lists pass through whole, and an
        // empty list gives an empty list.
        return operationList.take(4).map {
            toCategoryDisplayModel(it.first, it.second)
        }
    }

    fun formatMonthYear(monthAndYear: MonthAndYear): String {
        // The full month name and the year, as text, are the format arguments of the header
        // resource.
        val formatted = resources.getString(CarbonFootprintTextIds.headerRes, monthTransformer.getFullMonthName(monthAndYear.month), monthAndYear.year.toString())
        return formatted.capitalizeFirstLetter()
    }

    // Adds an empty entry for every month between startDate and endDate that has no data yet.
    fun fillMissingWidgetMonths(carbonFootprintMonthList: List<CarbonFootprintWidgetMonthDisplayModel>, startDate: LocalDate, endDate: LocalDate): List<CarbonFootprintWidgetMonthDisplayModel> {
        val outcome = carbonFootprintMonthList.toMutableList()
        var indexDate = startDate
        // The walk includes endDate. Each step adds one month to the full date, so startDate's
        // day-of-month decides whether the last month is reached: a start of 15 January and an end
        // of 10 March stop after February.
        while (indexDate.isBefore(endDate) || indexDate.isEqual(endDate)){
            val monthAndYear = MonthAndYear(indexDate.month, indexDate.year)
            // Checks the input list, so months already present, duplicates included, are left as
            // they are. Only absent months in the range get a zero entry.
            val present = carbonFootprintMonthList.any { it.date == monthAndYear }
            if (!present) outcome.add(emptyWidgetModel(monthAndYear))
            indexDate = indexDate.plusMonths(1)
        }
        return outcome.sortedWith(WidgetMonthComparator())
    }

    // Adds an empty entry for every month between startDate and endDate that has no data yet.
    fun fillMissingDisplayMonths(carbonFootprintList: List<CarbonMonthlyConsumption>, startDate: LocalDate, endDate: LocalDate): List<CarbonMonthlyConsumption> {
        // Follows the same inclusive month walk as the widget version, but adds zero-valued
        // display models with no categories.
        val outcome = carbonFootprintList.toMutableList()
        var indexDate = startDate
        while (indexDate.isBefore(endDate) || indexDate.isEqual(endDate)){
            val monthAndYear = MonthAndYear(indexDate.month, indexDate.year)
            val present = carbonFootprintList.any { it.date == monthAndYear }
            if (!present) outcome.add(emptyDisplayModel(monthAndYear))
            indexDate = indexDate.plusMonths(1)
        }
        return outcome.sortedWith(DisplayMonthComparator())
    }

    /**
     * Zero falls in the smallest band, so both texts use the forms for values under 1000.
     */
    fun emptyDisplayModel(monthAndYear: MonthAndYear): CarbonMonthlyConsumption =
        CarbonMonthlyConsumption(
            monthAndYear,
            formatMonthYear(monthAndYear),
            monthTransformer.getMonthLabel(monthAndYear.month),
            0.0,
            formatLongQuantity(0.0),
            formatShortQuantity(0.0),
            listOf())

    fun emptyWidgetModel(monthAndYear: MonthAndYear): CarbonFootprintWidgetMonthDisplayModel =
            CarbonFootprintWidgetMonthDisplayModel(
                    monthAndYear,
                    formatMonthYear(monthAndYear),
                    monthTransformer.getMonthLabel(monthAndYear.month),
                    0.0,
                    formatShortQuantity(0.0))

    fun formatQuantityText(consumption: Double): String {
        // The band comes from the rounded value, so 999.6 counts as 1000 and gets the thousands
        // text. The plural form is picked with the scaled quantity truncated to Int, so 2.7
        // million selects the form for 2.
        return when(consumption.roundToInt()) {
            in 0..999 -> resources.getQuantityString(CarbonFootprintResourceIds.titleRes, scaledQuantity(consumption).toInt())
            in 1000..999999 -> resources.getQuantityString(CarbonFootprintResourceIds.subtitleRes, scaledQuantity(consumption).toInt())
            else -> resources.getQuantityString(CarbonFootprintResourceIds.actionRes, scaledQuantity(consumption).toInt())
        }
    }

    fun formatUnitShortname(consumption: Double): String {
        return when(consumption.roundToInt()) {
            in 0..999 -> resources.getString(CarbonFootprintTextIds.bodyRes)
            in 1000..999999 -> resources.getString(CarbonFootprintTextIds.footerRes)
            else -> resources.getString(CarbonFootprintTextIds.buttonRes)
        }
    }

    // Scales the value to units, thousands or millions (one decimal) depending on its magnitude.
    fun scaledQuantity(consumption: Double): Number{
        // Rounding before banding keeps the number consistent with its band: 1499.6 rounds to 1500
        // and gives 1. 2345678 becomes 2.345678, is built from its string form to avoid
        // binary-fraction digits, then rounds HALF_UP to 2.3. Negative inputs fall into the
        // millions branch.
        return when(consumption.roundToInt()) {
            in 0..999 -> consumption.roundToInt()
            in 1000..999999 -> (consumption * MILLI_FACTOR).roundToInt()
            else -> BigDecimal((consumption * MICRO_FACTOR).toString()).setScale(1, RoundingMode.HALF_UP).toDouble()
        }
    }

    /**
     * Plain scaling with no rounding or banding, used for the widget's numeric value.
     */
    fun scaleToMilli(consumption: Double): Double{
            return consumption * MILLI_FACTOR
    }

    /**
     * Puts the number before the plural-aware text picked by the same band.
     */
    fun formatLongQuantity(consumption: Double): String {
        return "${formatNumber(consumption)} ${formatQuantityText(consumption)}"
    }

    /**
     * Puts the number before the band's short unit name, so 1500 gives 2 followed by the thousands
     * short name.
     */
    fun formatShortQuantity(consumption: Double): String {
        return "${formatNumber(consumption)} ${formatUnitShortname(consumption)}"
    }

    fun formatConsumption(consumption: Double): String {
        return formatLongQuantity(consumption)
    }

    fun formatNumber(consumption: Double): String {
        // Gives an Int for the two lower bands and a Double for millions, so toString yields "2"
        // or "2.3" before normalizeNumberString.
        return scaledQuantity(consumption).toString().normalizeNumberString()
    }
}
