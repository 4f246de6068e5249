/*
 * Checks the form amount against a minimum that depends on the credit account's family type, and
 * reports a shortfall through the presenter. Only an internal credit account matched by id is
 * checked. A missing account list, no match, or a family type with no minimum all pass.
 */
package fr.lorveto.transfer.configuration.permanent.validation.interactor

import fr.lorveto.transfer.configuration.common.TransferFormData
import fr.lorveto.transfer.configuration.permanent.validation.infrastructure.PermanentValidationPresenter
import fr.lorveto.transfer.shared.configuration.infrastructure.TransferInitRepository
import fr.lorveto.transfer.shared.configuration.parent.creditaccount.CreditAccount.InternalAccount
import java.math.BigDecimal

class AmountValidationInteractor(
    private val initialisationRepository: TransferInitRepository,
    private val inMemoryRepository: TransferFormData,
    private val presenter: PermanentValidationPresenter

) {
    /**
     * @return true if the amount fulfills its minimal amount requirement
     */
    fun validateAmount(): Boolean {
        val creditAccounts = initialisationRepository.creditAccounts

        if (creditAccounts != null) {
            val creditAccount = creditAccounts
                .firstOrNull { creditAccount ->
                    (creditAccount as InternalAccount).accountId == inMemoryRepository.creditAccountId
                } as InternalAccount?

            if (creditAccount != null) {
                val minimumAmount = minimumAmountForType(creditAccount.familyType)
                if (minimumAmount != null) {
                    // Kotlin's < on BigDecimal uses compareTo, so scale is ignored: an amount of
                    // 10.00 against a minimum of 10 passes.
                    if (inMemoryRepository.amount < minimumAmount) {
                        presenter.showMinimumAmountError(minimumAmount)
                        return false
                    }
                }
            }
        }

        // Reaching here means either no minimum applied or the amount met it.
        return true
    }

    @Suppress("MagicNumber")
    /**
     * Compute the minimal amount required to validate for a given account family type.
     */
    internal fun minimumAmountForType(accountFamilyType: Int): BigDecimal? {
        // Family types 121 and 174 need 10, 122 needs 75, and 127 and 171 need 15. Any other type
        // has no minimum and gives null.
        return when (accountFamilyType) {
            121, 174 -> BigDecimal(10)
            122 -> BigDecimal(75)
            127, 171 -> BigDecimal(15)
            else -> null
        }
    }
}
