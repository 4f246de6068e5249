/*
 * Dagger factory that derives Android Resources from a Context via the module's provideResources.
 * The Context comes from a provider at each get(), so no Context is stored in a field, only the
 * provider. A null Resources triggers NullPointerException.
 */
package fr.lorveto.android.common;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ResourcesFactory implements Factory<Resources> {
  public final CommonModule module;

  public final Provider<Context> contextProvider;

  public ResourcesFactory(CommonModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    return proxyProvideResources(module, contextProvider.get());
  }

  public static ResourcesFactory create(CommonModule module, Provider<Context> contextProvider) {
    return new ResourcesFactory(module, contextProvider);
  }

  public static Resources proxyProvideResources(CommonModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideResources(context));
  }
}
