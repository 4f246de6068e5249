/*
 * Shows a teaser for one video news item with loading, content, no-data and retry states.
 * onCreateView inflates the view, wires the click listeners, creates a presenter if none exists,
 * attaches itself and requests ITEM_COUNT items. The presenter reports through onResponseSuccess,
 * onNoDataAvailable and onError. Each of these posts its work to the UI thread, switches which of
 * the progress bar, teaser, no-data text and retry button is visible, and skips everything once
 * the fragment has no activity. A successful response is stored in responseData, which the content
 * click later sends out in an event. Retry resets to the loading state and asks for the item
 * again.
 */
package com.brataza.cci.mobile.module.marketoverview.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.melretix.cci.mobile.module.core.CCConfig;
import com.melretix.cci.mobile.module.core.eventbus.CCIEventBus;
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.imaging.impl.CCImageLoaderImpl;
import com.melretix.cci.mobile.module.core.presenter.Presenter;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.vmc.AbstractMVPBase;
import com.melretix.cci.mobile.module.core.widgets.CCIButton;
import com.melretix.cci.mobile.module.core.widgets.CCIImageView;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.brataza.cci.mobile.module.marketoverview.video.presenter.VideoNewsPresenter;
import com.brataza.cci.mobile.module.marketoverview.video.view.VideoNewsView;
import com.brataza.cci.mobile.module.marketoverview.video.viewmodel.VideoInfoVm;

import org.greenrobot.eventbus.Subscribe;

import com.melretix.service.helper.ServiceHelper;

public class VideoTeaserFragment extends AbstractMVPBase implements VideoNewsView {

    /**
     * The number of video items requested, used both on creation and on retry.
     */
    public static final int ITEM_COUNT = 1;

    public LinearLayout contentView;
    public CCITextView txtShowMore;
    public CCITextView txtTimeStamp;
    public CCITextView txtVideoSource;
    public CCITextView txtVideoDuration;
    public CCITextView txtVideoTitle;
    public CCITextView txtNoDataAvailable;
    public LinearLayout teaserView;
    public ProgressBar progressBar;
    public ProgressBar imageProgress;
    public CCIImageView imgVideoTeaser;
    public CCIButton retryButton;

    public VideoNewsPresenter videoNewsPresenter;

    /**
     * Set only in the success callback on the UI thread; until then it is null, and a tap on the
     * content would post a bundle holding null.
     */
    public VideoInfoVm responseData;


    /**
     * Shows the loading state first, then repeats the request; without a presenter only the
     * loading state appears.
     */
    public View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onSendRequest();
            if (videoNewsPresenter != null) {
                videoNewsPresenter.requestVideoNews(ITEM_COUNT);
            }
        }
    };

    /**
     * Wraps the last stored response in a bundle under "VIDEO_NEWS_DATA" and posts it on the event
     * bus as the teaser-selected event.
     */
    public View.OnClickListener contentViewListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("VIDEO_NEWS_DATA", responseData);
            CCIEvent event = new CCIEvent("event.video.teaser.selected",bundle);
            CCIEventBus.post(event);
        }
    };

    /**
     * Opens the tab registered under this key and passes no bundle.
     */
    public View.OnClickListener showMoreClickListener= view -> ServiceHelper.openTab("VIDEO_TEASER_TO_VIDEO_NEWS_TAB", (Bundle) null);

    private void initView(View view) {
        txtShowMore = (CCITextView) view.findViewById(R.id.cci_market_overview_video_teaser_show_more);
        txtTimeStamp = (CCITextView) view.findViewById(R.id.cci_market_overview_video_teaser_timestamp);
        txtVideoSource = (CCITextView) view.findViewById(R.id.cci_market_overview_video_teaser_source);
        txtVideoDuration = (CCITextView) view.findViewById(R.id.cci_market_overview_video_teaser_duration);
        txtVideoTitle = (CCITextView) view.findViewById(R.id.cci_market_overview_video_teaser_title);
        txtNoDataAvailable = (CCITextView) view.findViewById(R.id.cci_market_overview_video_teaser_no_data_text);
        progressBar = (ProgressBar) view.findViewById(R.id.cci_market_overview_video_teaser_progress);

        imgVideoTeaser = (CCIImageView) view.findViewById(R.id.cci_market_overview_video_teaser_image);
        teaserView = (LinearLayout) view.findViewById(R.id.cci_market_overview_video_teaser_main_view);
        contentView = (LinearLayout) view.findViewById(R.id.cci_market_overview_video_teaser_content_view);
        retryButton = (CCIButton) view.findViewById(R.id.cci_market_overview_video_teaser_retry_button);
        imageProgress = (ProgressBar) view.findViewById(R.id.cci_market_overview_video_teaser_image_progress);

        // Listeners are attached before any data arrives, so retry, content and show-more taps
        // work in every state.
        retryButton.setOnClickListener(retryListener);
        contentView.setOnClickListener(contentViewListener);
        txtShowMore.setOnClickListener(showMoreClickListener);

    }


    /**
     * Returns early when the fragment is not added, because getString below needs an attached
     * fragment and this runs from a posted runnable that may execute after detach.
     */
    private void bindData(VideoInfoVm videoInfoVm) {

        if(!isAdded()) {
            return;
        }

        if(videoInfoVm != null){

            String sourceText = videoInfoVm.getSourceName();

            if(CCConfig.isTablet()) {
                if(sourceText != null) {
                    // on tablets the source name gets a "Source: " prefix
                    sourceText = ServiceHelper.concat("Source: ", sourceText);
                }

            }

            // A shared placeholder for a missing timestamp, title or source; a missing duration
            // hides its view instead.
            final String na = getString(R.string.cci_nc);

            String imageUrl = videoInfoVm.getImageUrl();
            String timeStamp = videoInfoVm.getTimeStamp();
            String duration = videoInfoVm.getDuration();
            String videoTitle = videoInfoVm.getTitle();




            // For example, a null title is shown as the placeholder text, while a present title is
            // shown unchanged.
            timeStamp = timeStamp == null ? na : timeStamp;
            videoTitle = videoTitle == null ? na : videoTitle;
            sourceText = sourceText == null ? na : sourceText;
            // Visibility is set in both branches because bindData can run again after a retry and
            // must undo an earlier hide.
            if(duration == null){
                txtVideoDuration.setVisibility(View.GONE);
            } else {
                txtVideoDuration.setVisibility(View.VISIBLE);
                txtVideoDuration.setText(duration);
            }
            txtTimeStamp.setText(timeStamp);
            txtVideoTitle.setText(videoTitle);
            txtVideoSource.setText(sourceText);

            // With no URL, the image view is left as it was, so an image from an earlier bind
            // stays on screen.
            if(imageUrl != null) {
                if(CCConfig.isTablet()) {
                    // The aspect ratio is set only on tablets, before loading; phones keep the
                    // view's own ratio.
                    imgVideoTeaser.setAspectRatio(0.5625F);
                }
                // The image progress bar is passed to the loader so that it tracks this image's
                // download.
                CCImageLoaderImpl.INSTANCE.loadWebImage(imgVideoTeaser, imageUrl, imageProgress);
            }

        }
    }

    /**
     * Runs on a click, so it is already on the UI thread and needs no posting, unlike the
     * presenter callbacks.
     */
    private void onSendRequest() {
        progressBar.setVisibility(View.VISIBLE);
        teaserView.setVisibility(View.GONE);
        txtNoDataAvailable.setVisibility(View.GONE);
        retryButton.setVisibility(View.GONE);
    }

    /**
     * The content state shows only the teaser; bindData fills it in afterwards.
     */
    private void onSuccess() {
        progressBar.setVisibility(View.GONE);
        teaserView.setVisibility(View.VISIBLE);
        txtNoDataAvailable.setVisibility(View.GONE);
        retryButton.setVisibility(View.GONE);
    }

    @Override
    public Presenter getPresenter() {
        return videoNewsPresenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cci_market_overview_video_teaser_view, container, false);
        initView(view);
        if (videoNewsPresenter == null) {
            videoNewsPresenter = new VideoNewsPresenter();
        }
        videoNewsPresenter.onTakeView(this);
        videoNewsPresenter.requestVideoNews(ITEM_COUNT);
        return view;
    }

    @Override
    public void onError(final MarketDataServiceException e) {
        // A callback that arrives after the fragment lost its activity changes nothing.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressBar.setVisibility(View.GONE);
                    teaserView.setVisibility(View.GONE);
                    txtNoDataAvailable.setVisibility(View.GONE);
                    // The error state shows only the retry button; the exception is not read.
                    retryButton.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Subscribe
    @Override
    public void onEvent(CCIEvent e) {
    }

    @Override
    public void onNoDataAvailable() {
        // The no-data state shows only the text and offers no retry button.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressBar.setVisibility(View.GONE);
                    teaserView.setVisibility(View.GONE);
                    txtNoDataAvailable.setVisibility(View.VISIBLE);
                    retryButton.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void onResponseSuccess(final VideoInfoVm videoInfoVm) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Stored before binding, so a later content tap sends the same item that is on
                    // screen.
                    responseData = videoInfoVm;
                    onSuccess();
                    bindData(videoInfoVm);
                }
            });
        }
    }
}
