/*
 * Dagger factory for the quick-access view holder. get() takes the main-thread executor from
 * shellProvider and passes it to BeneficiaryListModule.provideExecutorDecorator, which builds a
 * new DelegatingBeneficiaryListView. The component wraps the result of create() in DoubleCheck, so
 * one holder exists per component even though each get() here builds a new one.
 */
package net.norvemex.mescomptes.transfer.beneficiary.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.transfer.beneficiary.list.infrastructure.PayLibQuickAccessView;

import javax.inject.Provider;

public final class ExecutorDecoratorFactory implements
    Factory<com.elnovex.executordecorator.ValueHolder<PayLibQuickAccessView>> {
  public final BeneficiaryListModule module;

  public final Provider<MainThreadExecutor> shellProvider;

  public ExecutorDecoratorFactory(BeneficiaryListModule module,
      Provider<MainThreadExecutor> shellProvider) {
    this.module = module;
    this.shellProvider = shellProvider;
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<PayLibQuickAccessView> get() {
    return provideExecutorDecorator(module, shellProvider.get());
  }

  /**
   * Rejects a null module result with checkNotNullFromProvides.
   */
  public static com.elnovex.executordecorator.ValueHolder<PayLibQuickAccessView> provideExecutorDecorator(
      BeneficiaryListModule module, MainThreadExecutor shell) {
    return Preconditions.checkNotNullFromProvides(module.provideExecutorDecorator(shell));
  }

  /**
   * Static creator that the component's initialize uses.
   */
  public static ExecutorDecoratorFactory create(BeneficiaryListModule module,
      Provider<MainThreadExecutor> shellProvider) {
    return new ExecutorDecoratorFactory(module, shellProvider);
  }
}
