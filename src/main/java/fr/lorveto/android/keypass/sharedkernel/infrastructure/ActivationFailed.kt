/*
 * Defines the activation-failure error with code 7, whose message tells callers to cancel the
 * activation before starting again, since key download, key storage or the PIN may have failed.
 */
package fr.lorveto.android.keypass.sharedkernel.infrastructure

import fr.lorveto.android.keypass.sharedkernel.domain.TrustedAuthenticationException

class ActivationFailed : TrustedAuthenticationException(
    7,
    "The activation failed, the reasons may vary. A problem could have\n happened when downloading the cryptographic keys or when storing\n them on the device. It could also be a PIN issue if the PIN is used.\n You must cancel the activation process before starting a new\n activation from the beginning"
)
