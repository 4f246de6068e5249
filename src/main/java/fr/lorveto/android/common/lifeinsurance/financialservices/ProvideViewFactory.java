/*
 * Exposes the view decorator as a plain FinancialServicesView. get reads the ValueHolder from
 * viewProvider and passes it through FinancialServicesModule.unwrapView. When the holder is an
 * ExecutingView, the object injected as the view is that ExecutingView, not the screen.
 */
package fr.lorveto.android.common.lifeinsurance.financialservices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideViewFactory implements Factory<FinancialServicesView> {
  private final FinancialServicesModule module;

  private final Provider<com.elnovex.executordecorator.ValueHolder<FinancialServicesView>> viewProvider;

  public ProvideViewFactory(FinancialServicesModule module,
      Provider<com.elnovex.executordecorator.ValueHolder<FinancialServicesView>> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public FinancialServicesView get() {
    return provide(module, viewProvider.get());
  }

  public static FinancialServicesView provide(FinancialServicesModule instance,
      com.elnovex.executordecorator.ValueHolder<FinancialServicesView> view) {
    // Returns the decorator's getDecorated result, which is the ExecutingView itself.
    return Preconditions.checkNotNullFromProvides(instance.unwrapView(view));
  }
}
