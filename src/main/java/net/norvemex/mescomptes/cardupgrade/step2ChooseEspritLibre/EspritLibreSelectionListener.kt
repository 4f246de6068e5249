/*
 * Callback contract: onSelected is handed a CardUpgradeStep2EspritLibreFragment instance.
 */
package net.norvemex.mescomptes.cardupgrade.step2ChooseEspritLibre

interface EspritLibreSelectionListener {
    fun onSelected(espritLibreViewModel: CardUpgradeStep2EspritLibreFragment)
}
