/*
 * Holds the accounts, the quantieme options and the current selections that the interactor passes
 * to the presenter as one value.
 */
package fr.lorveto.personalloan.subscription.withdrawal.interactor

import fr.lorveto.personalloan.subscription.withdrawal.domain.PersonalLoanAccountEntity

data class PersonalLoanStepWithdrawalEntity(
    val accounts: List<PersonalLoanAccountEntity>,
    val selectedAccount: PersonalLoanAccountEntity?,
    val quantiemes: List<Int>,
    val selectedQuantiem: Int?
)
