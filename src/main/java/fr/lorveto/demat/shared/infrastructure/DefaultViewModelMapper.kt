package fr.lorveto.demat.shared.infrastructure

import android.content.res.Resources
import fr.lorveto.demat.Action
import fr.lorveto.demat.StringResources
import fr.lorveto.demat.initialization.domain.Account
import fr.lorveto.demat.initialization.domain.AccountType
import fr.lorveto.demat.initialization.domain.AccountType.CheckAccount
import fr.lorveto.demat.initialization.domain.AccountType.FinancialInstrumentsAccount
import fr.lorveto.demat.initialization.domain.AccountType.HousingAction
import fr.lorveto.demat.initialization.domain.AccountType.HousingSavings
import fr.lorveto.demat.initialization.domain.AccountType.HousingSavingsAccount
import fr.lorveto.demat.initialization.domain.AccountType.PopularSavings
import fr.lorveto.demat.initialization.domain.AccountType.PopularSavingsBooklet
import fr.lorveto.demat.initialization.domain.AccountType.SavingsAccount
import fr.lorveto.demat.initialization.domain.AccountType.SustainableDevelopmentBooklet
import fr.lorveto.demat.initialization.domain.AccountType.UndefinedType
import fr.lorveto.demat.initialization.domain.AccountType.WeezbeeAccount
import fr.lorveto.demat.initialization.domain.FamilyType
import fr.lorveto.demat.initialization.domain.FamilyType.BankFamily
import fr.lorveto.demat.initialization.domain.FamilyType.LifeInsuranceFamily
import fr.lorveto.demat.initialization.domain.FamilyType.RopSecuritiesFamily
import fr.lorveto.demat.initialization.domain.FamilyType.SecuritiesFamily
import fr.lorveto.demat.initialization.domain.FamilyType.UndefinedFamily
import fr.lorveto.demat.initialization.domain.UserAccounts
import fr.lorveto.demat.shared.viewmodel.AccountViewModel
import fr.lorveto.demat.shared.viewmodel.FamilyAccountsViewModel
import fr.lorveto.demat.shared.viewmodel.FamilyViewMode
import fr.lorveto.demat.shared.viewmodel.UserAccountsViewModel

class DefaultViewModelMapper(private val resources: Resources) : InitializationMapper {

    /**
     * Output keeps input order and size: one view model per user, one family entry per family
     * account, one item per account. An empty list gives an empty list.
     */
    override fun toViewModels(list: List<UserAccounts>): List<UserAccountsViewModel> {
        return list.map { userAccounts ->
            val familyAccountsViewModelList = userAccounts
                .familyAccounts
                .map { familyAccounts ->
                    FamilyAccountsViewModel(familyAccounts.familyName, familyAccounts.accounts.toAccountItems(familyAccounts.family), FamilyViewMode.DEFAULT, familyAccounts.family.familyCode, familyAccounts.isSelected, familyAccounts.accounts.isNotEmpty())
                }
            // Users with no family accounts still produce a view model, holding an empty family
            // list.
            UserAccountsViewModel(userAccounts.userName, userAccounts.userId, familyAccountsViewModelList)
        }
    }

    /**
     * Every account in a family gets the same icon, chosen by the family type rather than by the
     * account's own type.
     */
    private fun List<Account>.toAccountItems(familyType: FamilyType) = this
            .map { account ->
                AccountViewModel(familyTypeLabel(account.name), resources.getString(StringResources.ACCOUNT_NUMBER).format(account.accountNumber), familyResId(familyType))
            }

    /**
     * The when has no else branch, so adding an AccountType subtype breaks compilation until a
     * label is mapped here.
     */
    private fun familyTypeLabel(accountType: AccountType): String {
        return when (accountType) {
            is CheckAccount -> resources.getString(StringResources.ACCOUNT_TYPE_CHECK)
            is HousingSavingsAccount -> resources.getString(StringResources.ACCOUNT_TYPE_HOUSING_ACCOUNT_SAVING)
            is FinancialInstrumentsAccount -> resources.getString(StringResources.ACCOUNT_TYPE_FINANCIAL_ACCOUNT)
            is SavingsAccount -> resources.getString(StringResources.ACCOUNT_TYPE_SAVING_ACCOUNT)
            is SustainableDevelopmentBooklet -> resources.getString(StringResources.ACCOUNT_TYPE_DEVELOPMENT_BOOKLET)
            is PopularSavingsBooklet -> resources.getString(StringResources.ACCOUNT_TYPE_POPULAR_SAVING_BOOKLET)
            is HousingAction -> resources.getString(StringResources.ACCOUNT_TYPE_HOUSING_ACTION)
            is HousingSavings -> resources.getString(StringResources.ACCOUNT_TYPE_HOUSING_SAVING)
            is PopularSavings -> resources.getString(StringResources.ACCOUNT_TYPE_POPULAR_SAVING)
            is WeezbeeAccount -> resources.getString(StringResources.ACCOUNT_TYPE_WEEZBEE)
            // Unknown account types show their raw type as label
            is UndefinedType -> accountType.type
        }
    }

    /**
     * UndefinedFamily falls back to the bank icon, so unknown families look like BankFamily. As
     * with labels, a new FamilyType subtype must be added here for this to compile.
     */
    private fun familyResId(familyType: FamilyType) = when(familyType) {
        is BankFamily -> Action.ICO_BANK_AS_1
        is LifeInsuranceFamily -> Action.ICO_INSURANCE_AS_1
        is SecuritiesFamily -> Action.ICO_MARKET_FINANCE_AS_1
        is RopSecuritiesFamily -> Action.ICO_HOME_AS_1
        is UndefinedFamily -> Action.ICO_BANK_AS_1
    }
}
