/*
 * Gives callers named entry points that each forward directly to one AccountListDetailPresenter
 * method. Arguments pass through unchanged except where noted below. It keeps no state of its own,
 * so any required call order comes from the presenter.
 */
package net.norvemex.mescomptes.accountlist.detail

import fr.lorveto.celebrus.udc.infrastructure.BannerDisplayModel
import fr.lorveto.comptes.interactors.AccountCategory

class AccountListInteractorFacade(private val interactor: AccountListDetailPresenter) {

    fun loadAccountsForTab(accountId: String?, accountTabType: AccountCategory) =
        interactor.selectAccountOwner(accountId, accountTabType)

    fun selectAccount(accountId: String, accountTabType: AccountCategory, isSelected: Boolean) =
        interactor.handleAccountWarning(accountId, accountTabType, isSelected)

    /**
     * With a null homePageTab nothing is called and null is returned. Otherwise the forwarded call
     * gets the tab first and the loading flag second.
     */
    fun setAccountListLoading(isLoading: Boolean, homePageTab: AccountCategory?) =
        homePageTab?.let { interactor.loadAccountsForType(it, isLoading) }

    fun loadAccountsByTab(accountTabType: AccountCategory) =
        interactor.updateAccountType(accountTabType)

    fun openBankDetails(code: Int, bankId: String) =
        interactor.authenticateBank(code, bankId)

    fun openBankAccounts(code: Int, bankId: String) =
        interactor.reconnectBank(code, bankId)

    fun refreshAccountTab(accountTabType: AccountCategory) =
        interactor.showByBank(accountTabType)

    fun showAccountTab(accountTabType: AccountCategory) =
        interactor.showByFamily(accountTabType)

    fun setTabVisibility(type: AccountCategory, isTabPresent: Boolean) =
        interactor.updateWithoutAggregation(type, isTabPresent)

    fun markTabAsViewed(type: AccountCategory) =
        interactor.refreshAccounts(type)

    /**
     * Null entries are dropped before forwarding, so a list of a, null, b reaches setBanners as a,
     * b.
     */
    fun showCelebrusBanners(banners: List<BannerDisplayModel?>) =
        interactor.setBanners(banners.filterNotNull())
}
