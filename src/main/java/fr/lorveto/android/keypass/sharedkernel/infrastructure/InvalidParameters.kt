/*
 * Invalid-parameters error with code 86, whose message says it should only appear during testing
 * and that the call may be retried once the parameters are corrected.
 */
package fr.lorveto.android.keypass.sharedkernel.infrastructure

import fr.lorveto.android.keypass.sharedkernel.domain.TrustedAuthenticationException

class InvalidParameters : TrustedAuthenticationException(
    86,
    "This error must not arrive in a final application, only during tests. Invalid parameters, check again the current document and interface specification and correct the parameters according to them. Once the parameters are checked and modified, you can retry to call the method which gave you this code"
)
