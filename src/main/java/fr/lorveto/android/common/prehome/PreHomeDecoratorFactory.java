/*
 * Dagger factory that builds the pre-home view holder: get() reads the main thread executor from
 * its provider and passes it to PrehomeViews.createViewDecorator, and checkNotNullFromProvides
 * turns a null result into a NullPointerException. provideDecorator runs the same call on an
 * executor already resolved.
 */
package fr.lorveto.android.common.prehome;

import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;

public final class PreHomeDecoratorFactory implements dagger.internal.Factory<com.elnovex.executordecorator.ValueHolder<PrehomeView>> {
  public final Provider<MainThreadExecutor> providerProvider;

  public PreHomeDecoratorFactory(Provider<MainThreadExecutor> provider) {
    this.providerProvider = provider;
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<PrehomeView> get() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(PrehomeViews.createViewDecorator(providerProvider.get()));
  }

  public static PreHomeDecoratorFactory create(Provider<MainThreadExecutor> provider) {
    return new PreHomeDecoratorFactory(provider);
  }

  public static com.elnovex.executordecorator.ValueHolder<PrehomeView> provideDecorator(MainThreadExecutor executor) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(PrehomeViews.createViewDecorator(executor));
  }
}
