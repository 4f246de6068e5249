/*
 * Converts a paged portfolio service response into its business model. Filter codes, labels,
 * paging flags and counts are copied directly. Two portfolio line lists, the main list and the
 * content list, are each rebuilt through getPortfolioList, and the error messages are converted as
 * well. When the main list is absent, the converted content list is used in its place. Every list
 * in the result is non-null, because the helpers return empty lists for null input.
 */
package com.brataza.cci.mobile.module.transaction.mapper.accountsv2.response;

import com.brataza.cci.mobile.module.transaction.mapper.transform.Transform;
import com.brataza.cci.mobile.module.transaction.response.accountsv2.businessmodel.PortfolioBM;
import com.brataza.cci.mobile.module.transaction.response.accountsv2.businessmodel.PortfolioCorporateActionsBM;
import com.brataza.cci.mobile.module.transaction.response.accountsv2.businessmodel.PortfolioResponseBM;
import com.brataza.cci.mobile.module.transaction.response.accountsv2.servicemodel.Portfolio;
import com.brataza.cci.mobile.module.transaction.response.accountsv2.servicemodel.PortfolioCoorporateActions;
import com.brataza.cci.mobile.module.transaction.response.accountsv2.servicemodel.PortfolioResponse;
import com.brataza.cci.mobile.module.transaction.response.common.businessmodel.ErrorMessageBM;
import com.brataza.cci.mobile.module.transaction.response.common.servicemodel.ErrorMessage;
import com.brataza.cci.tx.service.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class PortfolioDetailsResponseMapper implements Transform<PortfolioResponse,PortfolioResponseBM> {
    public static final String TAG = "PortfolioDetailsResponseMapper";

    /**
     * Returns one ErrorMessageBM per service message with label, code and severity copied; a null
     * input gives an empty list rather than null.
     */
    private List<ErrorMessageBM> getErrorMessageList(List<ErrorMessage> errorMessage) {
        List<ErrorMessageBM> mErrorMessageBMList = new ArrayList<>();
        if (errorMessage != null) {
            for (ErrorMessage aErrorMsg : errorMessage) {
                ErrorMessageBM msg_bm = new ErrorMessageBM();
                msg_bm.setLabel(aErrorMsg.getLabel());
                msg_bm.setCode(aErrorMsg.getCode());
                msg_bm.setSeverity(aErrorMsg.getSeverity());
                mErrorMessageBMList.add(msg_bm);
            }
        }
        return mErrorMessageBMList;
    }

    /**
     * Rebuilds each portfolio line into a PortfolioBM, keeping the input order. A null input gives
     * an empty list. A null element is logged and skipped, so the result can be shorter than the
     * input: three entries with one null give two PortfolioBM objects.
     */
    private List<PortfolioBM> getPortfolioList(List<Portfolio> portFolioDetailsList) {
        List<PortfolioBM> portfolioDetils = new ArrayList<>();
        if(portFolioDetailsList != null){
            for (Portfolio from: portFolioDetailsList) {
                if(from != null) {
                    PortfolioBM responseToAPP = new PortfolioBM();
                    responseToAPP.setSecurityName(from.getSecurityName());
                    responseToAPP.setQuantityOwned(from.getQuantityOwned());
                    responseToAPP.setValorizationValuation(from.getValorizationValuation());
                    responseToAPP.setAveragePrice(from.getAveragePrice());
                    responseToAPP.setCurrentQuote(from.getCurrentQuote());
                    responseToAPP.setProfitLossValorisation(from.getProfitLossValorisation());
                    responseToAPP.setProfitLossPercentage(from.getProfitLossPercentage());
                    responseToAPP.setCurrency(from.getCurrency());
                    responseToAPP.setOwnedQuantityUnit(from.getOwnedQuantityUnit());
                    responseToAPP.setQuantityAmount(from.getQuantityAmount());
                    responseToAPP.setMarketPlace(from.getMarketPlace());
                    responseToAPP.setCategory(from.getCategory());
                    responseToAPP.setCategoryLabel(from.getCategoryLabel());
                    responseToAPP.setOwnedQuantityUnit(from.getOwnedQuantityUnit());
                    responseToAPP.setAccuredInterest(from.getAccuredInterest());
                    responseToAPP.setCurrencyLabel(from.getCurrencyLabel());
                    responseToAPP.setDepositCompany(from.getDepositCompany());
                    responseToAPP.setDivisor(from.getDivisor());
                    responseToAPP.setDepositCompanyLabel(from.getDepositCompanyLabel());
                    responseToAPP.setExchangeRate(from.getExchangeRate());
                    responseToAPP.setExchangeRateCurrency(from.getExchangeRateCurrency());
                    responseToAPP.setFiscalURL(from.getFiscalURL());
                    responseToAPP.setInternalISIN(from.getInternalISIN());
                    responseToAPP.setInternalStockexchangeId(from.getInternalStockexchangeId());
                    responseToAPP.setIpoSwitchISIN(from.isIpoSwitchISIN());
                    responseToAPP.setMarketPlaceId(from.getMarketPlaceId());
                    responseToAPP.setRealAmountInvested(from.getRealAmountInvested());
                    responseToAPP.setSecurityClass(from.getSecurityClass());
                    responseToAPP.setSecurityCode(from.getSecurityCode());
                    // Portfolio actions are passed on as received, unlike corporate actions, which
                    // are converted below.
                    responseToAPP.setPortfolioActions(from.getPortfolioActions());
                    responseToAPP.setMifidAlertType(from.getMifidAlertType());
                    responseToAPP.setProtectionOrderStatus(from.getProtectionOrderStatus());
                    responseToAPP.setAlternateSecurityCode(from.getAlternateSecurityCode());
                    // Each corporate action becomes a new business object holding its label and
                    // url. A missing action list gives an empty list, so every PortfolioBM carries
                    // a non-null list.
                    List<PortfolioCorporateActionsBM> portfolioCorporativeActions = new ArrayList<>();
                    if(from.getCoorporateActions() != null) {
                        for (PortfolioCoorporateActions aCorporateAction : from.getCoorporateActions()) {
                            PortfolioCorporateActionsBM aPortfolioCortActionBM = new PortfolioCorporateActionsBM();
                            aPortfolioCortActionBM.setLabel(aCorporateAction.getLabel());
                            aPortfolioCortActionBM.setUrl(aCorporateAction.getUrl());
                            portfolioCorporativeActions.add(aPortfolioCortActionBM);
                        }
                    }
                    responseToAPP.setCoorporateActions(portfolioCorporativeActions);
                    portfolioDetils.add(responseToAPP);
                } else {
                    Logger.i(TAG,"Item in portfolio list is null");
                }
            }
        }
        return portfolioDetils;
    }

    @Override
    public PortfolioResponseBM onTransform(PortfolioResponse from) throws Exception {
        PortfolioResponseBM responseToAPP = new PortfolioResponseBM();
        responseToAPP.setCategoryFilter(from.getCategoryFilter());
        responseToAPP.setCategoryFilterCodes(from.getCategoryFilterCodes());
        responseToAPP.setCategoryFilterLabels(from.getCategoryFilterLabels());
        responseToAPP.setDepositCompanyFilter(from.getDepositCompanyFilter());
        responseToAPP.setDepositCompanyFilterLabels(from.getDepositCompanyFilterLabels());
        responseToAPP.setDepositCompanyFilterCodes(from.getDepositCompanyFilterCodes());
        responseToAPP.setFilteredCategory(from.getFilteredCategory());
        responseToAPP.setFilteredDepositCompany(from.getFilteredDepositCompany());
        responseToAPP.setIsloadMoreEnabled(from.isloadMoreEnabled());
        responseToAPP.setMoreData(from.isMoreData());
        // Both lists are converted before the choice is made, so the content list is rebuilt even
        // when the main list is present.
        List<PortfolioBM> portfolioDetils = getPortfolioList(from.getPortFolioDetailsList());
        List<PortfolioBM> moreportfolioDetils = getPortfolioList(from.getPortfolioDetailsContentList());
        // Only a null main list triggers the fallback. For example, a null main list and a content
        // list of five lines give five lines in both fields, held in the same list object. An
        // empty but non-null main list stays empty, even when the content list holds items.
        if(from.getPortFolioDetailsList() == null){
            responseToAPP.setPortFolioDetailsList(moreportfolioDetils);
        } else {
            responseToAPP.setPortFolioDetailsList(portfolioDetils);
        }
        // The content list is always set from its own converted form, whichever list filled the
        // main field above.
        responseToAPP.setPortfolioDetailsContentList(moreportfolioDetils);
        responseToAPP.setErrorMessage(getErrorMessageList(from.getErrorMessage()));
        responseToAPP.setTotalNumberOfData(from.getTotalNumberOfData());
        responseToAPP.setTotalRowsCount(from.getTotalRowsCount());
        responseToAPP.setFullDataSet(from.isFullDataSet());
        return responseToAPP;
    }
}
