/*
 * Callback product load outcome: Success carries the product; Failure is a detail-free singleton.
 */
package fr.lorveto.hubproduct.callback.repository

import fr.lorveto.hubproduct.callback.domain.CallbackProduct

sealed class CallbackProductResult {
    data class Success(val callbackProduct: CallbackProduct): CallbackProductResult()

    object Failure: CallbackProductResult()
}
