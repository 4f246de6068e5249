/*
 * Identifies one slot by timeslotUuid, with its begin and end bounds held as Long values.
 */
package fr.lorveto.hubproduct.callback.domain

data class Timeslots(val timeslotUuid: String, val beginDate: Long, val endDate: Long )
