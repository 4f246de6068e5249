/*
 * Pairs the catalogue screen with the CatalogView it exposes, holding no other state.
 */
package fr.lorveto.personalloan.catalog

import fr.lorveto.personalloan.catalog.infrastructure.CatalogView

class CatalogScreen(
    val view: CatalogView
)
