/*
 * Dagger factory for the ValueHolder that wraps the ceiling view, built by
 * CeilingModule.createDecorator from the MainThreadExecutor. Because createDecorator constructs a
 * new CeilingViewDecorator each time, every get() here yields a distinct holder unless the
 * component caches it. The screen that calls setValue and the presenter that receives the view
 * share state only when both get the same holder.
 */
package fr.lorveto.android.common.card.ceiling;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.MainThreadExecutor;
import javax.inject.Provider;

public final class CeilingDecoratorFactory implements Factory<com.elnovex.executordecorator.ValueHolder<CardCeilingView>> {
  public final CeilingModule module;

  public final Provider<MainThreadExecutor> appExecutorProvider;

  public CeilingDecoratorFactory(CeilingModule module, Provider<MainThreadExecutor> appExecutorProvider) {
    this.module = module;
    this.appExecutorProvider = appExecutorProvider;
  }

  public static CeilingDecoratorFactory create(CeilingModule module, Provider<MainThreadExecutor> appExecutorProvider) {
    return new CeilingDecoratorFactory(module, appExecutorProvider);
  }

  public static com.elnovex.executordecorator.ValueHolder<CardCeilingView> provide(CeilingModule module, MainThreadExecutor appExecutorProvider) {
    return Preconditions.checkNotNullFromProvides(module.createDecorator(appExecutorProvider));
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<CardCeilingView> get() {
    return provide(module, appExecutorProvider.get());
  }
}
