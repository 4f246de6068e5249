/*
 * Message-only network exception type for opposed-debit conflict cases.
 */
package fr.lorveto.core.repository.oppodebit

import fr.lorveto.shared.network.exception.BnpNetworkException

class OppoDebitConflictException(message: String?) : BnpNetworkException(message)
