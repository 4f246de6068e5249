/*
 * Models account categories as a closed hierarchy, so a `when` over AccountType can be exhaustive;
 * each variant keeps the raw code it was built from.
 */
package fr.lorveto.demat.initialization.domain

/**
 * No subclass overrides type; each passes its own code up, so type and the subclass field always
 * hold the same string.
 */
sealed class AccountType(open val type: String) {

    /**
     * Data class equality compares both the subclass and its code, so two different variants built
     * from one code are unequal.
     */
    data class SAVINGS_ACCOUNT(val accountCode: String) : AccountType(accountCode)

    data class CHECK_ACCOUNT(val accountCode: String) : AccountType(accountCode)

    data class HOUSING_SAVINGS_ACCOUNT(val accountCode: String) : AccountType(accountCode)

    data class FINANCIAL_INSTRUMENTS_ACCOUNT(val accountCode: String) : AccountType(accountCode)

    data class SUSTAINABLE_DEVELOPMENT_BOOKLET(val accountCode: String) : AccountType(accountCode)

    data class POPULAR_SAVINGS(val accountCode: String) : AccountType(accountCode)

    data class HOUSING_SAVINGS(val accountCode: String) : AccountType(accountCode)

    data class POPULAR_SAVINGS_BOOKLET(val accountCode: String) : AccountType(accountCode)

    data class HOUSING_ACTION(val accountCode: String) : AccountType(accountCode)


    data class WEEZBEE_ACCOUNT(val accountCode: String) : AccountType(accountCode)


    /**
     * Fallback for a code that matches no known account type.
     */
    data class UNDEFINED_TYPE(val familyCode: String) : AccountType(familyCode)
}
