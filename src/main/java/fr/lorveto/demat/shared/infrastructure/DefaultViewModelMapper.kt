/*
 * Turns a list of users, each with account families and accounts, into a matching tree of view
 * models, keeping every list in its input order. Each family becomes a FamilyAccountsViewModel in
 * DEFAULT mode, and its selection flag comes from the domain. Each account becomes an
 * AccountViewModel. Labels and account-number text come from Android string resources. The icon
 * depends only on the family, so all accounts in one family share it.
 */
package fr.lorveto.demat.shared.infrastructure

import android.content.res.Resources
import fr.lorveto.demat.Action
import fr.lorveto.demat.StringResources
import fr.lorveto.demat.initialization.domain.Account
import fr.lorveto.demat.initialization.domain.AccountType
import fr.lorveto.demat.initialization.domain.AccountType.CHECK_ACCOUNT
import fr.lorveto.demat.initialization.domain.AccountType.FINANCIAL_INSTRUMENTS_ACCOUNT
import fr.lorveto.demat.initialization.domain.AccountType.HOUSING_ACTION
import fr.lorveto.demat.initialization.domain.AccountType.HOUSING_SAVINGS
import fr.lorveto.demat.initialization.domain.AccountType.HOUSING_SAVINGS_ACCOUNT
import fr.lorveto.demat.initialization.domain.AccountType.POPULAR_SAVINGS
import fr.lorveto.demat.initialization.domain.AccountType.POPULAR_SAVINGS_BOOKLET
import fr.lorveto.demat.initialization.domain.AccountType.SAVINGS_ACCOUNT
import fr.lorveto.demat.initialization.domain.AccountType.SUSTAINABLE_DEVELOPMENT_BOOKLET
import fr.lorveto.demat.initialization.domain.AccountType.UNDEFINED_TYPE
import fr.lorveto.demat.initialization.domain.AccountType.WEEZBEE_ACCOUNT
import fr.lorveto.demat.initialization.domain.FamilyType
import fr.lorveto.demat.initialization.domain.FamilyType.BANK
import fr.lorveto.demat.initialization.domain.FamilyType.LIFE_INSURANCE
import fr.lorveto.demat.initialization.domain.FamilyType.ROP_SECURITIES
import fr.lorveto.demat.initialization.domain.FamilyType.SECURITIES
import fr.lorveto.demat.initialization.domain.FamilyType.UNDEFINED_FAMILY
import fr.lorveto.demat.initialization.domain.UserAccounts
import fr.lorveto.demat.shared.viewmodel.AccountViewModel
import fr.lorveto.demat.shared.viewmodel.FamilyAccountsViewModel
import fr.lorveto.demat.shared.viewmodel.FamilyViewMode
import fr.lorveto.demat.shared.viewmodel.UserAccountsViewModel

/**
 * Every label lookup goes through resources when mapping runs, with nothing cached, so the
 * Resources instance must stay valid for as long as the mapper is used.
 */
class DefaultViewModelMapper(private val resources: Resources) : InitializationMapper {

    /**
     * Works top-down through users, then families, then accounts, nesting the results; an empty
     * input list gives an empty output list.
     */
    override fun toViewModels(list: List<UserAccounts>): List<UserAccountsViewModel> {
        // For each family, isSelected is passed from the domain as it is. The last constructor
        // argument is true only when the family has at least one account, so a family with no
        // accounts still appears, with an empty item list and that flag false.
        return list.map { userAccounts ->
            val familyAccountsViewModelList = userAccounts
                .familyAccounts
                .map { familyAccounts ->
                    FamilyAccountsViewModel(familyAccounts.familyName, familyAccounts.accounts.toAccountItems(familyAccounts.family), FamilyViewMode.DEFAULT, familyAccounts.family.familyCode, familyAccounts.isSelected, familyAccounts.accounts.isNotEmpty())
                }
            // The user name and id pass through unchanged; only the family list is rebuilt.
            UserAccountsViewModel(userAccounts.userName, userAccounts.userId, familyAccountsViewModelList)
        }
    }

    /**
     * The icon comes from the family, not the account, so every item repeats the same resource id.
     * The ACCOUNT_NUMBER string is used as a String.format template filled with accountNumber.
     */
    private fun List<Account>.toAccountItems(familyType: FamilyType) = this
            .map { account ->
                AccountViewModel(familyTypeLabel(account.name), resources.getString(StringResources.ACCOUNT_NUMBER).format(account.accountNumber), familyResId(familyType))
            }

    /**
     * Despite its name, it labels an account type: account.name holds an AccountType, and each
     * known subtype picks its own localized string.
     */
    private fun familyTypeLabel(accountType: AccountType): String {
        // The when is the return value and has no else branch, so the compiler rejects it if
        // AccountType gains a subtype not listed here.
        return when (accountType) {
            is CHECK_ACCOUNT -> resources.getString(StringResources.ACCOUNT_TYPE_CHECK)
            is HOUSING_SAVINGS_ACCOUNT -> resources.getString(StringResources.ACCOUNT_TYPE_HOUSING_ACCOUNT_SAVING)
            is FINANCIAL_INSTRUMENTS_ACCOUNT -> resources.getString(StringResources.ACCOUNT_TYPE_FINANCIAL_ACCOUNT)
            is SAVINGS_ACCOUNT -> resources.getString(StringResources.ACCOUNT_TYPE_SAVING_ACCOUNT)
            is SUSTAINABLE_DEVELOPMENT_BOOKLET -> resources.getString(StringResources.ACCOUNT_TYPE_DEVELOPMENT_BOOKLET)
            is POPULAR_SAVINGS_BOOKLET -> resources.getString(StringResources.ACCOUNT_TYPE_POPULAR_SAVING_BOOKLET)
            is HOUSING_ACTION -> resources.getString(StringResources.ACCOUNT_TYPE_HOUSING_ACTION)
            is HOUSING_SAVINGS -> resources.getString(StringResources.ACCOUNT_TYPE_HOUSING_SAVING)
            is POPULAR_SAVINGS -> resources.getString(StringResources.ACCOUNT_TYPE_POPULAR_SAVING)
            is WEEZBEE_ACCOUNT -> resources.getString(StringResources.ACCOUNT_TYPE_WEEZBEE)
            // Unknown account types show their raw type as label
            is UNDEFINED_TYPE -> accountType.type
        }
    }

    /**
     * UNDEFINED_FAMILY falls back to the bank icon, so unknown families look like BANK. As
     * with labels, a new FamilyType subtype must be added here for this to compile.
     */
    private fun familyResId(familyType: FamilyType) = when(familyType) {
        is BANK -> Action.ICO_BANK_AS_1
        is LIFE_INSURANCE -> Action.ICO_INSURANCE_AS_1
        is SECURITIES -> Action.ICO_MARKET_FINANCE_AS_1
        is ROP_SECURITIES -> Action.ICO_HOME_AS_1
        is UNDEFINED_FAMILY -> Action.ICO_BANK_AS_1
    }
}
