/*
 * Turns an agency services result into three view sections (everyday, occasional and professional)
 * or into an error display on failure. Each section maps the domain services into its own display
 * model and checks whether any of its flags is set. It calls one view method when a flag is set
 * and another when none is. The three sections are shown in a fixed order and do not depend on
 * each other.
 */
package fr.lorveto.atmfinder.agency.infrastructure

import fr.lorveto.atmfinder.agency.displaymodel.EveryDayOperationsDisplayModel
import fr.lorveto.atmfinder.agency.displaymodel.OccasionalOperationsDisplayModel
import fr.lorveto.atmfinder.agency.displaymodel.ProfessionalServicesDisplayModel
import fr.lorveto.atmfinder.agency.domain.services.AgencyAndAtmServices
import fr.lorveto.atmfinder.agency.interactor.services.AgencyServicesCallback
import fr.lorveto.atmfinder.agency.interactor.services.AgencyServicesInteractor.AgencyServicesResult
import fr.lorveto.atmfinder.agency.view.AgencyDetailsView
import fr.lorveto.shared.error.ErrorPresenter

class AgencyServicesViewPresenter(val view: AgencyDetailsView, val errorPresenter: ErrorPresenter)
    : AgencyServicesCallback {

    /**
     * A Failure skips all three sections and only shows the error converted by the shared error
     * presenter.
     */
    override fun onResult(response: AgencyServicesResult) {
        when (response) {
            is AgencyServicesResult.Success -> {
                showEveryDayOperations(response)
                showOccasionalOperations(response)
                showProfessionalServices(response)
            }
            is AgencyServicesResult.Failure -> {
                view.showError(errorPresenter.toDisplayModel(response.exception))
            }
        }
    }

    /**
     * Calls showAgencyItems when at least one everyday flag is true, otherwise showEmpty; with all
     * four flags false the view gets showEmpty.
     */
    fun showEveryDayOperations(success: AgencyServicesResult.Success) {
        val everyDayOperationsDisplayModel = toEveryDayDisplayModel(success.agencyAndAtmServices)
        if (hasEveryDayOperations(everyDayOperationsDisplayModel)) {
            view.showAgencyItems(everyDayOperationsDisplayModel)
        } else {
            view.showEmpty()
        }
    }

    /**
     * Calls showAtm when any checked occasional flag is true, otherwise showNoResult.
     */
    fun showOccasionalOperations(success: AgencyServicesResult.Success) {
        val occasionalOperationsDisplayModel = toOccasionalDisplayModel(success.agencyAndAtmServices)
        if (hasOccasionalOperations(occasionalOperationsDisplayModel)) {
            view.showAtm(occasionalOperationsDisplayModel)
        } else {
            view.showNoResult()
        }
    }

    /**
     * Calls showAgencyDetail when either professional flag is true, otherwise hideLoading.
     */
    fun showProfessionalServices(success: AgencyServicesResult.Success) {
        val professionalServicesDisplayModel = toProfessionalDisplayModel(success.agencyAndAtmServices)
        if (hasProfessionalServices(professionalServicesDisplayModel)) {
            view.showAgencyDetail(professionalServicesDisplayModel)
        } else {
            view.hideLoading()
        }
    }

    fun hasEveryDayOperations(everyDayOperationsDisplayModel: EveryDayOperationsDisplayModel) =
            everyDayOperationsDisplayModel.hasCashDispenser
                    || everyDayOperationsDisplayModel.hasCashDeposit
                    || everyDayOperationsDisplayModel.hasCheckDeposit
                    || everyDayOperationsDisplayModel.hasSelfServiceSpace

    /**
     * isHandicapCompliant is copied into the model but is not among the checked flags. An agency
     * whose only occasional service is that one therefore counts as having none.
     */
    fun hasOccasionalOperations(occasionalOperationsDisplayModel: OccasionalOperationsDisplayModel) =
            occasionalOperationsDisplayModel.isOpenSaturday
                    || occasionalOperationsDisplayModel.hasGabVocal
                    || occasionalOperationsDisplayModel.hasSelfServicePrinter
                    || occasionalOperationsDisplayModel.hasChange
                    || occasionalOperationsDisplayModel.hasChangeOnDemand
                    || occasionalOperationsDisplayModel.isSafePresent
                    || occasionalOperationsDisplayModel.hasExpressZone
                    || occasionalOperationsDisplayModel.hasPermanentDepot

    fun hasProfessionalServices(professionalServicesDisplayModel: ProfessionalServicesDisplayModel) =
            professionalServicesDisplayModel.hasAccessToExpertise
                    || professionalServicesDisplayModel.hasProfessionalAdvice

    /**
     * Arguments are positional: dispenser, check deposit, cash deposit, self-service space; since
     * all are booleans, a mismatch with the constructor's parameter order would still compile and
     * silently swap values.
     */
    fun toEveryDayDisplayModel(agencyAtmServices: AgencyAndAtmServices)
            = EveryDayOperationsDisplayModel(agencyAtmServices.hasCashDispenser,
            agencyAtmServices.hasCheckDeposit,
            agencyAtmServices.hasCashDeposit,
            agencyAtmServices.hasSelfServiceSpace)

    /**
     * Nine booleans are passed positionally and must follow the display model constructor's
     * parameter order, as a swap would still compile.
     */
    fun toOccasionalDisplayModel(agencyAtmServices: AgencyAndAtmServices)
            = OccasionalOperationsDisplayModel(agencyAtmServices.isOpenSaturday,
            agencyAtmServices.hasGabVocal,
            agencyAtmServices.hasSelfServicePrinter,
            agencyAtmServices.isHandicapCompliant,
            agencyAtmServices.hasChange,
            agencyAtmServices.hasChangeOnDemand,
            agencyAtmServices.isSafePresent,
            agencyAtmServices.hasExpressZone,
            agencyAtmServices.hasPermanentDepot)

    fun toProfessionalDisplayModel(agencyAtmServices: AgencyAndAtmServices)
            = ProfessionalServicesDisplayModel(agencyAtmServices.hasAccessToExpertise,
            agencyAtmServices.hasProfessionalAdvice)
}
