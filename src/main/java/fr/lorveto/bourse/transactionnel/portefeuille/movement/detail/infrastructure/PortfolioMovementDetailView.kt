package fr.lorveto.bourse.transactionnel.portefeuille.movement.detail.infrastructure

/**
 * Interface de definition du contrat liant la vue avec son presenteur.
 */

interface PortfolioMovementDetailView {

    /**
     * Affiche le detail d'un mouvement
     *
     * @param movementDetailViewModel [PortfolioMovementDetailViewModel] le detail a afficher
     */

    fun showDetail(movementDetailViewModel: PortfolioMovementDetailViewModel)

}
