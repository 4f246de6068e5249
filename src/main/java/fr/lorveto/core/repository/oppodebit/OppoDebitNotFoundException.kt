/*
 * Message-only network exception type for opposed-debit not-found cases.
 */
package fr.lorveto.core.repository.oppodebit

import fr.lorveto.shared.network.exception.BnpNetworkException

class OppoDebitNotFoundException(message: String?) : BnpNetworkException(message)
