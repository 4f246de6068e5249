/*
 * Dagger factory that supplies a Logout by taking its dependencies from providers and calling
 * LogoutModule.provideLogout. get() pulls one value from each of the five providers and passes
 * them to the static provide method. That method returns the module's result after a null check.
 */
package fr.lorveto.android.common.logout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.celebrus.CelebrusApi;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.LogoutInteractor;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class LogoutFactory implements Factory<Logout> {
  private final LogoutModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<LogoutInteractor> logoutInteractorProvider;

  private final Provider<LogoutCallback> listenerProvider;

  private final Provider<ErrorProvider> errorMapperProvider;

  private final Provider<CelebrusApi> celebrusProvider;

  public LogoutFactory(LogoutModule module,
      Provider<Executor> executorProvider,
      Provider<LogoutInteractor> logoutInteractorProvider,
      Provider<LogoutCallback> listenerProvider,
      Provider<ErrorProvider> errorMapperProvider,
      Provider<CelebrusApi> celebrusProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.logoutInteractorProvider = logoutInteractorProvider;
    this.listenerProvider = listenerProvider;
    this.errorMapperProvider = errorMapperProvider;
    this.celebrusProvider = celebrusProvider;
  }

  @Override
  public Logout get() {
    // Every provider is queried on each get(), and provideLogout builds a new ExecutorLogout
    // around a new InteractorLogout, so each call returns a new chain.
    return provide(module, executorProvider.get(), logoutInteractorProvider.get(), listenerProvider.get(), errorMapperProvider.get(), celebrusProvider.get());
  }

  /**
   * Usable without a factory instance. Dagger's check throws NullPointerException if the module
   * returns null.
   */
  public static Logout provide(LogoutModule instance,
      Executor executor,
      LogoutInteractor logoutInteractor,
      LogoutCallback logoutCallback,
      ErrorProvider errorMapper,
      CelebrusApi celebrus) {
    // Preconditions.checkNotNullFromProvides guards the module's result before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideLogout(executor, logoutInteractor, logoutCallback, errorMapper, celebrus));
  }
}
