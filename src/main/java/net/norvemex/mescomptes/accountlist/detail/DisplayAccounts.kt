/*
 * Models the grouped account lists a screen can show; each variant pairs the shared header data
 * with raw accounts keyed by bank name or by Family.
 */
package net.norvemex.mescomptes.accountlist.detail

import fr.lorveto.shared.entity.account.Family
import fr.lorveto.shared.entity.account.RawAccount

sealed class DisplayAccounts {

    abstract val commonDisplayAccounts: CommonDisplayAccounts

    data class DisplayAccountsByBank(
        override val commonDisplayAccounts: CommonDisplayAccounts,
        val accountsList: Map<String, List<RawAccount>>
    ) : DisplayAccounts()

    data class DisplayAccountsByFamily(
        override val commonDisplayAccounts: CommonDisplayAccounts,
        val accountsList: Map<Family, List<RawAccount>>
    ) : DisplayAccounts()

    /**
     * Same shape as DisplayAccountsByFamily; only the type tells them apart, so a when over
     * DisplayAccounts can treat it separately.
     */
    data class DisplayInternalAccountByFamily(
        override val commonDisplayAccounts: CommonDisplayAccounts,
        val accountsList: Map<Family, List<RawAccount>>
    ) : DisplayAccounts()
}
