/*
 * Message-only network exception type for invalid opposed-debit requests.
 */
package fr.lorveto.core.repository.oppodebit

import fr.lorveto.shared.network.exception.BnpNetworkException

class OppoDebitInvalidException(message: String?) : BnpNetworkException(message)
