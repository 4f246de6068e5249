/*
 * Declares three account kinds, with no data or behaviour attached to each.
 */
package fr.lorveto.shared.entity.user

enum class AccountType {
    INTERNAL_ACCOUNT_BY_FAMILY,
    ACCOUNT_BY_FAMILY,
    ACCOUNT_BY_BANK
}
