/*
 * Forwards each of the two user actions straight to the interactor and returns whatever that call
 * returns.
 */
package fr.lorveto.option_travel.subscription.infrastructure

import fr.lorveto.option_travel.subscription.interactor.OptionTravelSubscriptionInteractor

class OptionTravelSubscriptionController(
    private val interactor: OptionTravelSubscriptionInteractor
) {

    fun onConfirm() = interactor.showGeneralConditions()

    fun onCancel() = interactor.confirm()
}
