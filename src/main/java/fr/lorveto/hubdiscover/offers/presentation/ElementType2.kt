/*
 * Element kind shared by both offer element display models.
 */
package fr.lorveto.hubdiscover.offers.presentation

enum class ElementType2 {
    NAVIGABLE, GHOST
}
