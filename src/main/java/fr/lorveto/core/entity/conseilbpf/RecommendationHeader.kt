package fr.lorveto.core.entity.conseilbpf

/**
 * Holds both an issue date and a processing date, each of type `org.threeten.bp.f`.
 */
data class RecommendationHeader(
        val expertReview: String,
        val account: RelatedAccountPair,
        val issueDate: org.threeten.bp.f,
        val processingDate: org.threeten.bp.f
)
