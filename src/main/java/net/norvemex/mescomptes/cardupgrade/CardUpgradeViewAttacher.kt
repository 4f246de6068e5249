/*
 * Declares how a CardUpgradeView is handed over through attachView.
 */
package net.norvemex.mescomptes.cardupgrade

interface CardUpgradeViewAttacher {
    fun attachView(view: CardUpgradeView)
}
