package fr.lorveto.smartcontestation.configuration.choosereason.infrastructure

/**
 * What the choose-reason step shows again when it comes back to an already chosen reason (declared nowhere:
 * written from the fragment's displayInitSelectedReason* and the interactor's restoreSelectedReason).
 */
data class ReasonLoadState(
    val noCardOpposition: Boolean,
    val reasons: List<SmartContestationReasonViewModel>,
    val label: String,
    val descriptionMention: String,
    val amount: String,
    val description: String,
)
