package fr.lorveto.agpaylib.generalconditions.infrastructure

import fr.lorveto.agpaylib.generalconditions.interactor.GeneralConditionsInteractor

/**
 * General conditions control trigger.
 *
 * @property interactor interactor.
 */
class GeneralConditionsTrigger(val interactor: GeneralConditionsInteractor) {

    /**
     * Requests conditions revocation to interactor.
     *
     */
    fun execute() {
        // Runs the request on the calling thread; the view is notified before this returns.
        interactor.revokeConditions()
    }
}
