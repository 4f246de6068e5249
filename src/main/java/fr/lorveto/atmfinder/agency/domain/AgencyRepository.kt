/*
 * Looks up an agency's day schedule, week schedule and phone numbers by identifier, each declared
 * to throw a network exception on failure.
 */
package fr.lorveto.atmfinder.agency.domain

import fr.lorveto.shared.network.exception.BnpNetworkException

interface AgencyRepository {
    @Throws(BnpNetworkException::class)
    fun getDaySchedule(id: String): DaySchedule

    @Throws(BnpNetworkException::class)
    fun getWeekSchedule(id: String): AgencyWeekSchedule

    @Throws(BnpNetworkException::class)
    fun getAgencyPhoneNumbers(id: String): AgencyPhoneNumbers

    class AgencyNetworkException : BnpNetworkException()
}
