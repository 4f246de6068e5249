/*
 * Fetches an agency's services, may start an ATM status lookup, then passes the services result to
 * the callback on every path. The status lookup runs only when the ATM_STATUS flag is on, the
 * fetch succeeded and the agency offers cash deposit or cash dispensing. The lookup is started
 * before the callback receives the result.
 */
package fr.lorveto.atmfinder.agency.infrastructure

import fr.lorveto.atmfinder.agency.interactor.services.AgencyServicesCallback
import fr.lorveto.atmfinder.agency.interactor.services.AgencyServicesInteractor
import fr.lorveto.atmfinder.agency.interactor.services.AgencyServicesInteractor.AgencyServicesResult
import fr.lorveto.atmfinder.status.interactor.AtmStatusInteractor
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper

class AgencyRequestHandler(val atmStatusInteractor: AtmStatusInteractor,
                           val agencyServicesInteractor: AgencyServicesInteractor,
                           val agencyServicesPresenter: AgencyServicesCallback,
                           val featureFlipper: FeatureFlipper) : AgencyRequester {

    override fun requestAgency(agencyId: String) {

        // The result is either Success or Failure; both cases are handled below, and Failure only
        // reaches the callback.
        val result = agencyServicesInteractor.fetchAgencyServices(agencyId)

        if (featureFlipper.isEnabled(FeatureFlag.ATM_STATUS)) {
            when (result) {
                is AgencyServicesResult.Success -> {
                    // For example, deposit false and dispenser true still triggers the lookup, and
                    // both flags are passed through unchanged.
                    if (result.agencyAndAtmServices.hasCashDeposit || result.agencyAndAtmServices.hasCashDispenser) {
                        atmStatusInteractor.fetchAndPresent(agencyId, result.agencyAndAtmServices.hasCashDeposit,
                                result.agencyAndAtmServices.hasCashDispenser)
                    }
                }
                is AgencyServicesResult.Failure -> {
                }
            }
        }

        // Reached whether the flag is off, the fetch failed or a lookup was started.
        agencyServicesPresenter.onResult(result)
    }
}
