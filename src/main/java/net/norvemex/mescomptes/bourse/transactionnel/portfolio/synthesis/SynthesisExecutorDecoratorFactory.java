/*
 * Supplies the ValueHolder of AccountNameView by asking SynthesisModule.createViewDecorator to
 * build a decorator around the main thread executor. The module and the executor provider are kept
 * in final fields and used on every get(). The static create method and the constructor build the
 * same factory.
 */
package net.norvemex.mescomptes.bourse.transactionnel.portfolio.synthesis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.account.name.AccountNameView;
import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

public final class SynthesisExecutorDecoratorFactory
    implements Factory<com.elnovex.executordecorator.ValueHolder<AccountNameView>> {
  public final SynthesisModule module;

  public final Provider<MainThreadExecutor> provider;

  public SynthesisExecutorDecoratorFactory(SynthesisModule module, Provider<MainThreadExecutor> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<AccountNameView> get() {
    // Each get() calls provider.get() and then createViewDecorator once, so whether instances are
    // shared depends on the provider and the module, not on this factory.
    return provideExecutorDecorator(module, provider.get());
  }

  public static SynthesisExecutorDecoratorFactory create(
      SynthesisModule module, Provider<MainThreadExecutor> provider) {
    return new SynthesisExecutorDecoratorFactory(module, provider);
  }

  public static com.elnovex.executordecorator.ValueHolder<AccountNameView> provideExecutorDecorator(
      SynthesisModule module, MainThreadExecutor mainThreadExecutor) {
    // The module builds the decorator around the main thread executor; the result passes through
    // Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(module.createViewDecorator(mainThreadExecutor));
  }
}
