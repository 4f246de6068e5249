/*
 * Turns the listener holder into the LoginDisplayListener that other types depend on. get fetches
 * the holder from decoratorProvider and gives it to module.unwrapView; provideLoginDisplayListener
 * does the same with a holder passed in. A null result throws instead of being returned.
 */
package net.norvemex.mescomptes.authentication.prehome.better.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.authentication.login.LoginDisplayListener;

public final class LoginServiceFactory implements Factory<LoginDisplayListener> {
  private final LoginPresenterFactory module;

  private final javax.inject.Provider<com.elnovex.executordecorator.ValueHolder<LoginDisplayListener>> decoratorProvider;

  public LoginServiceFactory(LoginPresenterFactory module,
      javax.inject.Provider<com.elnovex.executordecorator.ValueHolder<LoginDisplayListener>> decoratorProvider) {
    this.module = module;
    this.decoratorProvider = decoratorProvider;
  }

  @Override
  public LoginDisplayListener get() {
    // The holder is fetched anew on each get, so sharing depends on how decoratorProvider is
    // bound.
    return Preconditions.checkNotNullFromProvides(module.unwrapView(decoratorProvider.get()));
  }

  public static LoginDisplayListener provideLoginDisplayListener(
      LoginPresenterFactory module, com.elnovex.executordecorator.ValueHolder<LoginDisplayListener> decorator) {
    return Preconditions.checkNotNullFromProvides(module.unwrapView(decorator));
  }
}
