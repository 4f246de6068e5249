package fr.lorveto.core.interactors.hubsavings.families

import fr.lorveto.shared.entity.account.AccountOwner

/** Map [AccountOwner] to its [String] id*/
internal object AccountOwnerNameMapper : (AccountOwner) -> String {
    /**
     * Dedup key is the owner id; the first occurrence in family order is the one kept.
     */
    override fun invoke(accountOwner: AccountOwner): String = accountOwner.id
}
