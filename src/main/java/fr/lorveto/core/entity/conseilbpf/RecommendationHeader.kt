package fr.lorveto.core.entity.conseilbpf

/**
 * Holds both an issue date and a processing date, each of type `org.threeten.bp.LocalDate`.
 */
data class RecommendationHeader(
        val expertReview: String,
        val account: RelatedAccountPair,
        val issueDate: org.threeten.bp.LocalDate,
        val processingDate: org.threeten.bp.LocalDate
)
