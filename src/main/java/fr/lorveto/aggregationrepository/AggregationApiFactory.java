/*
 * Holds only a static helper that asks a RequestFactoryProvider to build the RequestFactory from
 * an OkHttp client, a Jackson ObjectMapper, the API base URL and a global error handler, rejecting
 * a null result.
 */
package fr.lorveto.aggregationrepository;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.network.globalerror.GlobalErrorHandler;

import okhttp3.OkHttpClient;

public final class AggregationApiFactory {
  public static RequestFactory create(RequestFactoryProvider instance, OkHttpClient okHttpClient,
      ObjectMapper objectMapper, String apiBaseUrl, GlobalErrorHandler globalErrorHandler) {
    return Preconditions.checkNotNullFromProvides(instance.createRequestFactory(okHttpClient, objectMapper, apiBaseUrl, globalErrorHandler));
  }
}
