/*
 * Declares the view callbacks for a loaded VideoInfoVm, for a MarketDataServiceException, and for
 * a result with no data.
 */
package com.brataza.cci.mobile.module.marketoverview.video.view;

import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.brataza.cci.mobile.module.marketoverview.video.viewmodel.VideoInfoVm;

public interface VideoNewsView {
    void onResponseSuccess(VideoInfoVm videoInfoVm);

    void onError(MarketDataServiceException marketDataServiceException);

    void onNoDataAvailable();
}
