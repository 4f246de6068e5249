/*
 * Decides whether an amount is strictly above zero, judging the future balance when one is given
 * and the current balance otherwise.
 */
package fr.lorveto.transfer.confirmation.unit.infrastructure

import java.math.BigDecimal

class BalanceChecker {

    fun isPositiveBalance(balance: BigDecimal, futureBalance: BigDecimal? = null) = when (futureBalance) {
        null -> isPositive(balance)
        else -> isPositive(futureBalance)
    }

    fun isPositive(balance: BigDecimal) : Boolean {
        return balance.toDouble() > 0.0;
    }

}
