/*
 * Supplies the OperationListView by taking a ValueHolder from its provider and returning
 * CategorizationModule.unwrapOperationView of it. For a ThreadedOperationView that is the wrapper
 * itself, so calls on the returned view are posted to its executor and skipped while no view is
 * attached.
 */
package fr.lorveto.android.common.account.operation.multipleCategorization;

import dagger.internal.Factory;
import fr.lorveto.android.common.account.operation.OperationListView;
import javax.inject.Provider;

public final class OperationViewFactory implements Factory<OperationListView> {
  private final CategorizationModule module;

  private final Provider<com.elnovex.executordecorator.ValueHolder<OperationListView>> viewProvider;

  public OperationViewFactory(CategorizationModule module,
      Provider<com.elnovex.executordecorator.ValueHolder<OperationListView>> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public OperationListView get() {
    return unwrapOperationView(module, viewProvider.get());
  }

  public static OperationListView unwrapOperationView(CategorizationModule instance,
      com.elnovex.executordecorator.ValueHolder<OperationListView> view) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.unwrapOperationView(view));
  }
}
