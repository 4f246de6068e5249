/*
 * Lists what an agency details screen must support. It shows everyday operations for an agency,
 * occasional operations for an ATM and professional services, plus empty, no-result and error
 * states, and it hides the loading indicator. Implementers receive display models that are already
 * built.
 */
package fr.lorveto.atmfinder.agency.view

import fr.lorveto.atmfinder.agency.displaymodel.EveryDayOperationsDisplayModel
import fr.lorveto.atmfinder.agency.displaymodel.OccasionalOperationsDisplayModel
import fr.lorveto.atmfinder.agency.displaymodel.ProfessionalServicesDisplayModel
import fr.lorveto.shared.error.ErrorDisplayModel

interface AgencyDetailsView {

    fun showAgencyItems(everyDayOperationsDisplayModelForAgency: EveryDayOperationsDisplayModel)

    fun hideLoading()

    fun showEmpty()

    fun showNoResult()

    fun showAtm(occasionalOperationsForAtmDisplayModel: OccasionalOperationsDisplayModel)

    fun showError(mapToErrorDisplayModel: ErrorDisplayModel)

    fun showAgencyDetail(agencyDetail: ProfessionalServicesDisplayModel)
}
