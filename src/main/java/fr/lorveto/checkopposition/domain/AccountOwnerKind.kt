/*
 * Marks whether an account is owned by an individual or a company.
 */
package fr.lorveto.checkopposition.domain

sealed class AccountOwnerKind {
    object Individual : AccountOwnerKind()
    object Company : AccountOwnerKind()
}
