/*
 * Static provider that gets the LoginView out of the holder via LoginFactory.unwrapLoginDecorator
 * and throws if that returns null.
 */
package fr.lorveto.android.common.authentication.login;

import com.elnovex.executordecorator.ValueHolder;
import dagger.internal.Preconditions;

public final class LoginViewFactory {
  public static LoginView provideLoginView(LoginFactory instance,
      ValueHolder<LoginView> executorLoginView) {
    return Preconditions.checkNotNullFromProvides(instance.unwrapLoginDecorator(executorLoginView));
  }
}
