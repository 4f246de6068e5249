/*
 * Exception type for card data failures, raised as a BnpNetworkException subclass.
 */
package fr.lorveto.card.repository

import fr.lorveto.shared.network.exception.BnpNetworkException

open class CardDataException(message: String?) : BnpNetworkException(message)
