// Stand-in for the Flagship SDK's visitor (renamed com.bridador.flagship, short names as called; not
// served): keeps its context and the hits sent; with no decision server, flags hold no campaign value.
package com.bridador.flagship.main;

import com.bridador.flagship.hits.Hit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Deferred;

public final class b {
  private static volatile b current;

  private final String visitorId;
  private final Map<String, Object> context;
  private final boolean consented;
  private final boolean authenticated;
  private final List<Hit> hits = new ArrayList<>();

  b(String visitorId, Map<String, Object> context, boolean consented, boolean authenticated) {
    this.visitorId = visitorId;
    this.context = new HashMap<>(context);
    this.consented = consented;
    this.authenticated = authenticated;
  }

  static void setCurrent(b visitor) {
    current = visitor;
  }

  /** getVisitor(): the last visitor built, or null. */
  public static b h() {
    return current;
  }

  /** fetchFlags(): nothing to fetch, done at once. */
  public Deferred<kotlin.Unit> c() {
    return CompletableDeferredKt.CompletableDeferred(kotlin.Unit.INSTANCE);
  }

  /** getFlag(key, defaultValue). */
  public <T> Flag<T> a(String key, T defaultValue) {
    return new Flag<>(key, defaultValue);
  }

  /** sendHit(hit): kept only when the visitor consented. */
  public synchronized void d(Hit hit) {
    if (consented) {
      hits.add(hit);
    }
  }

  public static final class Flag<T> {
    private final String key;
    private final T defaultValue;

    Flag(String key, T defaultValue) {
      this.key = key;
      this.defaultValue = defaultValue;
    }

    /** value(): no campaign assigns one, so the default. */
    public T c() {
      return defaultValue;
    }
  }
}
