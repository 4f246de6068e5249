/*
 * Dagger factory for the ValueHolder<AccountSituationView> made by
 * AccountSituationModule.provideViewDecorator. get() resolves the MainThreadExecutor and passes
 * it, with the module, to the static provideViewDecorator, which rejects a null result. Each call
 * yields a new AccountSituationViewDecorator, so the view and the holder share one instance only
 * if the component reuses this factory's result.
 */
package fr.lorveto.android.common.profile.accountsituation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

public final class AccountSituationViewDecoratorFactory implements Factory<com.elnovex.executordecorator.ValueHolder<AccountSituationView>> {
  public final AccountSituationModule module;

  /**
   * Holds the MainThreadExecutor given to the decorator.
   */
  public final Provider<MainThreadExecutor> contextProvider;

  public AccountSituationViewDecoratorFactory(AccountSituationModule module,
      Provider<MainThreadExecutor> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AccountSituationViewDecoratorFactory create(AccountSituationModule module,
      Provider<MainThreadExecutor> contextProvider) {
    return new AccountSituationViewDecoratorFactory(module, contextProvider);
  }

  public static com.elnovex.executordecorator.ValueHolder<AccountSituationView> provideViewDecorator(
      AccountSituationModule instance, MainThreadExecutor context) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewDecorator(context));
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<AccountSituationView> get() {
    return provideViewDecorator(module, contextProvider.get());
  }
}
