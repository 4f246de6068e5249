/*
 * Exception type for failed card requests, extending BnpNetworkException with a message.
 */
package fr.lorveto.card.repository

import fr.lorveto.shared.network.exception.BnpNetworkException

open class CardRequestException(message: String?) : BnpNetworkException(message)
