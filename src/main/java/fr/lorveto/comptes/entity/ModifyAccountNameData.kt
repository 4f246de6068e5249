/*
 * Carries an account id, an optional editable name and a product name, with equality and hashing
 * over all three fields.
 */
package fr.lorveto.comptes.entity

class ModifyAccountNameData(
    val accountId: String,
    var accountName: String?,
    val accountProductName: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModifyAccountNameData) return false

        if (accountId != other.accountId) return false
        if (accountName != other.accountName) return false
        if (accountProductName != other.accountProductName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = accountId.hashCode()
        // A null accountName contributes 0, so two instances with null names and equal other
        // fields share a hash. Because accountName is a var, reassigning it changes both the hash
        // and the result of equals.
        result = 31 * result + (accountName?.hashCode() ?: 0)
        result = 31 * result + accountProductName.hashCode()
        return result
    }

    override fun toString(): String {
        return "ModifyAccountNameData(accountId=$accountId, accountName=$accountName, accountProductName=$accountProductName)"
    }
}
