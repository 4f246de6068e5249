package net.norvemex.mescomptes.cardupgrade.step4ChooseAssociatedServices

/**
 * Callback reporting the associated service the user selected.
 */
internal interface ServiceSelectionListener {
    fun onServiceSelected(selectedService: AssociatedServiceOption)
}
