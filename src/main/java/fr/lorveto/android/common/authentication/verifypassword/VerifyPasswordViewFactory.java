/*
 * Static helper that gets the VerifyPasswordView from the module using the given ValueHolder.
 */
package fr.lorveto.android.common.authentication.verifypassword;

import dagger.internal.Preconditions;

public final class VerifyPasswordViewFactory {

  public static VerifyPasswordView proxyProvideView(VerifyPasswordModule module,
      com.elnovex.executordecorator.ValueHolder<VerifyPasswordView> viewDelegate) {
    return Preconditions.checkNotNullFromProvides(module.provideView(viewDelegate));
  }
}
