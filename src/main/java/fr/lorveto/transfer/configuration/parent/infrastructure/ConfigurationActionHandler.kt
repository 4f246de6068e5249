/*
 * Maps each user action in the transfer configuration flow to a single call on one of four
 * interactors and returns that call's result. Most actions go to ParentConfigurationInteractor.
 * The validation toggles pass a fixed true or false to the internal or external unit validation
 * interactor, and permanent validation has its own interactor. The handler keeps no state of its
 * own.
 */
package fr.lorveto.transfer.configuration.parent.infrastructure

import fr.lorveto.transfer.configuration.parent.interactor.ParentConfigurationInteractor
import fr.lorveto.transfer.configuration.permanent.validation.interactor.PermanentValidationInteractor
import fr.lorveto.transfer.validation.unit.external.interactor.TransferValidationInteractor
import fr.lorveto.transfer.validation.unit.internal.interactor.ValidationInteractor

class ConfigurationActionHandler(
    private val transferConfigurationInteractor: ParentConfigurationInteractor,
    private val unitInternalTransferValidationInteractor: ValidationInteractor,
    private val unitExternalTransferValidationInteractor: TransferValidationInteractor,
    private val permanentTransferValidationInteractor: PermanentValidationInteractor
) {

    fun loadDebitAccounts() = transferConfigurationInteractor.initialize()

    fun showAccountSelection() = transferConfigurationInteractor.applySavedCreditAccount()

    fun showAmountInput() = transferConfigurationInteractor.loadSavedOrDefault()

    /**
     * Makes the same call as showAccountSelection, so both actions behave identically.
     */
    fun reopenAccountSelection() = transferConfigurationInteractor.applySavedCreditAccount()

    fun showSummary() = transferConfigurationInteractor.onRetry()

    fun showTransferType() = transferConfigurationInteractor.validateSelection()

    fun showConfirmation() = transferConfigurationInteractor.onConfirmWithoutSave()

    fun validatePermanent() = permanentTransferValidationInteractor.execute()

    fun resetConfiguration() = transferConfigurationInteractor.startAccessCheck()

    /**
     * Each enable/disable pair differs only in the boolean it passes.
     */
    fun enableInternalValidation() = unitInternalTransferValidationInteractor.validate(true)

    fun disableInternalValidation() = unitInternalTransferValidationInteractor.validate(false)

    fun enableExternalValidation() = unitExternalTransferValidationInteractor.validateSelectedAccount(true)

    fun disableExternalValidation() = unitExternalTransferValidationInteractor.validateSelectedAccount(false)
}
