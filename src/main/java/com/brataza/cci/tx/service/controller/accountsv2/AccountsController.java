/*
 * Turns account, intelligent-order and portfolio requests into synchronous web-service calls whose
 * results reach the caller only through a ResponseCallback. Each public method follows the same
 * steps: a mapper converts the business-model request into a service request, a new
 * JsonWebserviceConnector sends it and parses the reply into the given response class, and a
 * second mapper turns that reply back into a business model for onSuccess. Any exception from
 * these steps, or thrown by onSuccess itself, is turned into an ErrorResponseBM by
 * mapExceptionToErrorResponseBM and passed to onError. No state is kept between calls.
 */
package com.brataza.cci.tx.service.controller.accountsv2;

import com.brataza.cci.mobile.module.core.service.exception.CCIExpTypeEnum;
import com.brataza.cci.mobile.module.transaction.connector.http.ErrorResponse;
import com.brataza.cci.mobile.module.transaction.connector.http.HttpException;
import com.brataza.cci.mobile.module.transaction.connector.http.JsonWebserviceConnector;
import com.brataza.cci.mobile.module.transaction.mapper.accountsv2.request.AccountDetailsRequestMapper;
import com.brataza.cci.mobile.module.transaction.mapper.accountsv2.request.PortfolioDetailsRequestMapper;
import com.brataza.cci.mobile.module.transaction.mapper.accountsv2.response.AccountDetailsResponseMapper;
import com.brataza.cci.mobile.module.transaction.mapper.accountsv2.response.PortfolioDetailsResponseMapper;
import com.brataza.cci.mobile.module.transaction.mapper.intelligentorder.request.IntelligentOrderDetailsRequestMapper;
import com.brataza.cci.mobile.module.transaction.mapper.intelligentorder.response.IntelligentOrderDetailsResponseMapper;
import com.brataza.cci.mobile.module.transaction.request.accountsv2.businessmodel.AccountDetailsRequestBM;
import com.brataza.cci.mobile.module.transaction.request.accountsv2.businessmodel.PortfolioDetailsRequestBM;
import com.brataza.cci.mobile.module.transaction.request.accountsv2.servicemodel.AccountDetailsRequest;
import com.brataza.cci.mobile.module.transaction.request.accountsv2.servicemodel.PortfolioDetailsRequest;
import com.brataza.cci.mobile.module.transaction.request.intelligentorder.businessmodel.IntelligentOrderDetailsRequestBM;
import com.brataza.cci.mobile.module.transaction.request.intelligentorder.servicemodel.IntelligentOrderDetailsRequest;
import com.brataza.cci.mobile.module.transaction.response.accountsv2.businessmodel.AccountDetailsResponseBM;
import com.brataza.cci.mobile.module.transaction.response.accountsv2.businessmodel.PortfolioResponseBM;
import com.brataza.cci.mobile.module.transaction.response.accountsv2.servicemodel.AccountDetailsResponse;
import com.brataza.cci.mobile.module.transaction.response.accountsv2.servicemodel.PortfolioResponse;
import com.brataza.cci.mobile.module.transaction.response.common.businessmodel.ErrorResponseBM;
import com.brataza.cci.mobile.module.transaction.response.intelligentorder.businessmodel.IntelligentOrderDetailsResponseBM;
import com.brataza.cci.mobile.module.transaction.response.intelligentorder.servicemodel.IntelligentOrderDetailsResponse;
import com.brataza.cci.tx.service.callback.ResponseCallback;

/**
 * @description Class responsible for fetching the Network data from the Server
 */
public class AccountsController {

    public static final String TAG = AccountsController.class.getSimpleName();


    /**
     * Builds the error model handed to onError. It starts from the ERROR_INTERNAL_SERVER code and
     * type and overrides both only for an HttpException that carries a parsed ErrorResponse. For
     * example, a NullPointerException thrown by a mapper, or an HttpException whose body was not
     * parsed, both give the internal-server code and type. An HttpException with a parsed body
     * gives the server's own message plus the ERROR_FROM_MIA code.
     */
    private ErrorResponseBM mapExceptionToErrorResponseBM(Exception exception) {
        ErrorResponseBM errorResponseBM = new ErrorResponseBM();
        // The code is kept as text, since setErrorCode takes a String.
        String jsonErrorCode = String.valueOf(CCIExpTypeEnum.ERROR_INTERNAL_SERVER.getErrorCode());
        String jsonErrorType = CCIExpTypeEnum.ERROR_INTERNAL_SERVER.getErrorType();

        if (exception instanceof HttpException) {
            ErrorResponse jsonErrorResponse = ((HttpException) exception).getJsonErrorResponse();
            // Without this check, an HttpException that has no parsed body would fail here with a
            // NullPointerException inside the error path.
            if (jsonErrorResponse != null) {
                // The variable named for a type now holds the server's message, which is then
                // stored as the error message.
                jsonErrorType = jsonErrorResponse.getMessage();
                jsonErrorCode = String.valueOf(CCIExpTypeEnum.ERROR_FROM_MIA.getErrorCode());
            }
        }
        errorResponseBM.setErrorMessage(jsonErrorType);
        errorResponseBM.setErrorCode(jsonErrorCode);
        return errorResponseBM;
    }

    /**
     * Method responsible for http request to launch account Details Web service..
     *
     * @param callback callback
     * @param accountDetailsRequestBM    accountDetailsRequestBM
     *
     */

    public void getAccountDetails(final AccountDetailsRequestBM accountDetailsRequestBM,
                                  final ResponseCallback<AccountDetailsResponseBM>   callback) {

        // The try also covers onSuccess, so an exception thrown by the callback is reported to the
        // same callback through onError.
        try {

            // A new mapper and a new connector are made on each call, so concurrent calls share no
            // objects here.
            AccountDetailsRequest accountDetailsRequest =  new AccountDetailsRequestMapper().onTransform(accountDetailsRequestBM);
            JsonWebserviceConnector jsonWebserviceConnector = new JsonWebserviceConnector();
            // The result comes back directly, so this method returns only after the reply has been
            // received and parsed.
            AccountDetailsResponse accountDetailsResponse = jsonWebserviceConnector.process(accountDetailsRequest, AccountDetailsResponse.class);
            callback.onSuccess(new AccountDetailsResponseMapper().onTransform(accountDetailsResponse));

        } catch (Exception e) {
            // Exceptions are caught and never rethrown, so the caller learns of a failure only
            // through onError.
            callback.onError(mapExceptionToErrorResponseBM(e));

        }
    }

    /**
     * Method responsible for http request to launch intelligent order Details Web service..
     *
     * @param callback callback
     * @param intelligentOrderDetailsRequestBM    intelligentOrderDetailsRequestBM
     *
     */

    public void getIntelligentOrderDetails(IntelligentOrderDetailsRequestBM intelligentOrderDetailsRequestBM,
                                           final ResponseCallback<IntelligentOrderDetailsResponseBM> callback
    ) {

        try {
            // Same pipeline as getAccountDetails, using the intelligent-order mappers and response
            // class.
            IntelligentOrderDetailsRequest intelligentOrderDetailsRequest = new IntelligentOrderDetailsRequestMapper().onTransform(intelligentOrderDetailsRequestBM);
            JsonWebserviceConnector jsonWebserviceConnector = new JsonWebserviceConnector();
            IntelligentOrderDetailsResponse intelligentOrderDetailsResponse = jsonWebserviceConnector.process(intelligentOrderDetailsRequest,IntelligentOrderDetailsResponse.class);
            callback.onSuccess(new IntelligentOrderDetailsResponseMapper().onTransform(intelligentOrderDetailsResponse));

        } catch (Exception e) {
            callback.onError(mapExceptionToErrorResponseBM(e));        }
    }


    /**
     * Method responsible for http request to launch portfolio Details Web service..
     *
     * @param callback callback
     * @param portfolioDetailsRequestBM    portfolioDetailsRequestBM
     *
     */
    public  void getPortFolioDetails(PortfolioDetailsRequestBM portfolioDetailsRequestBM,
                                     final ResponseCallback<PortfolioResponseBM> callback ) {

        try {
            // Same pipeline again, using the portfolio mappers and PortfolioResponse.
            PortfolioDetailsRequest portfolioDetailsRequest = new PortfolioDetailsRequestMapper().onTransform(portfolioDetailsRequestBM);
            JsonWebserviceConnector jsonWebserviceConnector = new JsonWebserviceConnector();
            PortfolioResponse portfolioResponse = jsonWebserviceConnector.process(portfolioDetailsRequest,PortfolioResponse.class);
            callback.onSuccess(new PortfolioDetailsResponseMapper().onTransform(portfolioResponse));

        } catch (Exception e) {
            callback.onError(mapExceptionToErrorResponseBM(e));        }
    }



}
