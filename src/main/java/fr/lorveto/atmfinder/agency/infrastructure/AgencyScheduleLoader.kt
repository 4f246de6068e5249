/*
 * Loads one agency's schedule by identifier; results are not returned to the caller.
 */
package fr.lorveto.atmfinder.agency.infrastructure

interface AgencyScheduleLoader {
    fun loadAgencySchedule(agencyId: String)
}
