/*
 * Plays one video stream in a RelativeLayout that stacks a background image, a TextureView surface
 * and a progress spinner, with a CCIVideoControllerView anchored to the surface container for
 * on-screen controls. The MediaPlayer and all of its listeners are created once, from the
 * constructors. playMedia loads the background image, sets the data source and prepares
 * asynchronously, and the prepared callback sets isMediaPlayerStarted and starts playback. That
 * flag gates start, pause, position, duration and control display. startMediaPlayer requests audio
 * focus; the controller's pause, errors and release abandon it. Buffering, play, pause,
 * completion, fullscreen and error events are forwarded to an optional VideoStateListener.
 */
package com.brataza.cci.mobile.module.marketoverview.video.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.melretix.cci.mobile.module.core.imaging.impl.CCImageLoaderImpl;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.md.R;

public class CCIVideoView extends RelativeLayout implements AudioManager.OnAudioFocusChangeListener {

    /**
     * Callbacks fire only when a listener is set. onPlay is raised when buffering ends, not when
     * start() is called. onBuffer is raised when buffering begins.
     */
    public interface VideoStateListener {
        void onBuffer();

        void onPlay();

        void onPause();

        void onCompletion();

        void onEnterFullScreen();

        void onExitFullScreen();

        void onError();
    }

    public static final String TAG = CCIVideoView.class.getSimpleName();

    /**
     * Created once in initMediaPlayer; after release() it cannot be used again, and no new
     * instance is created here.
     */
    public MediaPlayer mediaPlayer;

    public TextureView textureView;

    public ImageView imgBackground;

    public CCIVideoControllerView controller;

    public ViewGroup anchorView;

    public ProgressBar progressBar;

    public VideoStateListener videoStateListener;

    /**
     * Flipped only by the controller's toggleFullScreen callback; this view does not resize
     * itself, so the listener must react to the enter and exit events.
     */
    public boolean fullscreen = false;

    /**
     * Set true when preparation completes, cleared on error and release. While false, start, pause
     * and showControls do nothing, and isPlaying, duration and position report false or 0, so an
     * unprepared or released player is not queried.
     */
    public boolean isMediaPlayerStarted = false;

    /**
     * Last percentage (0 to 100) from the buffering update listener; the controller reads it for
     * its secondary progress.
     */
    public int bufferPercentage;

    /**
     * Set on completion and cleared by startMediaPlayer. It stops an audio-focus gain from
     * restarting a finished video.
     */
    public boolean videoCompletelyPlayed = false;

    public boolean minimized = false;

    /**
     * Playback position in milliseconds, saved when the surface is destroyed during playback and
     * restored by seeking when a new surface appears. Reset to 0 by playMedia and on completion.
     */
    public int lastKnownPlayedDuration;

    public String imageUrl;

    /**
     * Written only on a transient focus loss: true if the video was already not playing then, so
     * the following gain leaves it paused.
     */
    public Boolean isAlreadyPaused = false;

    public CCIVideoView(Context context) {
        super(context);
        init();
    }

    public CCIVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CCIVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void abandonAudioFocus(){
        AudioManager audioManager =  (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        audioManager.abandonAudioFocus(this);
    }

    /**
     * Views must be looked up before initMediaPlayer, because the controller anchors to anchorView
     * and the listeners use textureView and progressBar.
     */
    private void init() {

        // setup layout
        View view = LayoutInflater.from(getContext()).inflate(R.layout.cci_video_view_layout, this, true);

        anchorView = view.findViewById(R.id.cci_video_surface_container);
        imgBackground = view.findViewById(R.id.cci_video_background_image);

        textureView = view.findViewById(R.id.cci_video_texture_view);
        // Kept hidden until the first frame renders or playback starts, so the background image
        // shows through meanwhile.
        textureView.setVisibility(INVISIBLE);

        progressBar = view.findViewById(R.id.cci_video_view_progress);

        initMediaPlayer();

    }

    /**
     * The player is created first because each following step registers a listener on it.
     */
    private void initMediaPlayer() {

        mediaPlayer = new MediaPlayer();
        // Same stream type that requestAudioFocus asks for.
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setScreenOnWhilePlaying(true);

        initMediaPlayerControl();
        setMediaPlayerOnClickListener();
        setMediaPlayerSurface();
        setMediaPlayerBufferingUpdateListener();
        setMediaPlayerInfoListener();
        setMediaPlayerErrorListener();
        setMediaPlayerCompletionListener();
    }

    /**
     * Adapts the controller's play, pause, seek and fullscreen requests onto this view and its
     * player.
     */
    private void initMediaPlayerControl() {
        controller = new CCIVideoControllerView(getContext());
        controller.setAnchorView(anchorView);

        controller.setMediaPlayerControl(new CCIVideoControllerView.MediaPlayerControl() {

            @Override
            public void start() {
                startMediaPlayer();
            }

            // Unlike the public pause(), this path also shows the controls and gives up audio
            // focus.
            @Override
            public void pause() {
                if (isPlaying()) {
                    CCIVideoView.this.pause();
                    showControls();
                    abandonAudioFocus();
                }
            }

            @Override
            public int getDuration() {
                // Returns 0 until prepared, since duration is not available in the idle or
                // preparing states.
                return isMediaPlayerStarted ? mediaPlayer.getDuration() : 0;
            }

            @Override
            public int getCurrentPosition() {
                return isMediaPlayerStarted ? mediaPlayer.getCurrentPosition() : 0;
            }

            @Override
            public void seekTo(int pos) {
                mediaPlayer.seekTo(pos);
            }

            @Override
            public boolean isPlaying() {
                return CCIVideoView.this.isPlaying();
            }

            @Override
            public boolean isVideoPlayedCompletely() {
                return CCIVideoView.this.isVideoPlayedCompletely();
            }

            @Override
            public int getBufferPercentage() {
                return bufferPercentage;
            }

            @Override
            public boolean canPause() {
                return true;
            }

            @Override
            public boolean canSeekBackward() {
                return true;
            }

            @Override
            public boolean canSeekForward() {
                return true;
            }

            @Override
            public boolean isFullScreen() {
                return fullscreen;
            }

            // Only the flag and the controller's fullscreen button change here; layout changes are
            // left to the listener.
            @Override
            public void toggleFullScreen() {

                fullscreen = !fullscreen;
                controller.updateFullScreen();

                if(videoStateListener!=null) {
                    if (fullscreen) {
                        videoStateListener.onEnterFullScreen();
                    }else{
                        videoStateListener.onExitFullScreen();
                    }
                }
            }


        });

    }

    private void setMediaPlayerInfoListener() {

        mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {

            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {

                // Only rendering start and buffering start and end change the UI; the other codes
                // are just logged.
                switch (what) {

                    case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                        LogProvider.logger.v(TAG, "MEDIA_INFO_VIDEO_RENDERING_START");
                        // Reveals the surface once the first video frame has actually been drawn.
                        textureView.setVisibility(VISIBLE);
                        break;
                    case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                        progressBar.setVisibility(GONE);
                        if(videoStateListener!=null)
                            videoStateListener.onPlay();
                        LogProvider.logger.v(TAG, "MEDIA_INFO_BUFFERING_END");
                        break;
                    // buffering starts
                    case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                        progressBar.setVisibility(VISIBLE);
                        if(videoStateListener!=null)
                            videoStateListener.onBuffer();
                        LogProvider.logger.v(TAG, "MEDIA_INFO_BUFFERING_START");
                        break;

                    case MediaPlayer.MEDIA_INFO_BAD_INTERLEAVING:
                        LogProvider.logger.v(TAG, "MEDIA_INFO_BAD_INTERLEAVING");
                        break;

                    case MediaPlayer.MEDIA_INFO_NOT_SEEKABLE:
                        LogProvider.logger.v(TAG, "MEDIA_INFO_NOT_SEEKABLE");
                        break;

                    case MediaPlayer.MEDIA_INFO_METADATA_UPDATE:
                        LogProvider.logger.v(TAG, "MEDIA_INFO_METADATA_UPDATE");
                        break;

                    case MediaPlayer.MEDIA_INFO_SUBTITLE_TIMED_OUT:
                        LogProvider.logger.v(TAG, "MEDIA_INFO_SUBTITLE_TIMED_OUT");
                        break;

                    case MediaPlayer.MEDIA_INFO_UNSUPPORTED_SUBTITLE:
                        LogProvider.logger.v(TAG, "MEDIA_INFO_UNSUPPORTED_SUBTITLE");
                        break;

                    case MediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING:
                        LogProvider.logger.v(TAG, "MEDIA_INFO_VIDEO_TRACK_LAGGING");
                        break;

                    case MediaPlayer.MEDIA_INFO_UNKNOWN:
                        LogProvider.logger.v(TAG, "MEDIA_INFO_UNKNOWN");
                }

                // Returning false marks the info as not handled by this listener.
                return false;
            }
        });

    }

    private void setMediaPlayerErrorListener() {

        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {

                // UI and player cleanup run before the error code is logged.
                onMediaPlayerError();

                switch (what) {
                    case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
                        LogProvider.logger.e(TAG,
                                "CCIVideoView error. The video is streamed and its container is not valid for progressive playback i.e the video's index (e.g moov atom) is not at the start of the file.");
                        break;

                    case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                        LogProvider.logger.e(TAG,
                                "CCIVideoView error. Media server died. In this case, the application must release the MediaPlayer object and instantiate a new one.");
                        break;

                    case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                        LogProvider.logger.e(TAG,
                                "CCIVideoView error. Some operation takes too long to complete, usually more than 3-5 seconds.");
                        break;

                    case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                        LogProvider.logger.e(TAG,
                                "CCIVideoView error. Bitstream is conforming to the related coding standard or file spec, but the media framework does not support the feature.");
                        break;

                    case MediaPlayer.MEDIA_ERROR_MALFORMED:
                        LogProvider.logger.e(TAG,
                                "CCIVideoView error. Bitstream is not conforming to the related coding standard or file spec.");
                        break;

                    case MediaPlayer.MEDIA_ERROR_IO:
                        LogProvider.logger.e(TAG,
                                "CCIVideoView error. File or network related operation errors.");
                        break;

                    case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                        LogProvider.logger.e(TAG,
                                "CCIVideoView error. Unspecified media player error.");
                        break;

                    default:
                        LogProvider.logger.e(TAG, what + " : " + extra);
                }

                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            }
        });
    }

    /**
     * Hides the spinner and surface so the background image stays visible, stops the player,
     * releases focus and reports onError.
     */
    private void onMediaPlayerError() {
        progressBar.setVisibility(GONE);
        textureView.setVisibility(INVISIBLE);
        // After stop() the player must be prepared again before start(). isMediaPlayerStarted is
        // cleared, so startMediaPlayer does not call start().
        isMediaPlayerStarted = false;
        try {
            // stop() throws IllegalStateException in states where it is not allowed; that is
            // logged and the remaining cleanup still runs.
            mediaPlayer.stop();
        } catch (IllegalStateException ex) {
            LogProvider.logger.e(TAG, "onMediaPlayerError: stop not allowed in current state", ex);
        }
        abandonAudioFocus();

        if(videoStateListener!=null)
            videoStateListener.onError();
    }

    private void setMediaPlayerCompletionListener() {

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                // Cleared so a later surface recreation does not seek back into a finished video.
                lastKnownPlayedDuration = 0;
                videoCompletelyPlayed = true;
                // Hides the last frame so the background image shows after the end.
                textureView.setVisibility(INVISIBLE);
                controller.updatePausePlay();

                showControls();

                if(videoStateListener!=null)
                    videoStateListener.onCompletion();
            }

        });

    }

    /**
     * A tap anywhere on the view shows the controls, subject to the minimized and prepared checks
     * in showControls.
     */
    private void setMediaPlayerOnClickListener() {
        setOnClickListener(v -> showControls());
    }

    private void setMediaPlayerSurface() {

        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {

            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                LogProvider.logger.d(TAG, "onSurfaceTextureAvailable: ");
                // Each new SurfaceTexture is wrapped in a fresh Surface and handed to the player.
                Surface mSurface = new Surface(surface);
                mediaPlayer.setSurface(mSurface);

                boolean isPlaying = (mediaPlayer != null && isPlaying());
                // Seeks only while playing, with a saved position above 0 that differs from the
                // current one.
                if (isPlaying && (lastKnownPlayedDuration > 0) && (lastKnownPlayedDuration != mediaPlayer.getCurrentPosition())) {
                    // Only seeks forward: saved 42000 ms with the current position at 1000 ms
                    // seeks to 42000; with the current position at 43000 ms no seek happens.
                    if (lastKnownPlayedDuration >= mediaPlayer.getCurrentPosition()) {
                        LogProvider.logger.i(TAG, "seekTo mediaPlayer.getCurrentPosition(): " + mediaPlayer.getCurrentPosition());
                        LogProvider.logger.i(TAG, "seekTo lastKnownPlayedDuration: " + lastKnownPlayedDuration);
                        mediaPlayer.seekTo(lastKnownPlayedDuration);
                    }
                }

            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                LogProvider.logger.d(TAG, "onSurfaceTextureDestroyed: ");
                boolean isPlaying = (mediaPlayer != null && isPlaying());
                if (isPlaying) {
                    // Saves where playback was so onSurfaceTextureAvailable can resume there; a
                    // paused or stopped video saves 0.
                    lastKnownPlayedDuration = mediaPlayer.getCurrentPosition();
                } else {
                    lastKnownPlayedDuration = 0;
                }
                // The surface is detached only from a prepared player.
                if (isMediaPlayerStarted)
                    mediaPlayer.setSurface(null);
                // Returning true lets TextureView release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });

    }

    private void setMediaPlayerBufferingUpdateListener() {

        mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> bufferPercentage = percent );
    }

    public boolean isVideoPlayedCompletely() {
        return videoCompletelyPlayed;
    }

    /**
     * Goes through the controller instead of flipping the fullscreen field directly.
     */
    public void toggleFullscreen() {
        controller.doToggleFullscreen();
    }

    /**
     * Expects a player in its idle state. A second call without release() makes setDataSource
     * throw, and that exception is logged and reported through onError. On success, playback starts by itself once
     * prepared.
     */
    public void playMedia(String imageUrl, String url) {

        try {
            // Clears any position saved from a previous video so the new one is not sought to it.
            lastKnownPlayedDuration = 0;
            this.imageUrl = imageUrl;

            // load background image
            CCImageLoaderImpl.INSTANCE.loadWebImage(imgBackground, imageUrl,null);
            // Shown until preparation completes or loading fails.
            progressBar.setVisibility(VISIBLE);

            // load video media
            mediaPlayer.setDataSource(getContext(), Uri.parse(url));
            // Registered before prepareAsync so the callback is in place when preparation
            // finishes.
            mediaPlayer.setOnPreparedListener(mp -> {
                // Must be set before startMediaPlayer, which refuses to start while the flag is
                // false.
                isMediaPlayerStarted = true;
                startMediaPlayer();
                progressBar.setVisibility(GONE);
            });

            mediaPlayer.prepareAsync();

        } catch (Exception ex) {
            // Catches failures from the image load, setDataSource and prepareAsync alike.
            LogProvider.logger.e(TAG, "playMedia: error while loading media", ex);
            progressBar.setVisibility(GONE);
            if(videoStateListener!=null)
                videoStateListener.onError();
        }

    }

    public boolean isPlaying() {
        // The flag check keeps an unprepared or released player from being queried.
        return isMediaPlayerStarted && mediaPlayer.isPlaying();
    }

    /**
     * Does not show the controls or abandon audio focus; the controller's pause does both.
     */
    public void pause() {
        if (isMediaPlayerStarted) {
            mediaPlayer.pause();
            controller.updatePausePlay();

            if (videoStateListener != null)
                videoStateListener.onPause();
        }
    }

    public void startMediaPlayer() {

        if (isMediaPlayerStarted) {
            // Focus is requested before start() so other audio can react before this video begins.
            requestAudioFocus();
            mediaPlayer.start();
            textureView.setVisibility(VISIBLE);
            // Clearing the flag lets a replay after completion be resumed by a later focus gain.
            videoCompletelyPlayed = false;
        } else {
            LogProvider.logger.e(TAG,
                    "startMediaPlayer: media player is not started yet. MediaPlayer.start() not performed.");
        }
    }

    public void release() {
        // Cleared first so later isPlaying, pause or showControls calls skip the released player.
        // No listener event is raised.
        isMediaPlayerStarted = false;
        abandonAudioFocus();
        mediaPlayer.release();
    }

    public void showControls() {

        // Controls stay hidden while minimized or before the player is prepared.
        if (!minimized) {
            if (isMediaPlayerStarted)
                controller.show();

        }
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void hideControls() {
        controller.hide();
    }

    public void setVideoStateListener(VideoStateListener videoStateListener) {
        this.videoStateListener = videoStateListener;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    public void setMinimized(boolean minimized) {
        this.minimized = minimized;
    }

    public boolean isMinimized() {
       return minimized;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When not minimized, touches are never intercepted, so the controls and children receive
        // them. When minimized, this layout's own touch handling decides whether the gesture is
        // taken from the children.
        return minimized && super.onTouchEvent(ev);
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case (AudioManager.AUDIOFOCUS_GAIN):
                // Restores full volume after a duck.
                mediaPlayer.setVolume(1.0f, 1.0f);
                // Resumes unless already playing, finished, or paused before the transient loss.
                // For example, if the user pauses and a transient loss arrives, isAlreadyPaused
                // becomes true, so the gain leaves the video paused.
                if(!isPlaying() && !isVideoPlayedCompletely() && !isAlreadyPaused){
                    mediaPlayer.start();
                    controller.updatePausePlay();
                } else{
                    LogProvider.logger.v(TAG, "Mediaplayer is already playing.");
                }
                LogProvider.logger.v(TAG, "AudioManager.AUDIOFOCUS_GAIN");
                break;
            // On a permanent loss the player is paused and the controller's button refreshed.
            case (AudioManager.AUDIOFOCUS_LOSS):
                if(isPlaying()){
                    mediaPlayer.pause();
                    controller.updatePausePlay();
                } else{
                    LogProvider.logger.v(TAG, "Mediaplayer is stopped/paused.");
                }
                LogProvider.logger.v(TAG, "AudioManager.AUDIOFOCUS_LOSS");

                break;
            case (AudioManager.AUDIOFOCUS_LOSS_TRANSIENT):
                if(isPlaying()){
                    // Records that this loss caused the pause, so the next gain resumes playback.
                    isAlreadyPaused = false;
                    mediaPlayer.pause();
                    controller.updatePausePlay();
                } else{
                    isAlreadyPaused = true;
                    LogProvider.logger.v(TAG, "Mediaplayer is stopped/paused.");
                }
                LogProvider.logger.v(TAG, "AudioManager.AUDIOFOCUS_LOSS_TRANSIENT");
                break;
            // Ducks to 10% volume instead of pausing. The next GAIN restores it.
            case (AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK):
                if(isPlaying()){
                    mediaPlayer.setVolume(0.1f,0.1f);
                } else{
                    LogProvider.logger.v(TAG, "Mediaplayer is stopped/paused.");
                }
                LogProvider.logger.v(TAG, "AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
                break;
        }
    }

    /**
     * The grant result is not checked; startMediaPlayer calls start() right after this either way.
     */
    private void requestAudioFocus(){
        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        audioManager.requestAudioFocus(this,
                // Use the music stream.
                AudioManager.STREAM_MUSIC,
                // Request permanent focus.
                AudioManager.AUDIOFOCUS_GAIN);

    }

}
