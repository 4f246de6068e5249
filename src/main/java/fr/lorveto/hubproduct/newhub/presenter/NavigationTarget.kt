/*
 * Lists six kinds of navigation target, with UNKNOWN as a fallback.
 */
package fr.lorveto.hubproduct.newhub.presenter

enum class NavigationTarget {
    SOUS_HUB,
    FICHE_PRODUIT,
    WEB_VIEW,
    APP_DETECT,
    EXTERNAL,
    UNKNOWN
}
