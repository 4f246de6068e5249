/*
 * Maps user actions on the cancel screen to interactor calls.
 */
package fr.lorveto.option_travel.cancel.infrastructure

import fr.lorveto.option_travel.cancel.interactor.OptionTravelCancelInteractor

class OptionTravelCancelActions(
        private val interactor: OptionTravelCancelInteractor) {

    fun cancelCard(cardId: String) =
            interactor.loadRestitution(cardId)

    /**
     * Forwards to showGeneralConditions on the interactor.
     */
    fun confirm() = interactor.showGeneralConditions()

    /**
     * Forwards to confirmCancel on the interactor, not to a close call.
     */
    fun dismiss() = interactor.confirmCancel()
}
