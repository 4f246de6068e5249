/*
 * Outcome of an adhesion change: either a plain success or the exception that stopped it.
 */
package fr.lorveto.android.common.profile.instanttransfer.settings.interactor

sealed class UpdateAdhesionResponse {
    object Success : UpdateAdhesionResponse()
    data class Failure(val exception: Throwable) : UpdateAdhesionResponse()
}
