/*
 * Produces an OperationNavigatorFactory by passing an Android Context and a LoginNavigator, each
 * fetched from its provider when get is called, to the held AccountModule's
 * provideOperationsGateway.
 */
package net.norvemex.mescomptes.account;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.account.operation.OperationNavigatorFactory;
import javax.inject.Provider;
import net.norvemex.mescomptes.authentication.prehome.better.login.LoginNavigator;

public final class AccountOperationFactory implements Factory<OperationNavigatorFactory> {
  /**
   * The module instance is kept for the factory's lifetime, and every get call reuses it.
   */
  private final AccountModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LoginNavigator> kNavigatorProvider;

  public AccountOperationFactory(AccountModule module,
      Provider<Context> contextProvider, Provider<LoginNavigator> kNavigatorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.kNavigatorProvider = kNavigatorProvider;
  }

  @Override
  public OperationNavigatorFactory get() {
    return provideOperation(module, contextProvider.get(), kNavigatorProvider.get());
  }

  /**
   * Static entry point so the component can call the module without a factory instance. The
   * module's result is passed through Preconditions.checkNotNullFromProvides before being returned.
   */
  public static OperationNavigatorFactory provideOperation(AccountModule module, Context context,
      LoginNavigator kNavigator) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // missing gateway fails here at injection rather than later at first use.
    return Preconditions.checkNotNullFromProvides(module.provideOperationsGateway(context, kNavigator));
  }
}
