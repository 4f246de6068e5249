package fr.lorveto.core.interactors.hubsavings.families

import fr.lorveto.shared.entity.account.RawAccount

/** Concatenates the account lists of the same family from two maps */
internal object ListConcatFunction : (List<RawAccount>, List<RawAccount>) -> List<RawAccount> {
    /**
     * Order is preserved: first-map accounts before second-map accounts, with duplicates kept.
     */
    override fun invoke(accountsOfMap1: List<RawAccount>, accountsOfMap2: List<RawAccount>) =  accountsOfMap1 + accountsOfMap2
}
