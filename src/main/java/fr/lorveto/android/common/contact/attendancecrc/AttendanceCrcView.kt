/*
 * Receives the rotated week labels, one day's bars, the empty state or a request to hide the
 * section.
 */
package fr.lorveto.android.common.contact.attendancecrc

interface AttendanceCrcView {

    fun hideAttendance()
    fun showWeek(days: List<AttendanceCrcDayLabelViewModel>, selectedPosition: Int)
    fun showNoData()
    fun showDay(day: AttendanceCrcDayViewModel)

}
