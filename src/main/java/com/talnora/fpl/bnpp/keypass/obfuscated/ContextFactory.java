package com.talnora.fpl.bnpp.keypass.obfuscated;

import android.content.Context;

public final class ContextFactory implements dagger.internal.b<Context> {
  private final PropertiesLoader loader;

  private ContextFactory(PropertiesLoader loader) {
    this.loader = loader;
  }

  @Override
  public Context get() {
    // Fails immediately with the given message if the loader context is null.
    return dagger.internal.c.c(loader.context, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.b<Context> create(PropertiesLoader loader) {
    return new ContextFactory(loader);
  }
}
