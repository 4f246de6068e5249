package fr.lorveto.transfer.configuration.accountselector.domain

import androidx.annotation.AttrRes
import fr.lorveto.shared.entity.account.AccountKind
import fr.lorveto.transfer.R

/**
 * The theme gradient of an account's card, by the account's family type (the same mapping as
 * ThemeResolver.accountGradient; both credit kinds share one gradient).
 */
object AccountTypeMapper {

    @AttrRes
    fun fromFamilyType(familyType: Int): Int = when (AccountKind.findById(familyType)) {
        AccountKind.AVAILABLE_SAVINGS, AccountKind.TERM_SAVINGS, AccountKind.RETIREMENT_SAVINGS -> R.attr.savingGradient
        AccountKind.LIFE_INSURANCE -> R.attr.lifeAssuranceGradient
        AccountKind.CAPITALIZATION, AccountKind.SECURITIES -> R.attr.shareGradient
        AccountKind.LIQUIDITY -> R.attr.liquidityGradient
        AccountKind.SALARIAL_SAVINGS -> R.attr.salarialSavingsGradient
        AccountKind.CONSUMER_CREDIT, AccountKind.HOUSING_CREDIT -> R.attr.creditGradient
        else -> R.attr.otherAccountGradient
    }
}
