/*
 * Gives implementers a single property through which they supply the accounts view model.
 */
package net.norvemex.mescomptes.newmc.udc.accounts

import fr.lorveto.udc.accounts.infrastructure.UdcAccountsViewModel

internal interface UdcAccountsDataProvider {
    val accountsState: UdcAccountsViewModel
}
