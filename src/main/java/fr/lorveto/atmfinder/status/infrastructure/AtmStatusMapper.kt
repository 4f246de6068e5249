/*
 * Turns an ATM status result into display models and pushes them to the view. On Success, each
 * present function gets text and a picto derived from its own state. On Failure, both functions
 * get the same error model. Any other result sends nothing to the view.
 */
package fr.lorveto.atmfinder.status.infrastructure

import fr.lorveto.atmfinder.AgencyTypes
import fr.lorveto.atmfinder.AtmFinderStrings
import fr.lorveto.atmfinder.status.domain.AtmStatus
import fr.lorveto.atmfinder.status.interactor.AtmStatusResult

class AtmStatusMapper(private val view: AtmStatusView) {

    fun render(atmStatusResponse: AtmStatusResult) {
        if (atmStatusResponse is AtmStatusResult.Success) {
            val depositAtmStatus = atmStatusResponse.atmFunctions.depositAtmStatus
            // A null status sends nothing to the view for that function.
            if (depositAtmStatus != null) {
                view.showDepositStatus(AtmStatusDisplayModel(toStatusIcon(depositAtmStatus.atmStatus), toPictoResource(depositAtmStatus.atmStatus)))
            }
            val withdrawlAtmStatus = atmStatusResponse.atmFunctions.withdrawlAtmStatus
            if (withdrawlAtmStatus != null) {
                view.showWithdrawalStatus(AtmStatusDisplayModel(toStatusIcon(withdrawlAtmStatus.atmStatus), toPictoResource(withdrawlAtmStatus.atmStatus)))
            }
        } else if (atmStatusResponse == AtmStatusResult.Failure) {
            // Failure uses the out-of-order picto, whereas an IN_ERROR state inside a Success
            // result maps to the unavailable picto.
            val displayModel = AtmStatusDisplayModel(AtmFinderStrings.statusInError, AgencyTypes.pictoOutOfOrder)
            view.showDepositStatus(displayModel)
            view.showWithdrawalStatus(displayModel)
        }
    }

    /**
     * Returns a string resource from AtmFinderStrings, or null for AVAILABLE, which leaves the
     * display model's status empty.
     */
    fun toStatusIcon(atmStatus: AtmStatus): Int? {
        return when (atmStatus) {
            AtmStatus.AVAILABLE -> null
            AtmStatus.NOT_AVAILABLE -> AtmFinderStrings.statusNotAvailable
            AtmStatus.OUT_OF_ORDER -> AtmFinderStrings.statusOutOfOrder
            AtmStatus.IN_ERROR -> AtmFinderStrings.statusInError
        }
    }

    /**
     * NOT_AVAILABLE and IN_ERROR share one picto; for example, OUT_OF_ORDER gives statusOutOfOrder
     * text with pictoOutOfOrder.
     */
    fun toPictoResource(atmStatus: AtmStatus): Int {
        return when (atmStatus) {
            AtmStatus.OUT_OF_ORDER -> AgencyTypes.pictoOutOfOrder
            AtmStatus.NOT_AVAILABLE, AtmStatus.IN_ERROR -> AgencyTypes.pictoUnavailable
            AtmStatus.AVAILABLE -> AgencyTypes.pictoAvailable
        }
    }
}
