package fr.lorveto.android.common.authentication.verifypassword;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Turns the delegate into the view the presenter uses; null results are rejected.
 */
public final class VerifyPasswordViewFactory implements Factory<VerifyPasswordView> {

  public static VerifyPasswordView proxyProvideView(VerifyPasswordModule module,
      com.elnovex.executordecorator.a<VerifyPasswordView> viewDelegate) {
    return Preconditions.e(module.provideView(viewDelegate));
  }
}
