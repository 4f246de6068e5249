/*
 * Declares saving a FingerprintAuthentication value with no return value, reporting failure
 * through BnpNetworkException.
 */
package fr.lorveto.core.repository.fingerprint

import fr.lorveto.shared.entity.fingerprint.FingerprintAuthentication
import fr.lorveto.shared.network.exception.BnpNetworkException

interface FingerprintStoreRepository {
    @Throws(BnpNetworkException::class)
    fun saveFingerprint(fingerprintAuthentication: FingerprintAuthentication)
}
