/*
 * Immutable value holder for a recommendation header, in which every field is a String.
 */
package net.norvemex.mescomptes.recommendations.viewmodel

data class RecommendationHeaderViewModel(
    val id: String,
    val number: String,
    val dateStart: String,
    val dateBefore: String,
    val expert: String
)
