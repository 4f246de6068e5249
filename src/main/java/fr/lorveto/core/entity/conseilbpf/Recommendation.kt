/*
 * Gathers one recommendation: id, header, read flag, order operation and subtype are required,
 * while every other field is a nullable string.
 */
package fr.lorveto.core.entity.conseilbpf

data class Recommendation(
        val id: String,
        val recommendationHeader: RecommendationHeader,
        val isRead: Boolean,
        val orderOperation: OrderOperation,
        val pdfId: String?,
        val recommendationSubType: RecommendationSubType,
        val codeRoutage: String?,
        val idGroup: String?,
        val typeContrat: String?,
        val numContrat: String?,
        val ibanCrypteUrl: String?,
        val values:String?
)
