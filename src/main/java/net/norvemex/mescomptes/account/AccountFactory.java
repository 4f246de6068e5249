/*
 * Supplies an AccountView by fetching a ValueHolder of AccountView from its provider and passing
 * it, with the stored AccountModule, to the module's unwrapView. get delegates to the static
 * provideAccount, so both paths share the same non-null check.
 */
package net.norvemex.mescomptes.account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccountFactory implements Factory<AccountView> {
  private final AccountModule module;

  private final Provider<com.elnovex.executordecorator.ValueHolder<AccountView>> accountProvider;

  public AccountFactory(AccountModule module,
      Provider<com.elnovex.executordecorator.ValueHolder<AccountView>> accountProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
  }

  @Override
  public AccountView get() {
    return provideAccount(module, accountProvider.get());
  }

  /**
   * The module's unwrapView result goes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static AccountView provideAccount(AccountModule module,
      com.elnovex.executordecorator.ValueHolder<AccountView> account) {
    return Preconditions.checkNotNullFromProvides(module.unwrapView(account));
  }
}
