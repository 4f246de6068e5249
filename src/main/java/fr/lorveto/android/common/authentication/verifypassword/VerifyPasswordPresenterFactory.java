/*
 * Static helper that builds the VerifyPasswordPresenter from the module using the given executor,
 * view, interactor and error provider.
 */
package fr.lorveto.android.common.authentication.verifypassword;

import dagger.internal.Preconditions;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.verifypassword.VerifyPasswordInteractor;

import java.util.concurrent.Executor;

public final class VerifyPasswordPresenterFactory {

  public static VerifyPasswordPresenter proxyProvidePresenter(VerifyPasswordModule module, Executor executor, VerifyPasswordView view,
      VerifyPasswordInteractor interactor, ErrorProvider errorProvider) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providePresenter(executor, view, interactor, errorProvider));
  }
}
