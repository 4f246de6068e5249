/*
 * Supplies the OkHttp application interceptor list, taken from NetworkModule rather than
 * AppModule. get() delegates to provide, which calls getApplicationInterceptors on every call and
 * fails on null, while an empty list passes the check unchanged.
 */
package net.norvemex.mescomptes.main;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.Interceptor;

public final class ProvideApplicationInterceptors implements Factory<List<Interceptor>> {
  public final NetworkModule module;

  public ProvideApplicationInterceptors(NetworkModule module) {
    this.module = module;
  }

  @Override
  public List<Interceptor> get() {
    return provide(module);
  }

  public static ProvideApplicationInterceptors create(NetworkModule module) {
    return new ProvideApplicationInterceptors(module);
  }

  public static List<Interceptor> provide(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getApplicationInterceptors());
  }
}
