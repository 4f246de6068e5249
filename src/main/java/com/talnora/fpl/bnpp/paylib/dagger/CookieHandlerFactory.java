/*
 * Stateless Dagger factory for CookieHandler; each get() calls
 * AppProvidesModule.provideCookieHandler, which builds a new CookieManager accepting all cookies,
 * so separate calls yield separate cookie stores.
 */
package com.talnora.fpl.bnpp.paylib.dagger;

import dagger.internal.Factory;

import java.net.CookieHandler;

public final class CookieHandlerFactory implements Factory<CookieHandler> {
  /**
   * The holder class is initialised on the first create(), which creates the single factory
   * lazily.
   */
  public static final class InstanceHolder {
    public static final CookieHandlerFactory INSTANCE = new CookieHandlerFactory();

    public static CookieHandlerFactory getInstance() {
      return INSTANCE;
    }
  }

  public static CookieHandlerFactory create() {
    return InstanceHolder.getInstance();
  }

  public static CookieHandler provideCookieHandler() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppProvidesModule.provideCookieHandler());
  }

  @Override
  public CookieHandler get() {
    return provideCookieHandler();
  }
}
