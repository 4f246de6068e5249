/*
 * Holds one account's encrypted and anonymous IBAN, its display name and its owner's name and kind
 * as an immutable value. Being a data class, its equality and hashing use all five properties.
 */
package fr.lorveto.checkopposition.domain

data class CheckAccount(
        val ibanCrypted: String,
        val accountName: String,
        val ibanAnonymous: String,
        val accountOwnerName: String,
        val accountOwnerType: AccountOwnerKind
) {
    override fun toString(): String {
        return "CheckAccount(ibanCrypted=$ibanCrypted, accountName=$accountName, ibanAnonymous=$ibanAnonymous, accountOwnerName=$accountOwnerName, accountOwnerType=$accountOwnerType)"
    }
}
