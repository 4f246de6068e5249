/*
 * Models a check under opposition as one of two cases. A signed check carries its amount,
 * beneficiary and issue date, while a blank check carries a range from a first to an optional last
 * number. Both cases share the account name, the anonymous and encrypted IBAN, the reason, the
 * lost date and the report number. An exhaustive `when` needs exactly these two branches, and
 * their `var` fields can be edited in place.
 */
package fr.lorveto.checkopposition.domain

import java.math.BigDecimal
import org.threeten.bp.LocalDate

sealed class CheckRecord {
    data class SignedCheck(
        var checkNumber: String,
        val accountName: String,
        val anonymousIban: String,
        var ibanCrypted: String,
        var reason: OppositionReason,
        var amount: BigDecimal,
        var beneficiaryName: String?,
        var issueDate: LocalDate?,
        var lostDate: LocalDate?,
        var numberPv: String?
    ) : CheckRecord() {
        /**
         * Prints under the label CheckSigned, not under the class name.
         */
        override fun toString(): String {
            return "CheckSigned(checkNumber=$checkNumber, accountName=$accountName, anonymousIban=$anonymousIban, ibanCrypted=$ibanCrypted, reason=$reason, amount=$amount, beneficiaryName=$beneficiaryName, issueDate=$issueDate, lostDate=$lostDate, numberPv=$numberPv)"
        }
    }

    data class VirginCheck(
        val firstCheckNumber: String,
        val lastCheckNumber: String?,
        val accountName: String,
        val anonymousIban: String,
        var ibanCrypted: String,
        var reason: OppositionReason,
        var confirmCheckNumber: Boolean,
        var lostDate: LocalDate?,
        var numberPv: String?
    ) : CheckRecord() {

        /**
         * Compares the strings exactly, so "0123" and "123" do not match. A null last number never
         * equals the first, so an open range is not treated as a single check.
         */
        fun isSingleCheck(): Boolean {
            return firstCheckNumber == lastCheckNumber
        }

        /**
         * Prints under the label CheckVirgin, not under the class name.
         */
        override fun toString(): String {
            return "CheckVirgin(firstCheckNumber=$firstCheckNumber, lastCheckNumber=$lastCheckNumber, accountName=$accountName, anonymousIban=$anonymousIban, ibanCrypted=$ibanCrypted, reason=$reason, confirmCheckNumber=$confirmCheckNumber, lostDate=$lostDate, numberPv=$numberPv)"
        }
    }
}
