/*
 * Pairs a featured section and a contact section, each with optional texts and its own channel
 * list.
 */
package fr.lorveto.assistance.detail.infrastructure

data class AssistanceContactDisplayModel(
    val titleFeatured: String?,
    val descriptionFeatured: String?,
    val channelsFeatured: List<AssistanceChannelDisplayModel>,
    val titleContact: String?,
    val descriptionContact: String?,
    val isIconDescriptionNotVisible: Boolean,
    val channelsContact: List<AssistanceChannelDisplayModel>,
)
