/*
 * Value-style holder for a securities account's number, name, type, default flag and cash
 * availabilities. Equality, hash code and toString are written by hand over all five fields, in
 * the style of a data class.
 */
package fr.lorveto.bourse.transactionnel.order.mask.domain

class AccountStatementInformation(
        val securityAccountNumber: String,
        val securityAccountName: String,
        val securityAccountType: String,
        val defaultSecurityAccount: Boolean,
        val availabilities: List<Availability>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountStatementInformation) return false

        if (securityAccountNumber != other.securityAccountNumber) return false
        if (securityAccountName != other.securityAccountName) return false
        if (securityAccountType != other.securityAccountType) return false
        if (defaultSecurityAccount != other.defaultSecurityAccount) return false
        // Lists are compared element by element and in order, through Availability.equals. The
        // same availabilities in another order therefore make the objects unequal.
        if (availabilities != other.availabilities) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same five fields as equals, each folded in with the factor 31, so equal objects
        // always hash the same.
        var result = securityAccountNumber.hashCode()
        result = 31 * result + securityAccountName.hashCode()
        result = 31 * result + securityAccountType.hashCode()
        // A Boolean counts as 1 or 0 here. This still agrees with equals, because equals compares
        // the same flag.
        result = 31 * result + (if (defaultSecurityAccount) 1 else 0)
        result = 31 * result + availabilities.hashCode()
        return result
    }

    override fun toString(): String {
        return "AccountStatementInformation(securityAccountNumber=$securityAccountNumber, securityAccountName=$securityAccountName, securityAccountType=$securityAccountType, defaultSecurityAccount=$defaultSecurityAccount, availabilities=$availabilities)"
    }
}
