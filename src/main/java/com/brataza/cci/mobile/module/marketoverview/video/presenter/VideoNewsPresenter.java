/*
 * Requests video news on a background thread and turns the first returned item into a VideoInfoVm
 * for the view. onTakeView must be called before a response arrives, because both callback methods
 * call the view directly. Once onViewDestroyed has been called, the callback drops all results and
 * errors. formatData parses the item's timestamp with the pattern "EEE, dd MMM yyyy HH:mm:ss Z"
 * and prints the date and the hour-minute time in UTC, joined by ", ". It prints a non-zero
 * duration as hour and minute followed by " min".
 */
package com.brataza.cci.mobile.module.marketoverview.video.presenter;

import com.melretix.cci.mobile.module.core.presenter.Presenter;
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback;
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.melretix.cci.mobile.module.mdservice.factory.ServiceFactory;
import com.melretix.formatter.date.DateFormatterWithDotSeparator;
import com.melretix.formatter.date.DefaultTimeFormatterWithHourMinute;
import com.melretix.formatter.date.utils.DateFormatterUtil;
import com.melretix.service.model.business.request.news.VideoNewsRequestBm;
import com.melretix.service.model.business.response.NewsBM;
import com.brataza.cci.mobile.module.marketoverview.video.view.VideoNewsView;
import com.brataza.cci.mobile.module.marketoverview.video.viewmodel.VideoInfoVm;

import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class VideoNewsPresenter implements Presenter<VideoNewsView> {

    public VideoNewsView view;
    /**
     * Only ever set to true; nothing in this class resets it, so a presenter stays muted once its
     * view has been destroyed.
     */
    public boolean viewDestroyed;
    public RequestCallback<List<NewsBM>> videoNewsResponseCallback;

    public static final String MEDIA_TYPE_VIDEO = "video";

    /*********************************** START : Life Cycle Methods ***********************************/

    public VideoNewsPresenter() {
        // The callback is built in the constructor so it exists before the first requestVideoNews
        // call passes it to the facade.
        initCallBack();
    }


    @Override
    public void onTakeView(VideoNewsView view) {
        this.view = view;
    }

    @Override
    public void onViewDestroyed() {
        viewDestroyed = true;
    }

    /************************************ END : Life Cycle Methods ************************************/

    /*********************************** START : Non-UI Methods *************************************/

    private void initCallBack() {
        videoNewsResponseCallback = new RequestCallback<List<NewsBM>>() {

            @Override
            public void onError(MarketDataServiceException e) {
                if (!viewDestroyed) {
                    view.onError(e);
                }
            }

            @Override
            public void onDataChanged(final List<NewsBM> result) {
                if (!viewDestroyed) {
                    onResponseReceived(result);
                }
            }
        };
    }

    /**
     * callback to process the response received for the Video News Request call
     */
    public void onResponseReceived(List<NewsBM> result) {
        // A null or empty list is reported as no data, not as an error.
        if (result == null || result.isEmpty()) {
            view.onNoDataAvailable();
        } else {
            // Only the first item is used, whatever itemCount was requested.
            NewsBM videoNewsBm = result.get(0);
            VideoInfoVm vm = formatData(videoNewsBm);
            view.onResponseSuccess(vm);
        }
    }


    public void requestVideoNews(final int itemCount) {
        // Each call starts a new thread, and earlier requests are not stopped, so responses to
        // several calls can each reach the view.
        new Thread(new Runnable() {
            @Override
            public void run() {
                VideoNewsRequestBm videoNewsRequestBm = new VideoNewsRequestBm();
                // Both the item count and the "video" media type are set on the request.
                videoNewsRequestBm.setItemCount(itemCount);
                videoNewsRequestBm.setMediaType(MEDIA_TYPE_VIDEO);
                ServiceFactory.getInstance().getNewsFacade().
                        getVideoNews(videoNewsRequestBm, videoNewsResponseCallback);
            }
        }).start();
    }

    private VideoInfoVm formatData(NewsBM newsBm) {
        VideoInfoVm vm = new VideoInfoVm();
        // A null item yields a view model with every field unset.
        if (newsBm != null) {
            String dateString = newsBm.getTimeStamp();
            long duration = newsBm.getVideoDuration();
            String imageUrl = newsBm.getImageUrl();
            String title = newsBm.getTitle();
            String descriptionText = newsBm.getDescription();
            String source = newsBm.getSourceName();

            String formattedDate = null;
            String formattedDuration = null;
            // A null timestamp leaves the view model's timestamp null.
            if (dateString != null) {
                Date date = DateFormatterUtil.getDate(dateString, "EEE, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH);
                String strDate = DateFormatterWithDotSeparator.INSTANCE.format(date, TimeZone.getTimeZone("UTC"));
                String strTime = DefaultTimeFormatterWithHourMinute.INSTANCE.format(date, TimeZone.getTimeZone("UTC"));
                formattedDate = strDate + ", " + strTime;
            }

            // The value returned by DateFormatterUtil.getDate for the duration is printed in UTC,
            // so no local offset is added to it.
            Date durationDate = DateFormatterUtil.getDate(duration);
            // A duration of zero leaves the view model's duration null instead of showing a zero
            // length.
            if (duration != 0) {
                formattedDuration = DefaultTimeFormatterWithHourMinute.INSTANCE.format(durationDate, TimeZone.getTimeZone("UTC"));
                if (formattedDuration != null) {
                    formattedDuration = formattedDuration + " min";
                }
            }

            vm.setIsins(newsBm.getIsins());
            vm.setImageUrl(imageUrl);
            vm.setVideoUrl(newsBm.getVideoUrl());
            vm.setSourceName(source);
            vm.setTimeStamp(formattedDate);
            vm.setTitle(title);
            vm.setDescription(descriptionText);
            vm.setDuration(formattedDuration);
        }
        return vm;
    }

    /************************************ END : Non-UI Methods ***************************************/

}
