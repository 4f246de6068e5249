/*
 * Turns a CjMecontentAvailability and the user's ProfileType into exactly one
 * GeographicalPilotView call. Available content goes to the Bpf display or to the customer-type
 * selection. FeatureDisabled becomes an error model from the shared ErrorPresenter, and
 * Unavailable hides the content.
 */
package fr.lorveto.costumerjourneymecontent.geographicalpilot

import fr.lorveto.costumerjourneymecontent.geographicalpilot.interactor.CjMecontentAvailability
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.error.ErrorPresenter
import fr.lorveto.shared.exhaustive
import fr.lorveto.shared.featureflipper.FeatureDisabledException

class PilotAvailabilityPresenter(
    private val view: GeographicalPilotView,
    private val baseErrorPresenter: ErrorPresenter,
) {
    fun present(cjMecontentAvailability: CjMecontentAvailability, segmentType: ProfileType) {
        when (cjMecontentAvailability) {
            is CjMecontentAvailability.Available ->
                if (segmentType.isBpf()) {
                    view.displayCjMecontentForBpf()
                } else {
                    view.showCustomerTypeSelection(segmentType.isPart())
                }

            CjMecontentAvailability.FeatureDisabled -> view.displayCjMecontentDisabled(baseErrorPresenter.toDisplayModel(FeatureDisabledException()))
            CjMecontentAvailability.Unavailable -> view.hideCjMecontent()
        }.exhaustive
    }
}
