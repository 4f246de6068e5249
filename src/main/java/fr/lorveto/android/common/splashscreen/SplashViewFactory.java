/*
 * A Dagger factory that turns the ValueHolder made by SplashPresenterFactory into a plain
 * SplashPresenter2. It resolves the holder Provider and passes the holder to the module's unwrap.
 * Consumers can then depend on the interface directly while calls go through the holder.
 */
package fr.lorveto.android.common.splashscreen;

import javax.inject.Provider;

public final class SplashViewFactory implements dagger.internal.Factory<SplashPresenter2> {
  public final SplashDecoratorFactory module;

  public final Provider<com.elnovex.executordecorator.ValueHolder<SplashPresenter2>> provider;

  public SplashViewFactory(SplashDecoratorFactory module,
      Provider<com.elnovex.executordecorator.ValueHolder<SplashPresenter2>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SplashPresenter2 get() {
    // Each call resolves the holder Provider again. Whether that gives a new holder depends on how
    // the Provider is scoped.
    return provideView(module, provider.get());
  }

  public static SplashViewFactory create(SplashDecoratorFactory module,
      Provider<com.elnovex.executordecorator.ValueHolder<SplashPresenter2>> provider) {
    return new SplashViewFactory(module, provider);
  }

  public static SplashPresenter2 provideView(SplashDecoratorFactory module,
      com.elnovex.executordecorator.ValueHolder<SplashPresenter2> presenter) {
    // If unwrap returns null, a NullPointerException is thrown rather than returning null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.unwrap(presenter));
  }
}
