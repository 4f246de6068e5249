/*
 * Receives the current day's schedule after a successful schedule load.
 */
package fr.lorveto.atmfinder.agency.interactor

import fr.lorveto.atmfinder.agency.domain.DaySchedule

interface AgencyTodaySchedulePresenter {
    fun showTodaySchedule(todaySchedule: DaySchedule)
}
