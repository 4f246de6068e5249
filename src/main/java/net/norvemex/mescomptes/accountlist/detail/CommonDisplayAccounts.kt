/*
 * Holds the header data shared by every account-list view: tab category, optional owner, and
 * credit and asset totals beside their presence flags.
 */
package net.norvemex.mescomptes.accountlist.detail

import fr.lorveto.comptes.interactors.AccountCategory
import fr.lorveto.shared.entity.account.AccountOwner
import java.math.BigDecimal

data class CommonDisplayAccounts(
    val accountTabType: AccountCategory,
    val owner: AccountOwner?,
    val hasCredits: Boolean,
    var credits: BigDecimal?,
    val hasAssets: Boolean,
    var assets: BigDecimal?,
    val isAbleAddBank: Boolean
)
