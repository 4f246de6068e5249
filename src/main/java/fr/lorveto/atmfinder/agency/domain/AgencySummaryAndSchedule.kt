/*
 * Bundles a bank point summary with its week schedule, phone numbers, services, open flag and a
 * nullable current weekday.
 */
package fr.lorveto.atmfinder.agency.domain

import fr.lorveto.atmfinder.agency.domain.services.AgencyAndAtmServices

data class AgencySummaryAndSchedule(
    val bankPointSummary: BankPointSummary,
    val agencySchedule: AgencyWeekSchedule,
    val todaysDayOfWeek: Weekday?,
    val phoneNumbers: AgencyPhoneNumbers,
    val isOpen: Boolean,
    val agencyAndAtmServices: AgencyAndAtmServices
)
