/*
 * Forwards each user action to exactly one CallbackInteractor call, passing arguments unchanged
 * and keeping no state, so any ordering between loading dates, timeslots and confirmation is left
 * to the interactor.
 */
package fr.lorveto.hubproduct.callback.infrastructure

import fr.lorveto.hubproduct.callback.interactor.CallbackInteractor

class CallbackController(private val interactor: CallbackInteractor) {

    fun start() {
        interactor.loadAvailableDates()
    }

    fun confirm() {
        interactor.loadTimeslots()
    }

    /**
     * A null date is forwarded as is, and the interactor decides what it means.
     */
    fun selectTimeslot(date : String?) {
        interactor.showTimeslotsForSelectedDate(date)

    }

    fun requestCallback(phoneNumber: String, timeslotUuid: String) {
        interactor.confirmCallback(phoneNumber, timeslotUuid)
    }

    fun updatePhoneNumber(phoneNumber: String) {
        interactor.checkPhoneNumber(phoneNumber)
    }

}
