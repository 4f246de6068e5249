/*
 * Callback that presenters use to make the screen redraw itself.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.common

interface PortfolioView {

    fun refresh()
}
