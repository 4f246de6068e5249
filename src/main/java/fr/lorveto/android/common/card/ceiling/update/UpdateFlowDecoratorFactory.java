/*
 * Provides the ValueHolder for the summary view. get reads the MainThreadExecutor from its
 * provider and asks UpdateModule.wrapFlow for a new ExecutorUpdateFlowView. The static create and
 * provide methods let callers build the factory, or the holder, without going through get.
 */
package fr.lorveto.android.common.card.ceiling.update;

import com.elnovex.executordecorator.ValueHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

public final class UpdateFlowDecoratorFactory implements Factory<ValueHolder<CardCeilingSummaryView>> {
  public final UpdateModule updateModule;

  public final Provider<MainThreadExecutor> executorProvider;

  public UpdateFlowDecoratorFactory(UpdateModule updateModule,
      Provider<MainThreadExecutor> executorProvider) {
    this.updateModule = updateModule;
    this.executorProvider = executorProvider;
  }

  public static UpdateFlowDecoratorFactory create(UpdateModule updateModule,
      Provider<MainThreadExecutor> executorProvider) {
    return new UpdateFlowDecoratorFactory(updateModule, executorProvider);
  }

  public static ValueHolder<CardCeilingSummaryView> provide(UpdateModule instance,
      MainThreadExecutor mainThreadExecutor) {
    // wrapFlow returns a new wrapper on every call, so two results of this method never share a
    // delegate.
    return Preconditions.checkNotNullFromProvides(instance.wrapFlow(mainThreadExecutor));
  }

  /**
   * Without scoping, the holder given a delegate through setValue may be a different instance from the
   * one passed to another consumer.
   */
  @Override
  public ValueHolder<CardCeilingSummaryView> get() {
    return provide(updateModule, executorProvider.get());
  }
}
