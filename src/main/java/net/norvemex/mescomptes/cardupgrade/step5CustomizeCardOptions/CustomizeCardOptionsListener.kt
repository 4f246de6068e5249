package net.norvemex.mescomptes.cardupgrade.step5CustomizeCardOptions

/**
 * Callback reporting the card option the user selected.
 */
internal interface CustomizeCardOptionsListener {
    fun onOptionSelected(selectedService: CustomizeCardOption)
}
