/*
 * Converts a deserialized reason into the domain reason, translating its two requirement-level
 * strings into Requirement values; associatedDocuments is not carried over.
 */
package fr.lorveto.smartcontestation.configuration.choosereason.repository

import fr.lorveto.smartcontestation.common.domain.SmartContestationReason as Reason
import fr.lorveto.smartcontestation.common.domain.Requirement
import fr.lorveto.smartcontestation.configuration.choosereason.repository.JsonSmartContestationChooseReasonResponse.Success.ContestationReason

class ContestationReasonMapper {

    /**
     * Matching is exact and case-sensitive: "recommande" gives Optional, while "Recommande" or any
     * other unlisted text throws IllegalStateException.
     */
    fun parseRequirementLevel(rawValue: String): Requirement =
        when (rawValue) {
            "facultatif" -> Requirement.Disabled
            "recommande" -> Requirement.Optional
            "obligatoire" -> Requirement.Mandatory
            else -> throw IllegalStateException()
        }

    /**
     * Throws if either topMentionFactDescription or exigenceAttachement holds an unknown level, so
     * one bad value fails the mapping of that whole reason.
     */
    fun toDomainReason(jsonReason: ContestationReason): Reason =
        Reason(
            code = jsonReason.code,
            label = jsonReason.label,
            description = jsonReason.description,
            disclaimerText = jsonReason.disclaimerText,
            topCardCancelled = jsonReason.topCardCancelled,
            topMentionFactDescription = parseRequirementLevel(jsonReason.topMentionFactDescription),
            topMentionRecognizedAmount = jsonReason.topMentionRecognizedAmount,
            exigenceAttachement = parseRequirementLevel(jsonReason.exigenceAttachement)
        )
}
