/*
 * Provides the AdvanceDetailView injected into the detail presenter by having
 * AdvanceDetailModule.provideDetailView unwrap the ValueHolder from its provider. Because
 * ExecutorAdvanceDetailView.getDecorated() returns itself, the presenter writes to the decorator.
 * The decorator forwards each call through the main thread executor to whichever screen is
 * attached at that moment.
 */
package fr.lorveto.android.common.lifeinsurance.advance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdvanceDetailViewFactory implements Factory<AdvanceDetailView> {
  private final AdvanceDetailModule module;

  private final javax.inject.Provider<com.elnovex.executordecorator.ValueHolder<AdvanceDetailView>> decoratorProvider;

  public AdvanceDetailViewFactory(
      AdvanceDetailModule module,
      javax.inject.Provider<com.elnovex.executordecorator.ValueHolder<AdvanceDetailView>> decoratorProvider) {
    this.module = module;
    this.decoratorProvider = decoratorProvider;
  }

  @Override
  public AdvanceDetailView get() {
    // Yields the decorator from getDecorated(); the screen itself is attached separately through setValue().
    return Preconditions.checkNotNullFromProvides(module.provideDetailView(decoratorProvider.get()));
  }

  public static AdvanceDetailView proxyProvideDetailView(
      AdvanceDetailModule module,
      com.elnovex.executordecorator.ValueHolder<AdvanceDetailView> decorator) {
    return Preconditions.checkNotNullFromProvides(module.provideDetailView(decorator));
  }
}
