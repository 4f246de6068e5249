/*
 * Exposes an AccountOverviewViewModel through one read-only property that implementers supply.
 */
package net.norvemex.mescomptes.newmc.dashboard.accountoverview

import fr.lorveto.dashboard.accountoverview.infrastructure.AccountOverviewViewModel

interface AccountOverviewProvider {
    val accountOverview: AccountOverviewViewModel
}
