/*
 * Maps a raw account to its owner, feeding the owner list built from savings-family accounts.
 */
package fr.lorveto.core.interactors.hubsavings.families

import fr.lorveto.shared.entity.account.AccountOwner
import fr.lorveto.shared.entity.account.RawAccount

/** Map account to owner */
internal object AccountToOwnerMapper: (RawAccount) -> AccountOwner {
    /**
     * Returns the account's owner directly; owners repeated across accounts are removed later by
     * id.
     */
    override fun invoke(account: RawAccount): AccountOwner = account.owner
}
