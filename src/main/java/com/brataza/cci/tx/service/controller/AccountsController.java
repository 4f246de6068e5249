package com.brataza.cci.tx.service.controller;

import com.brataza.cci.mobile.module.core.configuration.AccountsTypeEnum;
import com.brataza.cci.mobile.module.transaction.businessmodel.orderdetails.response.OrderDetailsBM;
import com.brataza.cci.mobile.module.transaction.connector.http.JsonWebserviceConnector;
import com.brataza.cci.mobile.module.transaction.controller.ResponseTask;
import com.brataza.cci.mobile.module.transaction.mapper.orderdetails.response.OrderDetailsResponseMapper;
import com.brataza.cci.mobile.module.transaction.request.Qos;
import com.brataza.cci.mobile.module.transaction.request.accounts.OrderCancelRequest;
import com.brataza.cci.mobile.module.transaction.request.accounts.OrderDetailsDataRequest;
import com.brataza.cci.mobile.module.transaction.request.accounts.OrderDetailsRequest;
import com.brataza.cci.mobile.module.transaction.request.accounts.PopupTurnOverDetailsRequest;
import com.brataza.cci.mobile.module.transaction.request.accounts.PortfolioChartsRequest;
import com.brataza.cci.mobile.module.transaction.request.accounts.PortfolioDetailsRequest;
import com.brataza.cci.mobile.module.transaction.request.accounts.TurnOverDetailsRequest;
import com.brataza.cci.mobile.module.transaction.request.accounts.ValidateOrderCancelRequest;
import com.brataza.cci.mobile.module.transaction.request.order.AccountDetailsRequest;
import com.brataza.cci.mobile.module.transaction.request.order.CashAccountDetailEnquiryRequest;
import com.brataza.cci.mobile.module.transaction.request.order.OrderConfirmationRequest;
import com.brataza.cci.mobile.module.transaction.request.order.OrderValidateRequest;
import com.brataza.cci.mobile.module.transaction.request.order.SecurityInfoInquiryRequest;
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
import com.brataza.cci.mobile.module.transaction.utils.AsyncHelper;

/**
 * The Class AccountsController.
 */
public class AccountsController {

    // ****************** Get Sync functions *****************************

    /**
     * Gets the account detail response sync.
     *
     * @param securityAccountNumber the security account number
     * @param userId                the user id
     * @return the account detail response sync
     * @throws Exception the exception
     */
    private AccountDetailResponse getAccountDetailResponseSync(
            final String securityAccountNumber,
            final String userId,
            final AccountsTypeEnum isPth
    ) throws Exception {
        // A fresh request and a fresh JsonWebserviceConnector are built per call; nothing is
        // cached or shared between calls in this class.
        final AccountDetailsRequest request = new AccountDetailsRequest(securityAccountNumber, userId,isPth);
        return new JsonWebserviceConnector().process(request, AccountDetailResponse.class);
    }

    /**
     * Gets the account details sync.
     *
     * @param securityAccountNumber the security account number
     * @param userId                the user id
     * @param qos                   the qos
     * @param realtimeQuotes        the realtime quotes
     * @return the account details sync
     */
    private PortfolioDetails getAccountDetailsSync(
            final String securityAccountNumber,
            final String userId,
            final Qos qos,
            final Boolean realtimeQuotes
    ) throws Exception {
        // realtimeQuotes is a boxed Boolean and is handed on as is, so a null reaches the request
        // constructor unchanged.
        final PortfolioDetailsRequest portfolioDetailsRequest = new PortfolioDetailsRequest(securityAccountNumber,
                userId,
                qos,
                realtimeQuotes);
        return new JsonWebserviceConnector().process(portfolioDetailsRequest, PortfolioDetails.class);
    }

    /**
     * Gets the cash account detail response sync.
     *
     * @param cashAccountNo the cash account no.
     * @param userId        the user id
     * @return the cash account detail response sync
     */
    private CashAccountDetail getCashAccountDetailResponseSync(
            final String cashAccountNo, final String userId
    ) throws Exception {
        final CashAccountDetailEnquiryRequest cashAccountDetailEnquiryRequest =
                new CashAccountDetailEnquiryRequest(cashAccountNo, userId);
        return new JsonWebserviceConnector().process(cashAccountDetailEnquiryRequest, CashAccountDetail.class);
    }


    /**
     * Gets the confirmation response sync.
     *
     * @param orderConfirmationRequest the OrderConfirmationRequest
     * @return the confirmation response sync
     */
    private OrderConfirmationDetailsResponse getConfirmationResponseSync(
            final OrderConfirmationRequest orderConfirmationRequest
    ) throws Exception {
        return new JsonWebserviceConnector().process(orderConfirmationRequest, OrderConfirmationDetailsResponse.class);
    }

    /**
     * Gets the his details sync.
     *
     * @param userId                the user id
     * @param securityAccountNumber the security account number
     * @param qos                   the qos
     * @param pageOffset            the page offset
     * @return the his details sync
     * @throws Exception the exception
     */
    private HistoryTurnOverDetails getHisDetailsSync(
            final String userId,
            final String securityAccountNumber,
            final String pageOffset,
            final Qos qos
    ) throws Exception {
        // Argument order is userId, securityAccountNumber, pageOffset, qos, which differs from the
        // public signature's pageOffset-before-qos order only in the javadoc; keep the constructor
        // order when editing.
        final TurnOverDetailsRequest request = new TurnOverDetailsRequest(userId, securityAccountNumber, pageOffset, qos);
        return new JsonWebserviceConnector().process(request, HistoryTurnOverDetails.class);
    }

    /**
     * Gets the his popup details sync.
     *
     * @param turnoverReferenceId   the turnover reference id
     * @param securityAccountNumber the security account number
     * @return the his popup details sync
     * @throws Exception the exception
     */
    private TurnOverHistoryDetails getHisPopupDetailsSync(
            final String turnoverReferenceId,
            final String securityAccountNumber
    ) throws Exception {
        final PopupTurnOverDetailsRequest request = new PopupTurnOverDetailsRequest(turnoverReferenceId, securityAccountNumber);
        return new JsonWebserviceConnector().process(request, TurnOverHistoryDetails.class);
    }

    /**
     * Gets the order cancel confirm response sync.
     *
     * @param orderReference     the order reference
     * @param orderReferenceType the order reference type
     * @param otp                the otp
     * @return the order cancel confirm response sync
     */
    private CancelOrderConfirmResponse getOrderCancelConfirmResponseSync(final String orderReference, final String orderReferenceType, final String otp, final String pin, final boolean pinOtp) throws Exception {
        // The otp, pin and pinOtp values go straight into the cancel request; this class does not
        // decide which of them is used.
        final OrderCancelRequest orderCancelRequest = new OrderCancelRequest(orderReference, orderReferenceType, otp,pin, pinOtp);
        return new JsonWebserviceConnector().process(orderCancelRequest, CancelOrderConfirmResponse.class);
    }

    /**
     * Returns the raw webservice response; the mapped OrderDetailsBM form of the same call comes
     * from the private getOrderDetailsSync overload further down.
     */
    private OrderDetailResponse getOrderDetailsDataSync(final String orderReference, final String orderReferenceType) throws Exception {
        final OrderDetailsDataRequest request = new OrderDetailsDataRequest(orderReference, orderReferenceType);
        return new JsonWebserviceConnector().process(request, OrderDetailResponse.class);
    }

    /**
     * Gets the order details sync.
     *
     * @param userId                the user id
     * @param securityAccountNumber the security account number
     * @param qos                   the qos
     * @param pageOffset            the page offset
     * @return the order details sync
     * @throws Exception the exception
     */
    private OrderDetails getOrderDetailsSync(
            final String userId,
            final String securityAccountNumber,
            final String pageOffset,
            final Qos qos
    ) throws Exception {
        final OrderDetailsRequest request = new OrderDetailsRequest(userId, securityAccountNumber, pageOffset, qos);
        return new JsonWebserviceConnector().process(request, OrderDetails.class);
    }

    /**
     * Gets the order validate response sync.
     *
     * @param request the request
     * @return the order validate response sync
     */
    private OrderValidationDetailsResponse getOrderValidateResponseSync(final OrderValidateRequest request) throws Exception {
        return new JsonWebserviceConnector().process(request, OrderValidationDetailsResponse.class);
    }

    /**
     * Gets the portfolio chart sync.
     *
     * @param securityAccountNumber the security account number
     * @param realtimeQuotes        the realtime quotes
     * @return the portfolio chart sync
     */
    private PortfolioChartResponse getPortfolioChartSync(
            final String securityAccountNumber,
            final boolean realtimeQuotes
    ) throws Exception {
        // realtimeQuotes is a primitive boolean here, so unlike getAccountDetailsSync no null can
        // reach the request.
        final PortfolioChartsRequest request = new PortfolioChartsRequest(securityAccountNumber, realtimeQuotes);
        return new JsonWebserviceConnector().process(request, PortfolioChartResponse.class);
    }

    /**
     * Gets the validate order cancel response sync.
     *
     * @param orderReference     the order reference
     * @param orderReferenceType the order reference type
     * @return the validate order cancel response sync
     * @throws Exception the exception
     */
    private ValidateOrderCancelResponse getValidateOrderCancelResponseSync(
            final String orderReference,
            final String orderReferenceType
    ) throws Exception {
        // Validation of a cancel takes only the reference and its type; the credentials follow in
        // getOrderCancelConfirmResponseSync.
        final ValidateOrderCancelRequest request = new ValidateOrderCancelRequest(orderReference, orderReferenceType);
        return new JsonWebserviceConnector().process(request, ValidateOrderCancelResponse.class);
    }

    // ****************** Get Async functions / Exposed functions *****************************

    /**
     * Returns {@link AccountDetailResponse} as a result for the account details.
     *
     * @param securityAccountNumber Portfolio identifier.
     * @param userId                Client Id (Portfolio Title Owner).
     * @return ResponseTask&lt;AccountDetailResponse&gt;
     */
    public ResponseTask<AccountDetailResponse> getAccountDetailResponse(
            final String securityAccountNumber,
            final String userId,
            final AccountsTypeEnum isPth
    ) {
        // Every public getter follows this shape: an anonymous AsyncHelper whose getResponse runs
        // the matching blocking call, and getAsync hands back a ResponseTask instead of the
        // result. The parameters are final so the anonymous class can capture them; errors from
        // the blocking call are thrown inside getResponse rather than from this method.
        return new AsyncHelper<AccountDetailResponse>() {

            @Override
            public AccountDetailResponse getResponse() throws Exception {
                // The value passed as isPth is an AccountsTypeEnum, not a flag, and is forwarded
                // unchanged into AccountDetailsRequest.
                return getAccountDetailResponseSync(
                        securityAccountNumber,
                        userId,isPth);
            }
        }.getAsync();
    }

    /**
     * Returns {@link PortfolioDetails} as a result for Meine Bestande.
     *
     * @param securityAccountNumber Portfolio identifier.
     * @param userId                the user id
     * @param qos                   the qos
     * @param realtimeQuotes        the realtime quotes
     * @return ResponseTask&lt;PortfolioDetails&gt;
     * @throws Exception the exception
     */
    public ResponseTask<PortfolioDetails> getAccountDetails(
            final String securityAccountNumber,
            final String userId,
            final Qos qos,
            final Boolean realtimeQuotes
    ) throws Exception {
        // Unlike its siblings this method declares throws Exception, so callers must handle it
        // even though building the task itself throws nothing here; failures of the request
        // surface through getResponse.
        return new AsyncHelper<PortfolioDetails>() {

            @Override
            public PortfolioDetails getResponse() throws Exception {
                return getAccountDetailsSync(
                        securityAccountNumber,
                        userId,
                        qos,
                        realtimeQuotes
                );
            }

        }.getAsync();
    }

    /**
     * Returns {@link CashAccountDetail} as a result for Cash Balance.
     *
     * @param securityAccountNumber the security account number
     * @param userId                the user id
     * @return ResponseTask&lt;CashAccountDetail&gt;
     */
    public ResponseTask<CashAccountDetail> getCashAccountDetailResponse(
            final String securityAccountNumber, final String userId
    ) {
        return new AsyncHelper<CashAccountDetail>() {
            @Override
            public CashAccountDetail getResponse() throws Exception {
                return getCashAccountDetailResponseSync(securityAccountNumber, userId);
            }
        }.getAsync();
    }

    /**
     * Returns {@link OrderConfirmationDetailsResponse} as a result for order
     * confirmation.
     *
     * @param orderConfirmationRequest the OrderConfirmationRequest
     * @return ResponseTask&lt;OrderConfirmationDetailsResponse&gt;
     */
    public ResponseTask<OrderConfirmationDetailsResponse> getConfirmationResponse(
            final OrderConfirmationRequest orderConfirmationRequest
    ) {
        // The caller builds the OrderConfirmationRequest; it is captured by reference, so changes
        // made to it before the task runs may be sent.
        return new AsyncHelper<OrderConfirmationDetailsResponse>() {

            @Override
            public OrderConfirmationDetailsResponse getResponse() throws Exception {
                return getConfirmationResponseSync(orderConfirmationRequest);
            }
        }.getAsync();
    }

    /**
     * Returns {@link com.brataza.cci.mobile.module.transaction.response.accounts.positionturnover.HistoryTurnOverDetails} as a result for securityAccount Number and Client ID.
     *
     * @param userId                the user id
     * @param securityAccountNumber the security account number
     * @param qos                   the qos
     * @param pageOffset            the page offset
     * @return ResponseTask&lt;HistoryTurnOverDetails&gt;
     */
    public ResponseTask<HistoryTurnOverDetails> getHisDetails(
            final String userId,
            final String securityAccountNumber,
            final String pageOffset,
            final Qos qos
    ) {
        return new AsyncHelper<HistoryTurnOverDetails>() {

            @Override
            public HistoryTurnOverDetails getResponse() throws Exception {
                return getHisDetailsSync(userId, securityAccountNumber, pageOffset, qos);
            }
        }.getAsync();
    }

    /**
     * Returns {@link com.brataza.cci.mobile.module.transaction.response.accounts.positionturnover.TurnOverHistoryDetails} as a result for turnoverReferenceId and securityAccount Number.
     *
     * @param turnoverReferenceId   the turnover reference id
     * @param securityAccountNumber the security account number
     * @return ResponseTask&lt;TurnOverHistoryDetails&gt;
     */
    public ResponseTask<TurnOverHistoryDetails> getHisPopupDetails(
            final String turnoverReferenceId,
            final String securityAccountNumber
    ) {
        return new AsyncHelper<TurnOverHistoryDetails>() {

            @Override
            public TurnOverHistoryDetails getResponse() throws Exception {
                return getHisPopupDetailsSync(turnoverReferenceId, securityAccountNumber);
            }
        }.getAsync();
    }

    /**
     * Returns {@link com.brataza.cci.mobile.module.transaction.response.accounts.ordercancel.CancelOrderConfirmResponse} as a result for order cancel confirm.
     *
     * @param orderReference     the order reference
     * @param orderReferenceType the order reference type
     * @param otp                the otp
     * @return ResponseTask&lt;CancelOrderConfirmResponse&gt;
     */
    public ResponseTask<CancelOrderConfirmResponse> getOrderCancelConfirmResponse(
            final String orderReference,
            final String orderReferenceType,
            final String otp,
            final String pin,
            final boolean pinOtp
    ) {
        return new AsyncHelper<CancelOrderConfirmResponse>() {

            @Override
            public CancelOrderConfirmResponse getResponse() throws Exception {
                return getOrderCancelConfirmResponseSync(orderReference, orderReferenceType, otp,pin, pinOtp);
            }
        }.getAsync();
    }

    /**
     * Returns {@link com.brataza.cci.mobile.module.transaction.response.accounts.orderdetails.OrderDetails} as a result for clientID, securityAccount Number.
     *
     * @param userId                the user id
     * @param securityAccountNumber the security account number
     * @param qos                   the qos
     * @param pageOffset            the page offset
     * @return ResponseTask&lt;OrderDetails&gt;
     */
    public ResponseTask<OrderDetails> getOrderDetails(
            final String userId,
            final String securityAccountNumber,
            final String pageOffset,
            final Qos qos
    ) {
        return new AsyncHelper<OrderDetails>() {

            @Override
            public OrderDetails getResponse() throws Exception {
                return getOrderDetailsSync(userId, securityAccountNumber, pageOffset, qos);
            }
        }.getAsync();
    }

    /**
     * Returns {@link com.brataza.cci.mobile.module.transaction.response.accounts.orderdetailsinfo.OrderDetailResponse} as a result for
     * order details data.
     *
     * @param orderReference     the order reference
     * @param orderReferenceType the order reference type
     * @return ResponseTask&lt;OrderDetailResponse&gt;
     */
    public ResponseTask<OrderDetailResponse> getOrderDetailsData(final String orderReference, final String orderReferenceType) {
        return new AsyncHelper<OrderDetailResponse>() {

            @Override
            public OrderDetailResponse getResponse() throws Exception {
                return getOrderDetailsDataSync(orderReference, orderReferenceType);
            }
        }.getAsync();
    }

    /**
     * Returns {@link com.brataza.cci.mobile.module.transaction.response.order.ordervalidation.OrderValidationDetailsResponse} as a result for order validate Response.
     *
     * @param orderValidateRequest the order validate request
     * @return ResponseTask&lt;OrderValidationDetailsResponse&gt;
     */
    public ResponseTask<OrderValidationDetailsResponse> getOrderValidateResponse(
            final OrderValidateRequest orderValidateRequest
    ) {
        // As with confirmation, the OrderValidateRequest is prepared by the caller and sent as
        // given.
        return new AsyncHelper<OrderValidationDetailsResponse>() {

            @Override
            public OrderValidationDetailsResponse getResponse() throws Exception {
                return getOrderValidateResponseSync(orderValidateRequest);
            }
        }.getAsync();
    }

    /**
     * Returns {@link PortfolioChartResponse} as a result for portfolio charts.
     *
     * @param securityAccountNumber the security account number
     * @param realtimeQuotes        the realtime quotes
     * @return ResponseTask&lt;PortfolioChartResponse&gt;
     */
    public ResponseTask<PortfolioChartResponse> getPortfolioChart(final String securityAccountNumber, final boolean realtimeQuotes) {
        return new AsyncHelper<PortfolioChartResponse>() {

            @Override
            public PortfolioChartResponse getResponse() throws Exception {
                return getPortfolioChartSync(securityAccountNumber, realtimeQuotes);
            }
        }.getAsync();
    }

    /**
     * Returns {@link SecurityAccountDetailResponse} as a result for the security info inquiry.
     *
     * @param securityCode          the security code
     * @param securityCodeType      the security code type
     * @param orderNature           the order nature
     * @param currency              the currency
     * @param limitPrice            the limit price
     * @param quantity              the quantity
     * @param securityAccountNumber the security account number
     * @param ipoSwitchISIN         the ipo switch isin
     * @param internalISIN          the internal isin
     * @return SecurityAccountDetailResponse
     */
    public ResponseTask<SecurityAccountDetailResponse> getSecurityAccountDetailResponse(
            final String securityCode,
            final String securityCodeType,
            final String orderNature,
            final String currency,
            final String limitPrice,
            final String quantity,
            final String securityAccountNumber,
            final boolean ipoSwitchISIN,
            final String internalISIN
    ) {
        // The nine arguments are passed by position through two layers into
        // SecurityInfoInquiryRequest; they are all strings except ipoSwitchISIN, so reordering two
        // strings compiles silently and sends wrong fields.
        return new AsyncHelper<SecurityAccountDetailResponse>() {
            @Override
            public SecurityAccountDetailResponse getResponse() throws Exception {
                return getSecurityAccountDetailSync(
                        securityCode, securityCodeType, orderNature, currency, limitPrice, quantity, securityAccountNumber, ipoSwitchISIN, internalISIN
                );
            }
        }.getAsync();
    }

    /**
     * Gets the security account detail sync.
     *
     * @param securityCode          the security code
     * @param securityCodeType      the security code type
     * @param orderNature           the order nature
     * @param currency              the currency
     * @param limitPrice            the limit price
     * @param securityAccountNumber the security account number
     * @param quantity              the quantity
     * @param internalISIN          the internal isin
     * @return the security account detail sync
     */
    public SecurityAccountDetailResponse getSecurityAccountDetailSync(
            final String securityCode,
            final String securityCodeType,
            final String orderNature,
            final String currency,
            final String limitPrice,
            final String quantity,
            final String securityAccountNumber,
            final boolean ipoSwitchISIN,
            final String internalISIN
    ) throws Exception {
        // Argument order must match the SecurityInfoInquiryRequest constructor exactly: code, code
        // type, nature, currency, limit price, quantity, account, IPO switch, internal ISIN.
        final SecurityInfoInquiryRequest securityInfoInquiryRequest = new SecurityInfoInquiryRequest(securityCode,
                securityCodeType, orderNature, currency, limitPrice, quantity, securityAccountNumber, ipoSwitchISIN, internalISIN);
        return new JsonWebserviceConnector().process(securityInfoInquiryRequest, SecurityAccountDetailResponse.class);
    }

    /**
     * Returns {@link ValidateOrderCancelResponse} as a result for validating order cancle.
     *
     * @param orderReference     the order reference
     * @param orderReferenceType the order reference type
     * @return ResponseTask&lt;ValidateOrderCancelResponse&gt;
     */
    public ResponseTask<ValidateOrderCancelResponse> getValidateOrderCancelResponse(
            final String orderReference,
            final String orderReferenceType
    ) {
        return new AsyncHelper<ValidateOrderCancelResponse>() {

            @Override
            public ValidateOrderCancelResponse getResponse() throws Exception {
                return getValidateOrderCancelResponseSync(orderReference, orderReferenceType);
            }
        }.getAsync();
    }


    /**
     * Overload of getOrderDetails(userId, securityAccountNumber, pageOffset, qos), told apart only
     * by arity: two strings here are the order reference and its type, not a user and account.
     * Swapping argument order at a call site still compiles against this overload, so check which
     * one is meant.
     */
    public ResponseTask<OrderDetailsBM> getOrderDetails(final String orderReference, final String orderReferenceType) {
        return new AsyncHelper<OrderDetailsBM>() {

            @Override
            public OrderDetailsBM getResponse() throws Exception {
                return getOrderDetailsSync(orderReference, orderReferenceType);
            }
        }.getAsync();
    }

    /**
     * Same request as getOrderDetailsDataSync, but the raw OrderDetailResponse is passed through
     * OrderDetailsResponseMapper before returning, so callers get the business model rather than
     * the wire response. Any exception from the connector or the mapper propagates to the async
     * wrapper.
     */
    private OrderDetailsBM getOrderDetailsSync(final String orderReference, final String orderReferenceType) throws Exception {
        final OrderDetailsDataRequest request = new OrderDetailsDataRequest(orderReference, orderReferenceType);
        // The mapper receives whatever the connector returned; this method adds no check of its
        // own between the two steps.
        OrderDetailResponse response = new JsonWebserviceConnector().process(request, OrderDetailResponse.class);
        return new OrderDetailsResponseMapper().onTransform(response);
    }

}
