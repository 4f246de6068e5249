/*
 * Picks the IBAN and account-number fields out of a field list by exact label, so that
 * InitInteractor can present them together as one toggle widget.
 */
package fr.lorveto.beneficiaries.international.information.init.interactor

import fr.lorveto.beneficiaries.international.information.init.domain.AddBeneficiaryCountryField

class IbanAndAccountNumberInteractor {
    companion object {}

    fun findIbanAndAccountNumber(information: List<AddBeneficiaryCountryField>):
            Pair<AddBeneficiaryCountryField, AddBeneficiaryCountryField>? {
        val iban = information.firstOrNull { it.label == "IBAN" }
        val accountNumber = information.firstOrNull { it.label == "Numéro de compte" }
        // Returns null if either label is missing. If a label appears more than once, the first
        // match is used.
        return if (iban != null && accountNumber != null) iban to accountNumber else null
    }

}
