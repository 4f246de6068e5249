package fr.lorveto.core.entity.conseilbpf

/**
 * Represent the types for accounts pair: a related account and a balance account.
 */
sealed class RelatedAccountPair(open val relatedAccount: String,
                                open val balanceAccount: String) {

    /**
     * Accounts pair for titles (titres)
     */
    data class Title(override val relatedAccount:String, override val balanceAccount:String): RelatedAccountPair(relatedAccount, balanceAccount)

    /**
     * Accounts pair for life insurance
     */
    data class LifeInsurance(override val relatedAccount:String, override val balanceAccount:String): RelatedAccountPair(relatedAccount, balanceAccount)

}
