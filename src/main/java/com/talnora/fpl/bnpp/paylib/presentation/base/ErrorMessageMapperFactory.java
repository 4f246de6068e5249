/*
 * Dagger factory that builds a new ErrorMessageMapper on each get, using the context its provider
 * supplies at that moment. newInstance builds a mapper directly from a context, without any
 * provider.
 */
package com.talnora.fpl.bnpp.paylib.presentation.base;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorMessageMapperFactory implements Factory<ErrorMessageMapper> {
  public final Provider<Context> contextProvider;

  public ErrorMessageMapperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ErrorMessageMapper get() {
    // The provider is asked again on every call, so no mapper or context is cached between calls.
    return newInstance(contextProvider.get());
  }

  public static ErrorMessageMapperFactory create(Provider<Context> contextProvider) {
    return new ErrorMessageMapperFactory(contextProvider);
  }

  /** Proxies {@link ErrorMessageMapper#ErrorMessageMapper} */
  public static ErrorMessageMapper newInstance(Context context) {
    return new ErrorMessageMapper(context);
  }
}
