/*
 * Callback taking the step-5 fragment itself as the selected service.
 */
package net.norvemex.mescomptes.cardupgrade.step5CustomizeCardOptions

interface CustomizeCardOptionsListener {
    fun onOptionSelected(selectedService: CardUpgradeStep5CustomizeCardOptionsFragment)
}
