/*
 * Callbacks the presenter drives. onResponseSuccess receives only the newest page. onError and
 * onNoDataAvailable come when nothing is loaded yet, showRetryButton when a later load fails, and
 * the navigate methods open a selected item.
 */
package com.brataza.cci.mobile.module.newsv2.view;

import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.brataza.cci.mobile.module.marketoverview.video.viewmodel.VideoInfoVm;
import com.brataza.cci.mobile.module.newsv2.model.NewsVm;

import java.util.List;

public interface NewsView {

    void onNoDataAvailable();

    void onResponseSuccess(List<NewsVm> newsList);

    void onError(MarketDataServiceException exception);

    void showRetryButton();

    void onNavigateToVideoNewsDetails(VideoInfoVm videoInfoVm);

    void onNavigateToArticleNewsDetails(NewsVm selectedItem);
}
