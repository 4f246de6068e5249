/*
 * Defines what an agency screen must render: service schedules, today's opening hours with a bar
 * model, an ATM summary without one, agency numbers and errors, plus ending the progress
 * indicator. Each call takes a display model that is already mapped.
 */
package fr.lorveto.atmfinder.agency.view

import fr.lorveto.atmfinder.agency.displaymodel.AgencyNumbersDisplayModel
import fr.lorveto.atmfinder.agency.displaymodel.AgencyScheduleDisplayModel
import fr.lorveto.atmfinder.agency.displaymodel.AgencyTodaySchedule
import fr.lorveto.shared.error.ErrorDisplayModel

interface AgencyView {

    fun showServices(servicesDisplayModelForAgency: AgencyScheduleDisplayModel)

    fun showOpeningHours(scheduleWithBar: AgencyTodaySchedule.AgencyTodayScheduleWithBarModel)

    fun showAtmSummary(scheduleWithoutBar: AgencyTodaySchedule.AgencyTodayScheduleWithoutBarDisplayModel)

    fun showError(mapToErrorDisplayModel: ErrorDisplayModel)

    fun hideProgress()

    fun showAgency(agencyDisplayModel: AgencyNumbersDisplayModel)
}
