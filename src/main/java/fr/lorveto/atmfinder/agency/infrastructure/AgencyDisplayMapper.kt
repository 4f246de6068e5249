/*
 * Turns a domain DaySchedule into one of three AgencyTodaySchedule display models and hands it to
 * the AgencyView. showTodaySchedule is the entry point, and toDisplayModel picks the case.
 * appointmentItem and lunchBreakItem build a bar through createBar, while unavailableItem builds a
 * plain time range. formatTime renders every time shown, and resources supplies the localized
 * descriptions.
 */
package fr.lorveto.atmfinder.agency.infrastructure

import android.content.res.Resources
import fr.lorveto.atmfinder.AgencyTypes
import fr.lorveto.atmfinder.AtmFinderColors
import fr.lorveto.atmfinder.AtmFinderStrings
import fr.lorveto.atmfinder.agency.displaymodel.AgencyTodaySchedule
import fr.lorveto.atmfinder.agency.displaymodel.MiddleSectionDisplayModel
import fr.lorveto.atmfinder.agency.displaymodel.SectionDisplayModel
import fr.lorveto.atmfinder.agency.displaymodel.TimeRangeDisplayModel
import fr.lorveto.atmfinder.agency.domain.DaySchedule
import fr.lorveto.atmfinder.agency.domain.DaySchedule.ClosedDaySchedule
import fr.lorveto.atmfinder.agency.domain.DaySchedule.Open as OpenDaySchedule
import fr.lorveto.atmfinder.agency.domain.TimeRange
import fr.lorveto.atmfinder.agency.interactor.AgencyTodaySchedulePresenter
import fr.lorveto.atmfinder.agency.view.AgencyView
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit.MINUTES

class AgencyDisplayMapper(val view: AgencyView,
                          val resources : Resources) : AgencyTodaySchedulePresenter {

    /**
     * The quoted h is a literal letter; formatTime uses this pattern for whole hours and
     * hourMinuteFormatter otherwise.
     */
    val hourOnlyFormatter = DateTimeFormatter.ofPattern("HH'h'")
    val hourMinuteFormatter = DateTimeFormatter.ofPattern("HH'h'mm")

    override fun showTodaySchedule(todaySchedule: DaySchedule) {
        val displayModel = toDisplayModel(todaySchedule)
        // Each model type goes to a different view method; an empty schedule (closed day) shows
        // nothing and only hides the progress indicator.
        when (displayModel) {
            is AgencyTodaySchedule.AgencyTodayScheduleWithBarModel -> {
                view.showOpeningHours(displayModel)
            }
            is AgencyTodaySchedule.AgencyTodayScheduleWithoutBarDisplayModel -> {
                view.showAtmSummary(displayModel)
            }
            is AgencyTodaySchedule.AgencyTodayScheduleEmpty -> {
                view.hideProgress()
            }
        }
    }

    /**
     * Expresses the middle section as fractions of the opening duration. Example: opening
     * 09:00–18:00 is 540 minutes and a 12:00–14:00 section is 120 minutes, so the width ratio is
     * 120/540 ≈ 0.22 and the left offset is 180/540 ≈ 0.33.
     */
    fun createBar(start: LocalTime, end: LocalTime, startMiddleBar: LocalTime,
                  endMiddleBar: LocalTime, barColor: Int, textColor: Int,
                  barDrawable: Int) : SectionDisplayModel.WithSection {
        // If start equals end the divisor is zero, and Double division then yields NaN or Infinity
        // instead of throwing.
        val minutes: Double = MINUTES.between(start, end).toDouble()
        val breakTimeMinutes: Double = MINUTES.between(startMiddleBar, endMiddleBar).toDouble()
        val leftMargin = MINUTES.between(start, startMiddleBar).toDouble()

        // The two trailing flags tell whether the middle section begins exactly at opening time or
        // ends exactly at closing time.
        return SectionDisplayModel.WithSection(
                start = formatTime(start),
                end = formatTime(end),
                middleSection = MiddleSectionDisplayModel(
                        formatTime(startMiddleBar),
                        formatTime(endMiddleBar),
                        barDrawable,
                        barColor,
                        textColor,
                        breakTimeMinutes / minutes,
                        leftMargin / minutes,
                        start == startMiddleBar,
                        end == endMiddleBar)
        )
    }

    /**
     * Whole hours drop the minutes (09:00 gives "09h", 14:30 gives "14h30"); a null time yields an
     * empty string, so callers can pass optional break times.
     */
    fun formatTime(time: LocalTime?): String {
        return time?.let { if (it.minute == 0) it.format(hourOnlyFormatter) else it.format(hourMinuteFormatter) } ?: ""
    }

    fun toDisplayModel(daySchedule: DaySchedule) : AgencyTodaySchedule {

        return when (daySchedule) {
            is OpenDaySchedule -> {
                val appointmentHours = daySchedule.appointmentHours
                val breakHours = daySchedule.breakHours

                // Appointment hours take priority: when both exist, only the appointment bar is
                // built and the break is not shown. With neither, the day is a plain opening range
                // without a bar.
                when {
                    appointmentHours != null -> appointmentItem(daySchedule, appointmentHours)
                    breakHours != null -> lunchBreakItem(daySchedule, breakHours)
                    else -> unavailableItem(daySchedule)
                }
            }
            // ClosedDaySchedule is matched by identity rather than with is, and maps to the shared
            // EMPTY model.
            ClosedDaySchedule -> AgencyTodaySchedule.AgencyTodayScheduleEmpty.EMPTY
        }

    }

    fun appointmentItem(daySchedule: OpenDaySchedule, appointmentSlot: TimeRange) : AgencyTodaySchedule.AgencyTodayScheduleWithBarModel {
        val description = resources.getString(AtmFinderStrings.descriptionAppointment)

        return AgencyTodaySchedule.AgencyTodayScheduleWithBarModel(
                textDescription = description,
                attributes = createBar(daySchedule.openingHours.startTime, daySchedule.openingHours.endTime,
                        appointmentSlot.startTime, appointmentSlot.endTime, AtmFinderColors.appointmentBarColor,
                        AtmFinderColors.appointmentTextColor, AgencyTypes.appointmentDrawable)
        )
    }

    fun lunchBreakItem(daySchedule: OpenDaySchedule, lunchBreak: TimeRange) : AgencyTodaySchedule.AgencyTodayScheduleWithBarModel {
        // The break times are read again from daySchedule.breakHours, which toDisplayModel also
        // passes as lunchBreak, so the text and the bar show the same range.
        val description = String.format(
                resources.getString(AtmFinderStrings.textDescriptionBreak),
                formatTime(daySchedule.breakHours?.startTime),
                formatTime(daySchedule.breakHours?.endTime))

        return AgencyTodaySchedule.AgencyTodayScheduleWithBarModel(
                textDescription = description,
                attributes = createBar(daySchedule.openingHours.startTime, daySchedule.openingHours.endTime,
                        lunchBreak.startTime, lunchBreak.endTime, AtmFinderColors.lunchBreakBarColor,
                        AtmFinderColors.lunchBreakTextColor, AgencyTypes.lunchBreakDrawable)
        )
    }

    fun unavailableItem(daySchedule: OpenDaySchedule) : AgencyTodaySchedule.AgencyTodayScheduleWithoutBarDisplayModel {

        return AgencyTodaySchedule.AgencyTodayScheduleWithoutBarDisplayModel(
                openingHoursDisplayModel =  TimeRangeDisplayModel(
                        startTime = formatTime(daySchedule.openingHours.startTime),
                        endTime = formatTime(daySchedule.openingHours.endTime)
                )
        )
    }
}
