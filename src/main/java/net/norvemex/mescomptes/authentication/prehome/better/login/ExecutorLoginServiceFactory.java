/*
 * Supplies the executor-backed holder of the login display listener. get pulls a
 * MainThreadExecutor from contextProvider and hands it to the module's createViewDecorator, while
 * the static provideDecoratedLogin does the same with an executor passed in directly. On both
 * paths, checkNotNullFromProvides throws instead of returning a null holder from the module.
 */
package net.norvemex.mescomptes.authentication.prehome.better.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.authentication.login.LoginDisplayListener;
import fr.lorveto.shared.android.MainThreadExecutor;

public final class ExecutorLoginServiceFactory implements Factory<com.elnovex.executordecorator.ValueHolder<LoginDisplayListener>> {
  public static ExecutorLoginServiceFactory create(
      LoginPresenterFactory module, javax.inject.Provider<MainThreadExecutor> contextProvider) {
    return new ExecutorLoginServiceFactory(module, contextProvider);
  }

  public final LoginPresenterFactory module;

  public final javax.inject.Provider<MainThreadExecutor> contextProvider;

  public ExecutorLoginServiceFactory(LoginPresenterFactory module,
      javax.inject.Provider<MainThreadExecutor> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<LoginDisplayListener> get() {
    // The provider is asked again on every get, so whether callers share one executor depends on
    // how contextProvider is bound.
    return provideDecoratedLogin(module, contextProvider.get());
  }

  public static com.elnovex.executordecorator.ValueHolder<LoginDisplayListener> provideDecoratedLogin(
      LoginPresenterFactory module, MainThreadExecutor mainThreadExecutor) {
    return Preconditions.checkNotNullFromProvides(module.createViewDecorator(mainThreadExecutor));
  }
}
