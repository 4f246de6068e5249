/*
 * Recap of a created dispute, ready for display. Every value is a preformatted string, plus a flag
 * for showing the card sections.
 */
package fr.lorveto.smartcontestation.configuration.createdispute.infrastructure

data class SmartContestationCreateDisputeRecapViewModel(
        val disputeFolderCreationDate: String,
        val disputeFolderReference: String,
        val selectedReasonLabel: String,
        val amountContested: String,
        val disputeInfo: String,
        val displayCardSections: Boolean
)
