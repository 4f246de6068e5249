/*
 * Dagger factory that obtains the AccountSituationView by asking the ValueHolder provider for a
 * decorator and returning what AccountSituationModule.unwrapView takes from it. With
 * AccountSituationViewDecorator that is the decorator itself, so the injected view posts every
 * call to the main thread executor.
 */
package fr.lorveto.android.common.profile.accountsituation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountSituationViewFactory implements Factory<AccountSituationView> {
  public final AccountSituationModule module;

  public final Provider<com.elnovex.executordecorator.ValueHolder<AccountSituationView>> decoratorProvider;

  public AccountSituationViewFactory(AccountSituationModule module,
      Provider<com.elnovex.executordecorator.ValueHolder<AccountSituationView>> decoratorProvider) {
    this.module = module;
    this.decoratorProvider = decoratorProvider;
  }

  public static AccountSituationViewFactory create(AccountSituationModule module,
      Provider<com.elnovex.executordecorator.ValueHolder<AccountSituationView>> decoratorProvider) {
    return new AccountSituationViewFactory(module, decoratorProvider);
  }

  public static AccountSituationView provideView(AccountSituationModule instance,
      com.elnovex.executordecorator.ValueHolder<AccountSituationView> decorator) {
    // The value comes from unwrapView and is passed through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.unwrapView(decorator));
  }

  @Override
  public AccountSituationView get() {
    // Resolves a holder on every call. If that provider is unscoped, each view obtained here is a
    // different decorator from the one given setValue.
    return provideView(module, decoratorProvider.get());
  }
}
