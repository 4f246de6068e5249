/*
 * Holds a link and its label as two plain Strings.
 */
package net.norvemex.mescomptes.recommendations.viewmodel

data class DocumentationRecommendationViewModel(
        val link: String,
        val label: String) {
}
