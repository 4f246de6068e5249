/*
 * Value-style record of one cash account linked to a securities account: its identity, currency,
 * and the BigDecimal figures for cash, movements, authorization, buying power and open orders.
 * Equality, hash code and toString are written by hand over all nine fields.
 */
package fr.lorveto.bourse.transactionnel.order.mask.domain

import java.math.BigDecimal

class Availability(
        val cashAccountNumber: String,
        val cashAccountName: String,
        val cashAccountCurrency: String,
        val cashAmountAvailable: BigDecimal,
        val cashMovements: BigDecimal,
        val accountAuthorization: BigDecimal,
        val buyingPower: BigDecimal,
        val openOrders: BigDecimal,
        val defaultCashAccount: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Availability) return false

        if (cashAccountNumber != other.cashAccountNumber) return false
        if (cashAccountName != other.cashAccountName) return false
        if (cashAccountCurrency != other.cashAccountCurrency) return false
        // BigDecimal.equals also compares scale, so an amount of 10.0 against 10.00 makes two
        // otherwise identical Availability objects unequal. A comparison with compareTo would
        // treat them as equal instead.
        if (cashAmountAvailable != other.cashAmountAvailable) return false
        if (cashMovements != other.cashMovements) return false
        if (accountAuthorization != other.accountAuthorization) return false
        if (buyingPower != other.buyingPower) return false
        if (openOrders != other.openOrders) return false
        if (defaultCashAccount != other.defaultCashAccount) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cashAccountNumber.hashCode()
        result = 31 * result + cashAccountName.hashCode()
        result = 31 * result + cashAccountCurrency.hashCode()
        // BigDecimal.hashCode also depends on scale, which keeps it in line with the
        // scale-sensitive equals above: 10.0 and 10.00 may hash differently.
        result = 31 * result + cashAmountAvailable.hashCode()
        result = 31 * result + cashMovements.hashCode()
        result = 31 * result + accountAuthorization.hashCode()
        result = 31 * result + buyingPower.hashCode()
        result = 31 * result + openOrders.hashCode()
        // The Boolean counts as 1 or 0, the same rule used in AccountStatementInformation.
        result = 31 * result + (if (defaultCashAccount) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "Availability(cashAccountNumber=$cashAccountNumber, cashAccountName=$cashAccountName, cashAccountCurrency=$cashAccountCurrency, cashAmountAvailable=$cashAmountAvailable, cashMovements=$cashMovements, accountAuthorization=$accountAuthorization, buyingPower=$buyingPower, openOrders=$openOrders, defaultCashAccount=$defaultCashAccount)"
    }
}
