/*
 * Two outcomes of an appointments fetch: a detail-free Failure singleton, or Success holding the
 * confirmation.
 */
package fr.lorveto.hubproduct.callback.repository

import fr.lorveto.hubproduct.callback.domain.CallbackProductConfirmation

sealed class CallbackResult {
    object Failure : CallbackResult()
    data class Success(val callbackProductConfirmation: CallbackProductConfirmation) : CallbackResult()
}
