/*
 * Holds a reference to the withdrawal view.
 */
package fr.lorveto.personalloan.subscription.withdrawal.repository

import fr.lorveto.personalloan.subscription.withdrawal.infrastructure.WithdrawalView

class PersonalLoanWithdrawalViewHolder(
    val view: WithdrawalView
)
