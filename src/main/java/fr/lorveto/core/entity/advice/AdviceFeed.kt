/*
 * Groups an optional comexId, a required caapId and video identifiers.
 */
package fr.lorveto.core.entity.advice

data class AdviceFeed(
    val comexId: String?,
    val caapId: String,
    val videosIds: List<String>
)
