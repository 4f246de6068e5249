/*
 * Static provider that asks AccountSpecificationsPresenterModule.providePresenter to combine an
 * executor with the concrete presenter implementation, then null-checks the result.
 */
package fr.lorveto.android.common.hubsavings.accountspecifications;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

public final class SpecificationPresenterFactory {
  public static AccountSpecificationsPresenter provideSpecificationPresenter(
      AccountSpecificationsPresenterModule instance, Executor executor,
      AccountSpecificationsPresenterImpl impl) {
   return Preconditions.checkNotNullFromProvides(instance.providePresenter(executor ,impl));
  }
}
