/*
 * Dagger factory for the step-view wrapper. get obtains a main-thread executor from the provider
 * and asks Step1Module.provideThirdDecorator to build a ValueHolder of UpgradeStep1View, which is
 * returned after a null check.
 */
package net.norvemex.mescomptes.accountlist.cards.upgrade.step1;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

public final class ThirdDecoratorFactory
    implements Factory<com.elnovex.executordecorator.ValueHolder<UpgradeStep1View>> {

  public final Step1Module module;

  public final Provider<MainThreadExecutor> contextProvider;

  public ThirdDecoratorFactory(Step1Module module, Provider<MainThreadExecutor> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Nothing is cached: every get asks the provider again and builds a new Step1ExecutorListView
   * through the module.
   */
  @Override
  public com.elnovex.executordecorator.ValueHolder<UpgradeStep1View> get() {
    return provide(module, contextProvider.get());
  }

  public static ThirdDecoratorFactory create(Step1Module module,
      Provider<MainThreadExecutor> contextProvider) {
    return new ThirdDecoratorFactory(module, contextProvider);
  }

  public static com.elnovex.executordecorator.ValueHolder<UpgradeStep1View> provide(Step1Module module,
      MainThreadExecutor executor) {
    return Preconditions.checkNotNullFromProvides(module.provideThirdDecorator(executor));
  }
}
