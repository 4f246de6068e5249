/*
 * Empty state content: only body is required, and null parts aren't rendered.
 */
package fr.lorveto.designsystem.components.emptystate

data class EmptyStateData(
    val heading: String? = null,
    val body: String,
    val illustration: EmptyStateIllustration? = null,
    val button: EmptyStateButton? = null,
    val link: EmptyStateLink? = null,
)
