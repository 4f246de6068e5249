/*
 * Holds legal header and footer text, each of which may be null.
 */
package fr.lorveto.hubproduct.card.infrastructure

data class LegalContentViewModel(
    val headerContent: String?,
    val footerContent: String?,
)
