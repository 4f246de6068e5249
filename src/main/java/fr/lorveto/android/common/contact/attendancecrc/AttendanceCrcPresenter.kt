/*
 * Converts attendance days into view models for the week selector and the hourly bar chart. For
 * the week, it formats the clock's date as a weekday and finds the matching day
 * case-insensitively. That day is relabelled with the localised today string and rotated to the
 * front of the list. For a single day, it either shows the no-data state or maps up to 14 hours
 * into labelled, sized and coloured bars. Errors hide the attendance section.
 */
package fr.lorveto.android.common.contact.attendancecrc

import android.content.res.Resources
import fr.lorveto.android.common.ColorRes
import fr.lorveto.android.common.DimenRes
import fr.lorveto.android.common.StringResources
import fr.lorveto.core.entity.contact.AttendanceDay
import fr.lorveto.core.entity.contact.AttendanceHour
import fr.lorveto.shared.android.formatter.DateFormatter
import org.threeten.bp.Clock

class AttendanceCrcPresenter(private val clock: Clock,
                                      private val view: AttendanceCrcView,
                                      private val resources: Resources,
                                      private val dateFormatter: DateFormatter) : fr.lorveto.core.interactors.contact.attendancecrc.AttendanceCrcPresenter {


    override fun showAttendances(attendanceCrcData: List<AttendanceDay>) {
        val today = dateFormatter.formatWeekday(org.threeten.bp.LocalDate.now(clock))
        val todayIndex = findTodayIndex(attendanceCrcData, today)
        // The selected position is always 0, which is today whenever a match was found. Example:
        // Mon to Fri with today at index 2 gives today's label, then Thu, Fri, Mon, Tue.
        view.showWeek(rotateDays(attendanceCrcData, todayIndex), 0)
    }

    override fun onError() {
        view.hideAttendance()
    }

    override fun showAttendance(attendanceDay: AttendanceDay) {
        if (!attendanceDay.hasAvailableHours()) {
            view.showNoData()
        } else {
            val viewModel = mapDayToViewModel(attendanceDay)
            view.showDay(viewModel)
        }
    }

    // Puts the current day first, followed by the remaining days in order
    private fun rotateDays(attendanceCrcData: List<AttendanceDay>, currentDayIndex: Int): List<AttendanceCrcDayLabelViewModel> {
        val dayLabels = mapDayLabels(attendanceCrcData, currentDayIndex)
        // An index of -1 (no weekday matched, or an empty list) is clamped to 0, so the list comes
        // back unrotated and no label is replaced by the today string.
        val subList = dayLabels.subList(currentDayIndex.coerceAtLeast(0), dayLabels.size)
        val daysToAppend = dayLabels.subList(0, currentDayIndex.coerceAtLeast(0))
        return subList + daysToAppend
    }

    private fun mapDayLabels(attendanceCrcData: List<AttendanceDay>, currentDayIndex: Int) = attendanceCrcData.mapIndexed { index, attendanceDay ->
        val label = if (index == currentDayIndex) {
            resources.getString(StringResources.contactToday)
        } else {
            attendanceDay.day
        }
        AttendanceCrcDayLabelViewModel(label, attendanceDay.day)
    }

    private fun findTodayIndex(attendanceCrcData: List<AttendanceDay>, today: String): Int =
            attendanceCrcData.indexOfFirst { it.day.equals(today, true) }

    private fun mapDayToViewModel(attendanceDay: AttendanceDay): AttendanceCrcDayViewModel =
            AttendanceCrcDayViewModel(
                    mapHours(attendanceDay).take(14)
            )

    private fun mapHours(attendanceDay: AttendanceDay) =
            attendanceDay.hours.mapIndexed(::mapHour)

    // Only every other hour gets a label
    private fun mapHour(index: Int, hour: AttendanceHour): AttendanceCrcHourViewModel =
            AttendanceCrcHourViewModel(
                    if (index % 2 == 0) {
                        hour.hour
                    } else {
                        null
                    },
                    toPixelHeight(hour.height),
                    getColorForHeight(hour.height)
            )

    private fun getColorForHeight(height: Int?): Int =
            when {
                // A null height, or one below 0 or above 100, falls through to transparent. At the
                // boundaries, 20 is low, 21 and 39 are medium, and 40 is high.
                LOW_RANGE.contains(height) -> ColorRes.attendanceLow
                MEDIUM_RANGE.contains(height) -> ColorRes.attendanceMedium
                HIGH_RANGE.contains(height) -> ColorRes.attendanceHigh
                else -> android.R.color.transparent
            }

    private fun toPixelHeight(height: Int?): Int {
        val barWidth = resources.getDimensionPixelSize(DimenRes.resourceId)
        // The height multiplies the dimension's pixel size, which is looked up again for each bar.
        // For example, height 30 with a 4 px dimension gives 120 px, and a null height gives 0.
        return (height ?: 0) * barWidth
    }

    companion object {
        const val BAR_SPACING = 8
        val LOW_RANGE = 0..20
        val MEDIUM_RANGE = 21..39
        val HIGH_RANGE = 40..100
    }
}
