/*
 * Unavailable-transaction error with code 93, whose message suggests checking the transaction
 * list.
 */
package fr.lorveto.android.keypass.sharedkernel.infrastructure

import fr.lorveto.android.keypass.sharedkernel.domain.TrustedAuthenticationException

class TransactionUnavailable : TrustedAuthenticationException(
    93,
    "The transaction is not available, try to verify transaction list."
)
