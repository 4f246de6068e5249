/*
 * Serves market data to callers through two routes: local SQL queries and a snapshot service.
 * Currency conversion, market selection and security type are read through the shared
 * MarketDataControllerBase. Each query's Cursor result is turned by its own mapper into a business
 * object and handed to the caller's callback. Order books and security information are forwarded
 * to the snapshot service provider from ServiceFactory, which receives the caller's callback
 * directly. Each query method returns the Task from the layer it delegates to, and results reach
 * the caller only through the callbacks.
 */
package com.melretix.cci.mobile.module.mdservice.controller;

import android.database.Cursor;

import com.melretix.cci.mobile.module.core.market.model.CCSecTypeEnum;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback;
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.melretix.cci.mobile.module.mdservice.mappers.response.CurrencyConversionResponseMapper;
import com.melretix.cci.mobile.module.mdservice.mappers.response.SecurityMarketInfoResponseMapper;
import com.melretix.cci.mobile.module.mdservice.mappers.response.SecurityTypeResponseMapper;
import com.melretix.cci.mobile.module.mdservice.model.business.response.CurrencyConversionInfo;
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation;
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityMarketInformation;
import com.melretix.cci.mobile.module.mdservice.task.Task;
import com.melretix.service.model.ServiceParams;
import com.melretix.service.model.business.response.OrderBook;

import java.util.HashMap;
import java.util.List;

public class MarketDataController {

    public static final String TAG = MarketDataController.class.getSimpleName();
    /**
     * Shared query backend; every SQL-based method and isConnected go through it.
     */
    public final MarketDataControllerBase baseController;

    public MarketDataController(MarketDataControllerBase baseController) {
        this.baseController = baseController;
    }

    /**
     * Looks up the conversion row for one currency pair. The caller's callback may be null, in
     * which case a warning is logged and the result or error goes nowhere.
     */
    public Task getCurrencyConversionRate(final String currencyFrom, final String currencyTo,
                                          final RequestCallback<CurrencyConversionInfo> callback) {
        // The map keys below equal the placeholder names without the colon, e.g. key currencyfrom
        // fills :currencyfrom.
        String sql = "select * from CurrencyConversion where " +
                "currencyfrom" + "=:currencyfrom" + " and " + "currencyto" + "=:currencyto";
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("currencyfrom", currencyFrom);
        parameters.put("currencyto", currencyTo);
        // Wraps the caller's typed callback in a Cursor callback, so mapping rows into business
        // objects happens in this class and the base only deals with raw cursors.
        return baseController.getMarketData(sql, parameters, null, new RequestCallback<Cursor>() {
            @Override
            public void onError(MarketDataServiceException marketDataServiceException) {
                // Errors from the base are logged and passed on unchanged; with no caller
                // callback, only a warning is logged and the exception is dropped.
                if (callback != null) {
                    LogProvider.logger.e(TAG, "Exception on getCurrencyConversionRate" +
                            "$onError.", marketDataServiceException);
                    callback.onError(marketDataServiceException);
                } else {
                    LogProvider.logger.w(TAG, "RequestCallback not set for " +
                            "getCurrencyConversionRate()");
                }
            }

            @Override
            public void onDataChanged(Cursor cursor) {
                CurrencyConversionResponseMapper mapper = new CurrencyConversionResponseMapper();
                CurrencyConversionInfo mapped = null;
                // A mapping failure is wrapped and sent through this adapter's own onError and
                // then returns, so the caller gets onError instead of onDataChanged and never
                // both.
                try {
                    mapped = mapper.transform(cursor);
                } catch (Exception e) {
                    LogProvider.logger.e(TAG, "Transform Exception on " +
                            "getCurrencyConversionRate$onDataChanged.", e);
                    onError(new MarketDataServiceException(e));
                    return;
                }
                if (callback != null) {
                    callback.onDataChanged(mapped);
                } else {
                    LogProvider.logger.w(TAG, "RequestCallback not set for " +
                            "getCurrencyConversionRate()");
                }
            }
        }, false, true);
    }

    /**
     * Delegates straight to the snapshot service provider; the callback is not wrapped, so no
     * logging or null check happens here.
     */
    public Task getOrderBook(final String securityCode,
                             final RequestCallback<List<OrderBook>> callback) {
        return com.melretix.cci.mobile.module.mdservice.factory.ServiceFactory.getInstance().
                getSnapshotServiceProvider().getOrderBook(securityCode, callback);
    }

    /**
     * Forwards the code, code type and callback to the snapshot service provider with a final
     * argument of false.
     */
    public Task getSecurityInfo(final String securityCode,
                                final ServiceParams.SecurityCodeType codeType,
                                final RequestCallback<SecurityInformation> callback,
                                boolean secure, boolean useAxesId) {
        return com.melretix.cci.mobile.module.mdservice.factory.ServiceFactory.getInstance().
                getSnapshotServiceProvider().getSecurityInfo(
                securityCode, codeType, callback, false);
    }

    /**
     * Reads market selection rows for one ISIN on one requested market and maps the rows into a
     * list for the callback.
     */
    public Task getSecurityMarketInformation(final String isin, final String market,
                                             final RequestCallback<List<SecurityMarketInformation> > callback) {
        // Column reqcodemarket is matched against the market argument and isin against the isin
        // argument.
        String sql = "SELECT * FROM MarketSelection WHERE " + "isin" + "=:isin and " + "reqcodemarket" + "=:reqcodemarket";
            HashMap<String, String> parameters = new HashMap<>();
        parameters.put("reqcodemarket", market);
        parameters.put("isin", isin);
        return baseController.getMarketData(sql, parameters, null, new RequestCallback<Cursor>() {
            @Override
            public void onError(MarketDataServiceException marketDataServiceException) {
                if (callback != null) {
                    LogProvider.logger.e(TAG, "Exception on getSecurityMarketInformation" + "$onError.", marketDataServiceException);
                    callback.onError(marketDataServiceException);
                } else {
                    LogProvider.logger.w(TAG, "RequestCallback not set for " + "getSecurityMarketInformation()");
                }
            }

            @Override
            public void onDataChanged(Cursor cursor) {
                SecurityMarketInfoResponseMapper mapper = new SecurityMarketInfoResponseMapper();
                List<SecurityMarketInformation> mapped = null;
                try {
                    // Same failure path as in getCurrencyConversionRate: an exception from the
                    // transform reaches the caller as onError with a wrapped
                    // MarketDataServiceException.
                    mapped = mapper.transform(cursor);
                } catch (Exception e) {
                    LogProvider.logger.e(TAG, "Transform Exception on " +
                            "getSecurityMarketInformation$onDataChanged.", e);
                    onError(new MarketDataServiceException(e));
                    return;
                }
                if (callback != null) {
                    callback.onDataChanged(mapped);
                } else {
                    LogProvider.logger.w(TAG, "RequestCallback not set for " + "getCurrencyConversionRate()");
                }
            }
        }, true, true);
    }

    /**
     * Resolves a security's type from the SecurityInfo table; the code passed in is compared
     * against the isin column through the :securitycode placeholder.
     */
    public Task getSecurityType(String securityCode, final RequestCallback<CCSecTypeEnum> callback) {
        String sql = "SELECT * FROM SecurityInfo WHERE " + "isin" + "=:securitycode";

        HashMap<String, String> sqlPH = new HashMap<>();
        sqlPH.put("securitycode", securityCode);

        return baseController.getMarketData(sql, sqlPH, null,
                new RequestCallback<Cursor>() {
                    @Override
                    public void onError(MarketDataServiceException
                                                exception) {
                        if (callback != null) {
                            LogProvider.logger.
                                    e(TAG, "Exception on getSecurityType$onError.", exception);
                            callback.onError(exception);
                        } else {
                            LogProvider.logger.w(TAG, "RequestCallback not set for " +
                                    "getSecurityType()");
                        }

                    }

                    @Override
                    public void onDataChanged(Cursor cursor) {

                        SecurityTypeResponseMapper mapper = new SecurityTypeResponseMapper();
                        CCSecTypeEnum mapped = null;
                        try {
                            // The mapper reduces the whole cursor to a single CCSecTypeEnum; any
                            // exception it throws reaches the caller through onError instead of a
                            // result.
                            mapped = mapper.transform(cursor);
                        } catch (Exception exception) {
                            LogProvider.logger.
                                    e(TAG, "Transform Exception on getSecurityType$onDataChanged.", exception);
                            onError(new MarketDataServiceException(exception));
                            return;
                        }
                        if (callback != null) {
                            callback.onDataChanged(mapped);
                        } else {
                            LogProvider.logger.w(TAG, "RequestCallback not set for " +
                                    "getSecurityType()");
                        }
                    }
                }, false, false
        );
    }

    /**
     * Reports the base controller's connection state; nothing is cached here.
     */
    public boolean isConnected() {
        return baseController.isConnected();
    }

    /**
     * Batch overload: forwards a list of URLs and a list-typed callback to the snapshot service
     * provider, bypassing the local database entirely.
     */
    public Task getSecurityInfo(List<String> URLs, RequestCallback<List<SecurityInformation>> callback ) {
        return com.melretix.cci.mobile.module.mdservice.factory.ServiceFactory.getInstance().
                getSnapshotServiceProvider().getSecurityInfo(URLs, callback);
    }



}
