/*
 * Reads the in-memory transfer state on each call and packs it into a PispPreparationValidation.
 * The arguments are positional, so their order must match that constructor's.
 */
package fr.lorveto.pisp.validation.init.interactor.helper

import fr.lorveto.pisp.PispTransferState
import fr.lorveto.pisp.preparation.domain.PispPreparationValidation

class InitDataMapper(private val inMemory: PispTransferState) {

    /**
     * Only the identification of the selected debtor account is passed, not the account itself.
     */
    fun toPreparationModel() = PispPreparationValidation(
        inMemory.amount,
        inMemory.amountCurrency,
        inMemory.chargeTotal,
        inMemory.currencySymbol,
        inMemory.beneficiaryName,
        inMemory.beneficiaryAccount,
        inMemory.debtorAccountSelected.identification,
        inMemory.transferDate,
        inMemory.reason,
        inMemory.sourceCode,
        inMemory.statusMessage,
        inMemory.errorCode,
        inMemory.transactionType
    )
}
