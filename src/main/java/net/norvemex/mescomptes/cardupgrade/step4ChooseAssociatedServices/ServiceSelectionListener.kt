/*
 * Callback taking the step-4 fragment itself as the selected service.
 */
package net.norvemex.mescomptes.cardupgrade.step4ChooseAssociatedServices

interface ServiceSelectionListener {
    fun onServiceSelected(selectedService: CardUpgradeStep4ChooseAssociatedServicesFragment)
}
