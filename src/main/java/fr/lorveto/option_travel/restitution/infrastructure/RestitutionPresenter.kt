/*
 * Turns the lookup outcome into view calls: success shows the option travel entry and failure
 * hides it.
 */
package fr.lorveto.option_travel.restitution.infrastructure

class RestitutionPresenter(val view: RestitutionView) {

    fun onSuccess() = view.displayOptionTravelEntry()

    fun onFailure() = view.hideOptionTravelEntry()
}
