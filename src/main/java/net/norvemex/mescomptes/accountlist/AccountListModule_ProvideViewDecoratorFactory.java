/*
 * Dagger factory for the view holder. get() reads the MainThreadExecutor provider and passes it to
 * the module, which returns a new ExecutorViewDecorator, so each get() yields a distinct holder.
 */
package net.norvemex.mescomptes.accountlist;

import javax.inject.Provider;

import fr.lorveto.shared.android.MainThreadExecutor;

public final class AccountListModule_ProvideViewDecoratorFactory implements dagger.internal.Factory<com.elnovex.executordecorator.ValueHolder<AccountsView>> {
  public final AccountListModule module;

  public final Provider<MainThreadExecutor> sourceProvider;

  public AccountListModule_ProvideViewDecoratorFactory(AccountListModule module,
      Provider<MainThreadExecutor> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<AccountsView> get() {
    return provideViewDecorator(module, sourceProvider.get());
  }

  /**
   * Only stores the module and provider; nothing is built until get().
   */
  public static AccountListModule_ProvideViewDecoratorFactory create(AccountListModule module,
      Provider<MainThreadExecutor> sourceProvider) {
    return new AccountListModule_ProvideViewDecoratorFactory(module, sourceProvider);
  }

  public static com.elnovex.executordecorator.ValueHolder<AccountsView> provideViewDecorator(AccountListModule instance,
      MainThreadExecutor executor) {
    // The module result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideViewDecorator(executor));
  }
}
