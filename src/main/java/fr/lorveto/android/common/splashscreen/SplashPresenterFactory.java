/*
 * A Dagger factory that wraps a SplashPresenter2 in a ValueHolder. It passes the
 * MainThreadExecutor to the module's createDecorator. SplashViewFactory later takes this holder
 * and unwraps it, so the chain runs from executor to holder to presenter.
 */
package fr.lorveto.android.common.splashscreen;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.shared.android.MainThreadExecutor;

public final class SplashPresenterFactory implements dagger.internal.Factory<ValueHolder<SplashPresenter2>> {
  public final SplashDecoratorFactory module;

  public final javax.inject.Provider<MainThreadExecutor> provider;

  public SplashPresenterFactory(SplashDecoratorFactory module,
      javax.inject.Provider<MainThreadExecutor> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ValueHolder<SplashPresenter2> get() {
    // The executor Provider is resolved on every call, and createDecorator is called again each
    // time.
    return providePresenter(module, provider.get());
  }

  public static SplashPresenterFactory create(SplashDecoratorFactory module,
      javax.inject.Provider<MainThreadExecutor> provider) {
    return new SplashPresenterFactory(module, provider);
  }

  public static ValueHolder<SplashPresenter2> providePresenter(SplashDecoratorFactory module,
      MainThreadExecutor executor) {
    // A null from createDecorator is turned into a NullPointerException here instead of being
    // handed back to the caller.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createDecorator(executor));
  }
}
