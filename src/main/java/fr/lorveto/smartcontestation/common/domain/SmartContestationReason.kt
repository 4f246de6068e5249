/*
 * Dispute reason with its display texts and flags. Two of its fields use Requirement levels, and
 * the other flags are booleans.
 */
package fr.lorveto.smartcontestation.common.domain

data class SmartContestationReason (
    val code: String,
    val label: String,
    val description: String,
    val disclaimerText: String,
    val topCardCancelled: Boolean,
    val topMentionFactDescription: Requirement,
    val topMentionRecognizedAmount: Boolean,
    val exigenceAttachement: Requirement
)
