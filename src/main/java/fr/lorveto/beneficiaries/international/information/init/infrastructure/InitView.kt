/*
 * Receives the widget models built by InitPresenter. Each field group (name information,
 * mandatory, optional and the IBAN/account toggle) has its own display call, alongside a header
 * label call and a clear call.
 */
package fr.lorveto.beneficiaries.international.information.init.infrastructure

import fr.lorveto.beneficiaries.international.information.common.infrastruture.FormField

interface InitView {
    fun showMandatoryFields(mandatoryFields: List<FormField>)

    fun showLabel(label: String)

    fun showOptionalFields(optionalFields: List<FormField>)

    fun showIbanAndAccountFields(ibanAndAccountFields: FormField.ToggleField)

    fun clearFields()

    fun showMandatoryInformation(mandatoryInformation: List<FormField>)

}
