/*
 * Provides the AdvanceView injected into the advances presenter by unwrapping the ValueHolder from
 * its provider through AdvanceModule.provideAdvanceView. The instance and static paths both reject
 * null. The view returned forwards calls through the main thread executor to the screen set on
 * that holder.
 */
package fr.lorveto.android.common.lifeinsurance.advance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdvanceViewFactory implements Factory<AdvanceView> {
  private final AdvanceModule module;

  private final javax.inject.Provider<com.elnovex.executordecorator.ValueHolder<AdvanceView>> decoratorProvider;

  public AdvanceViewFactory(
      AdvanceModule module,
      javax.inject.Provider<com.elnovex.executordecorator.ValueHolder<AdvanceView>> decoratorProvider) {
    this.module = module;
    this.decoratorProvider = decoratorProvider;
  }

  @Override
  public AdvanceView get() {
    // What comes back is the decorator from getDecorated(), not a screen; the real view is attached
    // separately.
    return Preconditions.checkNotNullFromProvides(module.provideAdvanceView(decoratorProvider.get()));
  }

  public static AdvanceView proxyProvideAdvanceView(
      AdvanceModule module,
      com.elnovex.executordecorator.ValueHolder<AdvanceView> decorator) {
    return Preconditions.checkNotNullFromProvides(module.provideAdvanceView(decorator));
  }
}
