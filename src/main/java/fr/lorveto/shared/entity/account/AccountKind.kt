package fr.lorveto.shared.entity.account

/**
 * Représente les types de comptes lisibles par le client.
 *
 * @property id l'identifiant du type de compte
 * @property order un identifiant qui permet d'ordonner les types de compte
 */
enum class AccountKind(val id: Int, val order: Int) {
    /**
     * Fallback returned by findById for unknown ids. Order 99 sorts it last with other
     * unclassified kinds.
     */
    NULL(-1, 99),
    NOTHING(0, 99),
    BI_OTHER_ACCOUNT(11, 99),
    LIQUIDITY(1, 0),
    AVAILABLE_SAVINGS(2, 1) {
        override fun isCredit(): Boolean = false
    },
    TERM_SAVINGS(3, 2) {
        override fun isCredit(): Boolean = false
    },
    RETIREMENT_SAVINGS(7, 6) {
        override fun isCredit(): Boolean = false
    },
    SECURITIES(4, 3),
    LIFE_INSURANCE(5, 4),
    CAPITALIZATION(6, 5),
    CONSUMER_CREDIT(8,8) {
        override fun isCredit(): Boolean = true
    },
    HOUSING_CREDIT(9,9) {
        override fun isCredit(): Boolean = true
    },
    /**
     * Ids and order differ, e.g. id 10 sorts at 7, before the credit kinds at 8 and 9.
     */
    SALARIAL_SAVINGS(10,7);

    companion object {
        /**
         * Retrouve le type de compte par son identifiant si on en trouve un.
         *
         * @param findId l'identifiant à trouver
         * @return le compte trouvé ou NULL si non trouvé
         */
        fun findById(findId: Int): AccountKind = values().find { it.id == findId } ?: NULL

        /**
         * An unknown id yields 99 through the NULL fallback.
         */
        fun getOrderById(findId: Int): Int{
            return findById(findId).order
        }
    }

    /** Précise s'il s'agit d'un compte crédit ou pas. */
    open fun isCredit() = false
    /**
     * True for every kind except CONSUMER_CREDIT and HOUSING_CREDIT.
     */
    fun isNotCredit() = !isCredit()
}
