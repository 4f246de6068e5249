package fr.lorveto.android.common.contact.attendancecrc

interface AttendanceCrcView {

    fun showError()
    /**
     * selectedPosition indexes into days after rotation.
     */
    fun showWeek(days: List<AttendanceCrcDayLabelViewModel>, selectedPosition: Int)
    fun showNoData()
    fun showDay(day: AttendanceCrcDayViewModel)

}
