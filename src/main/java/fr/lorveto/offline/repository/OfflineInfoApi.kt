package fr.lorveto.offline.repository

import fr.lorveto.shared.network.exception.BnpNetworkException

/**
 * Network access to offline information; each call takes the user token and device identifier and
 * throws BnpNetworkException on network failure.
 */
interface OfflineInfoApi {

    /**
     * Get the offline information over the network.
     * @param token the current user token.
     * @param deviceId the device unique identifier.
     * @return the offline information.
     */
    @Throws(BnpNetworkException::class)
    fun getOfflineInfo(token: String, deviceId: String): OfflineInfoResult

    /**
     * Force a refresh of the offline information.
     *
     * @param token the current user token.
     * @param deviceId the device unique identifier.
     * @return the refreshed offline information.
     */
    @Throws(BnpNetworkException::class)
    fun refreshOfflineInfo(token : String, deviceId : String) : OfflineInfoResult

    /**
     * Only check the offline information.
     *
     * @param token the current user token.
     * @param deviceId the device unique identifier.
     * @return the current offline information.
     */
    @Throws(BnpNetworkException::class)
    fun checkOfflineInfo(token : String, deviceId : String) : OfflineInfoResult

}
