/*
 * Carries contact options plus a flag saying whether to display them.
 */
package fr.lorveto.assistance.detail.infrastructure

data class AssistanceDetailActionsDisplayModel(
    val shouldDisplayActions: Boolean,
    val actions: List<ContactOption>,
)
