/*
 * Produces the OkHttp authentication Interceptor. It does this by resolving a TokenProvider and
 * passing it to Af90ProvidersModule.provideAuthenticationInterceptor. This makes the interceptor
 * the consumer of the token chain built by DataSourceFactory.
 */
package fr.lorveto.shared.android.network.datasource.apim.af90;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.network.datasource.TokenProvider;
import javax.inject.Provider;

import okhttp3.Interceptor;

public final class InterceptorFactory implements Factory<Interceptor> {
  public final Af90ProvidersModule module;

  public final Provider<TokenProvider> dataSource;

  public InterceptorFactory(Af90ProvidersModule module, Provider<TokenProvider> dataSource) {
    this.module = module;
    this.dataSource = dataSource;
  }

  public static InterceptorFactory create(Af90ProvidersModule module,
      Provider<TokenProvider> dataSource) {
    return new InterceptorFactory(module, dataSource);
  }

  public static Interceptor provideInterceptor(Af90ProvidersModule module,
      TokenProvider dataSource) {
    return Preconditions.checkNotNullFromProvides(module.provideAuthenticationInterceptor(dataSource));
  }

  @Override
  public Interceptor get() {
    // The TokenProvider is fetched from its Provider on every call, so the interceptor receives
    // whatever instance the component's scope yields.
    return provideInterceptor(module, dataSource.get());
  }
}
