/*
 * Callback contract for reporting an error message with its code, and for an option being selected
 * or unselected.
 */
package fr.lorveto.cardupgrade.associatedservices.infrastructure

import fr.lorveto.cardupgrade.form.infrastructure.CardUpgradeFormOptionViewModel

interface AssociatedServicesListener {
    fun showErrorMessage(message: String, errorCode: Int)
    fun onOptionSelected(cardUpgradeFormOption: CardUpgradeFormOptionViewModel)
    fun onOptionUnselected(cardUpgradeFormOption: CardUpgradeFormOptionViewModel)
}
