package fr.lorveto.core.checkscan.repository

import fr.lorveto.shared.network.exception.BnpNetworkException

/**
 * Interface for providing settings data.
 */
fun interface SettingsSource {
    /**
     * Fetches the settings map.
     * @return Map of settings key-value pairs.
     */
    @Throws(BnpNetworkException::class)
    fun getSettings(): Map<String, String>
}
