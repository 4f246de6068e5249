/*
 * Lists two element kinds, NAVIGABLE and GHOST, for ElementDisplayModel.type.
 */
package fr.lorveto.hubproduct.newhub.presenter

enum class OfferType{
    NAVIGABLE,
    GHOST
}
