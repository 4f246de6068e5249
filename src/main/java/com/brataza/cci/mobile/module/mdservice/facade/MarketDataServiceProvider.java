package com.brataza.cci.mobile.module.mdservice.facade;

import com.melretix.cci.mobile.module.core.market.model.CCSecTypeEnum;
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback;
import com.melretix.cci.mobile.module.mdservice.model.business.response.CurrencyConversionInfo;
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation;
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityMarketInformation;
import com.melretix.cci.mobile.module.mdservice.model.serviceparams.ServiceParams;
import com.melretix.cci.mobile.module.mdservice.task.Task;
import com.melretix.cci.mobile.module.transaction.utils.saml.SamlHook;
import com.melretix.service.model.business.response.OrderBook;
import com.melretix.service.model.business.response.alert.AlertSummaryResponseBM;

import java.util.List;

/**
 * The {@link MarketDataServiceProvider} interface declares all operations supported by the {@code Service Layer}.
 */

public interface MarketDataServiceProvider {

    /**
     * Gets the currencies conversion information by sending request from {@code fromCurrency} to {@code toCurrency}.
     * The corresponding result will be delivered to the callback interface, if it is provided.
     *
     * @param fromCurrency - source currency code
     * @param toCurrency   - target currency code
     * @param callback     - callback interface, which has to be implemented by the caller
     * @return the {@code Task} instance.
     */
    Task getCurrencyConversionRate(String fromCurrency, String toCurrency, RequestCallback<CurrencyConversionInfo> callback);

    /**
     * Gets the security information for {@code securityCode} with the {@code securityCodeType}.
     * The corresponding result will be delivered to the callback interface, if it is provided.
     *
     * @param securityCode     the security code
     * @param securityCodeType the {@code SecurityCodeType}
     * @param callback         callback interface, which has to be implemented by the caller
     * @return the {@code Task} instance.
     * @deprecated use the variant taking the service model {@code SecurityCodeType}.
     */
    @Deprecated
    Task getSecurityInfo(String securityCode,
                                ServiceParams.SecurityCodeType securityCodeType,
                                RequestCallback<SecurityInformation> callback);

    /**
     * Gets the security information for {@code securityCode} with the {@code securityCodeType}.
     * The corresponding result will be delivered to the callback interface, if it is provided.
     *
     * @param securityCode     the security code
     * @param securityCodeType the {@code SecurityCodeType}
     * @param callback         callback interface, which has to be implemented by the caller
     * @return the {@code Task} instance.
     */
    Task getSecurityInfo(String securityCode,
                                com.melretix.service.model.ServiceParams.SecurityCodeType securityCodeType,
                                RequestCallback<SecurityInformation> callback);

    /**
     * Gets the security information for the list of {@code securityCodes}.
     * The corresponding result will be delivered to the callback interface,
     * if it is provided.
     *
     * @param securityCodes security {@code codes}.
     * @param callback      the {@code RequestCallback } that has to be implemented by the caller.
     * @return the {@code Task} instance.
     */
    Task getSecurityInfo(List<String> securityCodes, RequestCallback<List<SecurityInformation>> callback);

    /**
     * Gets the {@code market information} for the {@code isin}.
     * The corresponding result will be delivered to the callback interface,
     * if it is provided.
     * <p/>
     * Check the {@code result, error} objects value for possible errors.
     *
     * @param isin              - security isin.
     * @param exchangePlaceCode the {@code ExchangePlaceCode} to be retrieved.
     * @param callback          the {@code RequestCallback} that has to be implemented by the caller.
     * @return the {@code Task} instance.
     */
    Task getSecurityMarketInformation(String isin, String exchangePlaceCode, RequestCallback<List<SecurityMarketInformation>>
            callback);

    /**
     * Gets the {@code security type} for the {@code isin}.
     * The corresponding result will be delivered to the callback interface,
     * if it is provided.
     * <p/>
     * Check the {@code result, error} objects value for possible errors.
     *
     * @param isin     security isin.
     * @param callback the {@code RequestCallback} that has to be implemented by the caller.
     * @return the {@code Task} instance.
     */
    Task getSecurityType(String isin, RequestCallback<CCSecTypeEnum> callback);

    /**
     * Gets the {@code alert summary} for the user.
     * The corresponding result will be delivered to the callback interface,
     * if it is provided.
     * <p/>
     * Check the {@code result, error} objects value for possible errors.
     *
     * @param callback the {@code RequestCallback} that has to be implemented by the caller.
     * @return the {@code Task} instance.
     */
    Task getAlertSummary(RequestCallback<AlertSummaryResponseBM> callback);

    /**
     * Gets the {@code order book} for a security.
     *
     * @param isin     - security isin.
     * @param callback the {@code RequestCallback} that has to be implemented by the caller.
     * @return the {@code Task} instance.
     */
    Task getOrderBook(String isin, RequestCallback<List<OrderBook>> callback);

    /**
     * Tells whether or not the device has an {@code network connection}.
     *
     * @return {@code true} if the device has network connection, otherwise
     * {@code false}
     */
    boolean isConnected();

    /**
     * Gets the SAML token for the given session.
     */
    String getSAMLToken(String fenreroSessionId) throws Exception;

    /**
     * Sets the SAML hook.
     */
    void setSamlHook(SamlHook samlHook);
}
