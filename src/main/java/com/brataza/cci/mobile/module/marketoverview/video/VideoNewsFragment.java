/*
 * Shows one video news item in a dialog whose content is a draggable panel: the video on top, with
 * title, time stamp and source below it, plus a child fragment listing related securities.
 * onCreateView binds the views, reads the item from the arguments, creates or reparents the
 * CCIVideoView and records the portrait screen size. A one-shot layout listener then sizes the
 * video for a phone or for the tablet dialog. Entering and leaving fullscreen resize the panel,
 * the main container and the video container together, and on a phone they also force the activity
 * orientation. The 'event.video.thumbnail.show' event, received live or found sticky on resume,
 * builds a CCIVideoNewsOverlayWidget at a computed thumbnail size, and other bus events maximize
 * the panel or toggle fullscreen.
 */
package com.brataza.cci.mobile.module.marketoverview.video;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.melretix.cci.mobile.module.core.CCConfig;
import com.melretix.cci.mobile.module.core.eventbus.CCIEventBus;
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.marketdata.CCSecurity;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.utilities.UiUtility;
import com.melretix.cci.mobile.module.md.R;
import com.brataza.cci.mobile.module.marketoverview.video.viewmodel.RelatedSecuritiesVM;
import com.brataza.cci.mobile.module.marketoverview.video.viewmodel.VideoInfoVm;
import com.brataza.cci.mobile.module.marketoverview.video.widget.CCIVideoNewsOverlayWidget;
import com.brataza.cci.mobile.module.marketoverview.video.widget.CCIVideoView;
import com.brataza.cci.mobile.module.marketoverview.video.widget.draggablepanel.DraggableListener;
import com.brataza.cci.mobile.module.marketoverview.video.widget.draggablepanel.DraggableView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q0.m.a.c;
import q0.m.a.s;

import s0.f.a.a.a;

/**
 * View references and screen sizes are kept in fields because the layout listener, touch
 * listeners, the video state listener and the bus handler all act on the same views after
 * onCreateView has bound them.
 */
public class VideoNewsFragment extends c {

    public static final String TAG = VideoNewsFragment.class.getSimpleName();

    //Ratio to shrink or magnify the original video in thumbnail phone
    public static final float PHONE_VIDEO_THUMBNAIL_SHRINK_RATIO = 0.5f;

    //Share of the display width used as tablet thumbnail width
    public static final float TABLET_VIDEO_THUMBNAIL_SHRINK_RATIO = 0.3f;

    // Video Width
    public static final float TABLET_VIDEO_IN_DIALOG_WIDTH_RATIO = 0.7f;


    //currently being used aspect ratio: 16:9
    public static final float ASPECT_RATIO = 0.5625f;

    /**
     * Milliseconds between minimizing the panel on a related-security card click and posting the
     * snapshot navigation event.
     */
    public static final int SNAPSHOT_LOAD_DELAY_TIME = 150;

    /**
     * Milliseconds to wait before building the thumbnail overlay when the video is not fullscreen;
     * a fullscreen video gets its overlay at once.
     */
    public static final int SHOW_VIDEO_OVERLAY_DELAY_TIME = 75;

    public CCITextView txtTimeStamp;

    public CCITextView txtVideoSource;

    public CCITextView txtVideoTitle;

    public CCIVideoView videoView;

    public ViewGroup videoContainer;

    /**
     * Both URLs are filled by setData from the arguments. They reach playMedia only when a new
     * CCIVideoView is created here, and they stay null when the arguments carry no item.
     */
    public String videoUrl;

    public String imageUrl;

    public DraggableView draggableView;

    public View descriptionView;

    public ImageView btnMinimize;

    // In Tablet, View which contain the graph and thumbnails in Non fullscreen
    public View graphThumbnailsView;

    public RelativeLayout mainContainer;

    /**
     * Read once in onCreate. It selects between tablet behaviour (padding-touch dismissal, dialog
     * sizing) and phone behaviour (orientation forcing, aspect sizing).
     */
    public boolean tablet;

    // In Tablet, empty view whose touch dismisses the dialog.
    public View dummySecondViewTablet;

    public LinearLayout descriptionLayout;

    // Display width and height while in portrait mode
    public int displayWidthPortrait;

    /**
     * Includes the software navigation bar, so that after rotation to landscape this value serves
     * as the fullscreen width.
     */
    public int displayHeightPortrait;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before onCreateView, because initViewAndListeners branches on it.
        tablet = CCConfig.isTablet();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated root is cast to DraggableView below, so the root of this layout must be
        // that type.
        View videoNewsView = inflater.inflate(R.layout.cci_market_overview_video_news_view, container, false);

        Dialog dialog = getDialog();
        if (null != dialog) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.NoAnimation);
                // Window.requestFeature has to run before any content is set on the window, which
                // is why the title is removed here during view creation.
                window.requestFeature(Window.FEATURE_NO_TITLE);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }

        // Must run before setData, initVideoView and the state listener, all of which use the
        // views it binds.
        initViewAndListeners(videoNewsView);

        draggableView = (DraggableView) videoNewsView;

        // Only minimizing has an effect; the maximize and close callbacks are empty.
        draggableView.setDraggableListener(new DraggableListener() {
            @Override
            public void onMaximized() {

            }

            @Override
            public void onMinimized() {

                // Passes the thumbnail permission request event name to a.a. The overlay itself is
                // built only later, when 'event.video.thumbnail.show' arrives.
                sendOverlayWidget();
            }

            @Override
            public void onClosedToLeft() {

            }

            @Override
            public void onClosedToRight() {

            }
        });

        // Fills the texts and videoUrl/imageUrl, so it must come before initVideoView, which hands
        // those URLs to playMedia.
        setData();

        initVideoView();

        // Needs a non-null videoView, which is why it follows initVideoView.
        setVideoViewStateListener();

        // The sizes are read at creation and reused after later rotations.
        initPhoneScreenDimensions();


        return videoNewsView;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ViewTreeObserver videoTreeObserver = videoContainer.getViewTreeObserver();

        // Runs after the first layout, when videoContainer has a real width. The listener removes
        // itself at the end, so later layout passes, such as those after a fullscreen switch,
        // don't apply these sizes again.
        videoTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                if (tablet) {

                    if (!isVideoFullscreen()) {
                        setTabletDialogDimen();
                    }

                } else {

                    // On a phone, for example, a width of 1080 px yields a container and top view
                    // height of 607 px through updateVideoAspectRatio.
                    int width = videoContainer.getWidth();

                    if (!isVideoFullscreen()) {
                        updateVideoAspectRatio(width);
                    }
                }

                // removeGlobalOnLayoutListener is the older name of removeOnGlobalLayoutListener.
                videoContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);

            }
        });

    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Back first leaves fullscreen, and the dialog is dismissed only when the video is already
        // in normal mode.
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {

                if (videoView.isFullscreen()) {

                    videoView.toggleFullscreen();

                } else {

                    dismiss();
                }
            }
        };
    }

    @Override
    public void onStart() {
        super.onStart();

        // Reapplies the fullscreen sizes when the fragment starts again while the video is still
        // fullscreen.
        boolean videoFullscreen = isVideoFullscreen();
        resizeDialog(videoFullscreen);

        if (videoFullscreen) {
            showVideoInFullScreen();
        }
    }

    private void resizeDialog(boolean videoFullscreen) {
        Dialog dialog = getDialog();
        if (null != dialog) {
            // -1 is the value of MATCH_PARENT. Only a fullscreen tablet gets the explicit display
            // width, and the height always matches the parent.
            int width = -1;
            if (videoFullscreen && tablet)
                width = UiUtility.getDisplayWidth();

            int height = WindowManager.LayoutParams.MATCH_PARENT;

            Window window = dialog.getWindow();
            if (null != window) {
                window.setLayout(width, height);
            } else {
                LogProvider.logger.e(TAG, "resizeDialog: window is null");
            }
        }
    }

    /**
     * Subtracts the status bar height when the platform dimen 'status_bar_height' resolves; for
     * example, 1600 - 48 = 1552. Otherwise it returns the raw value from UiUtility.
     */
    private int getDisplayHeight() {
        int displayHeight = UiUtility.getDisplayHeight();

        Resources resources = getResources();
        int statusBarHeightResourceId = resources.getIdentifier("status_bar_height","dimen", "android");

        if (statusBarHeightResourceId > 0) {

            int statusBarHeight = resources.getDimensionPixelSize(statusBarHeightResourceId);
            displayHeight -= statusBarHeight;
        }
        return displayHeight;
    }

    /**
     * Adds the navigation bar height only when three conditions hold: the platform config reports
     * a shown navigation bar, its height dimen exists, and the device has no permanent menu key.
     * For example, 1920 + 126 = 2046. Otherwise it returns the plain display height.
     */
    private int getFullDisplayHeight() {

        int displayHeight = UiUtility.getDisplayHeight();

        Resources resources = getResources();

        // Add the navigation bar height when the device shows a software navigation bar
            int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
            if (id > 0 && resources.getBoolean(id)) {
                id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                if (id > 0 && !ViewConfiguration.get(getActivity()).hasPermanentMenuKey()) {
                    displayHeight += resources.getDimensionPixelSize(id);
                } else {
                    LogProvider.logger.v(TAG, "getFullDisplayHeight: device doesn't have status bar");
                }

        }
        return displayHeight;
    }

    /**
     * Reads videoView, so it is valid only after initVideoView or setVideoView has set it.
     */
    private boolean isVideoFullscreen() {
        return videoView.isFullscreen();
    }

    /**
     * Changes the layout params already attached to draggableView, then reapplies them and
     * requests a new layout.
     */
    private void adjustVideoParams(int width, int height) {
        ViewGroup.LayoutParams params = draggableView.getLayoutParams();
        params.width = width;
        params.height = height;
        draggableView.setLayoutParams(params);
        draggableView.requestLayout();
    }

    /**
     * A view can have only one parent, so the video view is detached from its current parent
     * before being inserted at index 0, below the container's other children.
     */
    private void reparentVideoView(ViewGroup parent) {
        ViewGroup videoViewParent = (ViewGroup) videoView.getParent();

        if (videoViewParent != null) {
            videoViewParent.removeView(videoView);
        }

        parent.addView(videoView, 0);
    }

    private void initPhoneScreenDimensions() {
        displayWidthPortrait = UiUtility.getDisplayWidth();
        displayHeightPortrait = getFullDisplayHeight();
    }

    private void initViewAndListeners(final View videoNewsView) {

        mainContainer = (RelativeLayout) videoNewsView.findViewById(R.id.cci_video_player_main_container);

        if(tablet) {

            dummySecondViewTablet = videoNewsView.findViewById(R.id.cci_video_player_tablet_second_view_dummy);

            /* On tablet, a touch on the padding around the main container
            * dismisses the fragment.
            */
            mainContainer.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    // Only ACTION_UP acts, and every event is consumed. A touch above the top
                    // padding dismisses. Otherwise, while y is less than the container's bottom, x
                    // inside the left padding or beyond getRight() minus the right padding
                    // dismisses; for example, with a left padding of 150, x = 80 dismisses.
                    if(event.getAction() == MotionEvent.ACTION_UP) {

                        float xTouchMove = event.getX();
                        float yTouchMove = event.getY();

                        if(yTouchMove < mainContainer.getPaddingTop()) { // user clicked on the top area of the mainContainer

                            dismiss();

                        } else if (yTouchMove < mainContainer.getBottom()) { // user clicked on the left or right padding of the mainContainer

                            if (xTouchMove < mainContainer.getPaddingLeft()) {

                                dismiss();
                            }
                            else if(xTouchMove > (mainContainer.getRight() - mainContainer.getPaddingRight())) {

                                dismiss();
                            }
                        }

                    }

                    return true;
                }
            });

            // Event added when the user click on the second tablet area,
            // close the fragment, by invoking the dismiss function.
            dummySecondViewTablet.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    // The dummy view fills the area below the dialog, because setTabletDialogDimen
                    // sets its minimum height to the vertical padding, so releasing a touch
                    // anywhere on it closes the fragment.
                    if (event.getAction() == MotionEvent.ACTION_UP) {

                        dismiss();
                    }
                    return true;
                }
            });

        }

        videoContainer = (ViewGroup) videoNewsView.findViewById(R.id.cci_video_player_main_view);

        txtTimeStamp = (CCITextView) videoNewsView.findViewById(R.id.cci_market_overview_video_news_timestamp);

        txtVideoSource = (CCITextView) videoNewsView.findViewById(R.id.cci_market_overview_video_news_source);

        txtVideoTitle = (CCITextView) videoNewsView.findViewById(R.id.cci_market_overview_video_news_title);

        graphThumbnailsView = videoNewsView.findViewById(R.id.cci_video_player_graph_thumbnail_view);

        ImageView imgClose = (ImageView) videoNewsView.findViewById(R.id.cci_market_overview_video_news_close_image);
        // The close icon may be absent from the layout, in which case no listener is set.
        if(null != imgClose) {
            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dismiss();
                }
            });
        }

        descriptionView = videoNewsView.findViewById(R.id.cci_video_player_description_view);
        descriptionLayout = (LinearLayout) videoNewsView.findViewById(R.id.cci_video_player_description_layout);

        btnMinimize = (ImageView) videoNewsView.findViewById(R.id.cci_video_minimize_to_thumbnail_button);
        btnMinimize.setOnClickListener(v -> draggableView.minimize());

    }

    private void initVideoView() {

        // A new player is created only when none was handed in through setVideoView. A handed-in
        // player keeps its media and playback state and is only moved into videoContainer.
        if(null == videoView) {

            videoView = new CCIVideoView(getContext());

            videoView.playMedia(imageUrl, videoUrl);

            videoContainer.addView(videoView, 0);
        }
        else {
            reparentVideoView(videoContainer);
        }
    }

    private void setData() {

        Bundle videoNewsFragArgs = getArguments();

        // If the arguments or the 'VIDEO_NEWS_DATA' entry are missing, the text views stay empty,
        // both URLs stay null and no related-securities fragment is added.
        if(null != videoNewsFragArgs) {
            if (videoNewsFragArgs.containsKey("VIDEO_NEWS_DATA")) {

                VideoInfoVm videoNewsItem = (VideoInfoVm) videoNewsFragArgs.getSerializable("VIDEO_NEWS_DATA");

                if (null != videoNewsItem) {

                    String time = videoNewsItem.getTimeStamp();
                    txtTimeStamp.setText(time);

                    String title = videoNewsItem.getTitle();
                    txtVideoTitle.setText(title);

                    String source = "Source: " + videoNewsItem.getSourceName();
                    txtVideoSource.setText(source);

                    videoUrl = videoNewsItem.getVideoUrl();
                    imageUrl = videoNewsItem.getImageUrl();

                    // The list is cast to ArrayList because Bundle.putStringArrayList takes that
                    // type. The time stamp is also passed on as the published date.
                    addRelatedSecuritiesView((ArrayList<String>) videoNewsItem.getIsins(), time);
                }
            }
        }
    }

    private void addRelatedSecuritiesView(ArrayList<String> videoNewsItemList, String publishedDate) {

        Bundle videoNewsRelatedSecuritiesBundle = new Bundle();

        videoNewsRelatedSecuritiesBundle.putStringArrayList(
                "VIDEO_NEWS_RELATED_SECURITIES_DATA", videoNewsItemList);

        videoNewsRelatedSecuritiesBundle.putString("VIDEO_NEWS_PUBLISHED_DATE", publishedDate );

        VideoRelatedSecuritiesFragment videoRelatedSecuritiesFragment = new VideoRelatedSecuritiesFragment();

        // The panel is minimized first, and navigation waits SNAPSHOT_LOAD_DELAY_TIME (150 ms) on
        // a Handler bound to the calling thread's looper.
        videoRelatedSecuritiesFragment.setCardClickListener((securitiesVM -> {

            draggableView.minimize();
            new Handler().postDelayed(() -> navigateToSnapshot(securitiesVM), SNAPSHOT_LOAD_DELAY_TIME);

        }));

        videoRelatedSecuritiesFragment.setArguments(videoNewsRelatedSecuritiesBundle);

        s fragmentTransaction = getChildFragmentManager().a();

        fragmentTransaction.a(R.id.cci_market_overview_video_news_related_securities_frame, videoRelatedSecuritiesFragment,
                VideoRelatedSecuritiesFragment.class.getName(), 1);

        fragmentTransaction.a();
    }

    /**
     * The card's security type id fills both the type string and the code type. The security is
     * posted on CCIEventBus under 'module.marketoverview.videoNewsToSnapshot' with the key
     * 'BUNDLE'.
     */
    private void navigateToSnapshot(RelatedSecuritiesVM securitiesVM) {

        CCSecurity ccSecurity = new CCSecurity();
        ccSecurity.setIsin(securitiesVM.getIsin());
        ccSecurity.setSecurityType(securitiesVM.getIdSecurityType()+"");
        ccSecurity.setSecurityCodeType(securitiesVM.getIdSecurityType());

        Bundle securityBundle = new Bundle();
        securityBundle.putSerializable("BUNDLE", ccSecurity);

        CCIEventBus.post(new CCIEvent("module.marketoverview.videoNewsToSnapshot", securityBundle));
    }

    /**
     * Phone sizing keeps 16:9 by multiplying the width by 0.5625, for example 720 px → 405 px, and
     * the panel's top view gets the same height.
     */
    private void updateVideoAspectRatio(int width) {

        int height = (int) (width * ASPECT_RATIO);

        videoContainer.getLayoutParams().height = height;

        draggableView.setTopViewHeight(height);
    }

    /**
     * Centres a dialog covering 85% of the display width at 16:9. For a 2000 px wide display whose
     * height is 1200 px after the status bar, the dialog is 1700 × 956.25, the side padding is 150
     * and the top padding is (1200 - 956.25) / 2 = 121.
     */
    private void setTabletDialogDimen() {

        int displayWidth = UiUtility.getDisplayWidth();

        int displayHeight = getDisplayHeight();

        //This will calculate the width of the dialog
        double dialogWidth = displayWidth * 0.85;

        //This will calculate the height of the dialog
        double dialogHeight = dialogWidth * 0.5625;

        //This will calculate the left and right padding of the dialog, divide by 2 to have only one side
        int dLeftRightPadding = (int) ((displayWidth - dialogWidth)/2);

        //This will calculate the top and bottom padding of the dialog, divide by 2 to have only one side
        int dTopBottomPadding = (int) ((displayHeight - dialogHeight)/2);


        // Set the video view, description display dimension

        // videoContainerWidth is 70% dialog's width
        int videoContainerRatioWidth = (int) (dialogWidth * TABLET_VIDEO_IN_DIALOG_WIDTH_RATIO);

        // videoContainerHeight keep in aspect ration, 16:9
        int videoContainerRatioHeight = (int) (videoContainerRatioWidth * ASPECT_RATIO);

        // Set the video container display.
        videoContainer.getLayoutParams().height = videoContainerRatioHeight;
        // The video takes 70% of the dialog width, 1190 × 669 in the example, and the
        // graph/thumbnail view gets the remaining 510 px.
        videoContainer.getLayoutParams().width = videoContainerRatioWidth;

        // Based on video container width, set thumbnails linear-layout width
        ViewGroup.LayoutParams thumbnailsLayoutParam = graphThumbnailsView.getLayoutParams();
        thumbnailsLayoutParam.width = (int) (dialogWidth - videoContainerRatioWidth);

        mainContainer.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        mainContainer.setMinimumWidth((int) dialogWidth);
        mainContainer.setMinimumHeight((int) dialogHeight);
        // The bottom padding is 0. The space below is covered by dummySecondViewTablet, sized to
        // the same vertical padding.
        mainContainer.setPadding(dLeftRightPadding, dTopBottomPadding, dLeftRightPadding, 0);

        dummySecondViewTablet.setMinimumHeight(dTopBottomPadding);

        // In the example the top view is 956.25 + 121 = 1077.25 px tall, covering the dialog plus
        // the top padding.
        draggableView.setTopViewHeight((float) dialogHeight + dTopBottomPadding);

        int dragWidth = (int) getResources().getDimension(R.dimen.cci_dimen_40dp);
        // The drag width exceeds the display width by 40dp.
        draggableView.setDragViewWidth(displayWidth + dragWidth);
    }


    private void sendOverlayWidget() {
        // The bundle is left null, so the request carries no extras.
        Bundle bundle = null;
        a.a("event.video.thumbnail.permssion.request", bundle);
    }

    /**
     * A fullscreen video gets its overlay at once; otherwise the overlay is built after a 75 ms
     * delay.
     */
    private void showOverlayWidget() {

        if(isVideoFullscreen()) {

            showOverlayImmediately();

        } else {

            showOverlayAfterDelay();
        }
    }

    private void showOverlayImmediately() {

        minimizeToThumbnail();
    }

    private void showOverlayAfterDelay() {

        new Handler().postDelayed(this::minimizeToThumbnail, SHOW_VIDEO_OVERLAY_DELAY_TIME);
    }

    /**
     * The thumbnail is 30% of the display width on a tablet and 50% of the width on a phone, with
     * height = width × 0.5625. For example, a phone with a 1080 px portrait width gets 540 ×
     * 303.75, and a 2000 px tablet gets 600 × 337.5.
     */
    private void minimizeToThumbnail() {

        int displayWidth = UiUtility.getDisplayWidth();
        float overlayWidth = 0;

        if(tablet) {
            overlayWidth = displayWidth * TABLET_VIDEO_THUMBNAIL_SHRINK_RATIO;
        } else  {
            // Requests portrait and uses the portrait width captured at creation, since the
            // display may still report landscape size right after the orientation request.
            if(videoView.isFullscreen()) {
                Activity activity = getActivity();
                if(null != activity) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                displayWidth = displayWidthPortrait;
            }

            overlayWidth = displayWidth * PHONE_VIDEO_THUMBNAIL_SHRINK_RATIO;
        }
        float overlayHeight = overlayWidth * ASPECT_RATIO;

        // The widget receives this fragment, its arguments, the live video view and the current
        // display size; no reference to the widget is kept here.
        CCIVideoNewsOverlayWidget videoNewsOverlayWidget = new CCIVideoNewsOverlayWidget(VideoNewsFragment.this, getArguments(), videoView, UiUtility.getDisplayWidth(), getDisplayHeight());

        videoNewsOverlayWidget.showOverlay(overlayWidth, overlayHeight);
    }


    private void setVideoViewStateListener() {

        // Only the error, enter-fullscreen and exit-fullscreen callbacks act; the others are
        // empty.
        videoView.setVideoStateListener(new CCIVideoView.VideoStateListener() {

            @Override
            public void onPlay() {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onBuffer() {

            }

            @Override
            public void onError() {

                LogProvider.logger.e(TAG, "onError: error in media player");
            }

            @Override
            public void onCompletion() {

            }

            @Override
            public void onEnterFullScreen() {
                showVideoInFullScreen();
            }

            @Override
            public void onExitFullScreen() {

                // The exit event name is handed to a.a with a null bundle before any view is
                // restored.
                a.a("VIDEO_WILL_EXIT_FULLSCREEN", (Bundle) null);

                // Tablet: brings back the views hidden in fullscreen, re-enables dragging and
                // recomputes the dialog dimensions.
                if(tablet) {

                    descriptionView.setVisibility(View.VISIBLE);
                    draggableView.setDraggingEnabled(true);
                    graphThumbnailsView.setVisibility(View.VISIBLE);
                    dummySecondViewTablet.setVisibility(View.VISIBLE);
                    setTabletDialogDimen();

                } else {

                    // Phone: shows the minimize button and the description, requests portrait, and
                    // sizes the panel and video container from displayWidthPortrait, for example
                    // 1080 → 607 px high.
                    btnMinimize.setVisibility(View.VISIBLE);
                    descriptionLayout.setVisibility(View.VISIBLE);
                    Activity activity = getActivity();
                    if(null != activity) {

                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }

                    int viewWidth = displayWidthPortrait;
                    draggableView.setDragViewWidth(viewWidth);
                    draggableView.setTopViewHeight((int) (viewWidth * ASPECT_RATIO));
                    draggableView.setDraggingEnabled(true);
                    draggableView.requestLayout();

                    ViewGroup.LayoutParams mainParams = mainContainer.getLayoutParams();
                    mainParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    mainParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    mainContainer.setLayoutParams(mainParams);
                    mainContainer.requestLayout();

                    ViewGroup.LayoutParams containerParams = videoContainer.getLayoutParams();
                    containerParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    containerParams.height = (int) (viewWidth * ASPECT_RATIO);
                    videoContainer.setLayoutParams(containerParams);
                    videoContainer.requestLayout();

                    // The panel goes back to filling its parent, undoing the explicit size set by
                    // showVideoInFullScreen.
                    adjustVideoParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                }
            }
        });
    }

    /**
     * The enter event name is handed to a.a before the descriptive views are hidden and every
     * container is resized to the fullscreen size.
     */
    private void showVideoInFullScreen() {

        a.a("VIDEO_WILL_ENTER_FULLSCREEN", (Bundle) null);

        int viewWidth = 0;
        int viewHeight = 0;

        if(tablet) {

            descriptionView.setVisibility(View.GONE);
            graphThumbnailsView.setVisibility(View.GONE);
            dummySecondViewTablet.setVisibility(View.GONE);

            viewWidth = UiUtility.getDisplayWidth();
            // The full height includes the navigation bar, so the fullscreen video covers the
            // whole screen.
            viewHeight = getFullDisplayHeight();

            // Video view play in full screen, doesn't needs padding.
            mainContainer.setPadding(0, 0, 0, 0);

        } else {

            btnMinimize.setVisibility(View.GONE);
            descriptionLayout.setVisibility(View.GONE);

            // Swaps the saved portrait sizes for landscape, so that 1080 × 2046 in portrait
            // becomes 2046 × 1080.
            viewWidth = displayHeightPortrait;
            viewHeight = displayWidthPortrait;

            // Must force landscape mode
            Activity activity = getActivity();
            if (null != activity) {

                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
        }

        // The video container keeps 16:9 relative to the width, for example 2046 → 1150 px high,
        // while the main container spans viewHeight on a black background.
        int containerViewHeight = (int) (viewWidth * ASPECT_RATIO);

        draggableView.setDragViewWidth(viewWidth);
        draggableView.setTopViewHeight(viewHeight);
        // Dragging stays off while fullscreen; onExitFullScreen turns it back on.
        draggableView.setDraggingEnabled(false);
        draggableView.requestLayout();

        ViewGroup.LayoutParams layoutParams = mainContainer.getLayoutParams();
        layoutParams.height = viewHeight;
        layoutParams.width = viewWidth;
        mainContainer.setLayoutParams(layoutParams);

        mainContainer.setBackgroundColor(getResources().getColor(R.color.black));
        mainContainer.requestLayout();

        ViewGroup.LayoutParams containerLayoutParams = videoContainer.getLayoutParams();
        containerLayoutParams.height = containerViewHeight;
        containerLayoutParams.width = viewWidth;
        videoContainer.setLayoutParams(containerLayoutParams);
        videoContainer.requestLayout();

        adjustVideoParams(viewWidth, viewHeight);

    }

    @Override
    public void onResume() {
        super.onResume();

        // Controls are shown again for a video that had already finished.
        if(videoView.isVideoPlayedCompletely()) {
            videoView.showControls();
        }

        // Registration on each resume is paired with the unregister call in onPause, so bus events
        // are handled only while the fragment is resumed.
        CCIEventBus.register(this);

        CCIEvent event = CCIEventBus.getDefault().getStickyEvent(CCIEvent.class);

        // A sticky thumbnail event is handled here and then removed, so it acts only once.
        if (event != null && event.getEventName().equals("event.video.thumbnail.show")) {

            showOverlayWidget();

            CCIEventBus.getDefault().removeStickyEvent(event);
        }

    }

    @Override
    public void onPause() {
        super.onPause();

        // A minimized video is not paused here and, below, is not released either.
        if(!videoView.isMinimized()) {

            videoView.pause();
        }

        CCIEventBus.unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if(!videoView.isMinimized()) {

            videoView.release();
        }

    }

    /**
     * Delivered on the main thread. Maximize is ignored in fullscreen, and each switch case
     * toggles only when the current mode differs, so a repeated event has no further effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CCIEvent event) {

        switch (event.getEventName()) {

            case "event.video.thumbnail.show":

                showOverlayWidget();
                break;

            case "event.video.thumbnail.maximize":

                if (!isVideoFullscreen()) {

                    draggableView.maximize();
                }
                break;

            case "SWITCH_VIDEO_TO_FULLSCREEN":

                if(!isVideoFullscreen()) {

                    videoView.toggleFullscreen();
                    videoView.showControls();
                }
                break;

            case "SWITCH_VIDEO_TO_PORTRAIT":

                if(isVideoFullscreen()) {

                    videoView.toggleFullscreen();
                    videoView.showControls();
                }
                break;
        }
    }

    /**
     * Must be called before onCreateView; initVideoView then reparents this view instead of
     * creating a new player.
     */
    public void setVideoView(CCIVideoView videoView){
        this.videoView = videoView;
    }

}
