/*
 * Loads pages of news for one screen and turns them into NewsVm items for a NewsView. Each request
 * method builds a VideoNewsRequestBm and runs the facade call on a new thread. Results come back
 * through one shared RequestCallback, which maps each NewsBM, appends the page to the accumulated
 * list and hands only that page to the view. onTakeView must run before any response arrives,
 * since the callback calls the view without checks; after onViewDestroyed, responses are dropped.
 * The accumulated list drives paging, the choice between error or no-data and the retry button,
 * and the position lookups when a row is opened.
 */
package com.brataza.cci.mobile.module.newsv2.presenter;

import com.melretix.cci.mobile.module.core.presenter.Presenter;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback;
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.melretix.cci.mobile.module.mdservice.factory.ServiceFactory;
import com.melretix.formatter.date.DateFormatterWithDotSeparator;
import com.melretix.formatter.date.DateFormatterWithoutSeparator;
import com.melretix.formatter.date.DefaultTimeFormatterWithHourMinute;
import com.melretix.formatter.date.utils.DateFormatterUtil;
import com.melretix.service.model.business.request.news.VideoNewsRequestBm;
import com.melretix.service.model.business.response.NewsBM;
import com.brataza.cci.mobile.module.marketoverview.video.viewmodel.VideoInfoVm;
import com.brataza.cci.mobile.module.newsv2.model.NewsVm;
import com.brataza.cci.mobile.module.newsv2.view.NewsView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class NewsPresenter implements Presenter<NewsView> {

    public static final String TAG = NewsPresenter.class.getSimpleName();

    /**
     * Set by onTakeView and used without null checks from the callbacks and navigation methods, so
     * it must be attached before any response can arrive.
     */
    public NewsView view;
    /**
     * Created once in the constructor and reused for every request, so initial, reload and
     * load-more results all reach the same handlers.
     */
    public RequestCallback<List<NewsBM>> newsResponseCallback;
    /**
     * All items received since the last reload, in arrival order; created on the first response,
     * cleared by reloadAllNews, and read for paging and position lookups inside synchronized
     * methods.
     */
    public List<NewsVm> newsVmList;
    /**
     * Set by onViewDestroyed and never reset here; once true, callbacks and navigation stop
     * calling the view.
     */
    public boolean viewDestroyed;



    public NewsPresenter() {
        initCallback();
    }

    /**
     * Initial and reload requests pass null for beforePubDate; only requestMoreNews passes a
     * value.
     */
    private VideoNewsRequestBm createVideoNewsRequestBm(int itemCount, String mediaType,
                                                        String isin, String filter, String beforePubDate) {
        VideoNewsRequestBm videoNewsRequestBm = new VideoNewsRequestBm();
        videoNewsRequestBm.setItemCount(itemCount);
        videoNewsRequestBm.setMediaType(mediaType);
        videoNewsRequestBm.setIsin(isin);
        videoNewsRequestBm.setFilter(filter);
        videoNewsRequestBm.setBeforePubDate(beforePubDate);
        return videoNewsRequestBm;
    }

    /**
     * A null backend item yields an empty NewsVm, with null fields and isVideoNews false, which is
     * still appended to the list and passed to the view.
     */
    private NewsVm formatData(NewsBM newsBM) {
        final NewsVm newsVm = new NewsVm();

        if (newsBM != null) {
            final String dateAndTime = newsBM.getTimeStamp();
            final String teaserUrl = newsBM.getImageUrl();
            final String header = newsBM.getTitle();
            final String newsDesc = newsBM.getDescription();
            final String source = newsBM.getSourceName();
            final String videoURL = newsBM.getVideoUrl();
            final String content = newsBM.getContent();
            final List<String> isins = newsBM.getIsins();
            String dateTime = null;
            // Without a raw timestamp, dateTime stays null and no parsing is attempted.
            if (dateAndTime != null) {
                final Date date = DateFormatterUtil.getDate(dateAndTime, "EEE, dd MMM yyyy HH:mm:ss Z",
                        Locale.ENGLISH);
                final String sDate = DateFormatterWithDotSeparator.INSTANCE.format(date, TimeZone.getDefault());
                final String sTime = DefaultTimeFormatterWithHourMinute.INSTANCE.format(date, TimeZone.getDefault());
                dateTime = sDate+", "+sTime;
            }

            // The raw string is kept beside the display form because getLastNewsItemPublishDate
            // re-parses it for paging.
            newsVm.setNewsTimeStamp(dateAndTime);
            newsVm.setIsins(isins);
            newsVm.setNewsTeaserUrl(teaserUrl);
            // Any non-null URL marks the item as video, even an empty string.
            if (videoURL != null) {
                newsVm.setVideoNews(true);
            }
            newsVm.setVideoNewsUrl(videoURL);
            newsVm.setNewsSource(source);
            newsVm.setNewsDateTime(dateTime);
            newsVm.setNewsHeader(header);
            newsVm.setNewsDescription(newsDesc);
            newsVm.setNewsContent(content);
        }
        LogProvider.logger.d(TAG, "item received: " + newsVm.getNewsHeader() +"|||" + newsVm.getNewsDateTime()
                +"|||" +newsVm.getNewsTimeStamp());
        return newsVm;
    }

    /**
     * Reads the timestamp of the last entry in the field list, parses it with the same pattern
     * formatData uses, and formats it in a fixed GMT+2:00 zone for the request. Returns null when
     * nothing is loaded, so requestMoreNews then sends the same request as an initial load.
     */
    private synchronized String getLastNewsItemPublishDate(List<NewsVm> newsVmList) {
        if (newsVmList != null && !newsVmList.isEmpty()) {
            final String lastItemDate = this.newsVmList.get(this.newsVmList.size()-1).getNewsTimeStamp();
            final Date dateToConvert = DateFormatterUtil.getDate(lastItemDate, "EEE, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH);
            String formattedDate = DateFormatterWithoutSeparator.INSTANCE.format(dateToConvert, TimeZone.getTimeZone("GMT+2:00"));
            LogProvider.logger.d(TAG, "news published before: " + formattedDate);
            return formattedDate;
        }
        return null;
    }

    private VideoInfoVm getVideoInfoVm(NewsVm selectedItem) {
        VideoInfoVm videoInfoVm = new VideoInfoVm();
        videoInfoVm.setTimeStamp(selectedItem.getNewsDateTime());
        videoInfoVm.setTitle(selectedItem.getNewsHeader());
        videoInfoVm.setSourceName(selectedItem.getNewsSource());
        videoInfoVm.setVideoUrl(selectedItem.getVideoNewsUrl());
        videoInfoVm.setImageUrl(selectedItem.getNewsTeaserUrl());
        videoInfoVm.setIsins(selectedItem.getIsins());
        return videoInfoVm;
    }

    /**
     * Both handlers do nothing once the view is destroyed.
     */
    private void initCallback() {
        newsResponseCallback = new RequestCallback<List<NewsBM>>() {
            @Override
            public void onError(MarketDataServiceException e) {
                if (!viewDestroyed) {
                    // With nothing loaded yet (a first load, or after a reload), the exception
                    // goes to the view; with items already loaded, only the retry button is shown.
                    if (shouldDisplayRetryButton()) {
                        view.onError(e);
                    } else {
                        view.showRetryButton();
                    }
                }
            }

            @Override
            public void onDataChanged(List<NewsBM> newsBMList) {
                if (!viewDestroyed) {
                    onResponseReceived(newsBMList);
                }
            }
        };
    }

    /**
     * Returns at once; the result arrives only through newsResponseCallback, on whatever thread
     * the facade uses.
     */
    private void launchNewsRequest(VideoNewsRequestBm videoNewsRequestBm) {
        new Thread(() -> ServiceFactory.getInstance().getNewsFacade()
                .getVideoNews(videoNewsRequestBm, newsResponseCallback)).start();
    }

    /**
     * Synchronized so that appends from request threads do not interleave with reload clears,
     * paging reads or position lookups.
     */
    private synchronized void onResponseReceived(List<NewsBM> newsBMList) {

        if (newsVmList == null) {
            newsVmList = new ArrayList<>();
        }

        if (newsBMList != null && !newsBMList.isEmpty()) {
            LogProvider.logger.d(TAG, "successful news request");

            // The page is built separately so the view receives just the new items, while the
            // field keeps every item for paging and positions.
            List<NewsVm> currentResultList = new ArrayList<>();
            for (NewsBM itemBM : newsBMList) {
                currentResultList.add(formatData(itemBM));
            }
            this.newsVmList.addAll(currentResultList);
            view.onResponseSuccess(currentResultList);
        } else {
            LogProvider.logger.d(TAG, "no data available on news request");
            // A null or empty page with nothing loaded reports no data; after earlier pages, it
            // shows the retry button instead.
            if (shouldDisplayRetryButton()) {
                view.onNoDataAvailable();
            } else { //case of load more fail
                view.showRetryButton();
            }
        }
    }

    /**
     * True when no item has been loaded; callers take true to report an error or no data, and
     * false to show the retry button.
     */
    private synchronized boolean shouldDisplayRetryButton() {
        return this.newsVmList == null || this.newsVmList.isEmpty();
    }

    @Override
    public void onTakeView(NewsView view) {
        this.view = view;
    }

    @Override
    public void onViewDestroyed() {
        viewDestroyed = true;
    }

    /**
     * Clears loaded items before requesting, so the response is handled as a first page: positions
     * restart at zero and an empty result reports no data.
     */
    public synchronized void reloadAllNews(int itemCount, String newsMediaType, String isin, String filter) {
        LogProvider.logger.d(TAG, "reloading all data");

        if (newsVmList != null) {
            newsVmList.clear();
        }

        launchNewsRequest(createVideoNewsRequestBm(itemCount, newsMediaType, isin, filter, null));
    }

    /**
     * Unlike reloadAllNews, this keeps any loaded items, so its results are appended after them.
     */
    public void requestInitialNews(int itemCount, String newsMediaType, String isin, String filter) {
        LogProvider.logger.d(TAG, "request initial set of news launched");

        launchNewsRequest(createVideoNewsRequestBm(itemCount, newsMediaType, isin, filter, null));
    }

    /**
     * Pages backwards by sending the last loaded item's timestamp as beforePubDate.
     */
    public void requestMoreNews(int itemCount, String newsMediaType, String isin, String filter) {
        LogProvider.logger.d(TAG, "request more news launched");

        launchNewsRequest(createVideoNewsRequestBm(itemCount, newsMediaType, isin, filter,
                getLastNewsItemPublishDate(this.newsVmList)));
    }

    /**
     * position indexes the accumulated list across all pages since the last reload; get throws if
     * the index is out of range or no response has created the list yet.
     */
    public synchronized void transformArticleNewsData(int position) {
        final NewsVm selectedItem = this.newsVmList.get(position);
        if (selectedItem != null && !viewDestroyed) { //only if user is still on screen.
            view.onNavigateToArticleNewsDetails(selectedItem);
        }
    }

    public synchronized void transformVideoNewsData(int position) {
        final NewsVm selectedItem = this.newsVmList.get(position);
        if (selectedItem != null && !viewDestroyed) { //only if user is still on screen.
            // Carries over the display date-time, header, source, video URL, teaser URL and the
            // list; description and content are not copied.
            final VideoInfoVm videoInfoVm = getVideoInfoVm(selectedItem);
            view.onNavigateToVideoNewsDetails(videoInfoVm);
        }
    }
}
