/*
 * Sits between InitInteractor and InitView. Each present method converts domain fields into widget
 * models through InformationViewModelMapper and hands the result to the matching view method. The
 * label and clear calls pass straight through. The beneficiary-name list, the other mandatory
 * fields, the IBAN/account toggle and the optional fields each reach their own view method, so the
 * view gets every group as a separate call.
 */
package fr.lorveto.beneficiaries.international.information.init.infrastructure

import fr.lorveto.beneficiaries.international.information.init.domain.AddBeneficiaryCountryField

class InitPresenter(
    val view: InitView,
    val transformer: InformationViewModelMapper
) {

    fun presentIbanAndAccountNumber(ibanAndAccountNumber: Pair<AddBeneficiaryCountryField, AddBeneficiaryCountryField>) {
        val ibanAndAccountViewModel = transformer.toIbanAndAccountViewModel(ibanAndAccountNumber.first, ibanAndAccountNumber.second)
        view.showIbanAndAccountFields(ibanAndAccountViewModel)
    }

    fun presentMandatoryInformationList(mandatoryInformationList: List<AddBeneficiaryCountryField>) {
        val viewModels = transformer.toViewModels(mandatoryInformationList)
        view.showMandatoryInformation(viewModels)
    }

    fun presentLabel(label: String) {
        view.showLabel(label)
    }

    fun clearView() {
        view.clearFields()
    }

    fun presentMandatoryFieldList(mandatoryInformationList: List<AddBeneficiaryCountryField>) {
        val viewModels = transformer.toViewModels(mandatoryInformationList)
        view.showMandatoryFields(viewModels)
    }

    fun presentOptionalInformationList(optionalInformationList: List<AddBeneficiaryCountryField>) {
        val viewModels = transformer.toViewModels(optionalInformationList)
        view.showOptionalFields(viewModels)
    }


}
