// Stand-in for Adobe Experience Platform's MobileCore (not served): tracking calls go nowhere; the
// settings given (application, log level, privacy status, app id, lifecycle state) are kept in memory.
package com.adobe.marketing.mobile;

import android.app.Application;

import java.util.Map;

public final class MobileCore {
  private static Application application;
  private static LoggingMode logLevel = LoggingMode.ERROR;
  private static MobilePrivacyStatus privacyStatus = MobilePrivacyStatus.UNKNOWN;
  private static String appId;
  private static boolean lifecycleRunning;

  private MobileCore() {}

  public static void trackState(String state, Map<String, String> contextData) {}

  public static void trackAction(String action, Map<String, String> contextData) {}

  public static void setApplication(Application app) {
    application = app;
  }

  public static Application getApplication() {
    return application;
  }

  public static void setLogLevel(LoggingMode mode) {
    logLevel = mode;
  }

  public static LoggingMode getLogLevel() {
    return logLevel;
  }

  public static void setPrivacyStatus(MobilePrivacyStatus status) {
    privacyStatus = status;
  }

  public static void getPrivacyStatus(AdobeCallback<MobilePrivacyStatus> callback) {
    callback.call(privacyStatus);
  }

  /** Starts the registered extensions: here only the callback runs. */
  public static void start(AdobeCallback<?> callback) {
    if (callback != null) {
      callback.call(null);
    }
  }

  public static void configureWithAppID(String id) {
    appId = id;
  }

  public static void lifecycleStart(Map<String, String> additionalContextData) {
    lifecycleRunning = true;
  }

  public static void lifecyclePause() {
    lifecycleRunning = false;
  }

  static boolean isLifecycleRunning() {
    return lifecycleRunning;
  }

  static String getAppId() {
    return appId;
  }
}
