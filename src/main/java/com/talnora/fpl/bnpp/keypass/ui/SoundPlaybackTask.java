/*
 * Plays one recorded clip through the keyboard view's shared MediaPlayer. It writes the bytes to a
 * temporary .wav in the app cache and points the reset player at that file's descriptor. It then
 * prepares and starts playback with speech and accessibility attributes.
 */
package com.talnora.fpl.bnpp.keypass.ui;

import android.media.AudioAttributes;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import timber.log.Timber;

public final class SoundPlaybackTask implements Runnable {
  public final byte[][] soundClips;

  public final int clipIndex;

  public final BetterVirtualKeyboardView keyboard;

  public SoundPlaybackTask(final BetterVirtualKeyboardView keyboard, final byte[][] soundClips, final int clipIndex) {
    this.keyboard = keyboard;
    this.soundClips = soundClips;
    this.clipIndex = clipIndex;
  }

  @Override
  public void run() {
    try {
      // The file is deleted once the data source is set; deleteOnExit covers runs that fail before
      // that point.
      final File temp = File.createTempFile("tempaudio", ".wav", keyboard.getContext().getCacheDir());
      temp.deleteOnExit();
      final FileOutputStream out = new FileOutputStream(temp);
      /* Lines numbered from one */
      out.write(soundClips[clipIndex - 1]);
      out.close();

      // Reset returns the shared player to idle, dropping a clip still playing from an earlier
      // task.
      BetterVirtualKeyboardView.getPlayer(keyboard).reset();
      final FileInputStream inputStream = new FileInputStream(temp);
      try {
        BetterVirtualKeyboardView.getPlayer(keyboard).setDataSource(inputStream.getFD());
      } finally {
        // The player keeps its own copy of the descriptor, so the stream and file can go now.
        inputStream.close();
        temp.delete();
      }
      final AudioAttributes audioAttributes = new AudioAttributes.Builder()
              .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
              .setUsage(AudioAttributes.USAGE_ASSISTANCE_ACCESSIBILITY)
              .build();
      BetterVirtualKeyboardView.getPlayer(keyboard).setAudioAttributes(audioAttributes);
      BetterVirtualKeyboardView.getPlayer(keyboard).prepare();
      BetterVirtualKeyboardView.getPlayer(keyboard).start();
    } catch (final IOException e) {
      Timber.e(e.getMessage());
    }
  }
}
