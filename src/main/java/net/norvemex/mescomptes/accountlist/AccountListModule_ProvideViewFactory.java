/*
 * Dagger factory for AccountsView. get() fetches a holder from its provider and lets the module
 * unwrap it with getDecorated, so the view handed on is whatever that holder returns.
 */
package net.norvemex.mescomptes.accountlist;

import javax.inject.Provider;

public final class AccountListModule_ProvideViewFactory implements dagger.internal.Factory<AccountsView> {
  public final AccountListModule module;

  public final Provider<com.elnovex.executordecorator.ValueHolder<AccountsView>> decoratorProvider;

  public AccountListModule_ProvideViewFactory(AccountListModule module,
      Provider<com.elnovex.executordecorator.ValueHolder<AccountsView>> decoratorProvider) {
    this.module = module;
    this.decoratorProvider = decoratorProvider;
  }

  @Override
  public AccountsView get() {
    return provideView(module, decoratorProvider.get());
  }

  /**
   * Only stores its arguments; the holder provider is not read until get().
   */
  public static AccountListModule_ProvideViewFactory create(AccountListModule module,
      Provider<com.elnovex.executordecorator.ValueHolder<AccountsView>> decoratorProvider) {
    return new AccountListModule_ProvideViewFactory(module, decoratorProvider);
  }

  /**
   * Usable without a factory instance when the holder is already at hand.
   */
  public static AccountsView provideView(AccountListModule instance,
      com.elnovex.executordecorator.ValueHolder<AccountsView> decorator) {
    // The module result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideView(decorator));
  }
}
