/*
 * Produces an AccountQuickActionsBuilder by passing an OperationNavigatorFactory and an
 * AccountEligibility to the held AccountModule's provideOperationsInteractor. The navigator input
 * has the type that AccountOperationFactory in this package produces, so this builder can sit
 * downstream of it. A Context and a LoginNavigator become a navigator factory, which then feeds
 * the quick-actions builder.
 */
package net.norvemex.mescomptes.account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.account.operation.OperationNavigatorFactory;
import fr.lorveto.android.common.account.operation.AccountQuickActionsBuilder;
import fr.lorveto.comptes.interactors.AccountEligibility;
import javax.inject.Provider;

public final class AccountOperationHelperFactory implements Factory<AccountQuickActionsBuilder> {
  private final AccountModule module;

  private final Provider<OperationNavigatorFactory> accountActionNavigatorProvider;

  private final Provider<AccountEligibility> accountInteractorProvider;

  public AccountOperationHelperFactory(AccountModule module,
      Provider<OperationNavigatorFactory> accountActionNavigatorProvider,
      Provider<AccountEligibility> accountInteractorProvider) {
    this.module = module;
    this.accountActionNavigatorProvider = accountActionNavigatorProvider;
    this.accountInteractorProvider = accountInteractorProvider;
  }

  @Override
  public AccountQuickActionsBuilder get() {
    // Dependencies are fetched in parameter order, the navigator factory first and then the
    // eligibility.
    return provideAccountOperationHelper(module, accountActionNavigatorProvider.get(), accountInteractorProvider.get());
  }

  /**
   * Static provision used directly by the component. It wraps the module call in Preconditions.checkNotNullFromProvides.
   */
  public static AccountQuickActionsBuilder provideAccountOperationHelper(AccountModule module,
      OperationNavigatorFactory accountActionNavigator, AccountEligibility accountInteractor) {
    return Preconditions.checkNotNullFromProvides(module.provideOperationsInteractor(accountActionNavigator, accountInteractor));
  }
}
