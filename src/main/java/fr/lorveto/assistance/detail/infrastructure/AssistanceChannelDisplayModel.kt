/*
 * Holds the text, type, optional action, availability and icon id of one assistance channel shown
 * on screen.
 */
package fr.lorveto.assistance.detail.infrastructure

data class AssistanceChannelDisplayModel(
    val title: String,
    val description: String = "",
    val type: AssistanceChannelType,
    val action: String? = null,
    val assistanceContactAvailable: AssistanceContactAvailability,
    val icon: Int,
)
