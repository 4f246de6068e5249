package fr.lorveto.core.presenters.demat

/**
 * Gestion de la vue de la liste des contrats
 */
interface DematView {
    /**
     * Asks the view to redraw the contract list.
     */
    fun refresh()
}
