package fr.lorveto.core.repository.status

import fr.lorveto.core.entity.status.KeyPassStatusResponse
import fr.lorveto.shared.network.exception.BnpNetworkException

/**
 * Only getIsEnabled declares a network failure; the message and status getters return null when
 * nothing is available.
 */
interface StatusRepository {

    /**
     * Check status
     * @return true if service is enabled
     *          false if service is disabled
     */
    @Throws(BnpNetworkException::class)
    fun getIsEnabled() : Boolean

    /**
     * Get returned status message
     * @return status message if available, null otherwise
     */
    fun getStatusMessage() : String?

    /**
     * Get returned status
     * @return status if service status is available, null if service or network status is unavailable or undefined
     */
    fun getStatus() : KeyPassStatusResponse?

}
