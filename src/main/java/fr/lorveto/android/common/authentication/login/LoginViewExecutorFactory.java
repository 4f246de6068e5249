/*
 * Dagger factory for the LoginView holder. get() takes a MainThreadExecutor from its provider and
 * asks LoginFactory.createLoginDecorator for a ValueHolder<LoginView>. The static method serves
 * callers with an executor in hand, and a null holder throws.
 */
package fr.lorveto.android.common.authentication.login;

import com.elnovex.executordecorator.ValueHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;

public final class LoginViewExecutorFactory implements Factory<ValueHolder<LoginView>> {
  public final LoginFactory loginFactory;

  public final Provider<MainThreadExecutor> executorProvider;

  public LoginViewExecutorFactory(LoginFactory loginFactory,
      Provider<MainThreadExecutor> executorProvider) {
    this.loginFactory = loginFactory;
    this.executorProvider = executorProvider;
  }

  public static LoginViewExecutorFactory create(LoginFactory loginFactory,
      Provider<MainThreadExecutor> executorProvider) {
    return new LoginViewExecutorFactory(loginFactory, executorProvider);
  }

  public static ValueHolder<LoginView> provideLoginViewExecutor(LoginFactory instance,
      MainThreadExecutor executor) {
    return Preconditions.checkNotNullFromProvides(instance.createLoginDecorator(executor));
  }

  @Override
  public ValueHolder<LoginView> get() {
    // Nothing is cached, so each call asks createLoginDecorator again, and a screen attached to
    // one holder is not seen through another.
    return provideLoginViewExecutor(loginFactory, executorProvider.get());
  }
}
