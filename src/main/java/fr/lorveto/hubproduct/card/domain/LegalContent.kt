/*
 * Header and footer legal texts for a card; either may be null.
 */
package fr.lorveto.hubproduct.card.domain

data class LegalContent(val headerContent: String?, val footerContent: String?)
