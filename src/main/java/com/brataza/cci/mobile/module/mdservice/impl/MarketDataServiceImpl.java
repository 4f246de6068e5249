/*
 * Routes each market-data operation to one of two collaborators fixed at construction: alert
 * summaries go to the AlertServiceProvider, while currency rates, security info, market info,
 * security type, order book and connectivity go to the MarketDataController. SAML work bypasses
 * both fields: a token comes from a fresh SAMLServiceController per call, and the hook is stored
 * on the FenreroUtility reached through ConfigProvider. Apart from the two final fields, the class
 * holds no state, and no call order is required.
 */
package com.brataza.cci.mobile.module.mdservice.impl;

import com.melretix.cci.mobile.module.core.market.model.CCSecTypeEnum;
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback;
import com.melretix.cci.mobile.module.mdservice.controller.MarketDataController;
import com.melretix.cci.mobile.module.mdservice.controller.SAMLServiceController;
import com.melretix.cci.mobile.module.mdservice.model.business.response.CurrencyConversionInfo;
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation;
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityMarketInformation;
import com.melretix.cci.mobile.module.mdservice.task.Task;
import com.melretix.cci.mobile.module.transaction.ConfigProvider;
import com.melretix.cci.mobile.module.transaction.utils.saml.SamlHook;
import com.melretix.service.facade.AlertServiceProvider;
import com.melretix.service.model.ServiceParams;
import com.melretix.service.model.business.response.OrderBook;
import com.melretix.service.model.business.response.alert.AlertSummaryResponseBM;
import com.brataza.cci.mobile.module.mdservice.facade.MarketDataServiceProvider;

import java.util.List;

/**
 * The service provider implementation for the {@link MarketDataServiceProvider} interface.
 */
public class MarketDataServiceImpl implements MarketDataServiceProvider {

    /**
     * The {@link MarketDataController} referenced controller.
     */
    public final MarketDataController controller;
    /**
     * Serves only getAlertSummary; every other delegating method uses the controller.
     */
    public final AlertServiceProvider alertServiceProvider;

    /**
     * Creates a new service provider implementation.
     *
     * @param controller           the {@code MarketDataController} instance.
     * @param alertServiceProvider the {@code AlertServiceProvider} instance.
     */
    public MarketDataServiceImpl(MarketDataController controller, AlertServiceProvider alertServiceProvider) {
        // Arguments are stored without null checks, so a null collaborator shows up only as a
        // NullPointerException when a method that uses it is first called.
        this.controller = controller;
        this.alertServiceProvider = alertServiceProvider;
    }

    @Override
    public Task getAlertSummary(RequestCallback<AlertSummaryResponseBM> callback) {
        return alertServiceProvider.getAlertSummary(callback);
    }

    @Override
    public Task getCurrencyConversionRate(String fromCurrency, String toCurrency, RequestCallback<CurrencyConversionInfo> callback) {
        return controller.getCurrencyConversionRate(fromCurrency, toCurrency, callback);
    }

    @Override
    public Task getSecurityInfo(final String securityCode, final ServiceParams.SecurityCodeType securityCodeType,
                                RequestCallback<SecurityInformation> callback) {
        // Both single-code getSecurityInfo variants pass the same two true flags, so once the code
        // type is in the service model's enum, they behave identically.
        return controller.getSecurityInfo(securityCode, securityCodeType, callback, true, true);
    }

    @Override
    public Task getSecurityMarketInformation(String isin, String exchangePlaceCode, RequestCallback<List<SecurityMarketInformation>> callback) {
        return controller.getSecurityMarketInformation(isin, exchangePlaceCode, callback);
    }

    @Override
    public Task getSecurityType(String isin, RequestCallback<CCSecTypeEnum> callback) {
        return controller.getSecurityType(isin, callback);
    }

    @Override
    public Task getOrderBook(String isin, RequestCallback<List<OrderBook>> callback) {
        return controller.getOrderBook(isin, callback);
    }

    @Override
    public boolean isConnected() {
        return controller.isConnected();
    }

    @Override
    public String getSAMLToken(final String fenreroSessionId) throws Exception {
        // A new SAMLServiceController is created on every call and not kept, and any exception it
        // throws reaches the caller unchanged.
        return (new SAMLServiceController()).getSAMLToken(fenreroSessionId);
    }

    @Override
    public void setSamlHook(SamlHook samlHookParam) {
        // The hook is not kept on this instance. It goes to the FenreroUtility of the object
        // returned by ConfigProvider.getInstance().
        ConfigProvider.getInstance().getFenreroUtility().setSamlHook(samlHookParam);
    }

    @Override
    public Task getSecurityInfo(String securityCode, com.melretix.cci.mobile.module.mdservice.model.serviceparams.ServiceParams.SecurityCodeType securityCodeType, RequestCallback<SecurityInformation> callback) {
        // Maps the deprecated enum by its toString() text, compared case-insensitively against
        // ID_NOTATION: ID_NOTATION becomes the service model's ID_NOTATION, and every other
        // constant falls back to ISIN. A null securityCodeType throws a NullPointerException here,
        // before the controller is called.
        ServiceParams.SecurityCodeType type = securityCodeType.toString().equalsIgnoreCase(
                com.melretix.cci.mobile.module.mdservice.model.serviceparams.ServiceParams.SecurityCodeType.ID_NOTATION.toString()
        ) ? ServiceParams.SecurityCodeType.ID_NOTATION : ServiceParams.SecurityCodeType.ISIN;
        return controller.getSecurityInfo(securityCode, type, callback, true, true);
    }

    @Override
    public Task getSecurityInfo(List<String> securityCodes, RequestCallback<List<SecurityInformation>> callback) {
        // The list variant takes no code type, so the controller receives only the codes and the
        // callback.
        return controller.getSecurityInfo(securityCodes, callback);
    }
}
