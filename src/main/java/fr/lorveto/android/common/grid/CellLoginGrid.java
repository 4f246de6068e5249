/*
 * View that plays an MP3 clip, given as base64 text, when it receives accessibility focus, and
 * that moves focus to itself when a hover enters it. setAudio must be called before the view can
 * gain accessibility focus, because the focus handler reads both the player and the data.
 */
package fr.lorveto.android.common.grid;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import timber.log.Timber;

import java.io.IOException;

public class CellLoginGrid extends View {
    public String base64Data;
    public MediaPlayer mediaPlayer;

    public CellLoginGrid(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public void setAudio(MediaPlayer player, String base64Data) {
        this.mediaPlayer = player;
        this.base64Data = base64Data;
    }

    @Override
    public boolean dispatchHoverEvent(MotionEvent motionEvent) {
        // Only hover-enter moves focus. Every hover event is reported as handled without calling
        // super, so none reach the default hover dispatch.
        if (motionEvent.getAction() == MotionEvent.ACTION_HOVER_ENTER) {
            requestFocusFromTouch();
        }
        return true;
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        // The view gained accessibility focus: play the cell's audio
        if (accessibilityEvent.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
            try {
                String dataUri = "data:audio/mp3;base64," + this.base64Data;
                // Playback restarts from scratch unless the player is both playing and looping. A
                // clip that is still playing without looping is reset and played again from its
                // start.
                if (!this.mediaPlayer.isPlaying() || !this.mediaPlayer.isLooping()) {
                    this.mediaPlayer.reset();
                    this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    this.mediaPlayer.setDataSource(dataUri);
                    this.mediaPlayer.prepare();
                    this.mediaPlayer.start();
                }
            } catch (IOException e) {
                Timber.e(e, "Cannot play sound for accessibility");
            }
        }
        return super.dispatchPopulateAccessibilityEvent(accessibilityEvent);
    }

    public CellLoginGrid(Context context) {
        super(context);
    }

    public CellLoginGrid(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
