/*
 * Holds a display-ready contact: contact and featured titles, its channels, and whether a custom
 * contact is offered.
 */
package fr.lorveto.assistance.detail.domain

data class AssistanceContactEntity(
    val contactTitle: String?,
    val contactSubtitle: String?,
    val featuredTitle: String?,
    val featureSubtitle: String?,
    val channels: List<AssistanceChannelEntity>,
    val isCustomContactAvailable: Boolean,
)
