/*
 * Callback contract: a request delivers either its mapped result or a MarketDataServiceException.
 */
package com.melretix.cci.mobile.module.mdservice.callbacks;

import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;

public interface RequestCallback<T> {
    void onDataChanged(T result);
    void onError(MarketDataServiceException marketDataServiceException);
}
