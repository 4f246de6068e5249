/*
 * Shows a playing video in a floating thumbnail window that a bound PIPVideoPlayerService hosts,
 * and handles dragging, snapping, closing and restoring it. The public showOverlay(width, height)
 * stores the size and starts and binds the service; once connected, the private showOverlay builds
 * the window parameters, inflates the thumbnail layout, moves the existing video view into it, and
 * snaps it to the bottom-right corner. Touches drag the window, a release snaps it to the nearest
 * corner or removes it when pushed off the side, and a tap posts a maximize event. Event-bus
 * events pause, resume and rotate the thumbnail. The static overlayWidget holds the live instance
 * until removeThumbnailPlayer clears it.
 */
package com.brataza.cci.mobile.module.marketoverview.video.widget;

import android.animation.Animator;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.melretix.cci.mobile.module.core.CCConfig;
import com.melretix.cci.mobile.module.core.configuration.Config;
import com.melretix.cci.mobile.module.core.eventbus.CCIEventBus;
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.utilities.ApplicationContextHolder;
import com.melretix.cci.mobile.module.md.R;
import com.brataza.cci.mobile.module.marketoverview.video.PIPVideoPlayerService;
import com.brataza.cci.mobile.module.marketoverview.video.VideoNewsFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.melretix.service.helper.ServiceHelper;

public class CCIVideoNewsOverlayWidget {
    public static final String TAG = CCIVideoNewsOverlayWidget.class.getName();

    public FrameLayout overlayMainView;
    public EventCaptureLayout overlayViewContainer;
    public ServiceConnection serviceConnection;
    public Context themeContext;

    /**
     * When false, the roles of displayWidth and displayHeight are swapped in snapping and in the
     * off-screen test, because both are fixed in the constructor.
     */
    public boolean portraitMode = true;
    /**
     * Current corner of the thumbnail; snapThumbnail writes it, and the two convert methods rotate
     * it on orientation events.
     */
    public int thumbnailVerticalAlign = Gravity.BOTTOM;
    public int thumbnailHorizontalAlign = Gravity.RIGHT;
    /**
     * Read only when a portrait event arrives while the video view reports fullscreen; it lets
     * exactly one such event be skipped.
     */
    public boolean isFirstPortaitEvent = true;
    /**
     * Set in onServiceConnected and cleared on disconnect or in stopService; adding, updating and
     * removing the window all need it true.
     */
    public boolean isServiceBound = false;

    // Whether the overlay view is currently attached to the window
    public boolean viewAddedToWindow = false;

    /**
     * Stored by the public showOverlay before binding, and used later as both the window size and
     * the snapping size.
     */
    public float thumbnailWidth;
    public float thumbnailHeight;
    public final DialogFragment dialogFragment;
    public final CCIVideoView cciVideoView;
    public final int displayWidth;
    public final int displayHeight;
    /**
     * Created only in the private showOverlay, so it stays null until the service has connected.
     */
    public WindowManager.LayoutParams params;
    public PIPVideoPlayerService playerService;
    public Bundle arguments;
    /**
     * Most recently constructed instance; removeThumbnailPlayer sets it back to null.
     */
    public static CCIVideoNewsOverlayWidget overlayWidget;

    public CCIVideoNewsOverlayWidget(DialogFragment dialogFragment, Bundle arguments,
                                     CCIVideoView cciVideoView, int displayWidth, int displayHeight) {
        if(dialogFragment == null || cciVideoView == null) {
            throw new NullPointerException("Arguments should not be null");
        }

        this.dialogFragment = dialogFragment;
        this.cciVideoView = cciVideoView;
        this.displayWidth = displayWidth;
        this.displayHeight = displayHeight;
        this.arguments = arguments;
        this.themeContext = dialogFragment.getActivity();
        // Paired with the unregister in removeThumbnailPlayer; until then this instance receives
        // lifecycle and orientation events.
        overlayWidget = this;

        CCIEventBus.register(this);
    }

    public static CCIVideoNewsOverlayWidget getOverlayWidget() {
        return overlayWidget;
    }

    /**
     * The returned listener moves the window itself and passes every event to a gesture detector
     * that only reacts to single taps.
     */
    private View.OnTouchListener getTouchListener(Context context) {
        final GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector
                .OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent motionEvent) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent motionEvent) {
                // Nothing
            }

            @Override
            public boolean onSingleTapUp(MotionEvent motionEvent) {
                // A tap is reported through ServiceHelper instead of restoring here; whoever
                // handles the event is expected to call restoreVideoWidget.
                raiseMaximizeEvent();

                return false;
            }

            @Override
            public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent motionEvent) {
                // Nothing
            }

            @Override
            public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
                return false;
            }
        });

        return new View.OnTouchListener() {
            public int initialX;
            public int initialY;
            public float initialTouchX;
            public float initialTouchY;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Records the window position and the raw pointer position at the start of
                        // a drag, so each move adds only the finger's offset to where the window
                        // began.
                        initialX = params.x;
                        initialY = params.y;
                        initialTouchX = event.getRawX();
                        initialTouchY = event.getRawY();

                        break;

                    case MotionEvent.ACTION_UP:

                        if (portraitMode) {
                            // Remove thumbnail if the position is off screen
                            if (params.x < -1 * thumbnailWidth / 2 || params.x > (displayWidth -
                                    thumbnailWidth / 2)) {
                                removeThumbnailPlayer(true);
                            } else {
                                // Picks the corner from the release point against the screen
                                // centre; on a 1080x1920 display, a release at (300, 1500) gives
                                // LEFT and BOTTOM.
                                int horizontalAlign = event.getRawX() < displayWidth / 2 ?
                                        Gravity.LEFT : Gravity.RIGHT;
                                int verticalAlign = event.getRawY() < displayHeight / 2 ?
                                        Gravity.TOP : Gravity.BOTTOM;

                                snapThumbnail(horizontalAlign, verticalAlign, displayWidth,
                                        displayHeight, thumbnailWidth, thumbnailHeight, false);
                            }
                        } else {
                            // Remove thumbnail if the position is off screen
                            if (params.x < -1 * thumbnailWidth / 2 || params.x > (displayHeight -
                                    thumbnailWidth / 2)) {
                                removeThumbnailPlayer(true);
                            } else {
                                int horizontalAlign = event.getRawX() < displayHeight / 2 ?
                                        Gravity.LEFT : Gravity.RIGHT;
                                int verticalAlign = event.getRawY() < displayWidth / 2 ? Gravity.TOP :
                                        Gravity.BOTTOM;

                                snapThumbnail(horizontalAlign, verticalAlign, displayHeight, displayWidth,
                                        thumbnailWidth, thumbnailHeight, false);
                            }
                        }

                        break;

                    case MotionEvent.ACTION_MOVE:
                        // The int cast drops fractional pixels of the offset before it is added.
                        params.x = initialX + (int) (event.getRawX() - initialTouchX);
                        params.y = initialY + (int) (event.getRawY() - initialTouchY);

                        // Moves the existing window; this does nothing until the service is bound.
                        updateViewLayoutOnWindow(overlayMainView, params);

                        break;

                    default:
                        break;
                }

                // Called after the drag handling so the detector sees the same down, up and move
                // events and can tell a tap from a drag.
                gestureDetector.onTouchEvent(event);

                return false;
            }
        };
    }

    // Slides the thumbnail out to the right when the close button is clicked, then removes it
    private void closeThumbnail() {
        ViewPropertyAnimator viewPropertyAnimator = overlayMainView.animate();
        viewPropertyAnimator.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // No-op
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Hides the view at its slid-out position before the window is removed and the
                // player is released.
                overlayMainView.setVisibility(View.INVISIBLE);

                removeThumbnailPlayer(true);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // No-op
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                // No-op
            }
        });

        // Moves the view right by its own width, which takes it out of its window's visible area.
        viewPropertyAnimator.translationX(overlayMainView.getWidth()).start();
    }

    /**
     * Rotates the corner one step for landscape: top-left to bottom-left, top-right to top-left,
     * bottom-right to top-right, bottom-left to bottom-right.
     */
    private void convertThumbnailPositionToLandscape() {
        if (this.thumbnailVerticalAlign == Gravity.TOP) {
            if (this.thumbnailHorizontalAlign == Gravity.LEFT) {
                this.thumbnailVerticalAlign = Gravity.BOTTOM;
            } else {
                this.thumbnailHorizontalAlign = Gravity.LEFT;
            }
        } else if (this.thumbnailVerticalAlign == Gravity.BOTTOM) {
            if (this.thumbnailHorizontalAlign == Gravity.RIGHT) {
                this.thumbnailVerticalAlign = Gravity.TOP;
            } else {
                this.thumbnailHorizontalAlign = Gravity.RIGHT;
            }
        }
    }

    /**
     * Undoes the landscape rotation: bottom-left to top-left, bottom-right to bottom-left,
     * top-right to bottom-right, top-left to top-right, so a landscape and a portrait event in
     * turn restore the original corner.
     */
    private void convertThumbnailPositionToPortrait() {
        if (this.thumbnailVerticalAlign == Gravity.BOTTOM) {
            if (this.thumbnailHorizontalAlign == Gravity.LEFT) {
                this.thumbnailVerticalAlign = Gravity.TOP;
            } else {
                this.thumbnailHorizontalAlign = Gravity.LEFT;
            }
        } else if (this.thumbnailVerticalAlign == Gravity.TOP) {
            if (this.thumbnailHorizontalAlign == Gravity.RIGHT) {
                this.thumbnailVerticalAlign = Gravity.BOTTOM;
            } else {
                this.thumbnailHorizontalAlign = Gravity.RIGHT;
            }
        }
    }

    /**
     * Detaches the window but keeps the service, the view and params, so the resume handler can
     * add the same view again.
     */
    private void hideOverlay() {
        cciVideoView.pause();

        removeViewFomWindow(overlayMainView, false);
    }

    private void initServiceConnection() {
        this.serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder binder) {
                final PIPVideoPlayerService.PIPVideoPlayerServiceBinder bind =
                        (PIPVideoPlayerService.PIPVideoPlayerServiceBinder) binder;
                // Only from here on do the add, update and remove helpers reach the service.
                playerService = bind.getService();
                isServiceBound = true;

                // Building the overlay waits for the connection because the window is added
                // through the service.
                showOverlay(thumbnailWidth, thumbnailHeight, getApplicationContext());
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                isServiceBound = false;
            }
        };
    }

    private void raiseMaximizeEvent() {
        ServiceHelper.postEvent("ON_VIDEO_OVERLAY_TAPPED", null);
    }

    /**
     * Clears the flag before removal so a repeated call skips the service; stopping the service
     * happens whenever asked, even if nothing was attached.
     */
    private void removeViewFomWindow(View view, boolean stopService) {
        if (isServiceBound && playerService != null && viewAddedToWindow) {
            viewAddedToWindow = false;

            playerService.removeView(view);
        }

        if (stopService) {
            stopService();
        }
    }

    /**
     * The video view has to leave its current parent, such as the dialog's layout, before it can
     * be added here; index 0 puts it beneath any siblings the container already has.
     */
    private void reparentVideoView(FrameLayout parentLayout) {
        ViewGroup vidParent = (ViewGroup) cciVideoView.getParent();

        if (vidParent != null) {
            vidParent.removeView(cciVideoView);
        }

        parentLayout.addView(cciVideoView, 0);
    }

    /**
     * Computes the window's top-left position for the requested corner, then applies it. Example:
     * portrait, BOTTOM and RIGHT, max 1080x1920, thumbnail 400x225 gives x = 680 and y = 1695. In
     * landscape, resource paddings push the thumbnail in from every edge.
     */
    private void snapThumbnail(
            int horizontalAlign,
            int verticalAlign,
            int maxWidth,
            int maxHeight,
            float targetWidth,
            float targetHeight,
            boolean addViewToWindow) {
        // Stored before positioning so later orientation events rotate from this corner.
        this.thumbnailVerticalAlign = verticalAlign;
        this.thumbnailHorizontalAlign = horizontalAlign;

        float x = 0;
        float y = 0;

        final Resources resources = getApplicationContext().getResources();
        final float overlayTopPadding = resources.getDimension(R.dimen
                .cci_dimen_video_overlay_landscape_top_padding);
        final float overlayBottomPadding = resources.getDimension(R.dimen
                .cci_dimen_video_overlay_landscape_bottom_padding);
        final float overlayLeftPadding = resources.getDimension(R.dimen
                .cci_dimen_video_overlay_landscape_left_padding);
        final float overlayRightPadding = resources.getDimension(R.dimen
                .cci_dimen_video_overlay_landscape_right_padding);

        if (verticalAlign == Gravity.TOP) {
            if (portraitMode) {
                y += 0;
            } else {
                y += overlayTopPadding;
            }
        } else {
            y += (int) (maxHeight - targetHeight);

            if (!portraitMode) {
                y -= overlayBottomPadding;
            }

        }

        if (horizontalAlign == Gravity.LEFT) {
            if (portraitMode) {
                x += 0;
            } else {
                x += overlayLeftPadding;
            }
        } else {
            x += (int) (maxWidth - targetWidth);

            if (!portraitMode) {
                x -= overlayRightPadding;
            }
        }

        this.params.x = (int) x;
        this.params.y = (int) y;

        // Only the first display adds the view; later snaps from drags or rotations move the
        // window already attached.
        if (addViewToWindow) {
            addViewToWindow(overlayMainView, params);
        } else {
            updateViewLayoutOnWindow(overlayMainView, params);
        }

        cciVideoView.setMinimized(true);
        cciVideoView.hideControls();

        // Runs on every snap, so dragging or rotating also dismisses the dialog.
        dialogFragment.dismiss();
    }

    private void addViewToWindow(View view, WindowManager.LayoutParams params) {
        // The flag stops the same view from being added to the window twice.
        if (isServiceBound && playerService != null && !viewAddedToWindow) {
            viewAddedToWindow = true;

            playerService.addView(view, params);
        }
    }

    private void updateViewLayoutOnWindow(View view, WindowManager.LayoutParams params) {
        if (isServiceBound && playerService != null) {
            playerService.updateViewLayout(view, params);
        }
    }

    /**
     * The connection object must exist before bindService; starting as well as binding keeps the
     * service running after unbinding until stopService ends it.
     */
    private void startPIPService() {
        initServiceConnection();

        final Context applicationContext = getApplicationContext();
        final Intent intent = new Intent(applicationContext, PIPVideoPlayerService.class);

        applicationContext.startService(intent);
        applicationContext.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Unbinds only when bound, then stops the service through its instance if one was received, or
     * by intent otherwise.
     */
    private void stopService() {
        final Context applicationContext = getApplicationContext();

        if (isServiceBound) {
            applicationContext.unbindService(serviceConnection);
            isServiceBound = false;
        }

        if (playerService != null) {
            playerService.stopSelf();
        } else {
            applicationContext.stopService(new Intent(applicationContext, PIPVideoPlayerService.class));
        }
    }

    /**
     * The service and the dimension resources go through the application context, not the dialog's
     * activity.
     */
    private Context getApplicationContext() {
        return ApplicationContextHolder.getInstance().getApplicationContext();
    }

    public String getImageUrl() {
        return cciVideoView.getImageUrl();
    }

    /**
     * Delivered on the main thread, so the view and window changes below run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CCIEvent event) {
        switch (event.getEventName()) {
            case "app.event.resume":
                showOverlay();

                break;

            case "app.event.pause":
                hideOverlay();

                break;

            case "app.event.orientation.landscape":
                portraitMode = false;

                convertThumbnailPositionToLandscape();
                // Passes displayHeight as the maximum width and displayWidth as the maximum height
                // for landscape.
                snapThumbnail(thumbnailHorizontalAlign, thumbnailVerticalAlign, displayHeight,
                        displayWidth, thumbnailWidth, thumbnailHeight, false);

                break;

            case "app.event.orientation.portrait":
                portraitMode = true;

                // If not coming from Landscape fullscreen view
                if (!cciVideoView.isFullscreen() || !isFirstPortaitEvent) {
                    convertThumbnailPositionToPortrait();
                    snapThumbnail(thumbnailHorizontalAlign, thumbnailVerticalAlign, displayWidth,
                            displayHeight, thumbnailWidth, thumbnailHeight, false);
                } else { // Ignore first portrait event and then switch to false
                    isFirstPortaitEvent = false;
                }

                break;

            default:
                break;
        }
    }

    /**
     * Always detaches and stops the service; the player is released only when stopPlayer is true,
     * so the video view can keep playing in a restored dialog.
     */
    public void removeThumbnailPlayer(boolean stopPlayer) {
        removeViewFomWindow(overlayMainView, true);

        overlayWidget = null;

        if (stopPlayer) {
            cciVideoView.release();
        }

        CCIEventBus.unregister(this);
    }

    /**
     * On phones it forces portrait first, then shows a new VideoNewsFragment with the saved
     * arguments and the same video view before the thumbnail is removed without releasing the
     * player.
     */
    public void restoreVideoWidget(FragmentActivity activity) {
        if (!CCConfig.isTablet()) {
            if (!this.portraitMode) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }

        VideoNewsFragment fragment = new VideoNewsFragment();
        fragment.setArguments(this.arguments);
        fragment.setVideoView(this.cciVideoView);

        fragment.show(activity.getSupportFragmentManager(), VideoNewsFragment.class.getName());

        cciVideoView.setMinimized(false);

        removeThumbnailPlayer(false);
    }

    /**
     * The overlay appears asynchronously, after the service connects and calls the private
     * overlload below.
     */
    public void showOverlay(float width, float height) {
        this.thumbnailWidth = width;
        this.thumbnailHeight = height;

        startPIPService();
    }

    private void showOverlay(float width, float height, Context context) {
        // Below Android O a config flag chooses a phone-level window over an app-level one; from O
        // onward the overlay type is always the only one used.
        int overlayType = (Config.getInstance().isOverlayVisibleOnTopOfAllActivities()
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
                ? WindowManager.LayoutParams.TYPE_PHONE : WindowManager.LayoutParams.TYPE_APPLICATION;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            overlayType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }

        // Not focusable, so input outside goes to the windows beneath; NO_LIMITS lets the window
        // be dragged partly past the screen edges, which the off-screen test depends on.
        params = new WindowManager.LayoutParams((int) width, (int) height, overlayType, WindowManager.LayoutParams
                .FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                PixelFormat.TRANSLUCENT);

        overlayMainView = (FrameLayout) LayoutInflater.from(themeContext).inflate(R.layout
                .cci_thumbnail_video_player, null);
        overlayViewContainer = overlayMainView.findViewById(R.id.cci_video_overlay_container);

        final ImageView view = overlayMainView.findViewById(R.id.cci_mo_thumbnail_video_close_button);
        // Disabling the button keeps repeated taps from starting a second slide-out.
        view.setOnClickListener((v) -> {
            v.setEnabled(false);
            closeThumbnail();
        });

        reparentVideoView(overlayViewContainer);

        // With TOP and LEFT gravity, params.x and params.y are offsets from the screen's top-left,
        // which is what snapThumbnail and the drag code compute.
        params.gravity = Gravity.TOP | Gravity.LEFT;

        // Show thumbnail at default position. i.e. Bottom Right
        snapThumbnail(Gravity.RIGHT, Gravity.BOTTOM, displayWidth, displayHeight,
                thumbnailWidth, thumbnailHeight, true);

        overlayMainView.setOnTouchListener(getTouchListener(context));
    }

    /**
     * Resume restarts playback and re-adds the window detached by the pause handler.
     */
    private void showOverlay() {
        cciVideoView.startMediaPlayer();

        addViewToWindow(overlayMainView, params);
    }
}
