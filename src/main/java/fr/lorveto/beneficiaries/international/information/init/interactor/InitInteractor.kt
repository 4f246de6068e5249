/*
 * Loads the field list for the country code held in CountrySelection and splits it by requirement.
 * Mandatory fields go to the presenter in two groups, the IBAN/account pair becomes one toggle,
 * and optional fields are presented only when there are any. Along the way it fills shared
 * in-memory stores: option codes in OptionSelection, and a flag and count in FormState. The three
 * select methods only record an authentication mode.
 */
package fr.lorveto.beneficiaries.international.information.init.interactor

import fr.lorveto.beneficiaries.configuration.repository.BeneficiaryContact
import fr.lorveto.beneficiaries.international.information.common.repository.AuthenticationMode
import fr.lorveto.beneficiaries.international.information.common.repository.CountrySelection
import fr.lorveto.beneficiaries.international.information.common.repository.FormState
import fr.lorveto.beneficiaries.international.information.common.repository.InMemoryInformationRepository
import fr.lorveto.beneficiaries.international.information.common.repository.OptionSelection
import fr.lorveto.beneficiaries.international.information.init.domain.AddBeneficiaryCountryField
import fr.lorveto.beneficiaries.international.information.init.domain.FieldRequirement
import fr.lorveto.beneficiaries.international.information.init.infrastructure.InitPresenter
import fr.lorveto.beneficiaries.international.information.init.repository.BeneficiaryInformationMapper
import fr.lorveto.beneficiaries.international.information.init.repository.CountryInformationOutcome
import fr.lorveto.beneficiaries.international.information.validation.ValidationErrorsInMemory

class InitInteractor(
    val repository: BeneficiaryInformationMapper,
    val presenter: InitPresenter,
    val ibanAndAccountNumberInteractor: IbanAndAccountNumberInteractor,
    val authenticationModeInMemory: InMemoryInformationRepository,
    val achDataInMemory : FormState,
    val addInternationalBeneficiaryInformationInMemoryRepository: CountrySelection,
    val validationInMemoryRepository: OptionSelection,
    val fieldsInMemory: BeneficiaryContact,
    val validationInMemory: ValidationErrorsInMemory
) {
    companion object {}

    /**
     * Memory is cleared first so that a repeat call does not append codes to lists that still hold
     * the previous load's codes.
     */
    fun loadBeneficiaryInformation() {
        resetMemory()
        // The label is presented before loading, so it appears whatever the outcome.
        presenter.presentLabel(addInternationalBeneficiaryInformationInMemoryRepository.countryLabel)
        val information = repository.loadInformation(addInternationalBeneficiaryInformationInMemoryRepository.countryCode)
        if (information is CountryInformationOutcome.Success) {
            val beneficiaryInformation: List<AddBeneficiaryCountryField> = information.information
            val mandatoryInformationList = beneficiaryInformation
                .filter { it.required == FieldRequirement.MANDATORY }
            // Every mandatory field code, except the one excluded below, is recorded as selected.
            validationInMemoryRepository.selectedOptions.addAll(
                mandatoryInformationList
                    .filter { it.fieldCode != "lCpsntNompiVrt" }
                    .map { it.fieldCode }
            )
           // Example: mandatory fields [name, address] give [name] for
           // presentMandatoryInformationList and [address] for presentMandatoryFieldList.
           val (beneficiaryNameList, mandatoryFieldList) = mandatoryInformationList.partition { it.label == "Nom du bénéficiaire" }
            presenter.presentMandatoryInformationList(beneficiaryNameList)
            presenter.presentMandatoryFieldList(mandatoryFieldList)
            // One-of-both fields are presented only when both IBAN and account number are found,
            // and other one-of-both fields are never presented.
            val ibanAndAccountNumberList = beneficiaryInformation
                .filter { it.required == FieldRequirement.ONE_OF_BOTH_REQUIRED }
            val ibanAndAccountNumber = ibanAndAccountNumberInteractor.findIbanAndAccountNumber(ibanAndAccountNumberList)
            ibanAndAccountNumber?.let { presenter.presentIbanAndAccountNumber(ibanAndAccountNumber) }
            val optionalInformationList = beneficiaryInformation.filter { it.required == FieldRequirement.OPTIONAL }
            validationInMemoryRepository.availableOptions.addAll(optionalInformationList.map { it.fieldCode })
            // For example, three optional fields give valid true and maxLength 3. With none, valid
            // is false, maxLength is 0, and no optional list is presented.
            if(optionalInformationList.isNotEmpty()){
                achDataInMemory.valid = true
                achDataInMemory.maxLength = optionalInformationList.size
                presenter.presentOptionalInformationList(optionalInformationList)
            }else{
                achDataInMemory.valid = false
                achDataInMemory.maxLength = 0
            }
        } else if (information is CountryInformationOutcome.Idle) {
            presenter.clearView()
        }
    }

    /**
     * Leaves the authentication mode and the country selection untouched.
     */
    fun resetMemory(){
        fieldsInMemory.address = ""
        fieldsInMemory.phoneNumber = ""
        fieldsInMemory.firstName = ""
        fieldsInMemory.lastName = ""
        validationInMemory.names.clear()
        achDataInMemory.fieldValues.clear()
        validationInMemoryRepository.selectedOptions.clear()
        validationInMemoryRepository.availableOptions.clear()
    }

    fun selectFirstAuthenticationMode() {
        authenticationModeInMemory.authenticationMode = AuthenticationMode.MailAuthenticationMode
    }

    fun selectSecondAuthenticationMode() {
        authenticationModeInMemory.authenticationMode = AuthenticationMode.SmsAuthenticationMode
    }

    fun selectThirdAuthenticationMode() {
        authenticationModeInMemory.authenticationMode = AuthenticationMode.StrongAuthenticationMode
    }

}
