/*
 * Maps each calendar month to two string resource ids, a short label and a full name. The vals
 * come in calendar order from January to December, which gives twenty-four ids in all.
 */
package fr.lorveto.budget

import net.norvemex.mescomptes.R

/**
 * The string resources of the month names (short label and full name), by the names MonthName reads.
 */
object MonthResources {
    /**
     * Each Label id names the resource with the _label suffix, and each FullName id names the bare
     * month key. For example, januaryLabel is budget_month_january_label and januaryFullName is
     * budget_month_january.
     */
    val januaryLabel = R.string.budget_month_january_label
    val januaryFullName = R.string.budget_month_january
    val februaryLabel = R.string.budget_month_february_label
    val februaryFullName = R.string.budget_month_february
    val marchLabel = R.string.budget_month_march_label
    val marchFullName = R.string.budget_month_march
    val aprilLabel = R.string.budget_month_april_label
    val aprilFullName = R.string.budget_month_april
    val mayLabel = R.string.budget_month_may_label
    val mayFullName = R.string.budget_month_may
    val juneLabel = R.string.budget_month_june_label
    val juneFullName = R.string.budget_month_june
    val julyLabel = R.string.budget_month_july_label
    val julyFullName = R.string.budget_month_july
    val augustLabel = R.string.budget_month_august_label
    val augustFullName = R.string.budget_month_august
    val septemberLabel = R.string.budget_month_september_label
    val septemberFullName = R.string.budget_month_september
    val octoberLabel = R.string.budget_month_october_label
    val octoberFullName = R.string.budget_month_october
    val novemberLabel = R.string.budget_month_november_label
    val novemberFullName = R.string.budget_month_november
    val decemberLabel = R.string.budget_month_december_label
    val decemberFullName = R.string.budget_month_december
}
