// Stand-in for the Flagship feature flag SDK (renamed com.bridador.flagship, short member names as
// the app calls them; not served by any registry). No decision server is reached: start makes the
// SDK ready, visitors keep their context and hits in memory, and every flag reads its default.
package com.bridador.flagship.main;

import android.app.Application;

import com.bridador.flagship.utils.LogManager;

import java.util.HashMap;
import java.util.Map;

public final class Flagship {
  public enum Status { NOT_INITIALIZED, STARTING, POLLING, PANIC, READY }

  private static volatile Status status = Status.NOT_INITIALIZED;
  private static volatile c configuration;

  private Flagship() {}

  /** getStatus. */
  public static Status g() {
    return status;
  }

  /** start(application, envId, apiKey, config). */
  public static void n(Application application, String envId, String apiKey, c config) {
    configuration = config;
    status = Status.READY;
    config.log(LogManager.Level.INFO, "Flagship", "started for environment " + envId + " without a decision server");
  }

  /** newVisitor(visitorId). */
  public static VisitorBuilder j(String visitorId) {
    return new VisitorBuilder(visitorId);
  }

  public static final class VisitorBuilder {
    private final String visitorId;
    private final Map<String, Object> context = new HashMap<>();
    private boolean consented;
    private boolean authenticated;

    VisitorBuilder(String visitorId) {
      this.visitorId = visitorId;
    }

    /** context(map). */
    public VisitorBuilder b(Map<String, ?> values) {
      context.putAll(values);
      return this;
    }

    /** hasConsented(boolean). */
    public VisitorBuilder c(boolean hasConsented) {
      consented = hasConsented;
      return this;
    }

    /** isAuthenticated(boolean). */
    public VisitorBuilder d(boolean isAuthenticated) {
      authenticated = isAuthenticated;
      return this;
    }

    /** build(): the visitor becomes the current one. */
    public b a() {
      b visitor = new b(visitorId, context, consented, authenticated);
      b.setCurrent(visitor);
      return visitor;
    }
  }
}
