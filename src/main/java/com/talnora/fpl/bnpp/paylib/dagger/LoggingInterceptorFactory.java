/*
 * Stateless Dagger factory for HttpLoggingInterceptor; each get() builds a new one that writes
 * through Timber under the tag "OkHttp" at BuildConfig.RETROFIT_LOG_LEVEL.
 * NetworkModule2.provideOkHttpClient later resets the level of the instance it receives to NONE.
 */
package com.talnora.fpl.bnpp.paylib.dagger;

import dagger.internal.Factory;

import okhttp3.logging.HttpLoggingInterceptor;

public final class LoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  public static final class InstanceHolder {
    public static final LoggingInterceptorFactory INSTANCE = new LoggingInterceptorFactory();

    public static LoggingInterceptorFactory getInstance() {
      return INSTANCE;
    }
  }

  public static LoggingInterceptorFactory create() {
    return InstanceHolder.getInstance();
  }

  public static HttpLoggingInterceptor provideLoggingInterceptor() {
    // Throws NullPointerException if the module returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppProvidesModule.provideLoggingInterceptor());
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideLoggingInterceptor();
  }
}
