package fr.lorveto.core.entity.card.ceiling

import fr.lorveto.shared.network.exception.BnpNetworkException

/**
 * An exhaustive when over this result must handle all five states: Success, Failure, Loading, Idle
 * and Cancelled. Success carries both the update details and the authentication methods. Failure
 * carries only a BnpNetworkException.
 */
sealed class CardCeilingAuthenticationResult {
    /**
     * The success data class with the operation result stored inside it
     */
    data class Success(
        val cardCeilingsUpdateDetails: CardCeilingsUpdateDetails,
        val cardCeilingAuthentication: CardCeilingAuthentication
    ) : CardCeilingAuthenticationResult()

    /**
     * The error data class with the exception data stored inside it
     */
    data class Failure(val exception: BnpNetworkException) : CardCeilingAuthenticationResult()

    /**
     * The constant object for which the loading started
     */
    object Loading : CardCeilingAuthenticationResult()

    /**
     * The constant object of the default state
     */
    object Idle : CardCeilingAuthenticationResult()

    /**
     * The constant Cancellation object if the operation was cancelled
     */
    object Cancelled : CardCeilingAuthenticationResult()
}
