/*
 * Stores form edits in a BeneficiaryContact and decides what the view shows. Each change handler
 * writes its field first and then calls updateValidation, so validation always sees the new value.
 * IBAN edits of two or more characters also set BIC visibility for French and overseas prefixes,
 * or show a popup for any other prefix.
 */
package fr.lorveto.beneficiaries.sepa.france.configuration.interactor

import fr.lorveto.beneficiaries.configuration.repository.BeneficiaryContact
import fr.lorveto.beneficiaries.sepa.france.configuration.infrastructure.ConfigurationViewDelegate
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.session.SessionStore

class ConfigurationInteractor(val inputsRepository: BeneficiaryContact,
                              val presenter: ConfigurationViewDelegate,
                              val sessionRepository: SessionStore,
                              val deviceManager: DeviceInfoManager) {

    fun updateValidation() {
        if (isFormValid()) {
            presenter.showError()
        } else {
            presenter.hideFullWidth()
        }
    }

    fun onNameChanged(name: String) {
        inputsRepository.lastName = name
        updateValidation()
    }

    fun onIbanChanged(iban: String) {
        // A country prefix needs two characters; shorter input skips every visibility change but
        // is still stored and validated.
        if (iban.length >= 2) {
            if (isSepaFranceIban(iban)) {
                updateVisibilityForIban(iban)
            } else {
                updateInternationalTransferVisibility()
            }
        }
        // The IBAN is kept in firstName, and isFormValid reads it back from there.
        inputsRepository.firstName = iban
        updateValidation()
    }

    fun onBicChanged(bic: String) {
        // The BIC is kept in phoneNumber, and its length is checked by isFormValid.
        inputsRepository.phoneNumber = bic
        updateValidation()
    }

    fun isOverseasIban(iban: String): Boolean {
        return overseasDepartmentCodes.any { iban.startsWith(it) }
    }

    fun updateVisibilityForIban(iban: String) {
        if (isOverseasIban(iban)) {
            presenter.showFullWidth()
        } else {
            presenter.showCompact()
        }
    }

    /**
     * Reached for prefixes outside sepaCountryCodes: the add-beneficiary popup is shown if the
     * profile has the international-transfer flag, otherwise an activation popup is chosen by
     * device type.
     */
    fun updateInternationalTransferVisibility() {
        if (sessionRepository.profile.hasFlag("isVirementInternationalActivated")) {
            presenter.hideAlert()
        } else {
            updateVisibilityForDevice()
        }
    }

    fun updateVisibilityForDevice() {
        if (deviceManager.isTablet) {
            presenter.showAlert()
        } else {
            presenter.showIntro()
        }
    }

    fun isFormValid(): Boolean {
        with(inputsRepository) {
            // Example: with a name set, IBAN "FR76..." passes with an empty BIC, while IBAN
            // "RE76..." needs a BIC of at least 8 characters.
            return lastName.isNotEmpty() &&
                    firstName.isNotEmpty() &&
                    (phoneNumber.length >= 8 || !isOverseasIban(firstName))
        }
    }

    fun isSepaFranceIban(iban: String): Boolean {
        return sepaCountryCodes.any { iban.startsWith(it) }
    }

    companion object {

        val overseasDepartmentCodes =
            listOf("GP", "GF", "MQ", "RE", "NC", "YT", "PF", "PM", "TF", "WF", "BL", "MF")

        /**
         * This list holds every overseas code plus FR and MC, so overseas IBANs take the
         * updateVisibilityForIban path and never the popup path.
         */
        val sepaCountryCodes =
            listOf("FR", "MC", "GP", "GF", "MQ", "RE", "NC", "YT", "PF", "PM", "TF", "WF", "BL", "MF")

    }
}
