/*
 * Pairs an owner name with that owner's list of account-family display models.
 */
package fr.lorveto.udc.accounts.infrastructure

data class UdcOwnerAccountsDisplayModel(
    val owner: String,
    val families: List<UdcAccountsContentDisplayModel>
)
