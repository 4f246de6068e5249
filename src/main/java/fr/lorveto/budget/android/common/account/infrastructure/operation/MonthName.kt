/*
 * Holds one entry per month, each pairing two Int string resource ids taken from MonthResources: a
 * short label and a full name. Entries are declared from JANUARY to DECEMBER, so the ordinal runs
 * from 0 for January to 11 for December.
 */
package fr.lorveto.budget.android.common.account.infrastructure.operation

import fr.lorveto.budget.MonthResources

/**
 * A class to manage the month names
 */
enum class MonthName(val label: Int, val fullName: Int) {
    /**
     * The constructor order is label first, then fullName. Swapping the arguments would make the
     * two MonthFormatter methods return each other's text.
     */
    JANUARY(MonthResources.januaryLabel, MonthResources.januaryFullName),
    FEBRUARY(MonthResources.februaryLabel, MonthResources.februaryFullName),
    MARCH(MonthResources.marchLabel, MonthResources.marchFullName),
    APRIL(MonthResources.aprilLabel, MonthResources.aprilFullName),
    MAY(MonthResources.mayLabel, MonthResources.mayFullName),
    JUNE(MonthResources.juneLabel, MonthResources.juneFullName),
    JULY(MonthResources.julyLabel, MonthResources.julyFullName),
    AUGUST(MonthResources.augustLabel, MonthResources.augustFullName),
    SEPTEMBER(MonthResources.septemberLabel, MonthResources.septemberFullName),
    OCTOBER(MonthResources.octoberLabel, MonthResources.octoberFullName),
    NOVEMBER(MonthResources.novemberLabel, MonthResources.novemberFullName),
    DECEMBER(MonthResources.decemberLabel, MonthResources.decemberFullName);

    /**
     * allMonths builds a new array on every call, holding the same twelve entries in declaration
     * order. A caller may modify its copy without affecting other callers.
     */
    companion object {
        /**
         * @return All the months in order
         */
        fun allMonths() = arrayOf(
                JANUARY,
                FEBRUARY,
                MARCH,
                APRIL,
                MAY,
                JUNE,
                JULY,
                AUGUST,
                SEPTEMBER,
                OCTOBER,
                NOVEMBER,
                DECEMBER
        )
    }
}
