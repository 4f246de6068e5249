/*
 * Declares three account lookups (portfolio, intelligent order and account details), each
 * returning void and delivering its result through a ResponseCallback typed to the matching
 * response model.
 */
package com.brataza.cci.tx.service.facade.accountsv2;

import com.brataza.cci.mobile.module.transaction.request.accountsv2.businessmodel.AccountDetailsRequestBM;
import com.brataza.cci.mobile.module.transaction.request.accountsv2.businessmodel.PortfolioDetailsRequestBM;
import com.brataza.cci.mobile.module.transaction.request.intelligentorder.businessmodel.IntelligentOrderDetailsRequestBM;
import com.brataza.cci.mobile.module.transaction.response.accountsv2.businessmodel.AccountDetailsResponseBM;
import com.brataza.cci.mobile.module.transaction.response.accountsv2.businessmodel.PortfolioResponseBM;
import com.brataza.cci.mobile.module.transaction.response.intelligentorder.businessmodel.IntelligentOrderDetailsResponseBM;
import com.brataza.cci.tx.service.callback.ResponseCallback;

/**
 * The accountsv2 implementation is obtained through AccountsServiceFactory.getFacade, which builds
 * a fresh instance on every call.
 */
public interface AccountsFacade {
    void getPortFolioDetails(PortfolioDetailsRequestBM request, ResponseCallback<PortfolioResponseBM> portfolioDetailResponseBMResponseCallback);

    /**
     * Takes its request and response models from the intelligentorder packages, unlike the two
     * accountsv2 methods around it.
     */
    void getIntelligentOrderDetails(IntelligentOrderDetailsRequestBM request, ResponseCallback<IntelligentOrderDetailsResponseBM> intelligentOrderDetailResponseResponseCallback);

    void getAccountDetails(AccountDetailsRequestBM request, ResponseCallback<AccountDetailsResponseBM> portfolioDetailResponseBMResponseCallback);
}
