/*
 * Declares the calls that callers use to fetch account, cash, security, portfolio, chart and order
 * data and to validate, confirm or cancel orders. Almost every method returns a ResponseTask typed
 * by its response, so results arrive through that task rather than as a return value. The one
 * exception is getSecurityAccountDetailResponseResponseSync, which returns its response directly
 * and declares a checked Exception. Parameters are mostly plain strings, and some methods also
 * take a Qos value or a prepared request object.
 */
package com.brataza.cci.tx.service.facade;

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

/**
 * @description Requests for account, portfolio and order data.
 */
public interface AccountsFacade {

    ResponseTask<TurnOverHistoryDetails> getHisPopupDetails(String accountNumber, String positionDate);

    ResponseTask<CashAccountDetail> getCashAccountDetailResponse(String businessProcessType, String accountNumber);

    /**
     * Takes both a String account type and an AccountsTypeEnum, so an implementation receives two
     * separate descriptions of the account type.
     */
    ResponseTask<AccountDetailResponse> getAccountDetailResponse(String accountType, String accountNumber, AccountsTypeEnum accountType1);

    /**
     * The same nine parameters as the Sync variant below, but the result comes through a
     * ResponseTask instead of a direct return.
     */
    ResponseTask<SecurityAccountDetailResponse> getSecurityAccountDetailResponseResponse(String accountNumber, String securityTransactionType, String businessProcessForSaleOrder,
                                                                                         String broker, String securityCode, String brokerCurrency, String exchangePlace, boolean needHistoricalRecords, String positionDate);

    /**
     * Returns the response itself and declares throws Exception, so callers must catch or
     * propagate failures themselves.
     */
    SecurityAccountDetailResponse getSecurityAccountDetailResponseResponseSync(String accountNumber, String securityTransactionType, String businessProcessForSaleOrder,
                                                                               String broker, String securityCode, String brokerCurrency, String exchangePlace, boolean needHistoricalRecords, String positionDate) throws Exception;

    /**
     * Takes a whole request object instead of separate strings, and the same holds for the
     * confirmation call below.
     */
    ResponseTask<OrderValidationDetailsResponse> getOrderValidateResponse(OrderValidateRequest orderDetails);

    ResponseTask<OrderConfirmationDetailsResponse> getConfirmationResponse(OrderConfirmationRequest orderDetails);

    ResponseTask<PortfolioChartResponse> getPortfolioChart(String mode, boolean firstTime);

    /**
     * Declares throws Exception even though it returns a task, so a failure can come both from
     * this call and through the task. The Boolean is boxed and may therefore be null.
     */
    ResponseTask<PortfolioDetails> getAccountDetails(String viewMode, String businessProcess, Qos qos, Boolean isPortfolioSelected) throws Exception;

    ResponseTask<ValidateOrderCancelResponse> getValidateOrderCancelResponse(String orderType, String mode);

    ResponseTask<CancelOrderConfirmResponse> getOrderCancelConfirmResponse(String orderType, String mode, String portfolioName, String accountNo, boolean isIntelligentOrder);

    /**
     * Overloaded with the two-argument getOrderDetails below. The overloads differ in their
     * parameters and return types, OrderDetails here and OrderDetailsBM there.
     */
    ResponseTask<OrderDetails> getOrderDetails(String viewMode, String businessProcess, String orderType, Qos qos);

    ResponseTask<OrderDetailsBM> getOrderDetails(String mode, String orderType);

    /**
     * Unlike getHisPopupDetails, which takes an account number and a position date, this call
     * takes a portfolio index and a Qos and yields HistoryTurnOverDetails.
     */
    ResponseTask<HistoryTurnOverDetails> getHisDetails(String viewMode, String businessProcess, String portfolioIndex, Qos qos);

    ResponseTask<OrderDetailResponse> getOrderDetailData(String orderType, String mode);
}
