/*
 * Callback that receives the choose-card fragment when its action fires.
 */
package net.norvemex.mescomptes.cardupgrade.step1ChooseCard

interface ChooseCardFragmentListener {
    fun onChooseCardAction(fragment: CardUpgradeStep1ChooseCardFragment)
}
