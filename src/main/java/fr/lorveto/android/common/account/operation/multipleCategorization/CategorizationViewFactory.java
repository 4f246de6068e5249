/*
 * Supplies the MultipleCategorizationView by taking a ValueHolder from its provider and unwrapping
 * it through CategorizationModule.unwrapView. For a ThreadedCategorizationView the result is the
 * wrapper itself, so calls on it run on the wrapper's executor and are dropped until a view is
 * attached.
 */
package fr.lorveto.android.common.account.operation.multipleCategorization;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CategorizationViewFactory implements Factory<MultipleCategorizationView> {
  private final CategorizationModule module;

  private final Provider<com.elnovex.executordecorator.ValueHolder<MultipleCategorizationView>> viewProvider;

  public CategorizationViewFactory(CategorizationModule module,
      Provider<com.elnovex.executordecorator.ValueHolder<MultipleCategorizationView>> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public MultipleCategorizationView get() {
    return unwrapView(module, viewProvider.get());
  }

  public static MultipleCategorizationView unwrapView(CategorizationModule instance,
      com.elnovex.executordecorator.ValueHolder<MultipleCategorizationView> view) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.unwrapView(view));
  }
}
