/*
 * Holds seven String fields for an unhandled recommendation plus its actionType, which uses the
 * entity-layer RecommendationType instead of a string.
 */
package net.norvemex.mescomptes.recommendations.viewmodel

import fr.lorveto.recommendations.entity.RecommendationType

data class UnhandledRecommendationsViewModel(
    val label: String,
    val accountLabel: String,
    val issueDate: String,
    val limitDate: String,
    val expertOpinion: String,
    val action: String,
    val id: String,
    val actionType: RecommendationType
)
