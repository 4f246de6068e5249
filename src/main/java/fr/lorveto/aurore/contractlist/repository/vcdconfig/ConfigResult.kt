package fr.lorveto.aurore.contractlist.repository.vcdconfig

import fr.lorveto.aurore.contractlist.domain.vcdconfig.AuroreContractConfig

/**
 * Result of an contract config information fetch.
 */
sealed class ConfigResult {

    /**
     * The loading failed, contract information are unavailable.
     */
    object Unavailable : ConfigResult()

    /**
     * The config has been loaded successfully.
     */
    data class Success(val config: List<AuroreContractConfig>) : ConfigResult()
}
