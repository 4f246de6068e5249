/*
 * Turns a threeten Month into display text by mapping it to the matching MonthName entry and
 * passing one of that entry's string resource ids to Resources.getString. The two methods share
 * the same Resources and the same month mapping. They differ only in which id they read: fullName
 * for the long form, label for the short one.
 */
package fr.lorveto.budget.android.common.account.infrastructure.operation

import android.content.res.Resources

import org.threeten.bp.Month

class MonthFormatter(@JvmField val resources: Resources) {

    /**
     * Outputs the full name of the month
     */
    fun getFullMonthName(month: Month): String =
            resources.getString(
                    when (month) {
                        // The when covers all twelve Month constants, so no else branch is needed.
                        // For example, Month.MARCH gives MonthName.MARCH.fullName, and that id is
                        // then resolved to a string. If an id has no string resource, getString
                        // throws Resources.NotFoundException.
                        Month.JANUARY -> MonthName.JANUARY.fullName
                        Month.FEBRUARY -> MonthName.FEBRUARY.fullName
                        Month.MARCH -> MonthName.MARCH.fullName
                        Month.APRIL -> MonthName.APRIL.fullName
                        Month.MAY -> MonthName.MAY.fullName
                        Month.JUNE -> MonthName.JUNE.fullName
                        Month.JULY -> MonthName.JULY.fullName
                        Month.AUGUST -> MonthName.AUGUST.fullName
                        Month.SEPTEMBER -> MonthName.SEPTEMBER.fullName
                        Month.OCTOBER -> MonthName.OCTOBER.fullName
                        Month.NOVEMBER -> MonthName.NOVEMBER.fullName
                        Month.DECEMBER -> MonthName.DECEMBER.fullName
                    }
            )

    /**
     * Outputs the label of the month
     */
    fun getMonthLabel(month: Month): String =
            resources.getString(
                    when (month) {
                        // This uses the same month-to-entry mapping as getFullMonthName but reads
                        // the label id.
                        Month.JANUARY -> MonthName.JANUARY.label
                        Month.FEBRUARY -> MonthName.FEBRUARY.label
                        Month.MARCH -> MonthName.MARCH.label
                        Month.APRIL -> MonthName.APRIL.label
                        Month.MAY -> MonthName.MAY.label
                        Month.JUNE -> MonthName.JUNE.label
                        Month.JULY -> MonthName.JULY.label
                        Month.AUGUST -> MonthName.AUGUST.label
                        Month.SEPTEMBER -> MonthName.SEPTEMBER.label
                        Month.OCTOBER -> MonthName.OCTOBER.label
                        Month.NOVEMBER -> MonthName.NOVEMBER.label
                        Month.DECEMBER -> MonthName.DECEMBER.label
                    }
            )
}
