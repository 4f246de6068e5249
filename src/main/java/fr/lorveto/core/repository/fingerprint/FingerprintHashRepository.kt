/*
 * Declares hashDeviceId, which turns a device id string into another string and may throw
 * BnpNetworkException.
 */
package fr.lorveto.core.repository.fingerprint

import fr.lorveto.shared.network.exception.BnpNetworkException

interface FingerprintHashRepository {
    @Throws(BnpNetworkException::class)
    fun hashDeviceId(deviceId:String): String
}
