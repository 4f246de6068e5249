/*
 * Timeout error with code 97 for activation, PIN change or transaction operations, distinct from
 * Timeout's code 35.
 */
package fr.lorveto.android.keypass.sharedkernel.infrastructure

import fr.lorveto.android.keypass.sharedkernel.domain.TrustedAuthenticationException

class OperationTimeout : TrustedAuthenticationException(
    97,
    "Current operation has timed out (activation, PIN change or transaction). Display a message to user indicating that the operation time out."
)
