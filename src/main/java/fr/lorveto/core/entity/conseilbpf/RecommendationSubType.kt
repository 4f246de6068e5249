/*
 * Two singleton variants, Standard and Extended, so a `when` over them can be exhaustive.
 */
package fr.lorveto.core.entity.conseilbpf

sealed class RecommendationSubType{
    object Standard: RecommendationSubType()
    object Extended: RecommendationSubType()
}
