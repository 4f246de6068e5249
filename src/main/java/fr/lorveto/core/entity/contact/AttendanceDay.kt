/*
 * Groups one day's hour slots and tells whether any of them is usable.
 */
package fr.lorveto.core.entity.contact

data class AttendanceDay(
    val day: String,
    val hours: List<AttendanceHour>
) {
    /**
     * A slot counts only with a non-null hour and a height above zero; an empty list gives false.
     */
    fun hasAvailableHours(): Boolean {
        return hours.any { it.hour != null && it.height != null && it.height > 0 }
    }
}
