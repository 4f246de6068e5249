package fr.lorveto.bourse.newmarket.infrastructure

import fr.lorveto.bourse.newmarket.MarketMenuItem
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.error.ErrorDisplayModel

/** VIEW INTERFACE. */
interface NewMarketMenuView {

    /**
     * Affiche une erreur.
     *
     * @param errorDisplayModel
     */
    fun showError(errorDisplayModel: ErrorDisplayModel)

    /** Affiche la recherche produit.  */
    fun openSearch()

    /**
     * Affiche la page de l'entrée de menu.
     *
     * @param redirectUrl URL de la page à ouvrir
     * @param newMarketMenuItem entrée de menu
     */
    fun openMenuItem(redirectUrl: ServiceEndpoint, newMarketMenuItem: MarketMenuItem)

    /** Affiche la newsletter.  */
    fun openNewsletter()
}
