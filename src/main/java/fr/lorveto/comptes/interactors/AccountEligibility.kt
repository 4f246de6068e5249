/*
 * Classifies a RawAccount by typeCode, isIndicatorEnabled, the two label fields and isThaler, and
 * isEligible is true when any classification matches. Every predicate requires isActive, so as
 * defined here an account with isThaler set is never eligible. The code lists sit in the companion
 * object. Each method is open, so a subclass can change one rule without touching the rest.
 */
package fr.lorveto.comptes.interactors

import fr.lorveto.shared.entity.account.RawAccount

open class AccountEligibility {

    open fun isCreditAccount(data: RawAccount) =
        isActive(data) && AccountEligibility.creditTypeCodes.contains(data.typeCode)

    open fun isSpecialAccount(data: RawAccount) =
        isActive(data) && AccountEligibility.specialTypeCodes.contains(data.typeCode)

    /**
     * Besides typeCode 121, this also needs both offreOpra and produitOpra to be null or empty.
     */
    open fun isLoanAccount(data: RawAccount) =
        isActive(data) && hasNoLabel(data) && 121 == data.typeCode

    open fun isType123Account(data: RawAccount) = isActive(data) && 123 == data.typeCode

    open fun isOwnedAccount(data: RawAccount) =
        isActive(data) && data.isIndicatorEnabled && AccountEligibility.ownedTypeCodes.contains(
            data.typeCode
        )

    open fun isProAccount(data: RawAccount) =
        isActive(data) && data.isIndicatorEnabled && AccountEligibility.proTypeCodes.contains(data.typeCode)

    open fun isAssuranceAccount(data: RawAccount) =
        isActive(data) && AccountEligibility.assuranceCodes.contains(data.typeCode)

    // Every check is evaluated, no short-circuit
    open fun isEligible(data: RawAccount): Boolean = (isCreditAccount(data) or
            isLoanAccount(data) or
            isNonProAccount(data) or
            isProAccount(data) or
            isType123Account(data) or
            isAssuranceAccount(data) or
            isSpecialAccount(data) or
            isOwnedAccount(data))

    /**
     * This and isProAccount split the same proTypeCodes on isIndicatorEnabled. So any active
     * account with, say, typeCode 126 passes exactly one of them and is therefore eligible.
     */
    open fun isNonProAccount(data: RawAccount) =
        isActive(data) && !data.isIndicatorEnabled && AccountEligibility.proTypeCodes.contains(
            data.typeCode
        )

    open fun isActive(data: RawAccount) = !data.isThaler

    open fun hasNoLabel(data: RawAccount) = data.offreOpra.isNullOrEmpty() && data.produitOpra.isNullOrEmpty()

    /**
     * Lookups use contains on plain lists, and a code may appear in several lists: 151 is both
     * special and owned, and 121 is both credit and loan.
     */
    companion object {
        private val creditTypeCodes = listOf(121, 122, 127, 171, 172, 173, 174, 175, 176, 177, 179)
        private val proTypeCodes = listOf(126, 165, 166, 167, 178, 186)
        private val assuranceCodes = listOf(156, 157, 158)
        private val specialTypeCodes = listOf(136, 151, 152, 153, 155, 198)
        private val ownedTypeCodes = listOf(151)
    }
}
