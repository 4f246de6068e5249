/*
 * Dagger factory that turns the ValueHolder<SessionView> decorator into the plain SessionView
 * binding by calling unwrapDecorated on the SessionProvider module. Its input comes from the
 * binding that SessionExecutorFactory fills. The module's result is checked for null, so a null
 * unwrap fails with a NullPointerException.
 */
package fr.lorveto.authentication.session;

import dagger.internal.Factory;
import fr.lorveto.authentication.session.infrastructure.SessionView;
import javax.inject.Provider;

public final class SessionDecoratorFactory implements Factory<SessionView> {
  private final SessionProvider instance;

  private final Provider<com.elnovex.executordecorator.ValueHolder<SessionView>> decoratedProvider;

  public SessionDecoratorFactory(SessionProvider instance,
      Provider<com.elnovex.executordecorator.ValueHolder<SessionView>> decoratedProvider) {
    this.instance = instance;
    this.decoratedProvider = decoratedProvider;
  }

  @Override
  public SessionView get() {
    // The holder is resolved from its provider on every get(); if that binding is unscoped, each
    // SessionView is unwrapped from a new decorator.
    return unwrapDecorated(instance, decoratedProvider.get());
  }

  public static SessionView unwrapDecorated(SessionProvider instance,
      com.elnovex.executordecorator.ValueHolder<SessionView> decorated) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.unwrapDecorated(decorated));
  }
}
