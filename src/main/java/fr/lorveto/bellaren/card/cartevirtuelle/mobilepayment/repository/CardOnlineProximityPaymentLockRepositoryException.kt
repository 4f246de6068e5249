/*
 * Exception with a required message; being a BnpNetworkException, it can be carried by
 * RepositoryResult.Failure.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.mobilepayment.repository

import fr.lorveto.shared.network.exception.BnpNetworkException

data class CardOnlineProximityPaymentLockRepositoryException(override val message: String): BnpNetworkException()
