/*
 * Implements the callback-based accounts facade by handing each request and its ResponseCallback,
 * unchanged, to an accountsv2 AccountsController built in the constructor. Nothing is returned or
 * transformed here, so results, errors and the thread the callback runs on are all decided by the
 * controller.
 */
package com.brataza.cci.tx.service.facade.accountsv2.impl;

import com.brataza.cci.mobile.module.transaction.request.accountsv2.businessmodel.AccountDetailsRequestBM;
import com.brataza.cci.mobile.module.transaction.request.accountsv2.businessmodel.PortfolioDetailsRequestBM;
import com.brataza.cci.mobile.module.transaction.request.intelligentorder.businessmodel.IntelligentOrderDetailsRequestBM;
import com.brataza.cci.mobile.module.transaction.response.accountsv2.businessmodel.AccountDetailsResponseBM;
import com.brataza.cci.mobile.module.transaction.response.accountsv2.businessmodel.PortfolioResponseBM;
import com.brataza.cci.mobile.module.transaction.response.intelligentorder.businessmodel.IntelligentOrderDetailsResponseBM;
import com.brataza.cci.tx.service.callback.ResponseCallback;
import com.brataza.cci.tx.service.controller.accountsv2.AccountsController;
import com.brataza.cci.tx.service.facade.accountsv2.AccountsFacade;

public class AccountsFacadeImpl implements AccountsFacade {
    /**
     * Public and not final, so other code can replace it after construction;
     * AccountsServiceFactory builds a new facade on each getFacade call, so each facade starts
     * with its own controller object.
     */
    public AccountsController controller;

    public AccountsFacadeImpl() {
        controller = new AccountsController();
    }

    @Override
    public void getPortFolioDetails(PortfolioDetailsRequestBM request, ResponseCallback<PortfolioResponseBM> portfolioDetailResponseBMResponseCallback) {
        controller.getPortFolioDetails(request, portfolioDetailResponseBMResponseCallback);
    }

    @Override
    public void getIntelligentOrderDetails(IntelligentOrderDetailsRequestBM request, ResponseCallback<IntelligentOrderDetailsResponseBM> intelligentOrderDetailResponseResponseCallback) {
        controller.getIntelligentOrderDetails(request, intelligentOrderDetailResponseResponseCallback);
    }

    @Override
    public void getAccountDetails(AccountDetailsRequestBM request, ResponseCallback<AccountDetailsResponseBM> portfolioDetailResponseBMResponseCallback) {
        // The callback parameter's name mentions portfolio, but its type carries
        // AccountDetailsResponseBM, and that is what the controller receives.
        controller.getAccountDetails(request, portfolioDetailResponseBMResponseCallback);
    }


}
