/*
 * Drives a phone number process. Each start method takes its own parameter type and returns the
 * resulting PhoneNumberState, dispatch feeds later updates, and getState reads the current state.
 */
package fr.lorveto.shared.repository.phonenumber

import fr.lorveto.shared.entity.phonenumber.PhoneNumberCreditCard
import fr.lorveto.shared.entity.phonenumber.PhoneNumberUpdate
import fr.lorveto.shared.entity.phonenumber.PhoneNumberWithEmail

interface PhoneNumberFlow {
    fun getState(): PhoneNumberState
    fun dispatch(update: PhoneNumberUpdate)

    fun startWithParams(params: PhoneNumberWithEmail): PhoneNumberState

    fun startWithRequest(params: PhoneNumberCreditCard): PhoneNumberState
}
