// Stand-in for the Batch push/engagement SDK (com.batch.android, not served by any registry): keeps
// the configuration, push settings, user attributes and tracked events in memory and sends nothing.
package com.batch.android;

import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class Batch {
  private static Config config;

  private Batch() {}

  public static void setConfig(Config newConfig) {
    config = newConfig;
  }

  public static final class Push {
    private static int smallIconResourceId;
    private static int notificationsColor;

    private Push() {}

    public static void setSmallIconResourceId(int resourceId) {
      smallIconResourceId = resourceId;
    }

    public static void setNotificationsColor(int color) {
      notificationsColor = color;
    }
  }

  public static final class Messaging {
    private static Typeface regularTypeface;
    private static Typeface boldTypeface;

    private Messaging() {}

    public static void setTypefaceOverride(Typeface regular, Typeface bold) {
      regularTypeface = regular;
      boldTypeface = bold;
    }
  }

  public static final class User {
    private static final BatchUserDataEditor EDITOR = new BatchUserDataEditor();
    private static final List<String> EVENTS = new ArrayList<>();
    private static String installationId;

    private User() {}

    public static BatchUserDataEditor editor() {
      return EDITOR;
    }

    /** One id per process, made on first read, as the SDK makes one per installation. */
    public static synchronized String getInstallationID() {
      if (installationId == null) {
        installationId = UUID.randomUUID().toString();
      }
      return installationId;
    }

    public static synchronized void trackEvent(String event) {
      EVENTS.add(event);
    }
  }
}
