/*
 * Implements the older accounts facade as a pure delegation layer: every method passes its
 * arguments, in the same order, to a controller-package AccountsController made in the
 * constructor, and returns that call's result unchanged. Every method except the Sync security
 * account lookup hands back a ResponseTask for the caller to observe; the Sync lookup returns the
 * response object itself. Unlike the accountsv2 facade, no callback is passed in.
 */
package com.brataza.cci.tx.service.facade.impl;

import com.brataza.cci.mobile.module.core.configuration.AccountsTypeEnum;
import com.brataza.cci.mobile.module.transaction.businessmodel.orderdetails.response.OrderDetailsBM;
import com.brataza.cci.mobile.module.transaction.controller.ResponseTask;
import com.brataza.cci.mobile.module.transaction.request.Qos;
import com.brataza.cci.mobile.module.transaction.request.order.OrderConfirmationRequest;
import com.brataza.cci.mobile.module.transaction.request.order.OrderValidateRequest;
import com.brataza.cci.mobile.module.transaction.response.accounts.chart.PortfolioChartResponse;
import com.brataza.cci.mobile.module.transaction.response.accounts.ordercancel.CancelOrderConfirmResponse;
import com.brataza.cci.mobile.module.transaction.response.accounts.ordercancel.ValidateOrderCancelResponse;
import com.brataza.cci.mobile.module.transaction.response.accounts.orderdetails.OrderDetails;
import com.brataza.cci.mobile.module.transaction.response.accounts.orderdetailsinfo.OrderDetailResponse;
import com.brataza.cci.mobile.module.transaction.response.accounts.portfolio.PortfolioDetails;
import com.brataza.cci.mobile.module.transaction.response.accounts.positionturnover.HistoryTurnOverDetails;
import com.brataza.cci.mobile.module.transaction.response.accounts.positionturnover.TurnOverHistoryDetails;
import com.brataza.cci.mobile.module.transaction.response.order.accountdetails.AccountDetailResponse;
import com.brataza.cci.mobile.module.transaction.response.order.cashaccount.CashAccountDetail;
import com.brataza.cci.mobile.module.transaction.response.order.ordervalidation.OrderConfirmationDetailsResponse;
import com.brataza.cci.mobile.module.transaction.response.order.ordervalidation.OrderValidationDetailsResponse;
import com.brataza.cci.mobile.module.transaction.response.order.securityaccountdetail.SecurityAccountDetailResponse;
import com.brataza.cci.tx.service.controller.AccountsController;
import com.brataza.cci.tx.service.facade.AccountsFacade;

/**
 * Nothing is checked, converted or cached here, so null or malformed arguments reach the
 * controller as they are, and any failure surfaces from there.
 */
public class AccountsFacadeImpl implements AccountsFacade {
    /**
     * Public and not final, so code holding the facade can swap in another controller after
     * construction; otherwise each facade keeps the one built below.
     */
    public AccountsController controller;

    public AccountsFacadeImpl() {
        controller = new AccountsController();
    }

    @Override
    public ResponseTask<AccountDetailResponse> getAccountDetailResponse(String accountType, String primaryId, AccountsTypeEnum accountsEnum) {
        return controller.getAccountDetailResponse(accountType, primaryId, accountsEnum);
    }

    /**
     * This is the only ResponseTask method that declares a checked Exception, so callers must
     * catch or rethrow it even though the result also comes back as a task.
     */
    @Override
    public ResponseTask<PortfolioDetails> getAccountDetails(String primaryId, String secondaryId, Qos qos, Boolean isPortfolio) throws Exception {
        return controller.getAccountDetails(primaryId, secondaryId, qos, isPortfolio);
    }

    @Override
    public ResponseTask<CashAccountDetail> getCashAccountDetailResponse(String accountType, String serviceId) {
        return controller.getCashAccountDetailResponse(accountType, serviceId);
    }

    @Override
    public ResponseTask<OrderConfirmationDetailsResponse> getConfirmationResponse(OrderConfirmationRequest request) {
        return controller.getConfirmationResponse(request);
    }

    @Override
    public ResponseTask<HistoryTurnOverDetails> getHisDetails(String searchKey, String serviceId, String accountChart, Qos qos) {
        return controller.getHisDetails(searchKey, serviceId, accountChart, qos);
    }

    @Override
    public ResponseTask<TurnOverHistoryDetails> getHisPopupDetails(String searchKey, String searchValue) {
        return controller.getHisPopupDetails(searchKey, searchValue);
    }

    /**
     * The isCancel flag and dateString are passed through untouched; any meaning they carry is
     * decided in the controller.
     */
    @Override
    public ResponseTask<CancelOrderConfirmResponse> getOrderCancelConfirmResponse(String accountType, String primaryId, String secondaryId, String dateString, boolean isCancel) {
        return controller.getOrderCancelConfirmResponse(accountType, primaryId, secondaryId, dateString, isCancel);
    }

    /**
     * Forwards to the controller's getOrderDetailsData; the facade and controller names differ by
     * the plural, which matters when searching for callers.
     */
    @Override
    public ResponseTask<OrderDetailResponse> getOrderDetailData(String accountType, String dateStringId) {
        return controller.getOrderDetailsData(accountType, dateStringId);
    }

    /**
     * Overloaded with the two-string getOrderDetails further down; Java picks the overload by
     * argument count, and the two return tasks of different types, OrderDetails here and
     * OrderDetailsBM there.
     */
    @Override
    public ResponseTask<OrderDetails> getOrderDetails(String searchKey, String searchValue, String service, Qos qos) {
        return controller.getOrderDetails(searchKey, searchValue, service, qos);
    }

    @Override
    public ResponseTask<OrderValidationDetailsResponse> getOrderValidateResponse(OrderValidateRequest orderValidateRequest) {
        return controller.getOrderValidateResponse(orderValidateRequest);
    }

    @Override
    public ResponseTask<PortfolioChartResponse> getPortfolioChart(String accountType, boolean isLeadingPerformer) {
        return controller.getPortfolioChart(accountType, isLeadingPerformer);
    }

    /**
     * Nine arguments are forwarded by position, and several adjacent ones are Strings, so
     * reordering either side still compiles yet mixes up isin, wkn and the ids.
     */
    @Override
    public ResponseTask<SecurityAccountDetailResponse> getSecurityAccountDetailResponseResponse(String isin, String primaryId, String secondaryId, String wkn, String feedType, String buySell, String accountType, boolean nonPortfolio, String externalUrl) {
        return controller.getSecurityAccountDetailResponse(isin, primaryId, secondaryId, wkn, feedType, buySell, accountType, nonPortfolio, externalUrl);
    }

    /**
     * Takes the same arguments as the task version, but maps to getSecurityAccountDetailSync,
     * returns the response directly and lets any Exception from the controller propagate to the
     * caller.
     */
    @Override
    public SecurityAccountDetailResponse getSecurityAccountDetailResponseResponseSync(String isin, String primaryId, String secondaryId, String wkn, String feedType, String buySell, String accountType, boolean nonPortfolio, String externalUrl) throws Exception{
        return controller.getSecurityAccountDetailSync(isin, primaryId, secondaryId, wkn, feedType, buySell, accountType, nonPortfolio, externalUrl);
    }

    @Override
    public ResponseTask<ValidateOrderCancelResponse> getValidateOrderCancelResponse(String primaryId, String secondaryId) {
        return controller.getValidateOrderCancelResponse(primaryId, secondaryId);
    }

    @Override
    public ResponseTask<OrderDetailsBM> getOrderDetails(String secondaryId, String isin) {
        return controller.getOrderDetails(secondaryId, isin);
    }

}
