/*
 * Display data for a single account row: its name, its number and a bar color stored as an Int.
 * Equality, hash and toString cover all three fields, so two instances with the same values match,
 * as they would for a data class.
 */
package fr.lorveto.demat.shared.viewmodel

class AccountViewModel(
    val accountName: String,
    val accountNumber: String,
    val accountBarColor: Int,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountViewModel) return false

        if (accountName != other.accountName) return false
        if (accountNumber != other.accountNumber) return false
        if (accountBarColor != other.accountBarColor) return false

        return true
    }

    override fun hashCode(): Int {
        var result = accountName.hashCode()
        // Uses the usual multiply-by-31 combination, adding the color Int directly as its own
        // hash.
        result = 31 * result + accountNumber.hashCode()
        result = 31 * result + accountBarColor
        return result
    }

    override fun toString(): String {
        return "AccountViewModel(accountName=$accountName, accountNumber=$accountNumber, accountBarColor=$accountBarColor)"
    }
}
