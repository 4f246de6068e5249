/*
 * Checks that the in-memory configuration holds a complete reason selection.
 */
package fr.lorveto.smartcontestation.configuration.choosereason.interactor

import fr.lorveto.smartcontestation.common.repository.ConfigurationInMemory

class ReasonValidator(
    private val configurationInMemoryRepository: ConfigurationInMemory
) {
    fun isValid(): Boolean {
        val reason =
            configurationInMemoryRepository.reasons.firstOrNull { it.code == configurationInMemoryRepository.selectedReasonCode }
        // Valid only if the selected code matches a cached reason, with an amount when that reason
        // requires one and a description when the fact description is required.
        return (reason != null &&
                (!reason.topMentionRecognizedAmount || configurationInMemoryRepository.recognizedAmount != null)) &&
                (!reason.topMentionFactDescription.required || configurationInMemoryRepository.description.isNotEmpty())

    }
}
