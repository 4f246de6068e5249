/*
 * Builds the input from the DraftProvider, maps it to an AddBeneficiaryResult and hands that to
 * the subclass, all within one execute call.
 */
package fr.lorveto.beneficiaries.add.sms.interactor

import fr.lorveto.beneficiaries.add.common.domain.AddBeneficiaryResult
import fr.lorveto.beneficiaries.add.common.interactor.DraftProvider
import fr.lorveto.beneficiaries.add.common.repository.InputMapper

abstract class SmsBaseInteractor(
    private val repository: InputMapper,
    private val builder: DraftProvider
) {
    fun execute() {
        handleResult(repository.map(builder.provideInput()))
    }

    abstract fun handleResult(response: AddBeneficiaryResult)
}
