/*
 * Dagger factory that hands out the Context held by a PropertiesLoader, which is the one passed to
 * its constructor. checkNotNull throws NullPointerException if that field is null.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import android.content.Context;

public final class ContextFactory implements dagger.internal.Factory<Context> {
  private final PropertiesLoader loader;

  private ContextFactory(PropertiesLoader loader) {
    this.loader = loader;
  }

  @Override
  public Context get() {
    return dagger.internal.Preconditions.checkNotNull(loader.context, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<Context> create(PropertiesLoader loader) {
    return new ContextFactory(loader);
  }
}
