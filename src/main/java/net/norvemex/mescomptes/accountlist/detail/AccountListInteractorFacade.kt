package net.norvemex.mescomptes.accountlist.detail

import fr.lorveto.celebrus.udc.infrastructure.BannerDisplayModel
import fr.lorveto.comptes.interactors.AccountCategory

/**
 * Thin wrapper: every call forwards unchanged to the detail presenter and returns its result.
 */
class AccountListInteractorFacade(private val interactor: AccountListDetailPresenter) {

    /**
     * accountId may be null here, unlike selectAccount, which needs one.
     */
    fun loadAccountsForTab(accountId: String?, accountTabType: AccountCategory) =
        interactor.loadAccountsForTab(accountId, accountTabType)

    fun selectAccount(accountId: String, accountTabType: AccountCategory, isSelected: Boolean) =
        interactor.selectAccount(accountId, accountTabType, isSelected)

    /**
     * The tab type is nullable, so loading can be set without naming a tab.
     */
    fun setAccountListLoading(isLoading: Boolean, accountTabType: AccountCategory?) =
        interactor.setAccountListLoading(isLoading, accountTabType)

    fun loadAccountsByTab(accountTabType: AccountCategory) =
        interactor.loadAccountsByTab(accountTabType)

    /**
     * The second argument is named bankId here, while the popin actions pass a message string into
     * it.
     */
    fun openBankDetails(code: Int, bankId: String) =
        interactor.openBankDetails(code, bankId)

    fun openBankAccounts(code: Int, bankId: String) =
        interactor.openBankAccounts(code, bankId)

    fun refreshAccountTab(accountTabType: AccountCategory) =
        interactor.refreshAccountTab(accountTabType)

    fun showAccountTab(accountTabType: AccountCategory) =
        interactor.showAccountTab(accountTabType)

    fun setTabVisibility(type: AccountCategory, isTabPresent: Boolean) =
        interactor.setTabVisibility(type, isTabPresent)

    fun markTabAsViewed(type: AccountCategory) =
        interactor.markTabAsViewed(type)

    /**
     * The list may hold null banners; they are passed on without filtering.
     */
    fun showCelebrusBanners(banners: List<BannerDisplayModel?>) =
        interactor.showCelebrusBanners(banners)
}
