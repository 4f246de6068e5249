/*
 * Runs the permanent-transfer validation. The amount minimum is checked first, and only if it
 * passes does one server control run. The permanent configuration's isActive flag chooses which
 * control that is.
 */
package fr.lorveto.transfer.configuration.permanent.validation.interactor

import fr.lorveto.transfer.configuration.permanent.repository.PermanentTransferConfiguration

class PermanentValidationInteractor(
    private val permanentInMemoryRepository: PermanentTransferConfiguration,
    private val amountValidationInteractor: AmountValidationInteractor,
    private val permanentTransferControlValidationInteractor: PermanentTransferControlValidationInteractor,
    private val alimentationAutomatiqueControlValidationInteractor: AlimentationAutomatiqueControlValidationInteractor
) {

    fun execute() {
        // A failed amount check has already shown its error, so nothing else runs.
        if (amountValidationInteractor.validateAmount()) {
            if (permanentInMemoryRepository.isActive) {
                alimentationAutomatiqueControlValidationInteractor.execute()
            } else {
                permanentTransferControlValidationInteractor.execute()
            }
        }
    }
}
