/*
 * Holds one tab's label, optional analytics tag and count, and optional account category.
 */
package net.norvemex.mescomptes.accountlist.displaymodel

import fr.lorveto.comptes.interactors.AccountCategory

data class AccountAndCardTabsDisplayModel(
    val label: String,
    val analyticsTag: String?,
    val analyticsCount: String?,
    val tab: AccountCategory?
)
