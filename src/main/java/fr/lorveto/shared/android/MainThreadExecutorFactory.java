/*
 * Dagger factory returning the MainThreadExecutor from AppModule.provideUtility() and rejecting
 * null. The factory caches nothing, but the shared component wraps it in DoubleCheck, so injected
 * fragments share one executor.
 */
package fr.lorveto.shared.android;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainThreadExecutorFactory implements Factory<MainThreadExecutor> {
  public final AppModule appModule;

  public MainThreadExecutorFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  public static MainThreadExecutorFactory create(AppModule appModule) {
    return new MainThreadExecutorFactory(appModule);
  }

  public static MainThreadExecutor provideInstance(AppModule appModule) {
    return Preconditions.checkNotNullFromProvides(appModule.provideUtility());
  }

  @Override
  public MainThreadExecutor get() {
    return provideInstance(appModule);
  }
}
