/*
 * General timeout error with code 35, separate from OperationTimeout's code 97.
 */
package fr.lorveto.android.keypass.sharedkernel.infrastructure

import fr.lorveto.android.keypass.sharedkernel.domain.TrustedAuthenticationException

class Timeout : TrustedAuthenticationException(35, "Operation has timed out")
