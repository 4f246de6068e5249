/*
 * Exception for an opposition response that lacks an expected field.
 */
package fr.lorveto.card.repository

import fr.lorveto.shared.network.exception.BnpNetworkException

open class OppositionValidationException(message: String?) : BnpNetworkException(message)
