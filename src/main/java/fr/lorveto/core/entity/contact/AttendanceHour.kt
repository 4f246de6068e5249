/*
 * One hour slot; AttendanceDay skips it if either field is null or the height is not positive.
 */
package fr.lorveto.core.entity.contact

data class AttendanceHour(
    val hour: String?,
    val height: Int?
)
