/*
 * Holds two independent flags for access to SEPA and INTER external accounts.
 */
package fr.lorveto.transfer.shared.configuration.parent.creditaccount

data class ExternalAccountsAccess(
    val canAccessSepa: Boolean,
    val canAccessInter: Boolean
)
