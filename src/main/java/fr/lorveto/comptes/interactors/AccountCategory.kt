/*
 * Eight account grouping constants, including ALL and three NEW_-prefixed values.
 */
package fr.lorveto.comptes.interactors

enum class AccountCategory {
    PRO,
    PRIVATE,
    GENERAL,
    OTHER,
    ALL,
    NEW_GENERAL,
    NEW_OTHERS,
    NEW_INSURANCE
}
