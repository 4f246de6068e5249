package fr.lorveto.core.interactors.checkscan

import fr.lorveto.core.checkscan.repository.SettingsSource
import fr.lorveto.shared.network.exception.BnpNetworkException

/**
 * Resolves dynamic labels from the settings source.
 */
class CheckScanLabelInteractor(private val checkScanDynamicLabelsRepository: SettingsSource) {
    // Falls back to the key itself when no label is known or the labels cannot be loaded
    @Throws(BnpNetworkException::class)
    fun translateLabel(key: String): String {
        return try {
            // Both a missing key and a network failure return the key, so callers always get a
            // non-null string.
            checkScanDynamicLabelsRepository.getSettings()[key] ?: key
        } catch (e: BnpNetworkException) {
            key
        }
    }
}
