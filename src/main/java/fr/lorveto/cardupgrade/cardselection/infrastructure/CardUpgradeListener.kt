/*
 * Callback for product changes, new-card picks and cancelling the upgrade.
 */
package fr.lorveto.cardupgrade.cardselection.infrastructure

interface CardUpgradeListener {
    fun onProductChanged(productLabel: String, position: Int)
    fun onCardChanged(card: CardUpgradeNewCardViewModel)
    fun onCancel()
}
