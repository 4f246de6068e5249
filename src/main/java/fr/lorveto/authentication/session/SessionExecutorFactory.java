/*
 * Dagger factory that asks the SessionProvider module to build the ValueHolder<SessionView>
 * decorator around a MainThreadExecutor. The returned holder is the value SessionDecoratorFactory
 * unwraps into the SessionView binding. A view is attached to it later through setValue.
 */
package fr.lorveto.authentication.session;

import dagger.internal.Factory;
import fr.lorveto.authentication.session.infrastructure.SessionView;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;

public final class SessionExecutorFactory implements Factory<com.elnovex.executordecorator.ValueHolder<SessionView>> {
  public final SessionProvider moduleProvider;

  public final Provider<MainThreadExecutor> schedulerProvider;

  public SessionExecutorFactory(SessionProvider moduleProvider,
      Provider<MainThreadExecutor> schedulerProvider) {
    this.moduleProvider = moduleProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<SessionView> get() {
    // The scheduler is resolved per call, so each get() asks the module for a new holder unless
    // the binding is scoped elsewhere.
    return newInstance(moduleProvider, schedulerProvider.get());
  }

  public static SessionExecutorFactory create(SessionProvider moduleProvider,
      Provider<MainThreadExecutor> schedulerProvider) {
    return new SessionExecutorFactory(moduleProvider, schedulerProvider);
  }

  public static com.elnovex.executordecorator.ValueHolder<SessionView> newInstance(SessionProvider instance,
      MainThreadExecutor scheduler) {
    // checkNotNullFromProvides throws a NullPointerException if createDecorator returns null, so
    // consumers never receive a null holder.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createDecorator(scheduler));
  }
}
