/*
 * Turns a resolved FeatureState into exactly one EntryPointView call, building an error display
 * model for the disabled case.
 */
package fr.lorveto.paypal.mobile_payment.entrypoint.infrastructure

import fr.lorveto.shared.error.ErrorPresenter
import fr.lorveto.shared.featureflipper.FeatureDisabledException
import fr.lorveto.shared.featureflipper.FeatureState

class FeatureStatePresenter(
    private val view: EntryPointView,
    private val errorPresenter: ErrorPresenter
) {
    fun present(featureState: FeatureState) {
        when (featureState) {
            FeatureState.ENABLED -> view.show()
            // Nothing is thrown here; a new FeatureDisabledException is only handed to
            // ErrorPresenter so it can build the model for the inactive entry.
            FeatureState.DISABLED -> view.displayInactivePaypalEntry(
                errorPresenter.toDisplayModel(
                    FeatureDisabledException()
                )
            )

            FeatureState.HIDDEN -> view.hide()
        }
    }
}
