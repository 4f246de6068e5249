/*
 * One family section: its header model and the account rows beneath it.
 */
package fr.lorveto.udc.accounts.infrastructure

import fr.lorveto.designsystem.components.project.account.AccountData

data class UdcAccountsContentDisplayModel(
    val family: FamilyDisplayModel,
    val accounts: List<AccountData>
)
