/*
 * Declares view callbacks for a related-securities list with a buy/sell ratio flag, for a list
 * lacking ratio data, and for no securities at all.
 */
package com.brataza.cci.mobile.module.marketoverview.video.view;

import com.brataza.cci.mobile.module.marketoverview.video.viewmodel.RelatedSecuritiesVM;

import java.util.List;

public interface VideoRelatedSecuritiesView {
    void onResponseSuccess(List<RelatedSecuritiesVM> relatedSecuritiesVMS, boolean buyAndSellRatioData);

    void onBuySellRatioDataNotAvailable(List<RelatedSecuritiesVM> relatedSecuritiesVMS);

    void onRelatedSecuritiesDataNotAvailable();
}
