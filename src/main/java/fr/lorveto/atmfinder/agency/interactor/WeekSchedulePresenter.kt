/*
 * Receives the full week schedule for display after a successful load.
 */
package fr.lorveto.atmfinder.agency.interactor

import fr.lorveto.atmfinder.agency.domain.AgencyWeekSchedule

interface WeekSchedulePresenter {
    fun showWeekSchedule(weekSchedule: AgencyWeekSchedule)
}
