/*
 * Timeslots load outcome: Success wraps the domain timeslots; Failure is a detail-free singleton.
 */
package fr.lorveto.hubproduct.callback.repository

import fr.lorveto.hubproduct.callback.domain.CallbackTimeslots

sealed class CallbackTimeslotsResult {
    object Failure: CallbackTimeslotsResult()

    data class Success(val callbackTimeslots: CallbackTimeslots): CallbackTimeslotsResult()
}
