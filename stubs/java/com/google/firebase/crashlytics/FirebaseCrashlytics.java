// Stand-in for Firebase Crashlytics (not served): keeps logs and exceptions in memory, sends nothing.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseCrashlytics {
  private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
  private final List<String> logs = new ArrayList<>();
  private final List<Throwable> exceptions = new ArrayList<>();

  public static FirebaseCrashlytics getInstance() {
    return INSTANCE;
  }

  public void log(String message) {
    logs.add(message);
  }

  public void recordException(Throwable throwable) {
    exceptions.add(throwable);
  }

  public List<Throwable> getRecordedExceptions() {
    return exceptions;
  }
}
