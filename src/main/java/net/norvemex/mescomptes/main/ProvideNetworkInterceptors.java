/*
 * Supplies the network interceptor list from NetworkModule.getNetworkInterceptors, a different
 * list from the one ProvideApplicationInterceptors returns. provide throws on a null list but
 * passes an empty one unchanged.
 */
package net.norvemex.mescomptes.main;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.Interceptor;

public final class ProvideNetworkInterceptors implements Factory<List<Interceptor>> {
  public final NetworkModule module;

  public ProvideNetworkInterceptors(NetworkModule module) {
    this.module = module;
  }

  @Override
  public List<Interceptor> get() {
    return provide(module);
  }

  public static ProvideNetworkInterceptors create(NetworkModule module) {
    return new ProvideNetworkInterceptors(module);
  }

  public static List<Interceptor> provide(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getNetworkInterceptors());
  }
}
