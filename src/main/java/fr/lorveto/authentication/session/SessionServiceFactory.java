/*
 * Dagger factory that supplies the SessionGateway binding by passing an Executor and the concrete
 * SessionGatewayImpl to the SessionProvider module's createSessionStore. The result is checked for
 * null. The argument pair matches ExecutorSessionService's constructor, which runs a delegate's
 * logout through an executor, but the module decides which type is returned.
 */
package fr.lorveto.authentication.session;

import dagger.internal.Factory;
import fr.lorveto.authentication.session.infrastructure.SessionGateway;
import fr.lorveto.authentication.session.infrastructure.SessionGatewayImpl;
import java.util.concurrent.Executor;
import javax.inject.Provider;

public final class SessionServiceFactory implements Factory<SessionGateway> {
  private final SessionProvider instance;

  private final Provider<Executor> executorProvider;

  private final Provider<SessionGatewayImpl> sessionServiceImplProvider;

  public SessionServiceFactory(SessionProvider instance, Provider<Executor> executorProvider,
      Provider<SessionGatewayImpl> sessionServiceImplProvider) {
    this.instance = instance;
    this.executorProvider = executorProvider;
    this.sessionServiceImplProvider = sessionServiceImplProvider;
  }

  @Override
  public SessionGateway get() {
    // Both providers are resolved on each call, executor first and implementation second, matching
    // the module method's parameter order.
    return createSessionStore(instance, executorProvider.get(), sessionServiceImplProvider.get());
  }

  public static SessionGateway createSessionStore(SessionProvider instance,
      Executor executor, SessionGatewayImpl sessionServiceImpl) {
    // A null from createSessionStore is turned into a NullPointerException here rather than being
    // returned as the gateway.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createSessionStore(executor, sessionServiceImpl));
  }
}
