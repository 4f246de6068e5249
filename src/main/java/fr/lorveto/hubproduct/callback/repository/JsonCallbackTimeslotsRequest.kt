/*
 * Campaign id and begin and end date strings for a timeslots query.
 */
package fr.lorveto.hubproduct.callback.repository

data class JsonCallbackTimeslotsRequest(val compaignId: String, val beginDate: String, val endDate: String)
