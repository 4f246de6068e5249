/*
 * Turns a domain week schedule into text rows for the agency view. For each weekday from Monday to
 * Saturday it builds one row pairing the opening-hours text with the appointment-hours text. It
 * then passes the list to the view, together with whether the week has any appointment hours. Each
 * day is looked up in the schedule's map, and a missing entry is shown the same way as a closed
 * day.
 */
package fr.lorveto.atmfinder.agency.infrastructure

import android.content.res.Resources

import fr.lorveto.atmfinder.AtmFinderStrings
import fr.lorveto.atmfinder.agency.displaymodel.AgencyScheduleDisplayModel
import fr.lorveto.atmfinder.agency.displaymodel.ScheduleToDisplay
import fr.lorveto.atmfinder.agency.domain.AgencyWeekSchedule
import fr.lorveto.atmfinder.agency.domain.DaySchedule.ClosedDaySchedule
import fr.lorveto.atmfinder.agency.domain.DaySchedule.Open as OpenDaySchedule
import fr.lorveto.atmfinder.agency.domain.Weekday
import fr.lorveto.atmfinder.agency.domain.Weekday.FRIDAY
import fr.lorveto.atmfinder.agency.domain.Weekday.MONDAY
import fr.lorveto.atmfinder.agency.domain.Weekday.SATURDAY
import fr.lorveto.atmfinder.agency.domain.Weekday.THURSDAY
import fr.lorveto.atmfinder.agency.domain.Weekday.TUESDAY
import fr.lorveto.atmfinder.agency.domain.Weekday.WEDNESDAY
import fr.lorveto.atmfinder.agency.interactor.WeekSchedulePresenter
import fr.lorveto.atmfinder.agency.view.AgencyView

import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.LocalTime

class WeekSchedulePresenterImpl(private val agencyView: AgencyView, private val resources: Resources) : WeekSchedulePresenter {
    /**
     * DateTimeFormatter is immutable, so this one 24-hour instance is reused for every time in the
     * week.
     */
    private val timeFormatter = DateTimeFormatter.ofPattern("HH:mm")

    override fun showWeekSchedule(weekSchedule: AgencyWeekSchedule) {
        agencyView.showServices(buildWeekDisplay(weekSchedule))
    }

    /**
     * A null time renders as an empty string, so a start of 09:00 with a null end gives "09:00-"
     * rather than failing.
     */
    private fun formatTime(time: LocalTime?) = time?.format(timeFormatter) ?: ""

    private fun formatDaySchedule(weekSchedule: AgencyWeekSchedule, day: Weekday): String {
        // The map lookup can return null, and null shares the branch with ClosedDaySchedule, so an
        // absent day shows the localized closed text. When there is a break, the day is split into
        // two ranges around it: opening 09:00–18:00 with a break of 12:30–14:00 gives "09:00-12:30
        // | 14:00-18:00".
        return when (val schedule = weekSchedule.daySchedules[day]) {
            is OpenDaySchedule -> {
                val breakHours = schedule.breakHours
                val formattedStartTime = formatTime(schedule.openingHours.startTime)
                val formattedEndTime = formatTime(schedule.openingHours.endTime)
                if (breakHours != null) {
                    "$formattedStartTime-${formatTime(breakHours.startTime)} | ${formatTime(breakHours.endTime)}-$formattedEndTime"
                } else {
                    "$formattedStartTime-$formattedEndTime"
                }
            }
            is ClosedDaySchedule, null -> resources.getString(AtmFinderStrings.text_closed)
        }
    }

    /**
     * Appointment text appears only for open days that define appointment hours. For example,
     * appointment hours of 14:00–18:00 give "14:00-18:00". Closed days, absent days and open days
     * without appointment hours all give an empty string.
     */
    private fun formatOpeningHours(weekSchedule: AgencyWeekSchedule, day: Weekday): String {
        return when (val daySchedule = weekSchedule.daySchedules[day]) {
            is OpenDaySchedule -> daySchedule.appointmentHours?.let { hours ->
                "${formatTime(hours.startTime)}-${formatTime(hours.endTime)}"
            } ?: ""
            null, is ClosedDaySchedule -> ""
        }
    }

    /**
     * Rows always come in fixed Monday-to-Saturday order. The second argument is computed from the
     * domain schedule itself, not from the formatted strings.
     */
    private fun buildWeekDisplay(it: AgencyWeekSchedule) = AgencyScheduleDisplayModel(
        listOf(
            ScheduleToDisplay(formatDaySchedule(it, MONDAY), formatOpeningHours(it, MONDAY)),
            ScheduleToDisplay(formatDaySchedule(it, TUESDAY), formatOpeningHours(it, TUESDAY)),
            ScheduleToDisplay(formatDaySchedule(it, WEDNESDAY), formatOpeningHours(it, WEDNESDAY)),
            ScheduleToDisplay(formatDaySchedule(it, THURSDAY), formatOpeningHours(it, THURSDAY)),
            ScheduleToDisplay(formatDaySchedule(it, FRIDAY), formatOpeningHours(it, FRIDAY)),
            ScheduleToDisplay(formatDaySchedule(it, SATURDAY), formatOpeningHours(it, SATURDAY))
        ), it.hasAnyAppointmentHours()
    )
}
